/*
 * Contract for loading the matching classes with no input, answered through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface MatchingModelImpl {
    void getMatchingClass(ObjectListener listener);
}
