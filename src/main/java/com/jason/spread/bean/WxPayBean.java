/*
 * Holds the pay-information reply: the outcome pair and one data block with the six values of a
 * WeChat Pay app request.
 */
package com.jason.spread.bean;

/**
 * Reply of dealOrder/getAppPayInfo: the WeChat pay request.
 */
public class WxPayBean {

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

        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * timeStamp is text, not a number; sign is computed over the other values, so changing any
         * of them on the device makes the signature no longer match.
         */
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
