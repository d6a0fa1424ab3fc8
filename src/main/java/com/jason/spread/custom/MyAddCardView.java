/*
 * Lets code append a child to the card with addViewInLayout, which adds it without requesting a
 * new layout pass.
 */
package com.jason.spread.custom;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * A CardView that adds children with addViewInLayout, keeping each child's layout params.
 */
public class MyAddCardView extends CardView {

    public MyAddCardView(Context context) {
        super(context);
    }

    public void mAddViewInlayout(View child) {
        // Index -1 appends the child after all existing ones.
        addViewInLayout(child, -1, child.getLayoutParams());
    }
}
