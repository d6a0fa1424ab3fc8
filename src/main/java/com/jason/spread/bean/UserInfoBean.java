/*
 * Holds the current account's profile reply: the outcome pair and a data block with id, nickname,
 * introduction, public head image and three flags. The flags say whether the account is
 * identified, a member and an intermediary.
 */
package com.jason.spread.bean;

/**
 * Reply of authz/account/getMyInfo.
 */
public class UserInfoBean {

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
        private String nickName;
        private String selfIntroduction;
        private String pubHeadUrl;
        /**
         * This field keeps its is prefix, so its getter is isIsIdentification, while member and
         * intermediary get the plain isMember and isIntermediary.
         */
        private boolean isIdentification;
        private boolean member;
        private boolean intermediary;

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSelfIntroduction() {
            return selfIntroduction;
        }

        public String getPubHeadUrl() {
            return pubHeadUrl;
        }

        public boolean isIsIdentification() {
            return isIdentification;
        }

        public boolean isMember() {
            return member;
        }

        public boolean isIntermediary() {
            return intermediary;
        }
    }
}
