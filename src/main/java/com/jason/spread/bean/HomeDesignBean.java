/*
 * Holds one page of activities: totalPage plus entries with an id, head image, title, start time
 * and end time. Every member is a read-only getter; a missing resultList stays null.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with one page of official activities.
 */
public class HomeDesignBean {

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
            private String headUrl;
            private String title;
            /**
             * startTime and endTime are Strings, not dates, so they cannot be compared as times
             * without parsing them in the reply's format, which this class does not fix.
             */
            private String startTime;
            private String endTime;

            public int getId() {
                return id;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
