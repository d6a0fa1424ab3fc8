/*
 * Holds the seller's money totals as one reply: error and message give the outcome, and data
 * carries five amounts. The classes have only getters, so nothing here changes a value once it is
 * set.
 */
package com.jason.spread.bean;

/**
 * Reply of dealOrder/queryProfitOfAllSuccessfullyReceivedOrdersInMyShop: the seller's totals.
 */
public class SellInfoBean {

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

    /**
     * All five amounts are doubles, so sums of them can carry binary rounding; for example 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    public static class DataBean {

        private double totalProfit;
        private double totalWithdrawalAmount;
        private double totalRevenue;
        private double amountNotWithdrawn;
        private double withdrawTheAmountUnderReview;

        public double getTotalProfit() {
            return totalProfit;
        }

        public double getTotalWithdrawalAmount() {
            return totalWithdrawalAmount;
        }

        public double getTotalRevenue() {
            return totalRevenue;
        }

        public double getAmountNotWithdrawn() {
            return amountNotWithdrawn;
        }

        public double getWithdrawTheAmountUnderReview() {
            return withdrawTheAmountUnderReview;
        }
    }
}
