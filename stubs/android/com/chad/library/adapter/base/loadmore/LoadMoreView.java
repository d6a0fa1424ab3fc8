// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): base of a load-more footer, its layout ids and its status.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    /**
     * The library's loading and fail statuses are not defined here.
     */
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
