/*
 * Holds the buyer's order list reply: the outcome pair and one entry per order. An entry carries
 * the order's id, numeric status, order number, goods name and count, total price and image list.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of the buyer's order list.
 */
public class UserBuyListBean {

    private String error;
    private String message;
    private List<DataBean> data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int status;
        private String orderNo;
        private String goodsName;
        private int goodsNum;
        /**
         * totalPrice is text, not a number, so it can be shown as received but must be parsed
         * before any arithmetic, e.g. "12.50" to 12.5.
         */
        private String totalPrice;
        private List<String> headUrlList;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public List<String> getHeadUrlList() {
            return headUrlList;
        }
    }
}
