/*
 * Holds the category reply: data is a List of codes with names, each carrying a select flag.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of experienceQA/getQACategory.
 */
public class QaClassBean {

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

        private String dictCode;
        private String dictName;
        /**
         * select is the only field with a setter, so callers can use it to hold selection state.
         * It starts false for every entry unless the reply sets it.
         */
        private boolean select;

        public String getDictCode() {
            return dictCode;
        }

        public String getDictName() {
            return dictName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
