/*
 * Holds the withdrawal records reply: error and message, then data whose resultList gives each
 * record's title, amount and creation time. There is no totalPage, so the list is taken as sent.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of intermediarySharing/getMyWithdrawals.
 */
public class MineWithdrawalBean {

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

            private String title;
            /**
             * netProfit is a double; createTime stays a String, so any date parsing or sorting is
             * left to the caller.
             */
            private double netProfit;
            private String createTime;

            public String getTitle() {
                return title;
            }

            public double getNetProfit() {
                return netProfit;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
