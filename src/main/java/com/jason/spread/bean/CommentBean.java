/*
 * Holds a parsed comments reply in three levels: the envelope with error, message and data, a
 * holder with totalSize and the top-level comments, and under each comment its own list of child
 * replies. Every field is private and read through a getter. The only setter is setShowChild, so
 * the screen can expand or collapse a comment without touching the data read from the reply. Until
 * filled, references are null and numbers 0, so a caller checks data and each list before walking
 * it.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with the comments on a challenge, corner, answer or activity, each with its replies.
 */
public class CommentBean {

    /**
     * error and message are kept exactly as received; nothing in this class reads them or decides
     * success from them.
     */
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
         * totalSize is kept apart from resultList and is never checked against its size here, so
         * the two need not agree.
         */
        private int totalSize;
        private List<ResultListBean> resultList;

        public int getTotalSize() {
            return totalSize;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * A top-level comment; commentNo is the total count of comments. showChild is set by the
         * comment screen.
         */
        public static class ResultListBean {

            private int id;
            private int userId;
            private String userHeadUrl;
            private String userName;
            private String commentDesc;
            private String createTime;
            private int commentNo;
            /**
             * showChild is false unless something sets it, so a comment starts collapsed until
             * setShowChild(true) is called; it is the only writable field in the tree.
             */
            private boolean showChild;
            /**
             * Child replies carry no id, userId or count, only the four fields shown beside each
             * line, so a reply cannot be addressed on its own from this data.
             */
            private List<CommentChildVoListBean> commentChildVoList;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserHeadUrl() {
                return userHeadUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getCommentDesc() {
                return commentDesc;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getCommentNo() {
                return commentNo;
            }

            public boolean isShowChild() {
                return showChild;
            }

            public void setShowChild(boolean showChild) {
                this.showChild = showChild;
            }

            public List<CommentChildVoListBean> getCommentChildVoList() {
                return commentChildVoList;
            }

            /**
             * A child reply, read-only, with the parent's display fields but without ids, a count
             * or a showChild flag, so replies have no expand state of their own.
             */
            public static class CommentChildVoListBean {

                private String userHeadUrl;
                private String userName;
                private String commentDesc;
                private String createTime;

                public String getUserHeadUrl() {
                    return userHeadUrl;
                }

                public String getUserName() {
                    return userName;
                }

                public String getCommentDesc() {
                    return commentDesc;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
