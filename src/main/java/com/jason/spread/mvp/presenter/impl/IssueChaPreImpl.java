package com.jason.spread.mvp.presenter.impl;

/**
 * All values, challengeId and money included, are passed as Strings.
 */
public interface IssueChaPreImpl {
    void issue(String title, String description, String picUrls, String videoUrls, String money);

    void pay(String challengeId);
}
