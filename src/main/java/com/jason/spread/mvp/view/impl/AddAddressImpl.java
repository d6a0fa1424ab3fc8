/*
 * Callbacks reporting address save, lookup-by-id and delete results; failures arrive through the
 * inherited failed(String).
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.AddressDetailBean;

public interface AddAddressImpl extends BaseViewImpl{

    void addAddressSuccess();

    void getAddressById(AddressDetailBean.DataBean data);

    void deleteSuccess();
}
