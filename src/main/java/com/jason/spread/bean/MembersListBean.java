/*
 * Holds a flat list of entries, each carrying only a stockId and nothing to show. The envelope
 * repeats the error, message and data shape of the other replies, and every member is a read-only
 * getter.
 */
package com.jason.spread.bean;

import java.util.List;

public class MembersListBean {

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
         * stockId is an int that reads 0 when unset, so a missing id cannot be told apart from 0.
         */
        private int stockId;

        public int getStockId() {
            return stockId;
        }
    }
}
