/*
 * Chained setters collect the message, button labels, cancel flag and listeners in fields, each
 * setter returning the same object. show then builds a fresh AlertDialog from those fields. The
 * constructor is private, so callers get an instance only through the public Build subclass, which
 * is itself a DialogUtils.
 */
package com.jason.spread.utils.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jason.spread.listener.DialogDismissListener;
import com.jason.spread.listener.DialogSureListener;

/**
 * A confirmation dialog: the message, a sure button and a dismiss button, each calling back its
 * listener when tapped. Built with {@code new DialogUtils.Build(message, context)...show()}.
 */
public class DialogUtils {

    public enum Type {
        /** Sure and dismiss buttons. */
        TYPE_SURE_AND_DISMISS
    }

    private final String message;
    private final Context context;
    /**
     * False unless set, so the back button and a tap outside leave the dialog open until a button
     * is tapped.
     */
    private boolean cancelable;
    /**
     * Default labels, used when the button setters are not called.
     */
    private String sureText = "确定";
    private String dismissText = "取消";
    private DialogSureListener sureListener;
    private DialogDismissListener dismissListener;

    /**
     * Reached only through Build.
     */
    private DialogUtils(String message, Context context) {
        this.message = message;
        this.context = context;
    }

    public DialogUtils setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogUtils setType(Type type) {
        return this;
    }

    public DialogUtils setButtonSure(String text) {
        sureText = text;
        return this;
    }

    public DialogUtils setButtonDismiss(String text) {
        dismissText = text;
        return this;
    }

    public DialogUtils setSureListener(DialogSureListener listener) {
        sureListener = listener;
        return this;
    }

    public DialogUtils setDismissListener(DialogDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    /**
     * Reads the fields at call time, so the setters must run before show. Calling show twice opens
     * two dialogs.
     */
    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener the tap only closes the dialog, which AlertDialog does
                        // for its buttons either way.
                        if (sureListener != null) sureListener.ok();
                    }
                })
                .setNegativeButton(dismissText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dismissListener != null) dismissListener.dismiss();
                    }
                })
                .show();
    }

    /**
     * Gives callers a public way in. Because it is a DialogUtils, the setters chained on it return
     * the same instance.
     */
    public static class Build extends DialogUtils {
        public Build(String message, Context context) {
            super(message, context);
        }
    }
}
