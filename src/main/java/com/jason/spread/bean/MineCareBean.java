/*
 * Holds one page of followed users: error and message at the top, then data with totalPage and
 * that page's resultList. A pager can compare the page it asked for against totalPage to know when
 * to stop. Each entry gives a user id, a designer flag, an avatar URL, a name and a mobile number.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of attention/getAttentionList, one page.
 */
public class MineCareBean {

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
         * A count of pages, not of users; it reads 0 when the reply omits it.
         */
        private int totalPage;
        private List<ResultListBean> resultList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private int userId;
            private boolean designer;
            private String userHeadUrl;
            private String userName;
            private String mobile;

            public int getUserId() {
                return userId;
            }

            public boolean isDesigner() {
                return designer;
            }

            public String getUserHeadUrl() {
                return userHeadUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
