// Stand-in for PictureSelector 2.x's LocalMedia (not served): one picked item, its path (a content Uri string) and MIME type.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
