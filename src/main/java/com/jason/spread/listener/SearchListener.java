/*
 * Callback pair: success gets the SearchBean data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.SearchBean;

public interface SearchListener {
    void success(SearchBean.DataBean data);

    void failed(String msg);
}
