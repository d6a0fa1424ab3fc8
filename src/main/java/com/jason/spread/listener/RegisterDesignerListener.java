/*
 * Callback pair: success carries no data, and failed carries a message string.
 */
package com.jason.spread.listener;

public interface RegisterDesignerListener {
    void success();

    void failed(String msg);
}
