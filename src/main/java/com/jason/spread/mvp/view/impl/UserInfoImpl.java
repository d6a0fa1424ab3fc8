/*
 * Callbacks for user info, certification status and setting the user head; certification uses the
 * CertificationBean also seen in MineResultsImpl.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.UserInfoBean;

public interface UserInfoImpl extends BaseViewImpl{

    void getUserInfoSuccess(UserInfoBean.DataBean data);
    void getIsCertificationSuccess(CertificationBean.DataBean data);
    void setUserHeadSuccess();
}
