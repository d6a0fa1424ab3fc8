/*
 * Wraps the reply in the error, message and data shape the other reply classes share. data carries
 * the activity's image URL, title, description and creation time, all as plain strings.
 */
package com.jason.spread.bean;

/**
 * Reply with the details of one official activity.
 */
public class ActiveDetailBean {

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

        private String headUrl;
        private String title;
        private String activityDesc;
        /**
         * Kept as the text the reply gives; nothing here parses it as a date.
         */
        private String createTime;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
