/*
 * Callback pair: success gets the RankingBean data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.RankingBean;

public interface RankingListener {
    void success(RankingBean.DataBean data);

    void failed(String msg);
}
