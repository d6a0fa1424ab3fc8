/*
 * Holds the pre-checkout reply: error and message, then data with the goods name, quantity and
 * total price.
 */
package com.jason.spread.bean;

/**
 * Reply of dealOrder/getPreCheckOut; the screens read nothing from data.
 */
public class PrePayInfoBean {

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
        private String goodsName;
        private int goodsNum;
        /**
         * totalPrice is a String while goodsNum is an int, and no total is derived here from a
         * unit price; parse totalPrice before any arithmetic.
         */
        private String totalPrice;

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
