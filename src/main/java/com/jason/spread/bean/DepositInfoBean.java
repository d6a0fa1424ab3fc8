/*
 * Holds the balance that can be withdrawn and timeFlag in one DataBean, read-only through getters.
 */
package com.jason.spread.bean;

/**
 * Reply with the balance that can be withdrawn and the flag the withdrawal request sends back.
 */
public class DepositInfoBean {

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
         * timeFlag is kept as an opaque String: it is never parsed here, only handed back
         * unchanged.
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
