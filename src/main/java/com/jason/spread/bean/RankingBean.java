/*
 * Holds one page of designer rankings: data gives totalPage and resultList, and each entry gives a
 * designer's id, nickname, short introduction, avatar URL and tag. The same shape is filled from
 * more than one list, so code reading it cannot tell from the data alone which ranking it came
 * from.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of the app/sorting rankings and app/fav/getPlatformTopDesignerList, one page.
 */
public class RankingBean {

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

            /**
             * userId is a String here, while SearchBean and MineCareBean use int. Convert it with
             * Integer.parseInt where an int is needed; that throws NumberFormatException on a
             * non-numeric value.
             */
            private String userId;
            private String nickName;
            private String briefIntroduction;
            private String headUrl;
            private String tag;

            public String getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getBriefIntroduction() {
                return briefIntroduction;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getTag() {
                return tag;
            }
        }
    }
}
