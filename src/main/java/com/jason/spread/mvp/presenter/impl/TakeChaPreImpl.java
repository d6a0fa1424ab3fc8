package com.jason.spread.mvp.presenter.impl;

/**
 * id is an int, while text, content and images are Strings.
 */
public interface TakeChaPreImpl {
    void take(int id, String text, String content, String images);
}
