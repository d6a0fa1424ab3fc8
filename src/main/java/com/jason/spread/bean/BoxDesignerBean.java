/*
 * Unlike the reply classes, it has a setter for every field, so callers build a card piece by
 * piece from whatever source they have. Fields that are never set read as null, or 0 for userId.
 */
package com.jason.spread.bean;

/**
 * One designer card of the directory, parsed from a group of the reply or copied from a star
 * designer.
 */
public class BoxDesignerBean {

    private int userId;
    private String headUrl;
    private String name;
    private String mobile;
    private String selfIntroduction;
    private String wechat;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    /**
     * The setter is named setDesc but writes selfIntroduction, which getSelfIntroduction reads
     * back.
     */
    public void setDesc(String desc) {
        this.selfIntroduction = desc;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
