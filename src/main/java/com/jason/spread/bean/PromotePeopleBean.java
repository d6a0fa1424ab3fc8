/*
 * Holds the referral count reply: error and message, then data with three int counts, personAll,
 * personMonth and personDay.
 */
package com.jason.spread.bean;

/**
 * Reply of intermediarySharing/getPersonCount.
 */
public class PromotePeopleBean {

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
         * Each count reads 0 when absent, and nothing here checks that personDay ≤ personMonth ≤
         * personAll.
         */
        private int personAll;
        private int personMonth;
        private int personDay;

        public int getPersonAll() {
            return personAll;
        }

        public int getPersonMonth() {
            return personMonth;
        }

        public int getPersonDay() {
            return personDay;
        }
    }
}
