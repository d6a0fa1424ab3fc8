/*
 * Runs a paged keyword search through the model and hands the resulting SearchBean.DataBean to the
 * view. The keyword, type and page number go through unchanged, so the caller keeps track of which
 * page it asked for. Failures reach view.failed with the model's message.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.SearchBean;
import com.jason.spread.listener.SearchListener;
import com.jason.spread.mvp.model.SearchModel;
import com.jason.spread.mvp.model.impl.SearchModelImpl;
import com.jason.spread.mvp.presenter.impl.SearchPreImpl;
import com.jason.spread.mvp.view.impl.SearchImpl;

public class SearchPre implements SearchPreImpl{

    private SearchImpl view;
    private SearchModelImpl model;

    public SearchPre(SearchImpl view) {
        this.view = view;
        model = new SearchModel();
    }

    @Override
    public void search(String keyword, String type, int page) {
        // Each call issues one request with its own new listener.
        model.search(keyword, type, page, new SearchListener() {
            @Override
            public void success(SearchBean.DataBean dataBean) {
                view.searchSuccess(dataBean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}
