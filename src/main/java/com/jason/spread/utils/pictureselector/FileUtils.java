/*
 * Paths on shared external storage: the storage root as an absolute path, and a check that makes a
 * folder exist.
 */
package com.jason.spread.utils.pictureselector;

import android.os.Environment;

import java.io.File;

/**
 * Folders on the external storage.
 */
public class FileUtils {

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * True when dirPath is a folder, creating it and its parents if needed.
     */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        // isDirectory comes first because mkdirs returns false for a folder that already exists; a
        // plain file at dirPath gives false.
        return dir.isDirectory() || dir.mkdirs();
    }
}
