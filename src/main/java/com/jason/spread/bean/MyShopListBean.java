/*
 * Holds a nested DataBean that declares no fields, so it carries no data.
 */
package com.jason.spread.bean;

/**
 * Shop list entry named by MainImpl and ShopListListener; nothing fills it.
 */
public class MyShopListBean {

    public static class DataBean {
    }
}
