/*
 * Holds one designer's card in a DataBean: head image, name, two introduction texts, contact
 * fields, company, address, city, rank position and shop id. Every member is a read-only getter,
 * and missing text fields stay null.
 */
package com.jason.spread.bean;

/**
 * Reply with a designer's card. shopId is -1 without a shop; sortNum is -1 when unranked.
 */
public class DesignerInfoBean {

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

        private String headUrl;
        private String name;
        /**
         * selfIntroduction and introduction are separate strings; nothing here falls back from one
         * to the other, so an empty one stays empty.
         */
        private String selfIntroduction;
        private String introduction;
        private String mobile;
        private String wx;
        private String email;
        private String company;
        private String companyAddress;
        private String designerCity;
        /**
         * sortNum and shopId use -1 for none, so callers test them against -1. A field the reply
         * left out reads 0, which this class does not treat as missing, so 0 is read as a real
         * rank or shop id.
         */
        private int sortNum;
        private int shopId;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getName() {
            return name;
        }

        public String getSelfIntroduction() {
            return selfIntroduction;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWx() {
            return wx;
        }

        public String getEmail() {
            return email;
        }

        public String getCompany() {
            return company;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getDesignerCity() {
            return designerCity;
        }

        public int getSortNum() {
            return sortNum;
        }

        public int getShopId() {
            return shopId;
        }
    }
}
