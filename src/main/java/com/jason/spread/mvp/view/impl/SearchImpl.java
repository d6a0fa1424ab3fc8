/*
 * Single callback delivering SearchBean search results.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.SearchBean;

public interface SearchImpl extends BaseViewImpl {
    void searchSuccess(SearchBean.DataBean data);
}
