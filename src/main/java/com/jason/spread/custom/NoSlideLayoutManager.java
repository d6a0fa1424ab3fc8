/*
 * Gates both scroll directions on one flag that starts out false.
 */
package com.jason.spread.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager that does not scroll (the list moves with its outer scroll view) unless
 * setScrollEnabled(true) is called.
 */
public class NoSlideLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled;

    public NoSlideLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        // Takes effect the next time the RecyclerView asks whether it may scroll; no layout is
        // requested here.
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so a vertical manager still never scrolls horizontally even when the
        // flag is on.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
