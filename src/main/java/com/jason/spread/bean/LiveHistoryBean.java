/*
 * Holds the recorded broadcasts: DataBean gives totalSize and resultList, each entry with a title,
 * a head image and a media URL. Every member is a read-only getter; a missing list stays null.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with the recorded live broadcasts.
 */
public class LiveHistoryBean {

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
         * totalSize is not checked against the size of resultList here.
         */
        private int totalSize;
        private List<ResultListBean> resultList;

        public int getTotalSize() {
            return totalSize;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private String title;
            /**
             * headUrl is the image shown for an entry, and mediaUrl is the address of the
             * recording itself.
             */
            private String headUrl;
            private String mediaUrl;

            public String getTitle() {
                return title;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getMediaUrl() {
                return mediaUrl;
            }
        }
    }
}
