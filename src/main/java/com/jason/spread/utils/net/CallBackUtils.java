/*
 * Holds three abstract callback types, one for each reply form of OkhttpUtils: text, a file saved
 * to disk and a decoded bitmap. Each type also has a failure hook.
 */
package com.jason.spread.utils.net;

import android.graphics.Bitmap;

import org.json.JSONException;

import java.io.File;

import okhttp3.Call;

/**
 * Callbacks of OkhttpUtils. They are called on the main thread; onFailure and onProgress do
 * nothing unless overridden.
 */
public class CallBackUtils {

    public abstract static class CallBackString {
        public void onFailure(Call call, Exception e) {
        }

        /** Upload progress: rate is the sent share (0..1) of total bytes. */
        public void onProgress(float rate, long total) {
        }

        /**
         * A JSONException thrown here is caught by OkhttpUtils, logged and dropped, so it never
         * reaches onFailure.
         */
        public abstract void onResponse(String response) throws JSONException;
    }

    public abstract static class CallBackFile {
        /**
         * Package-visible so OkhttpUtils can read the target path when the download finishes.
         */
        final String dir;
        final String fileName;

        /** The downloaded body is saved as dir/fileName. */
        public CallBackFile(String dir, String fileName) {
            this.dir = dir;
            this.fileName = fileName;
        }

        public void onFailure(Call call, Exception e) {
        }

        public abstract void onResponse(File response) throws JSONException;
    }

    public abstract static class CallBackBitmap {
        public void onFailure(Call call, Exception e) {
        }

        /**
         * The bitmap is null when BitmapFactory cannot decode the bytes as an image.
         */
        public abstract void onResponse(Bitmap bitmap) throws JSONException;
    }
}
