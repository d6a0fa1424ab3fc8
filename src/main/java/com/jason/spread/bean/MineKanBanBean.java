/*
 * Holds the referral totals reply: error and message, then data with the referred person count and
 * two money amounts.
 */
package com.jason.spread.bean;

/**
 * Reply of intermediarySharing/getPromoteMoney: referral totals.
 */
public class MineKanBanBean {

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

        private int personAll;
        /**
         * Both amounts are doubles, so decimal sums may not be exact (0.1 + 0.2 gives
         * 0.30000000000000004); format them before display.
         */
        private double notWithdrawn;
        private double moneyAll;

        public int getPersonAll() {
            return personAll;
        }

        public double getNotWithdrawn() {
            return notWithdrawn;
        }

        public double getMoneyAll() {
            return moneyAll;
        }
    }
}
