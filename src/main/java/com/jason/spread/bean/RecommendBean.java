/*
 * Holds the home-card reply: data is a List of cards, each with an id, a type string, a params
 * string, a title, a second line, a description, an int hot value and two picture URLs.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of app/com/indexRecommend: the home cards.
 */
public class RecommendBean {

    private String error;
    private String message;
    private List<DataBean> data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String type;
        /**
         * type and params are both plain Strings; any structure inside params is left for the
         * caller to parse.
         */
        private String params;
        private String title;
        private String secondDesc;
        private String desc;
        private int hot;
        private String picUrl;
        /**
         * picUrlxcx is a second picture URL next to picUrl; neither falls back to the other here,
         * so callers must choose one explicitly.
         */
        private String picUrlxcx;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getParams() {
            return params;
        }

        public String getTitle() {
            return title;
        }

        public String getSecondDesc() {
            return secondDesc;
        }

        public String getDesc() {
            return desc;
        }

        public int getHot() {
            return hot;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPicUrlxcx() {
            return picUrlxcx;
        }
    }
}
