/*
 * Holds the seller's order list reply: the outcome pair and one entry per order. An entry gives
 * id, numeric status, shop and goods names, order number, total price, the seller's profit on it
 * and its images.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of dealOrder/getShopOrderList.
 */
public class UserSellListBean {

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
        private String shopName;
        private String goodsName;
        private String orderNo;
        /**
         * totalPrice arrives as text while orderProfit is a double, so the two cannot be combined
         * without parsing totalPrice first, e.g. "12.50" to 12.5.
         */
        private String totalPrice;
        private double orderProfit;
        private List<String> headUrlList;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getShopName() {
            return shopName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public double getOrderProfit() {
            return orderProfit;
        }

        public List<String> getHeadUrlList() {
            return headUrlList;
        }
    }
}
