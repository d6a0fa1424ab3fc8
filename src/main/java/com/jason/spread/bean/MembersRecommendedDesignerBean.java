/*
 * Holds a flat list of recommended designers, each with a head image, name and tag. No entry
 * carries a user id, so an entry cannot be opened by id from this data. Every member is a
 * read-only getter.
 */
package com.jason.spread.bean;

import java.util.List;

public class MembersRecommendedDesignerBean {

    private String error;
    private String message;
    private List<DataBean> data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String headUrl;
        private String name;
        /**
         * tag is a single String, not a list, as in DesignerListBean.
         */
        private String tag;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }
    }
}
