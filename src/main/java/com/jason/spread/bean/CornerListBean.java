/*
 * Holds one page of corner posts: DataBean gives totalPage and resultList, and each post carries
 * author data, text, a category name, a count, three flags, media and a short preview of its
 * comments. Videos come two ways: videoUrlList holds bare URLs, while videoResponseList pairs each
 * URL with its covers. Every member is a read-only getter; a list that was not filled stays null,
 * and a missing count reads 0.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with one page of corner posts.
 */
public class CornerListBean {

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
         * totalPage is held apart from resultList and is not checked against it here; it is a page
         * count, while resultList holds the posts of this page only.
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
            private String headUrl;
            private String nickName;
            private String title;
            private String content;
            /**
             * cornerTypeName carries the category only as text; no dictId is kept, so a post
             * cannot be matched to a CornerTypeBean entry by id.
             */
            private String cornerTypeName;
            private int praisePeopleNum;
            private boolean self;
            private boolean focus;
            private boolean praise;
            private List<String> picList;
            /**
             * videoUrlList and videoResponseList both hold video URLs, and nothing here keeps them
             * in step, so code reading one cannot assume the other has the same length or order.
             */
            private List<String> videoUrlList;
            private List<VideoResponseListBean> videoResponseList;
            /**
             * commentVoList is a preview: each entry keeps only an author image, name and text,
             * with no id or time, so a single comment cannot be opened from it.
             */
            private List<CommentVoListBean> commentVoList;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCornerTypeName() {
                return cornerTypeName;
            }

            public int getPraisePeopleNum() {
                return praisePeopleNum;
            }

            public boolean isSelf() {
                return self;
            }

            public boolean isFocus() {
                return focus;
            }

            public boolean isPraise() {
                return praise;
            }

            public List<String> getPicList() {
                return picList;
            }

            public List<String> getVideoUrlList() {
                return videoUrlList;
            }

            public List<VideoResponseListBean> getVideoResponseList() {
                return videoResponseList;
            }

            public List<CommentVoListBean> getCommentVoList() {
                return commentVoList;
            }

            /**
             * Same shape as the video class in CornerDetailBean but a separate nested type, so the
             * two are not interchangeable and a helper written for one does not accept the other.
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
             * One preview comment, read-only; unlike CommentBean it has no child replies and no
             * createTime.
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
