package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Sends an int challengeId, with content, pics and videos as Strings.
 */
public interface TakeChaModelImpl {
    void take(int challengeId,String content,String pics,String videos,ObjectListener listener);
}
