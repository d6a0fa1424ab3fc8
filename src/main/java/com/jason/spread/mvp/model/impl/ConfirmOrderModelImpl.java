/*
 * Contract for loading address information with no input, answered through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface ConfirmOrderModelImpl {
    void getAddressInfo(ObjectListener listener);
}
