package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * getPageData takes no input; addProduct sends money and stock as Strings.
 */
public interface AddProductModelImpl {
    void getPageData(ObjectListener listener);

    void addProduct(String name, String money, String stock, String imgList, String decoration,
                    String brandId,String categoryId,ObjectListener listener);
}
