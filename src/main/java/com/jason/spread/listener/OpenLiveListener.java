/*
 * Callback pair: success takes any number of strings, including none.
 */
package com.jason.spread.listener;

public interface OpenLiveListener {
    void success(String... data);

    void failed(String msg);
}
