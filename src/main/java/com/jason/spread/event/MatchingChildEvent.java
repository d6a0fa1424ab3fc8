/*
 * Mutable event that pairs a parent id with a child name. The constructor sets both values, and
 * either can later be replaced through its setter.
 */
package com.jason.spread.event;

public class MatchingChildEvent {
    private String parentId;
    private String childName;

    public MatchingChildEvent(String parentId, String childName) {
        this.parentId = parentId;
        this.childName = childName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getChildName() {
        return childName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }
}
