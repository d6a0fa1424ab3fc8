/*
 * Has no screen of its own. On first creation it opens the system image picker. Its single result
 * callback turns the pick into a file path through PhoneInfoUtil and then always closes.
 */
package com.jason.spread.utils.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jason.spread.utils.other.PhoneInfoUtil;

/**
 * Opens the system image picker for PictureSelector and hands the picked image's file path back
 * to the activity that started it.
 */
public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated with saved state, so a restored instance does not
        // open a second picker while the first one's result is still due.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Constant.ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // getPath maps the uri first; any content uri left after that is then resolved to a
            // file or copied into the cache.
            String path = PhoneInfoUtil.getFilePathFromContentUri(PhoneInfoUtil.getPath(this, data.getData()), this);
            // Without this call the result stays RESULT_CANCELED with no data, which covers both a
            // cancel and an empty pick.
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_PATH, path));
        }
        // Finishes whatever the answer, which hands the result to the starting activity.
        finish();
    }
}
