/*
 * Holds a designer's works as DataBean.productList. Unlike the other list replies, it carries no
 * page count or total, so the list itself is all a caller has. Each work is read-only.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with one page of a designer's works.
 */
public class DesignerWorksBean {

    private String error;
    private String message;
    private DataBean data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {

            /**
             * miniShopStockId is the only id of a work, so it is what identifies one when it is
             * opened.
             */
            private int miniShopStockId;
            private String title;
            /**
             * headUrlList is a list, so a cover is picked by index after checking that it is not
             * null or empty.
             */
            private List<String> headUrlList;

            public int getMiniShopStockId() {
                return miniShopStockId;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getHeadUrlList() {
                return headUrlList;
            }
        }
    }
}
