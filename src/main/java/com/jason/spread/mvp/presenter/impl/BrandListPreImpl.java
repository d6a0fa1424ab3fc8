package com.jason.spread.mvp.presenter.impl;

/**
 * Paged by page and pageSize; nothing is returned directly.
 */
public interface BrandListPreImpl {
    void getBrandList(int page, int pageSize);
}
