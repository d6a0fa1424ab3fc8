/*
 * Single callback delivering the address list as ConfirmOrderAddressBean.DataBean items, a type
 * imported from the adapter package.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.adapter.ConfirmOrderAddressBean;

import java.util.List;

public interface ConfirmOrderImpl extends BaseViewImpl{

    void getAddressListSuccess(List<ConfirmOrderAddressBean.DataBean> data);
}
