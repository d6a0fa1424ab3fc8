/*
 * Wraps the shop's money-flow reply in two layers: the outcome pair (error, message) and a data
 * block with the current balance and a list of flow entries. Each entry is one movement of money
 * with its kind, numeric status, goods name, time, share flag and two money figures.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of app/designer/getStreamForApp: balance and money flow; streamType 3 is a withdrawal.
 */
public class ShopWaterBean {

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

        private double surplus;
        /**
         * No default is given here, so the list stays null until it is set.
         */
        private List<StreamOrderResponseListBean> streamOrderResponseList;

        public double getSurplus() {
            return surplus;
        }

        public List<StreamOrderResponseListBean> getStreamOrderResponseList() {
            return streamOrderResponseList;
        }

        public static class StreamOrderResponseListBean {

            /**
             * streamType is a String, so the withdrawal case is matched by comparing with the text
             * "3", not with the number 3.
             */
            private String streamType;
            private int status;
            private String goodsName;
            private String createTime;
            /**
             * The getter is isIsShare because the field name itself already starts with is.
             */
            private boolean isShare;
            private double shareMoney;
            private double designerIncome;

            public String getStreamType() {
                return streamType;
            }

            public int getStatus() {
                return status;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean isIsShare() {
                return isShare;
            }

            public double getShareMoney() {
                return shareMoney;
            }

            public double getDesignerIncome() {
                return designerIncome;
            }
        }
    }
}
