/*
 * Every field has a setter, so a grid item is built in code, one setter call at a time.
 */
package com.jason.spread.bean;

/**
 * One uploaded picture (type 0) or video (type 1, path is its cover) shown in a grid.
 */
public class IssueCornerTypeBean {

    private String path;
    /**
     * videoPath is used only for type 1; for a picture it stays null unless something sets it.
     */
    private String videoPath;
    /**
     * type starts at 0, so an item whose type was never set is read as a picture.
     */
    private int type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
