/*
 * Carries the decoration reply for one shop: the outcome pair and a data block with the owner's
 * user id, the storefront image address and the style number.
 */
package com.jason.spread.bean;

/**
 * Reply of the shop decoration: owner, storefront image and style (storefrontId).
 */
public class StoreDecorateBean {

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

        private int userId;
        private String storefrontUrl;
        /**
         * An int field left unset reads as 0, so a missing style shows up as 0 rather than null.
         */
        private int storefrontId;

        public int getUserId() {
            return userId;
        }

        public String getStorefrontUrl() {
            return storefrontUrl;
        }

        public int getStorefrontId() {
            return storefrontId;
        }
    }
}
