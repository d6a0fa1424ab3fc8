package com.jason.spread.bean;

/**
 * Reply of dealOrder/getPreCheckOut; the screens read nothing from data.
 */
public class PrePayInfoBean {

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
    }
}
