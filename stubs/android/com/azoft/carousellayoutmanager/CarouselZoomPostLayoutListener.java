// Stand-in for CarouselZoomPostLayoutListener (not served): shrinks each item the farther it lies from the centre.
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener {

    /** itemsFromCenter: distance of the child from the list's centre in item sizes (0 = centred). */
    public void transformChild(View child, float itemsFromCenter) {
        float scale = 1f / (1f + 0.2f * Math.abs(itemsFromCenter));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
