/*
 * Empties the internal and external cache directories by walking them depth first, leaving the two
 * directories themselves in place.
 */
package com.jason.spread.utils.other;

import android.content.Context;

import java.io.File;

/**
 * The app's cache directories.
 */
public class CacheDataUtil {

    /**
     * Deletes everything in the internal and the external cache directory.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir can return null when there is no external storage, and listFiles
        // returns null for a plain file, which ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // A directory is emptied first because File.delete fails on one that still has
            // entries. Failed deletes are ignored.
            deleteContents(file);
            file.delete();
        }
    }
}
