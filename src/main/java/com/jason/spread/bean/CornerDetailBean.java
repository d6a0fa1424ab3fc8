/*
 * Holds a parsed reply for one corner post: the envelope wraps a single DataBean with the author,
 * title and text, counters, three flags and the media lists. Pictures arrive as plain URL strings,
 * while each video pairs its URL with cover image URLs in VideoResponseListBean. Every member is a
 * read-only getter, and lists that were not filled stay null, so a caller checks them before
 * display.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with one corner post.
 */
public class CornerDetailBean {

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

        private int userId;
        private String headUrl;
        private String nickName;
        private String title;
        private String content;
        private String createdTime;
        /**
         * praisePeopleNum and sharedNum are ints that read 0 when unset, so zero cannot be told
         * apart from a missing value.
         */
        private int praisePeopleNum;
        private int sharedNum;
        /**
         * self, focus and praise are false until set, so a missing flag reads the same as a false
         * one.
         */
        private boolean self;
        private boolean focus;
        private boolean praise;
        /**
         * picList and videoResponseList are separate lists; nothing here ties their order
         * together, so a screen that mixes pictures and videos picks its own order.
         */
        private List<String> picList;
        private List<VideoResponseListBean> videoResponseList;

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

        public String getCreatedTime() {
            return createdTime;
        }

        public int getPraisePeopleNum() {
            return praisePeopleNum;
        }

        public int getSharedNum() {
            return sharedNum;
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

        public List<VideoResponseListBean> getVideoResponseList() {
            return videoResponseList;
        }

        /**
         * One video; videoImageUrls is a list, so a caller that needs a single cover picks an
         * index and first checks that the list is not null or empty.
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
    }
}
