/*
 * Loads pictures into ImageViews through Glide, with every request tied to the application context
 * rather than to an activity. The sizing methods first turn a margin and a scale into a pixel
 * width with width. They then either size the view up front and load the picture cropped to that
 * size, or wait for the bitmap and take the height from its ratio. Both ways resize the view
 * through setSize.
 */
package com.jason.spread.utils.other;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.custom.RoundedCornersTransform;

/**
 * Image loading with Glide. Widths given as (marginDp, scale) are (screen width - marginDp) * scale.
 */
public class GlideUtil {

    /**
     * With the app's placeholder and error image.
     */
    public static void load(String url, ImageView imageView) {
        Glide.with(MyApplication.getApplication()).load(url).apply(MyApplication.getOptions()).into(imageView);
    }

    /**
     * The animated "show more" arrow.
     */
    public static void loadGif(ImageView imageView) {
        Glide.with(MyApplication.getApplication()).asGif().load(R.drawable.gif_show_more).into(imageView);
    }

    /**
     * Loads the whole picture at the given width; the view's height follows the picture's ratio.
     */
    public static void loadToBitmap(String url, final ImageView imageView, int marginDp, float scale) {
        // The width is fixed before the request starts; only the height has to wait for the
        // bitmap's size.
        final int width = width(marginDp, scale);
        Glide.with(MyApplication.getApplication()).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                if (resource != null) {
                    // Multiplies before dividing so the integer division loses less: width 1000
                    // and a 400 x 300 bitmap give 1000 * 300 / 400 = 750.
                    setSize(imageView, width, width * resource.getHeight() / resource.getWidth());
                }
                // The view is sized before the bitmap is set, so the picture is first drawn at its
                // final size.
                super.setResource(resource);
            }
        });
    }

    /**
     * Sizes the view to the given width and width * value as height, and loads the picture cropped
     * to it with cornerDp rounded corners.
     */
    public static void setImgWidthCornerAndValue(String url, ImageView imageView, int marginDp, float scale, float value, int cornerDp) {
        int width = width(marginDp, scale);
        // The cast drops the fraction: width 495 and value 0.5 give 247.
        int height = (int) (width * value);
        setSize(imageView, width, height);
        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(cornerDp));
        transform.setNeedCorner(true, true, true, true);
        Glide.with(MyApplication.getApplication()).load(url)
                .apply(RequestOptions.bitmapTransform(transform).override(width, height)).into(imageView);
    }

    private static int width(int marginDp, float scale) {
        // Example: a 1080 px screen, marginDp 30 at density 3 (90 px) and scale 0.5 give (1080 -
        // 90) * 0.5 = 495.
        return (int) ((PhoneInfoUtil.getPhoneWidth() - PhoneInfoUtil.dp2px(marginDp)) * scale);
    }

    private static void setSize(ImageView imageView, int width, int height) {
        // The view must already have layout params, as a view inflated into a parent has. The same
        // object is changed and set back so that the new size triggers a layout.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }
}
