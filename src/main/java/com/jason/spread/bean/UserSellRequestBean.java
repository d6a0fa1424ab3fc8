/*
 * Holds the seller's withdrawal list: the outcome pair and a data block wrapping resultList, with
 * one entry per withdrawal. Each entry gives its type, numeric status, creation time, the name of
 * the withdrawing user and the amount.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of the seller's withdrawal list; type 1 is a WeChat withdrawal.
 */
public class UserSellRequestBean {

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

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            /**
             * type is a String, so the WeChat case is matched by comparing with the text "1", not
             * with the number 1.
             */
            private String type;
            private int status;
            private String createTime;
            private String cashWithdrawUserName;
            private double netProfit;

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCashWithdrawUserName() {
                return cashWithdrawUserName;
            }

            public double getNetProfit() {
                return netProfit;
            }
        }
    }
}
