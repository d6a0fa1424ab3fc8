/*
 * Holds the order list reply, where data is a List of orders directly rather than a wrapper with
 * resultList and totalPage. Each order gives ids, an int status code, the goods name, the order
 * number, a price and a list of avatar URLs.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of dealOrder/getMyOrderList.
 */
public class OrderManagerBean {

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
        private int userId;
        /**
         * userId and miniShopStockId are ints that read 0 when the reply omits them.
         */
        private int miniShopStockId;
        private String goodsName;
        private String orderNo;
        /**
         * goodsPrice is a String, not a number; parse it, for example with BigDecimal, before any
         * arithmetic, and expect a parse failure on an empty or malformed value.
         */
        private String goodsPrice;
        private List<String> headUrlList;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public int getMiniShopStockId() {
            return miniShopStockId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public List<String> getHeadUrlList() {
            return headUrlList;
        }
    }
}
