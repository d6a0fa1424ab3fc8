/*
 * Holds four counters for a designer in one DataBean: browseCount, worksCount, designModelCount
 * and productCount. All are read-only ints that read 0 when unset, so a zero counter cannot be
 * told apart from one the reply left out.
 */
package com.jason.spread.bean;

/**
 * Reply with a designer's counters.
 */
public class DesignerBusInfoBean {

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

        private int browseCount;
        private int worksCount;
        private int designModelCount;
        private int productCount;

        public int getBrowseCount() {
            return browseCount;
        }

        public int getWorksCount() {
            return worksCount;
        }

        public int getDesignModelCount() {
            return designModelCount;
        }

        public int getProductCount() {
            return productCount;
        }
    }
}
