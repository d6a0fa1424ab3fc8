package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * issue sends videoUrls and money as Strings; pay takes challengeId as a String.
 */
public interface IssueChaModelImpl {
    void issue(String title,String description,String picUrls,String videoUrls,String money,ObjectListener listener);

    void pay(String challengeId, ObjectListener listener);
}
