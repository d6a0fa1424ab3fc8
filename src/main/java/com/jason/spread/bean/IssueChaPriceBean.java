/*
 * Unlike the reply beans, this class has no envelope and a setter for every field, so a list of
 * tiers can be built and changed in code.
 */
package com.jason.spread.bean;

/**
 * One reward tier offered when issuing a challenge: the price paid, the reward paid out, and
 * whether the tier is chosen.
 */
public class IssueChaPriceBean {

    /**
     * price and realPrice are separate ints, so the amount paid and the amount paid out can
     * differ; nothing here derives one from the other.
     */
    private int price;
    private int realPrice;
    /**
     * choose starts false, and setChoose on one tier leaves the others unchanged, so the caller
     * clears them to keep a single choice.
     */
    private boolean choose;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(int realPrice) {
        this.realPrice = realPrice;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
