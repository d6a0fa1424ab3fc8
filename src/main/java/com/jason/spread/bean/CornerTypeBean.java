/*
 * Holds the corner categories as a flat list of DataBean, each with dictId, dictName and a
 * writable select flag; data is a list directly, with no page count.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply with the corner categories; select marks the one shown.
 */
public class CornerTypeBean {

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

        private int dictId;
        private String dictName;
        /**
         * select is the only writable field. Setting it on one entry does not clear the others, so
         * the caller keeps at most one entry selected.
         */
        private boolean select;

        public int getDictId() {
            return dictId;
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
