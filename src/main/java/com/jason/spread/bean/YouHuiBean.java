/*
 * Holds the user's coupon-log reply: the outcome pair and a data block wrapping resultList, where
 * each entry is one coupon with its id and image address.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of coupon/getMyCouponLogList.
 */
public class YouHuiBean {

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

        /**
         * The entries sit one level down inside data, so they are reached through
         * getData().getResultList().
         */
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private int couponId;
            private String couponUrl;

            public int getCouponId() {
                return couponId;
            }

            public String getCouponUrl() {
                return couponUrl;
            }
        }
    }
}
