// Stand-in for PictureSelector 2.x (not served): picks from the device's gallery (system picker) and answers with LocalMedia built from the returned Uris.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static int nextKey;
    private final ComponentActivity activity;
    private String mimeType = "*/*";
    /**
     * Starts at 0, which means no limit in this stub; the library's selection model defaults to 9.
     */
    private int maxSelectNum;

    private PictureSelector(ComponentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(ComponentActivity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int chooseMode) {
        mimeType = chooseMode == PictureMimeType.ofImage() ? "image/*" : chooseMode == PictureMimeType.ofVideo() ? "video/*" : "*/*";
        return this;
    }

    /** The system picker loads its own thumbnails; the engine is not used. */
    public PictureSelector loadImageEngine(ImageEngine engine) {
        return this;
    }

    /** At most this many items are handed back (0: no limit); 1 asks the picker for a single item. */
    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType);
        if ("*/*".equals(mimeType)) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        // The system picker sets no count limit, so picks beyond maxSelectNum are dropped in add
        // rather than refused while choosing.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum != 1);
        List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register("picture_selector_" + nextKey++,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher.get(0).unregister();
                    List<LocalMedia> media = new ArrayList<>();
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        ClipData clip = data.getClipData();
                        if (clip != null) {
                            for (int i = 0; i < clip.getItemCount(); i++) add(media, clip.getItemAt(i).getUri());
                        } else {
                            add(media, data.getData());
                        }
                    }
                    // An OK result that carries no usable Uri also goes to onCancel.
                    if (media.isEmpty()) listener.onCancel();
                    else listener.onResult(media);
                }));
        launcher.get(0).launch(intent);
    }

    private void add(List<LocalMedia> media, Uri uri) {
        if (uri == null || (maxSelectNum > 0 && media.size() >= maxSelectNum)) return;
        LocalMedia item = new LocalMedia();
        item.setPath(uri.toString());
        String type = activity.getContentResolver().getType(uri);
        item.setMimeType(type != null ? type : mimeType);
        media.add(item);
    }
}
