/*
 * Cuts the bitmap down with centerCrop, then paints it through a rounded-rectangle path, so the
 * cut-away corners stay transparent. setNeedCorner fills a four-slot flag array that transform
 * reads to build the radius for each corner. The same radius and flags make up the string behind
 * the disk cache key, equals and hashCode, so two instances with equal settings share cached
 * results.
 */
package com.jason.spread.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Glide transformation: crops the picture to the target size and rounds the corners chosen with
 * setNeedCorner (none until it is called) with the given radius in pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private final float radius;
    /**
     * Slots run top-left, top-right, bottom-right, bottom-left, the clockwise order
     * Path.addRoundRect expects for its radii. All start false, so an instance nobody configured
     * draws square corners.
     */
    private final boolean[] corners = new boolean[4];

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * The bottom arguments go into slots 3 and 2 to fit that clockwise order; for example (true,
     * false, false, true) gives [true, false, true, false].
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        corners[0] = leftTop;
        corners[1] = rightTop;
        corners[2] = rightBottom;
        corners[3] = leftBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Same size as the cropped source. Alpha is turned on so the pixels outside the path stay
        // transparent instead of black.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            // Each corner takes an x and a y radius; with radius 20 and flags [true, false, true,
            // false] the array is [20,20, 0,0, 20,20, 0,0].
            radii[2 * i] = radii[2 * i + 1] = corners[i] ? radius : 0;
        }
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader is unscaled and the path covers the whole bitmap, so every pixel inside the
        // path copies the source pixel at the same spot.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private String key() {
        // Radius and flags are read each time the key is asked for, so changing the corners after
        // Glide has the transform changes its cache identity too.
        return getClass().getName() + radius + Arrays.toString(corners);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Glide uses equals and hashCode for its memory cache, so they rest on the same key as the
        // disk cache.
        return o instanceof RoundedCornersTransform && key().equals(((RoundedCornersTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
