/*
 * Single callback delivering a BrandLIstBean.DataBean result; errors go to the inherited
 * failed(String).
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.BrandLIstBean;

public interface BrandListImpl extends BaseViewImpl{

    void success(BrandLIstBean.DataBean result);
}
