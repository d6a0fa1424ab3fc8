package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Sends an int dId, with image, desc and money as Strings.
 */
public interface TakeChaModelImpl {
    void take(int dId,String image,String desc,String money,ObjectListener listener);
}
