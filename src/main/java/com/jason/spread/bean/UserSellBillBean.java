/*
 * Holds the shop's order-flow reply: the outcome pair and one entry per order with its title,
 * total price and order time.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of shop/getShopOrderFlow.
 */
public class UserSellBillBean {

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

        private String title;
        /**
         * totalPrice and orderTime are both text, so they display as received; sorting or summing
         * them needs parsing first.
         */
        private String totalPrice;
        private String orderTime;

        public String getTitle() {
            return title;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getOrderTime() {
            return orderTime;
        }
    }
}
