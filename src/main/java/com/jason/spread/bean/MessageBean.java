/*
 * Holds one reply as error, message and a data wrapper whose resultList carries system notices,
 * each with an int id, a title, the body text and a read flag. Nothing in the class sets these
 * fields, so callers must check data and resultList for null before reading entries.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of systemInfo/getSysInfoList.
 */
public class MessageBean {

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

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private int sysInfoId;
            private String title;
            private String systemInfo;
            /**
             * isRead is an int, not a boolean, so its codes come from the reply as sent; a reply
             * that omits it reads 0.
             */
            private int isRead;

            public int getSysInfoId() {
                return sysInfoId;
            }

            public String getTitle() {
                return title;
            }

            public String getSystemInfo() {
                return systemInfo;
            }

            public int getIsRead() {
                return isRead;
            }
        }
    }
}
