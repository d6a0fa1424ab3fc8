/*
 * Callbacks for issuing, which returns the new challengeId, and for Wx pay info.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.WxPayBean;

public interface IssueChaImpl extends BaseViewImpl{

    void issueSuccess(int challengeId);

    void getWxPayInfoSuccess(WxPayBean.DataBean data);
}
