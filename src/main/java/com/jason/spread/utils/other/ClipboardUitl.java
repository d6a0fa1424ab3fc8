/*
 * Static helpers that write plain text to the system clipboard's primary clip and read text back
 * from it.
 */
package com.jason.spread.utils.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUitl {

    /**
     * 复制数据至剪切板
     */
    public static void copyDataToClipboard(Context mContext, String message) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData messageCopy = ClipData.newPlainText("Label", message);
        cmb.setPrimaryClip(messageCopy);
    }

    /**
     * 得到剪切板的内容
     */
    public static String getDataFromClipboard(Context mContext) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();
        // No clip, or a clip with no items, yields the empty string instead of null, so callers
        // need no null check.
        if (clipData == null || clipData.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; coerceToText also turns non-text items, such as URIs, into
        // text.
        return clipData.getItemAt(0).coerceToText(mContext).toString();
    }


}
