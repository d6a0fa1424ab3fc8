/*
 * Sends info and error lines to the Android log under one fixed tag, turning each message into
 * text with String.valueOf.
 */
package com.jason.spread.utils.other;

import android.util.Log;

/**
 * Log lines under the app's tag; null and throwables are logged as their text.
 */
public class LogUtils {
    private static final String TAG = "spread";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
