/*
 * Shared failure contract; every interface here that extends it reports errors through
 * failed(String), while RankingImpl does not extend it.
 */
package com.jason.spread.mvp.view.impl;

public interface BaseViewImpl {

    void failed(String msg);
}
