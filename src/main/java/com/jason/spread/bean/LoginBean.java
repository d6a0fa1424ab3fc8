/*
 * Holds the login reply: DataBean carries accessToken, refreshToken and the first-login flag, all
 * read-only through getters.
 */
package com.jason.spread.bean;

/**
 * Reply to a login or registration: the tokens and whether this is the account's first login.
 */
public class LoginBean {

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
         * The two tokens are plain Strings; this class does not check or expire them.
         */
        private String accessToken;
        private String refreshToken;
        /**
         * The flag is read through isFistLogin and is false when unset, so a reply without it
         * looks like a repeat login.
         */
        private boolean fistLogin;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public boolean isFistLogin() {
            return fistLogin;
        }
    }
}
