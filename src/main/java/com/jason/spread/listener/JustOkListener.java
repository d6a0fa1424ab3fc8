/*
 * Single callback that passes the int index of the chosen item.
 */
package com.jason.spread.listener;

public interface JustOkListener {
    void ok(int index);
}
