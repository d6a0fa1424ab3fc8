/*
 * Single no-argument callback that is run when a dialog is confirmed.
 */
package com.jason.spread.listener;

public interface DialogSureListener {
    void ok();
}
