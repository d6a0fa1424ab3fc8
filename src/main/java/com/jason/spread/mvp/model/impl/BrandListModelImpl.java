package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * A paged brand list; the listener comes first, then pageSize and pageNum.
 */
public interface BrandListModelImpl {
    void getBrandList(ObjectListener listener, int pageSize, int pageNum);
}
