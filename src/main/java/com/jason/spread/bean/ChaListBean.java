/*
 * Maps a paged challenge list reply. DataBean gives totalPage and resultList, and each
 * ResultListBean is one challenge: id, owner id, title, money, designer limit, end time, comment
 * count, a self flag, image URLs, videos, participants and comments. The nested classes carry only
 * what a list card needs, such as just the avatar of each participant. Everything is read-only;
 * unset values read as null, 0 or false.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with one page of design challenges.
 */
public class ChaListBean {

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
            private int money;
            private int designerLimit;
            /**
             * The reply's text exactly as given; nothing here parses it.
             */
            private String endTime;
            private int commentNum;
            /**
             * Reads as false when the reply leaves it out.
             */
            private boolean self;
            /**
             * Each of these lists stays null, not empty, when the reply leaves it out, so check
             * before sizing or iterating.
             */
            private List<String> picUrlsList;
            private List<VideoResponseListBean> videoResponseList;
            private List<DesignerChallengeLogResponseListBean> designerChallengeLogResponseList;
            private List<CommentVoListBean> commentVoList;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getTitle() {
                return title;
            }

            public int getMoney() {
                return money;
            }

            public int getDesignerLimit() {
                return designerLimit;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public boolean isSelf() {
                return self;
            }

            public List<String> getPicUrlsList() {
                return picUrlsList;
            }

            public List<VideoResponseListBean> getVideoResponseList() {
                return videoResponseList;
            }

            public List<DesignerChallengeLogResponseListBean> getDesignerChallengeLogResponseList() {
                return designerChallengeLogResponseList;
            }

            public List<CommentVoListBean> getCommentVoList() {
                return commentVoList;
            }

            /**
             * One video: its URL and a list of image URLs. ChallengeDetailBean has its own classes
             * of this shape, so the two types cannot be used for each other.
             */
            public static class VideoResponseListBean {

                private String videoUrl;
                private List<String> videoImageUrls;

                public String getVideoUrl() {
                    return videoUrl;
                }

                public List<String> getVideoImageUrls() {
                    return videoImageUrls;
                }
            }

            /**
             * Keeps only a participant's avatar, unlike the detail reply's entry type, which also
             * has id, name, text and media.
             */
            public static class DesignerChallengeLogResponseListBean {

                private String headUrl;

                public String getHeadUrl() {
                    return headUrl;
                }
            }

            /**
             * One comment as the card shows it: the commenter's avatar and name and the text.
             */
            public static class CommentVoListBean {

                private String userHeadUrl;
                private String userName;
                private String commentDesc;

                public String getUserHeadUrl() {
                    return userHeadUrl;
                }

                public String getUserName() {
                    return userName;
                }

                public String getCommentDesc() {
                    return commentDesc;
                }
            }
        }
    }
}
