/*
 * Holds a reply carrying one withdrawable amount, netProfit, together with a timeFlag string and
 * the outcome pair.
 */
package com.jason.spread.bean;

/**
 * Reply of shop/getSalesFlowForApplet: the amount that can be withdrawn.
 */
public class UserSellMoneyBean {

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

        private double netProfit;
        /**
         * timeFlag is plain text; nothing here parses or checks it.
         */
        private String timeFlag;

        public double getNetProfit() {
            return netProfit;
        }

        public String getTimeFlag() {
            return timeFlag;
        }
    }
}
