/*
 * Matching presenter contract with a single argument-free request for matching classes.
 */
package com.jason.spread.mvp.presenter.impl;

public interface MatchingPreImpl {
    void getMatchingClass();
}
