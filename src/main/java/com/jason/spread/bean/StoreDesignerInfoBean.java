/*
 * Holds a reply describing a designer's shop: the outcome pair (error, message) and a data block
 * with the designer's head image address, shop name and brand name, all read through getters only.
 */
package com.jason.spread.bean;

public class StoreDesignerInfoBean {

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

        private String userHeadurl;
        private String shopName;
        private String brandName;

        public String getUserHeadurl() {
            return userHeadurl;
        }

        public String getShopName() {
            return shopName;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}
