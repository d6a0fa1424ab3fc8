package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * getPageData takes no input; addProduct sends designPrice and areaOfProject as Strings.
 */
public interface AddProductModelImpl {
    void getPageData(ObjectListener listener);

    void addProduct(String title, String pdfUrl, String areaOfProject, String apartmentOfProject, String designPrice,
                    String params,String theDesc,ObjectListener listener);
}
