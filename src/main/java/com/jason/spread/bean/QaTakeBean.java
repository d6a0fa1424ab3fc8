/*
 * Holds one answer fetched on its own. data.resultList carries entries with the same fields as
 * QaDetailBean's question entries: userId, self, title, text, author, time, three media lists,
 * follow and vote flags, and vote count. The two are separate classes, so code written for one
 * cannot take the other without copying the fields across.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of experienceQA/getReplayByOne: the answer is resultList[0].
 */
public class QaTakeBean {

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
         * This is a List even though one answer is read; check that it is non-null and non-empty
         * before calling get(0).
         */
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private int userId;
            /**
             * self reads false when absent. As in QaDetailBean there are no setters, so vote or
             * follow changes made on screen are not kept here.
             */
            private boolean self;
            private String title;
            private String qaDesc;
            private String userHeadUrl;
            private String userName;
            private String createTime;
            /**
             * Each media list may be null on its own; index each one by its own size.
             */
            private List<String> qaPicUrlList;
            private List<String> qaVideoUrlList;
            private List<String> videoImageUrlList;
            private boolean attentionStatus;
            private boolean qaVoteStatus;
            private int qaVoteCount;

            public int getUserId() {
                return userId;
            }

            public boolean isSelf() {
                return self;
            }

            public String getTitle() {
                return title;
            }

            public String getQaDesc() {
                return qaDesc;
            }

            public String getUserHeadUrl() {
                return userHeadUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<String> getQaPicUrlList() {
                return qaPicUrlList;
            }

            public List<String> getQaVideoUrlList() {
                return qaVideoUrlList;
            }

            public List<String> getVideoImageUrlList() {
                return videoImageUrlList;
            }

            public boolean isAttentionStatus() {
                return attentionStatus;
            }

            public boolean isQaVoteStatus() {
                return qaVoteStatus;
            }

            public int getQaVoteCount() {
                return qaVoteCount;
            }
        }
    }
}
