/*
 * Lets code append a child to the frame with addViewInLayout, which adds it without requesting a
 * new layout pass, so it suits adding views while layout is already running.
 */
package com.jason.spread.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that adds children with addViewInLayout, keeping each child's layout params.
 */
public class MyAddFrameLayout extends FrameLayout {

    public MyAddFrameLayout(Context context) {
        super(context);
    }

    public MyAddFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void mAddViewInlayout(View child) {
        // Index -1 puts the child last, on top of its siblings in drawing order.
        addViewInLayout(child, -1, child.getLayoutParams());
    }
}
