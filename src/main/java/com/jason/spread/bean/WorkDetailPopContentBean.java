/*
 * Pairs a drawable resource id with a title for one pop-up entry; both can be set after
 * construction.
 */
package com.jason.spread.bean;

/**
 * An entry of the work detail pop-up: icon resource and title.
 */
public class WorkDetailPopContentBean {

    /**
     * A resource id, not a loaded image.
     */
    private int drawable;
    private String title;

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
