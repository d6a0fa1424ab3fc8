/*
 * Pairs an icon resource id with a label for one user-center button; both are fixed at
 * construction.
 */
package com.jason.spread.bean;

/**
 * A button of the user center: icon resource and label.
 */
public class UserIsDesignerBean {

    /**
     * A resource id such as an R.drawable value, not a loaded image.
     */
    private int icon;
    private String label;

    public UserIsDesignerBean(int icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
