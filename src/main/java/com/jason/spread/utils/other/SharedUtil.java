/*
 * Stores and reads string values in the app-private preference file "info", reached through the
 * application context.
 */
package com.jason.spread.utils.other;

import android.content.Context;

import com.jason.spread.MyApplication;

//封装  sharedPref 操作
public class SharedUtil {
    //---myShared  常量定义
    //是否是第一次代开
    public static String IS_FIRST_LOGIN = "true";
    public static String IS_REAL_NAME = "isRealName";
    public static String MY_USER_ID = "userId";
    public static String ACCESS_TOKEN = "accesstoken";
    public static String REFRESH_TOKEN = "refreshToken";

    public static String IS_AGREE_YS = "ys";

    public static String getAccessToken() {
        return get(ACCESS_TOKEN);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background.
     */
    public static void set(String key, String value) {
        MyApplication.getApplication().getSharedPreferences("info",
                Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * A missing key returns "", so an unset value cannot be told apart from an empty one.
     */
    public static String get(String key) {
        return MyApplication.getApplication()
                .getSharedPreferences("info", Context.MODE_PRIVATE).getString(key, "");
    }

}
