/*
 * Describes one tab of the bought list: its label, the status it filters by and whether it is
 * selected.
 */
package com.jason.spread.bean;

/**
 * A status tab of the bought list; status -1 means all.
 */
public class UserBuyNavigationBean {

    private String label;
    private boolean select;
    private int status;

    /**
     * label and status are fixed from here on; select is only the starting state and is later
     * switched through setSelect.
     */
    public UserBuyNavigationBean(String label, boolean select, int status) {
        this.label = label;
        this.select = select;
        this.status = status;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getStatus() {
        return status;
    }
}
