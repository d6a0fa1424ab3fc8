package com.jason.spread.mvp.presenter.impl;

/**
 * challengeId is an int, while content, pics and videos are Strings.
 */
public interface TakeChaPreImpl {
    void take(int challengeId, String content, String pics, String videos);
}
