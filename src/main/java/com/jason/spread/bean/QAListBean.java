/*
 * Holds one page of the question list: data gives totalPage and resultList. Each entry carries the
 * asker's id, name and avatar, the title and text, three media URL lists, follow and vote flags,
 * and vote and comment counts. Compared with MineQaBean's entries it drops parentId, qaType and
 * the comment list and adds userId. The two entry types are separate classes, so one cannot be
 * passed where the other is expected.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of experienceQA/getProblemList, one page.
 */
public class QAListBean {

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
         * totalPage reads 0 when the reply omits it.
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

            private int id;
            private int userId;
            private String title;
            private String userHeadUrl;
            private String userName;
            private String qaDesc;
            /**
             * The media lists may be null rather than empty when no media is sent; check for both
             * before showing an image grid or a video.
             */
            private List<String> qaPicUrlList;
            private List<String> qaVideoUrlList;
            private List<String> videoImageUrlList;
            private boolean attentionStatus;
            /**
             * There are no setters, so a vote made on screen cannot be written back here; the new
             * state and count come only from a fresh reply.
             */
            private boolean qaVoteStatus;
            private int qaVoteCount;
            private int qaCommentCount;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getTitle() {
                return title;
            }

            public String getUserHeadUrl() {
                return userHeadUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getQaDesc() {
                return qaDesc;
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

            public int getQaCommentCount() {
                return qaCommentCount;
            }
        }
    }
}
