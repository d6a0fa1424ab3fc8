/*
 * Keeps one home card together with the values of its animation (vertical offset, alpha,
 * horizontal scale) and what tapping it opens: a type, an id and a params string. Every field has
 * a setter, so the same object can be updated in place as the card's state changes.
 */
package com.jason.spread.bean;

import androidx.cardview.widget.CardView;

/**
 * A home card with its animation state and the recommendation it opens.
 */
public class ViewHomeBean {

    private CardView cardView;
    private float translateY;
    /**
     * Read like View alpha, where 0 is fully transparent and 1 fully opaque; a scaleX of 1 is the
     * card's normal width.
     */
    private float alpha;
    private float scaleX;
    private String type;
    private int id;
    /**
     * params is kept as one string; nothing here splits or parses it.
     */
    private String params;

    public CardView getCardView() {
        return cardView;
    }

    public void setCardView(CardView cardView) {
        this.cardView = cardView;
    }

    public float getTranslateY() {
        return translateY;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
