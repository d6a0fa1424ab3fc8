/*
 * Untyped callback pair; success may carry a bean, a JSONObject or an empty string.
 */
package com.jason.spread.listener;

public interface ObjectListener {
    void success(Object json);

    void failed(String msg);
}
