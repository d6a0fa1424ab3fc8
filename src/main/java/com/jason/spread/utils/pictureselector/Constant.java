/*
 * Constants for the picture selector: its folder "PictureSelector" under FileUtils.getRootPath(),
 * and action codes 0 to 3.
 */
package com.jason.spread.utils.pictureselector;

import java.io.File;

public class Constant {

    public static final String APP_NAME = "PictureSelector";
    public static final String BASE_DIR = APP_NAME + File.separator;
    /**
     * Evaluated once, when the class is first loaded, so the path reflects getRootPath() at that
     * moment.
     */
    public static final String DIR_ROOT = FileUtils.getRootPath() + File.separator + BASE_DIR;
    public static final int CANCEL = 0;
    public static final int CAMERA = 1;
    public static final int ALBUM = 2;
    public static final int BIG = 3;

}
