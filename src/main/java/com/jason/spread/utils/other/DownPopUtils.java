/*
 * Keeps one shared pop-up. show replaces any open pop-up and keeps its three views in fields, the
 * setters write to those views, and cancel closes it. A setter called before the first show finds
 * null fields and throws; after cancel it still writes to the closed pop-up's views.
 */
package com.jason.spread.utils.other;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jason.spread.R;

/**
 * The download progress pop-up: a title, a 0-100 progress bar and the "done/total" count.
 */
public class DownPopUtils {
    /**
     * A single instance for the whole app, so two downloads at once share one pop-up.
     */
    private static final DownPopUtils INSTANCE = new DownPopUtils();
    private PopupWindow popupWindow;
    private TextView title;
    private ProgressBar progress;
    private TextView current;

    public static DownPopUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Shows a new pop-up in the middle of parent's window, with the progress at 0.
     */
    public void show(View parent) {
        // Closes any pop-up already open, so only one is ever shown.
        cancel();
        // Inflated with no parent, so the pop-up sizes itself to its content.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_download, null);
        title = view.findViewById(R.id.pop_download_title);
        progress = view.findViewById(R.id.pop_download_progress);
        current = view.findViewById(R.id.pop_download_current);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Expects a percent; for example, 3 of 12 files done is 25.
     */
    public void setProgress(int percent) {
        progress.setProgress(percent);
    }

    public void setCurrent(String text) {
        current.setText(text);
    }

    public void cancel() {
        if (popupWindow != null) popupWindow.dismiss();
        popupWindow = null;
    }
}
