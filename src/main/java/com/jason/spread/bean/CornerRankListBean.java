/*
 * Holds one page of the corner ranking: totalPage plus entries with a user id, head image,
 * nickname, a numeric tag, a praiseAndReward score and two state fields. Every member is a
 * read-only getter; missing values read as null, 0 or false.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with one page of the corner ranking.
 */
public class CornerRankListBean {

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

            private int userId;
            private String headUrl;
            private String nickName;
            private int userTag;
            private int praiseAndReward;
            /**
             * isFocus is a boolean but isUp is an int, so isUp can hold more than two values;
             * which values occur is not fixed in this class.
             */
            private boolean isFocus;
            private int isUp;

            public int getUserId() {
                return userId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public int getUserTag() {
                return userTag;
            }

            public int getPraiseAndReward() {
                return praiseAndReward;
            }

            /**
             * The getter for the boolean field isFocus is named isIsFocus, so callers use that
             * name and not isFocus().
             */
            public boolean isIsFocus() {
                return isFocus;
            }

            public int getIsUp() {
                return isUp;
            }
        }
    }
}
