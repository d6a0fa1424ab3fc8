/*
 * Holds a reply whose data is a List of price entries, each holding only an int rmb amount.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of product/getSellPrice: the prices a work can be sold at.
 */
public class PriceBean {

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
         * Because it is an int, only whole amounts fit; a missing field reads 0.
         */
        private int rmb;

        public int getRmb() {
            return rmb;
        }
    }
}
