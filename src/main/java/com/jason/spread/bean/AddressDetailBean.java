/*
 * Carries one address in the shared error, message and data shape. Name, phone, area and street
 * are kept as separate strings, and defaultAddress is an int. With only getters, callers can read
 * the address but not change it.
 */
package com.jason.spread.bean;

/**
 * Reply with one saved delivery address.
 */
public class AddressDetailBean {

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

        private String userName;
        private String mobile;
        private String area;
        private String address;
        /**
         * An int exactly as the reply gives it; it reads as 0 when the reply leaves it out.
         */
        private int defaultAddress;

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
