/*
 * Tells the adapter library which layout to inflate for the list footer and which view inside it
 * stands for each load state; the library shows one of these views at a time.
 */
package com.jason.spread.custom;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.jason.spread.R;

/**
 * The lists' load-more footer: loading, failed (tap to retry) and no more data.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    protected int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        // All three ids are looked up inside view_load_more, so each must be declared in that
        // layout.
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
