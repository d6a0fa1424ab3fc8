/*
 * Holds the search results as DataBean.design, a list of entries each with productTitle, params
 * and pdfUrl, with no page count. Every member is a read-only getter; a missing list stays null.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of solr/searchByParam with type design.
 */
public class MatchingCaseBean {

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

        private List<DesignBean> design;

        public List<DesignBean> getDesign() {
            return design;
        }

        public static class DesignBean {

            private String productTitle;
            /**
             * params is one String, not a map, so any structure inside it has to be parsed by the
             * caller.
             */
            private String params;
            /**
             * pdfUrl is a plain String and is not checked here, so it may be null or empty.
             */
            private String pdfUrl;

            public String getProductTitle() {
                return productTitle;
            }

            public String getParams() {
                return params;
            }

            public String getPdfUrl() {
                return pdfUrl;
            }
        }
    }
}
