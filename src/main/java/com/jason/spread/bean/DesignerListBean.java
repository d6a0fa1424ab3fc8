/*
 * Holds one page of designers: totalPage plus entries with a user id, head image, name, contact
 * fields, a self introduction, a tag string and a shop title. Every member is a read-only getter;
 * a missing resultList stays null, so a caller checks it before walking the page.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with one page of designers.
 */
public class DesignerListBean {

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

        private int totalPage;
        private List<ResultListBean> resultList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            /**
             * userId is the only id in an entry; it is what a caller passes on when opening one
             * designer.
             */
            private int userId;
            private String headUrl;
            private String name;
            private String mobile;
            private String wechat;
            private String selfIntroduction;
            /**
             * tag is a single String, not a list; if it joins several tags, splitting it is left
             * to the caller.
             */
            private String tag;
            /**
             * shopTitle is text only; this entry holds no shop id, so a shop cannot be opened from
             * this data alone.
             */
            private String shopTitle;

            public int getUserId() {
                return userId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getWechat() {
                return wechat;
            }

            public String getSelfIntroduction() {
                return selfIntroduction;
            }

            public String getTag() {
                return tag;
            }

            public String getShopTitle() {
                return shopTitle;
            }
        }
    }
}
