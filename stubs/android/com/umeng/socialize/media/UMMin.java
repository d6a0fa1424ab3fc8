// Stand-in for Umeng share's UMMin (not served): a WeChat mini-program card to share; nothing is sent, so the values are not kept.
package com.umeng.socialize.media;

public class UMMin {

    public UMMin(String url) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
