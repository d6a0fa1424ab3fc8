/*
 * Maps a page of ranking rows: totalPage plus one ResultListBean per designer. Each row holds the
 * designer's id, avatar and nickname, counts of challenges, reward money, shares and praise, and
 * an isUp value. All fields are plain ints and strings with getters only.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with one page of the challenge ranking.
 */
public class ChaRankBean {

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
        /**
         * Stays null if the reply has no resultList.
         */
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
            private int challengeNum;
            private int rewardMoney;
            private int sharedNum;
            private int praiseAndReward;
            /**
             * An int, not a boolean; getIsUp returns it as received, and 0 when the reply leaves
             * it out.
             */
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

            public int getChallengeNum() {
                return challengeNum;
            }

            public int getRewardMoney() {
                return rewardMoney;
            }

            public int getSharedNum() {
                return sharedNum;
            }

            public int getPraiseAndReward() {
                return praiseAndReward;
            }

            public int getIsUp() {
                return isUp;
            }
        }
    }
}
