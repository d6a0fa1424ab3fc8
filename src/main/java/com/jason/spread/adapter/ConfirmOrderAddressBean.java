package com.jason.spread.adapter;

import java.util.List;

/**
 * Reply of design/client/selectAddress: the user's addresses.
 */
public class ConfirmOrderAddressBean {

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
    }
}
