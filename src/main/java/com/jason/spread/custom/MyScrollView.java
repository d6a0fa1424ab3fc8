/*
 * Forwards each scroll change from onScrollChanged to one optional listener.
 */
package com.jason.spread.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll position to its OnScrollListener.
 */
public class MyScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        /**
         * The vertical offset comes first, the reverse of the (l, t) order of onScrollChanged.
         */
        void onScroll(int scrollY, int scrollX);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical and l the new horizontal position; a view scrolled 300 pixels down
        // calls onScroll(300, 0).
        if (onScrollListener != null) onScrollListener.onScroll(t, l);
    }
}
