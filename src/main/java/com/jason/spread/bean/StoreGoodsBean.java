/*
 * Holds the reply listing a shop's products: the outcome pair and a list with one entry per
 * product. An entry gives its id, title, image list, two prices, profit and number sold.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of shop/getShopEntityProduct.
 */
public class StoreGoodsBean {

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

        private int sgId;
        private String title;
        private List<String> headUrlList;
        /**
         * The three money figures sit side by side; nothing here derives profit from the prices,
         * so profit is taken as given rather than computed as sellPrice minus customPrice.
         */
        private double customPrice;
        private double sellPrice;
        private double profit;
        private int sellNumber;

        public int getSgId() {
            return sgId;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getHeadUrlList() {
            return headUrlList;
        }

        public double getCustomPrice() {
            return customPrice;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public double getProfit() {
            return profit;
        }

        public int getSellNumber() {
            return sellNumber;
        }
    }
}
