/*
 * Presenter contract asking for a designer's live status by a String id.
 */
package com.jason.spread.mvp.presenter.impl;

public interface DesignerLiveStatusPreImpl {
    void getDesignerLiveStatus(String id);
}
