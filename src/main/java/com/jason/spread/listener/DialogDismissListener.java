/*
 * Single no-argument callback that is run when a dialog is dismissed.
 */
package com.jason.spread.listener;

public interface DialogDismissListener {
    void dismiss();
}
