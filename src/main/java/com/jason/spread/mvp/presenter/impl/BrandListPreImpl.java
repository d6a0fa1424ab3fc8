package com.jason.spread.mvp.presenter.impl;

/**
 * Paged by pageSize and pageNum; nothing is returned directly.
 */
public interface BrandListPreImpl {
    void getBrandList(int pageSize, int pageNum);
}
