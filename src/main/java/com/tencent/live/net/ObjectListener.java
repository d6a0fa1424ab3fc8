/*
 * Callback pair reporting a request's result object or a failure message.
 */
package com.tencent.live.net;

//自定义回调接口
public interface ObjectListener {
    void success(Object o);
    void failed(String str);
}
