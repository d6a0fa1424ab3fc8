/*
 * Subclasses GridLayoutManager only to turn off vertical scrolling.
 */
package com.jason.spread.utils.other;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that shows all its rows inside an outer scroll view: it takes the full height of its
 * items and leaves scrolling to the outer view.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false leaves vertical drags to the enclosing scroll view.
        return false;
    }
}
