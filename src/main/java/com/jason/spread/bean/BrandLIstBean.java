/*
 * Maps one page of brand shops into the error and message plus a DataBean holding totalPage and
 * resultList. Each result carries the shop id, the shop and brand names, the storefront and owner
 * images, the owner's nickname and two counts. totalPage tells a paging caller whether its page
 * was the last; for example, page 3 of a reply with totalPage 3 is the final page.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with one page of brand shops.
 */
public class BrandLIstBean {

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

        /**
         * Reads as 0 when the reply leaves it out.
         */
        private int totalPage;
        /**
         * Stays null if the reply has no resultList, which is different from an empty list.
         */
        private List<ResultListBean> resultList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private int shopId;
            private String shopName;
            private String brandName;
            private String storefrontUrl;
            private String userHeadurl;
            private String userNickName;
            /**
             * Both counts read as 0 when the reply leaves them out.
             */
            private int caseStudyNum;
            private int productNum;

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getStorefrontUrl() {
                return storefrontUrl;
            }

            public String getUserHeadurl() {
                return userHeadurl;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public int getCaseStudyNum() {
                return caseStudyNum;
            }

            public int getProductNum() {
                return productNum;
            }
        }
    }
}
