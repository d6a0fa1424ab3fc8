package com.jason.spread.mvp.presenter.impl;

/**
 * All values, reward and money included, are passed as Strings.
 */
public interface IssueChaPreImpl {
    void issue(String reward, String type, String reward_type, String content, String images);

    void pay(String money);
}
