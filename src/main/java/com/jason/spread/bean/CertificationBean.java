/*
 * Reports three certification steps as boxed Boolean flags, read through isStep1 to isStep3.
 */
package com.jason.spread.bean;

/**
 * Reply with the certification steps the user has completed.
 */
public class CertificationBean {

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
         * These are Boolean, not boolean, so a missing step reads as null. Unboxing a null in a
         * condition throws NullPointerException, while Boolean.TRUE.equals gives false for it.
         */
        private Boolean step1;
        private Boolean step2;
        private Boolean step3;

        public Boolean isStep1() {
            return step1;
        }

        public Boolean isStep2() {
            return step2;
        }

        public Boolean isStep3() {
            return step3;
        }
    }
}
