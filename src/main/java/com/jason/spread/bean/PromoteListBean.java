/*
 * Holds the referred-people list reply: error and message, then data whose resultList gives each
 * person's avatar URL, nickname, mobile number and creation time. Unlike the paged replies there
 * is no totalPage, so the list is taken as sent.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of intermediarySharing/getPersonList.
 */
public class PromoteListBean {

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

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private String userHeadUrl;
            private String nickName;
            private String mobile;
            /**
             * createTime is kept as a String; sorting it as text matches time order only if every
             * value uses one fixed-width format.
             */
            private String createTime;

            public String getUserHeadUrl() {
                return userHeadUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
