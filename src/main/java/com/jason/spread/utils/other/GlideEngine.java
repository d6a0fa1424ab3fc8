/*
 * Hands PictureSelector one shared ImageEngine: the instance is built once when the class loads,
 * and createGlideEngine always returns that same object.
 */
package com.jason.spread.utils.other;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to PictureSelector. The system gallery draws its own thumbnails, so the
 * picker asks nothing of it.
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }
}
