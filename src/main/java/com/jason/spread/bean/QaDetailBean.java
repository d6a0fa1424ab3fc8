/*
 * Holds one question with its answers: data.experienceQAVoList holds the question entries and
 * experienceQAVoChildList holds the answers. Question entries add a self flag, a userId and a
 * createTime to the usual text, media, follow and vote fields. Answer entries carry an id, the
 * author's name and avatar, text, time, pictures, video covers, vote state and counts. Either list
 * may be null, so check that the question list is non-empty before reading its first entry.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of experienceQA/getProblemDetails: the question (first of experienceQAVoList) and its
 * answers.
 */
public class QaDetailBean {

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
         * This is a List even though one question is read; calling get(0) on an empty list throws
         * IndexOutOfBoundsException.
         */
        private List<ExperienceQAVoListBean> experienceQAVoList;
        private List<ExperienceQAVoChildListBean> experienceQAVoChildList;

        public List<ExperienceQAVoListBean> getExperienceQAVoList() {
            return experienceQAVoList;
        }

        public List<ExperienceQAVoChildListBean> getExperienceQAVoChildList() {
            return experienceQAVoChildList;
        }

        public static class ExperienceQAVoListBean {

            private int userId;
            /**
             * self is a boolean that reads false when absent, so a reply that omits it looks the
             * same as one that sends false.
             */
            private boolean self;
            private String title;
            private String qaDesc;
            private String userHeadUrl;
            private String userName;
            /**
             * createTime is kept as the reply's String, with no parsing here.
             */
            private String createTime;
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

        public static class ExperienceQAVoChildListBean {

            /**
             * Answer entries carry an id, which the question entries in this class lack.
             */
            private int id;
            private String userHeadUrl;
            private String userName;
            private String qaDesc;
            private String createTime;
            private List<String> qaPicUrlList;
            /**
             * Answers have picture and video-cover lists but no video URL list, unlike the
             * question entries, so this reply gives no video URL for an answer.
             */
            private List<String> videoImageUrlList;
            private boolean qaVoteStatus;
            private int qaVoteCount;
            /**
             * qaCommentCount is a plain count; the comments themselves are not a field of this
             * class.
             */
            private int qaCommentCount;

            public int getId() {
                return id;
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

            public String getCreateTime() {
                return createTime;
            }

            public List<String> getQaPicUrlList() {
                return qaPicUrlList;
            }

            public List<String> getVideoImageUrlList() {
                return videoImageUrlList;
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

            /**
             * This comment type adds the author, avatar and time to the comment text, unlike
             * MineQaBean's comment type, which carries the text only.
             */
            public static class CommentVoListBean {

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
