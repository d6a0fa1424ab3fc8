// Stand-in for Umeng share's UMShareAPI (not served): no platform app can be reached, so sign-in answers as when the app is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException(platform + " is not installed"));
        });
    }

    /** No platform screen is ever started, so no result is waiting for a listener. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
