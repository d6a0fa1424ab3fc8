/*
 * Pairs a custom layout manager with a LinearSnapHelper. The manager turns one pixel offset into
 * positions: item i is centred at the view's middle plus i * step minus offset, and it shrinks
 * with its distance from the middle. onLayoutChildren and scrollHorizontallyBy both update offset
 * and then call fill, which rebuilds the visible children from scratch each time. setLoop switches
 * the manager to wrap-around and asks for a new layout.
 */
package com.jason.spread.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A horizontal cover flow: the item in the middle is full size and on top, its neighbours overlap
 * it, smaller the further out they are. A scroll comes to rest with an item in the middle. After
 * setLoop() the items go round endlessly.
 */
public class RecyclerCoverFlow extends RecyclerView {
    private final CoverFlowLayoutManager manager = new CoverFlowLayoutManager();

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(manager);
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public void setLoop() {
        manager.loop = true;
        // requestLayout reruns onLayoutChildren, which wraps offset into the loop range.
        manager.requestLayout();
    }

    static class CoverFlowLayoutManager extends LayoutManager {
        boolean loop;
        /** Scroll position in pixels: item i is in the middle at i * step. */
        private int offset;
        /**
         * Measured once, from item 0, and used for every item; step is three quarters of the
         * width, so neighbours overlap by a quarter.
         */
        private int itemWidth, itemHeight, step;

        @Override
        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public boolean isAutoMeasureEnabled() {
            return true;
        }

        @Override
        public boolean canScrollHorizontally() {
            return true;
        }

        @Override
        public void onLayoutChildren(Recycler recycler, State state) {
            if (getItemCount() == 0) {
                removeAndRecycleAllViews(recycler);
                return;
            }
            // While step is 0, scrollHorizontallyBy refuses to move; once set, it is never
            // measured again.
            if (step == 0) {
                View probe = recycler.getViewForPosition(0);
                measureChildWithMargins(probe, 0, 0);
                itemWidth = getDecoratedMeasuredWidth(probe);
                itemHeight = getDecoratedMeasuredHeight(probe);
                // Math.max keeps step at least 1 so the divisions by step cannot divide by zero; a
                // 200-pixel item gives step 150.
                step = Math.max(1, itemWidth * 3 / 4);
                recycler.recycleView(probe);
            }
            // Re-clamps offset after the item count may have changed: with step 150 and offset
            // 900, shrinking to 5 items gives floorMod(900, 750) = 150 when looping, and min(900,
            // 600) = 600 otherwise.
            offset = loop ? Math.floorMod(offset, getItemCount() * step) : Math.min(offset, (getItemCount() - 1) * step);
            fill(recycler);
        }

        @Override
        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            if (getItemCount() == 0 || step == 0) return 0;
            int target = offset + dx;
            if (!loop) target = Math.max(0, Math.min(target, (getItemCount() - 1) * step));
            int consumed = target - offset;
            // consumed is taken before wrapping, so going from 740 by 20 in a 750-pixel loop
            // stores 10 but still reports 20 moved.
            offset = loop ? Math.floorMod(target, getItemCount() * step) : target;
            fill(recycler);
            return consumed;
        }

        private void fill(Recycler recycler) {
            detachAndScrapAttachedViews(recycler);
            int count = getItemCount();
            int middle = getWidth() / 2;
            // The slot nearest the middle; offset 225 with step 150 gives 1.5, which rounds to 2.
            int centre = Math.round(offset / (float) step);
            int reach = (middle + itemWidth) / step + 1;
            // With looping, reach is capped so that no item shows twice; 5 items allow at most 2
            // on each side, and 1 or 2 items allow only the centre slot.
            if (loop) reach = Math.min(reach, (count - 1) / 2);
            List<Integer> slots = new ArrayList<>();
            for (int i = centre - reach; i <= centre + reach; i++) {
                if (loop || (i >= 0 && i < count)) slots.add(i);
            }
            // The farthest items are added first so that nearer ones are drawn over them.
            Collections.sort(slots, Comparator.comparingInt(i -> -Math.abs(i * step - offset)));
            int top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2);
            for (int i : slots) {
                View child = recycler.getViewForPosition(Math.floorMod(i, count));
                addView(child);
                measureChildWithMargins(child, 0, 0);
                // With width 1080, step 150, offset 150 and item width 200, slot 1 starts at 540 +
                // 150 - 150 - 100 = 440.
                int left = middle + i * step - offset - itemWidth / 2;
                layoutDecorated(child, left, top, left + itemWidth, top + itemHeight);
                // Scale drops by 0.2 per step of distance and stops at 0.6 from two steps out;
                // half a step away gives 0.9.
                float scale = 1 - 0.2f * Math.min(2f, Math.abs(i * step - offset) / (float) step);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            // A copy is iterated because recycleView removes each view from the scrap list.
            for (ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
                recycler.recycleView(holder.itemView);
            }
        }
    }
}
