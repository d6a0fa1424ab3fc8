/*
 * Event holding one int type that is set once by the constructor and never changed.
 */
package com.jason.spread.event;

public class ReFreshCornerEvent {
    private int type;

    public ReFreshCornerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
