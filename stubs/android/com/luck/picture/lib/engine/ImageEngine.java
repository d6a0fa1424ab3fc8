// Stand-in for PictureSelector 2.x's ImageEngine (not served): the image loader handed to PictureSelector; the system gallery draws its own thumbnails, so nothing is asked of it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
