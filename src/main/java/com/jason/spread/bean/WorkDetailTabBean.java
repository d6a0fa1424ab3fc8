/*
 * Holds one tab of the work detail page: its text and whether it is the selected one, both
 * changeable through setters.
 */
package com.jason.spread.bean;

public class WorkDetailTabBean {

    private String tab;
    private boolean select;

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
