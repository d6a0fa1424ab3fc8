/*
 * Serves user info from two models. User data and setting the head picture go through model, while
 * the certification status comes from resultsModel. Each request passes its result to its own view
 * success method. Every failure, from either model, reaches the one view.failed callback. Both
 * models are created together in the constructor and never replaced.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.UserInfoBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.UserInfoListener;
import com.jason.spread.mvp.model.MineResultsModel;
import com.jason.spread.mvp.model.UserInfoModel;
import com.jason.spread.mvp.model.impl.MineResultsModelImpl;
import com.jason.spread.mvp.model.impl.UserInfoModeImpl;
import com.jason.spread.mvp.presenter.impl.UserInfoPreImpl;
import com.jason.spread.mvp.view.impl.UserInfoImpl;

import java.util.HashMap;

public class UserInfoPre implements UserInfoPreImpl{

    private UserInfoImpl view;
    private UserInfoModeImpl model;
    /**
     * Used only by getIsCertification; the other two methods go through model.
     */
    private MineResultsModelImpl resultsModel;

    public UserInfoPre(UserInfoImpl view) {
        this.view = view;
        model = new UserInfoModel();
        resultsModel = new MineResultsModel();
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo(new UserInfoListener() {
            @Override
            public void success(UserInfoBean.DataBean dataBean) {
                view.getUserInfoSuccess(dataBean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void setHead(HashMap<String, String> headPic) {
        // The map is forwarded as is. Success returns no data, so the view does not receive any
        // details of the new picture here.
        model.setHead(headPic, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.setUserHeadSuccess();
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void getIsCertification() {
        resultsModel.getCertification(new ObjectListener() {
            @Override
            public void success(Object bean) {
                // The cast assumes the model delivers a CertificationBean.DataBean; any other type
                // throws ClassCastException before the view is called.
                view.getIsCertificationSuccess((CertificationBean.DataBean) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}
