/*
 * Holds a search reply where data carries two lists, designer and product, and either may be null,
 * so check the one being shown. Designer entries give a user id, name, avatar, mobile number and
 * shop title. Product entries give the work's stock id, the owner's user id, a title, a
 * description and head URLs.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of solr/searchByParam: designers or works. productHeadUrls and productTitle on data are
 * read only by SearchResultAdapter.
 */
public class SearchBean {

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

        private List<DesignerBean> designer;
        private List<ProductBean> product;
        /**
         * productHeadUrls and productTitle appear both on DataBean and on each ProductBean; the
         * ones here are single values for the whole reply, not one per item.
         */
        private String productHeadUrls;
        private String productTitle;

        public List<DesignerBean> getDesigner() {
            return designer;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public String getProductHeadUrls() {
            return productHeadUrls;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public static class DesignerBean {

            /**
             * userId is an int here, while RankingBean holds it as a String.
             */
            private int userId;
            private String designerName;
            private String designerHeadUrl;
            private String designerMobileNumber;
            private String shopTitle;

            public int getUserId() {
                return userId;
            }

            public String getDesignerName() {
                return designerName;
            }

            public String getDesignerHeadUrl() {
                return designerHeadUrl;
            }

            public String getDesignerMobileNumber() {
                return designerMobileNumber;
            }

            public String getShopTitle() {
                return shopTitle;
            }
        }

        public static class ProductBean {

            /**
             * miniShopStockId and userId are ints that read 0 when the reply omits them.
             */
            private int miniShopStockId;
            private int userId;
            private String productTitle;
            private String productDesc;
            /**
             * productHeadUrls is a single String; nothing here splits it into separate URLs.
             */
            private String productHeadUrls;

            public int getMiniShopStockId() {
                return miniShopStockId;
            }

            public int getUserId() {
                return userId;
            }

            public String getProductTitle() {
                return productTitle;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public String getProductHeadUrls() {
                return productHeadUrls;
            }
        }
    }
}
