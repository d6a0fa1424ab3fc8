/*
 * Holds a float x and y pair set by the constructor; only getters exist, so values stay fixed
 * afterwards.
 */
package com.jason.spread.bean;

public class LocalBean {


    public LocalBean(float localX, float localY) {
        this.localX = localX;
        this.localY = localY;
    }

    private float localX;
    private float localY;

    public float getLocalX() {
        return localX;
    }


    public float getLocalY() {
        return localY;
    }

}
