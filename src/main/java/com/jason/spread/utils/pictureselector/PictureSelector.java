/*
 * Remembers the calling activity and request code, and later starts PictureSelectorActivity for a
 * result under that code.
 */
package com.jason.spread.utils.pictureselector;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks one image from the device's gallery. The activity's onActivityResult then receives
 * requestCode with RESULT_OK and the image's file path in the extra "image_Path", or
 * RESULT_CANCELED and no data when nothing was picked.
 */
public class PictureSelector {
    /**
     * This extra key is shared with PictureSelectorActivity, which puts the path under it.
     */
    static final String PICTURE_PATH = "image_Path";
    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    public void selectPicture() {
        // The result comes back to the activity passed to create, under the requestCode given
        // there.
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class), requestCode);
    }
}
