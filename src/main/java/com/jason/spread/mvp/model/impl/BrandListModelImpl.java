package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * A paged brand list; the listener comes first, then page and pageSize.
 */
public interface BrandListModelImpl {
    void getBrandList(ObjectListener listener, int page, int pageSize);
}
