/*
 * Process-wide holder of the current Activity, kept through a weak reference so that this holder
 * never keeps the Activity alive by itself.
 */
package com.jason.spread.utils.other;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityManagerUtil {

    /**
     * Null until the first setCurrentActivity call.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;

    private static ActivityManagerUtil sInstance = new ActivityManagerUtil();

    private ActivityManagerUtil() {
    }

    public static ActivityManagerUtil getInstance() {
        return sInstance;
    }

    /**
     * Returns null if nothing has been set yet, or if the Activity has since been garbage
     * collected.
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }
}
