/*
 * Pairs a label, fixed at construction, with a selected flag that can change. Nothing here keeps
 * the selection single, so a caller that marks a new label must clear the old one itself.
 */
package com.jason.spread.bean;

/**
 * One index label of the designer directory and whether it is the selected one.
 */
public class CharStatusBean {

    private String label;
    private boolean status;

    public CharStatusBean(String label, boolean status) {
        this.label = label;
        this.status = status;
    }

    public String getLabel() {
        return label;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
