// Stand-in for Umeng share's UMImage (not served): a share thumbnail from a drawable resource or an image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int drawableRes) {
    }

    public UMImage(Context context, String url) {
    }
}
