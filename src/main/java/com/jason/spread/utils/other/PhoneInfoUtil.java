/*
 * Static helpers for the device: display metrics read from the application's resources, window and
 * keyboard handling for a given activity, runtime permission checks, and turning picked gallery
 * items into local file paths. The path helpers form a chain. getPath maps a picked uri to a path
 * or to the uri's string. getFilePathFromContentUri turns any remaining content uri into a file:
 * it first asks the media store through getRealPathFromURI, and otherwise copies the bytes into
 * the cache directory with readAll. No state is kept between calls.
 */
package com.jason.spread.utils.other;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jason.spread.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen sizes, the soft keyboard, status bar, permissions and local file paths.
 */
public class PhoneInfoUtil {

    public static int dp2px(float dp) {
        // Adds 0.5 before the cast to round to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * MyApplication.getApplication().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getPhoneWidth() {
        // Read fresh on every call, so it follows the current orientation.
        return MyApplication.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneHeight() {
        return MyApplication.getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideKeyBoard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was shown; the view only supplies the window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Transparent status bar with the content drawn under it.
     */
    public static void transparencyBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The transparent colour takes effect only because the flag above lets the window draw the
        // bar's background.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decorView = activity.getWindow().getDecorView();
        // Existing visibility flags are kept by OR-ing. LAYOUT_FULLSCREEN with LAYOUT_STABLE lays
        // the content out under the status bar and keeps the insets steady when the bars change.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setFullScreen(Activity activity) {
        // Passing the flag as its own mask sets fullscreen and leaves the other window flags
        // unchanged.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Whether the raw screen point (x, y) lies in the w x h rectangle at the view's top left corner.
     */
    public static boolean pointInRect(float x, float y, View view, float w, float h) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Both edges are inclusive, and w and h are in pixels: a view at (100, 200) with w 50
        // accepts x from 100 to 150.
        return x >= location[0] && x <= location[0] + w && y >= location[1] && y <= location[1] + h;
    }

    /**
     * Keeps contentView above the soft keyboard: while the keyboard covers the bottom of the
     * window, contentView gets that height as bottom padding.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getResources().getDisplayMetrics().heightPixels;
                // This is the height hidden below the visible frame. With screen height 2000 and
                // visible bottom 1200 it is 800, which exceeds 2000 / 4 = 500 and becomes the
                // padding; a 100 px bar gap gives 0.
                int keyboard = screenHeight - rect.bottom;
                // Smaller gaps are system bars, not the keyboard.
                int padding = keyboard > screenHeight / 4 ? keyboard : 0;
                // Padding is set only when it changes, because setPadding requests a new layout
                // that would call this listener again.
                if (contentView.getPaddingBottom() != padding) {
                    contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), padding);
                }
            }
        };
    }

    /**
     * True when every permission is granted; otherwise asks for the missing ones and the answer
     * arrives in the activity's onRequestPermissionsResult under requestCode.
     */
    public static boolean checkPermission(Activity activity, List<String> permissions, int requestCode) {
        // Collects only the permissions not yet granted, so a granted one is never asked for
        // again; an empty input list returns true without any request.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return true;
        // The request is asynchronous: false means the answer is still to come, not that it was
        // refused.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * The text of an asset file, e.g. "city.json"; "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // The whole asset is read into memory before it is decoded as UTF-8, and
            // try-with-resources closes the stream on every path.
            return new String(readAll(in), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A picked document as a path: the file of an external-storage document, else the uri itself
     * (content uris are turned into files by getFilePathFromContentUri).
     */
    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri) && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // A document id here looks like "primary:DCIM/a.jpg". Only the primary volume is
            // mapped, to the external storage root plus the part after the colon.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // split[0] always exists. An id without a colon has length 1 and falls through to the
            // uri's own form.
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        // A file uri yields its path. Any other uri, such as a content uri, is returned as its
        // full string for getFilePathFromContentUri to resolve.
        return "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    /**
     * The media store's file path of a content uri, or null.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // Asks only for the DATA column. Any exception, a null cursor or an empty result gives
        // null, and try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * A file path for a picked path or content uri string. A content uri without a readable file
     * behind it is copied into the cache directory under its display name.
     */
    public static String getFilePathFromContentUri(String path, Context context) {
        // Null and plain paths pass through unchanged, so getPath's output can always be fed here.
        if (path == null || !path.startsWith("content://")) return path;
        Uri uri = Uri.parse(path);
        String real = getRealPathFromURI(context, uri);
        // The store's path is used only when that file can be read now; otherwise the content is
        // copied.
        if (real != null && new File(real).canRead()) return real;
        // This is the fallback name for when the provider gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
        } catch (Exception ignored) {
        }
        // The time prefix keeps repeated picks of the same name apart. getName drops any folders
        // in the display name, so the copy stays directly in the cache directory. A null name
        // becomes "null".
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + new File(String.valueOf(name)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // The whole content is held in memory before it is written.
            out.write(readAll(in));
        } catch (Exception e) {
            // If opening or copying fails, the caller gets back the original content uri string.
            return path;
        }
        return file.getPath();
    }

    /**
     * Writes the file's bytes into a media store entry just inserted (since Android 10 no app may
     * point an entry at a file by its path).
     */
    public static void copyTo(ContentResolver resolver, Uri entry, File file) {
        // Both streams are closed by try-with-resources. An IOException is printed and not passed
        // on, so the method returns normally either way.
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(entry)) {
            out.write(readAll(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isMIUI() {
        // Compares the manufacturer with a fixed name, ignoring case.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies in 8 KiB chunks until read returns -1 at the end of the stream; the caller owns
        // and closes the stream.
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
