/*
 * Pairs a card view with its X and Y offsets in the contacts stack; all three values can be
 * replaced through setters.
 */
package com.jason.spread.bean;

import android.view.View;

/**
 * A card of the contacts stack and where it sits.
 */
public class ViewBean {

    private View cardView;
    /**
     * Plain float offsets, in the same form as View translation values; nothing here applies them
     * to cardView.
     */
    private float translateX;
    private float translateY;

    public View getCardView() {
        return cardView;
    }

    public void setCardView(View cardView) {
        this.cardView = cardView;
    }

    public float getTranslateX() {
        return translateX;
    }

    public void setTranslateX(float translateX) {
        this.translateX = translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }
}
