/*
 * Holds the reply of an address query: the error and message pair plus a list of DataBean
 * addresses. There are only getters, so callers can read it but cannot change it. A field the
 * reply never fills reads as null, or 0 for the int fields.
 */
package com.jason.spread.adapter;

import java.util.List;

/**
 * Reply of design/client/selectAddress: the user's addresses.
 */
public class ConfirmOrderAddressBean {

    private String error;
    private String message;
    /**
     * Stays null, not empty, when the reply carries no list, so check it before iterating.
     */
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

        private int id;
        private String userName;
        private String mobile;
        private String area;
        private String address;
        private int defaultAddress;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public int getDefaultAddress() {
            return defaultAddress;
        }
    }
}
