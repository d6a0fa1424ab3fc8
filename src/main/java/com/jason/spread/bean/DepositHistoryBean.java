/*
 * Holds the withdrawal records as a flat list with no page count; each record is read-only through
 * its getters.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with the user's withdrawal records. type "1" is a WeChat withdrawal; status indexes the
 * status texts of the list.
 */
public class DepositHistoryBean {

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

        /**
         * type is a String, so it is compared with equals against "1", not with ==.
         */
        private String type;
        /**
         * status is an int used as an index, so the caller checks it against the bounds of the
         * status texts before the lookup.
         */
        private int status;
        private String createTime;
        /**
         * netProfit is a double, so displaying it may need rounding to a fixed number of decimals.
         */
        private double netProfit;
        private String cashWithdrawUserName;
        private String withdrawKeys;

        public String getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getNetProfit() {
            return netProfit;
        }

        public String getCashWithdrawUserName() {
            return cashWithdrawUserName;
        }

        public String getWithdrawKeys() {
            return withdrawKeys;
        }
    }
}
