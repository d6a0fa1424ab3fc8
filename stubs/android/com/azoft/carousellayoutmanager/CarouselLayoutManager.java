// Stand-in for CarouselLayoutManager (not served): a LinearLayoutManager with a gap between items, padded so that any item can stand at the centre, that reports the centre item and lets a post-layout listener zoom the items by their distance from the centre.
package com.azoft.carousellayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds on LinearLayoutManager and does its centring with padding, whereas the library's
 * CarouselLayoutManager is its own RecyclerView.LayoutManager that places the items itself.
 */
public class CarouselLayoutManager extends LinearLayoutManager {

    private final int spacing;
    private RecyclerView list;
    private CarouselZoomPostLayoutListener postLayoutListener;
    private int maxVisibleItems = Integer.MAX_VALUE;
    private final RecyclerView.ItemDecoration gap = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (getOrientation() == VERTICAL) outRect.set(0, 0, 0, spacing);
            else outRect.set(0, 0, spacing, 0);
        }
    };

    /** circleLayout (endless wrap-around) is not supported: the list has ends. */
    public CarouselLayoutManager(int orientation, boolean circleLayout, int spacing) {
        super(null, orientation, false);
        this.spacing = spacing;
    }

    public void setPostLayoutListener(CarouselZoomPostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
    }

    /** Adapter position of the child whose centre is nearest the list's centre, or NO_POSITION. */
    public int getCenterItemPosition() {
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(offsetFromCenter(child));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best == null ? RecyclerView.NO_POSITION : getPosition(best);
    }

    /** Pixels from the list's centre to the child's centre along the orientation. */
    float offsetFromCenter(View child) {
        if (getOrientation() == VERTICAL) {
            return (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f - getHeight() / 2f;
        }
        return (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - getWidth() / 2f;
    }

    /** Scrolls so that the item stands at the centre: the list's padding puts an item at its start there. */
    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        list = view;
        view.removeItemDecoration(gap);
        view.addItemDecoration(gap);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (list != null && state.getItemCount() > 0) {
            padToCentre(recycler);
        }
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    /**
     * Pads the list, unclipped, by half its size less half an item (items are all of one size), so
     * that every item, the first and last too, can stand at the centre.
     */
    private void padToCentre(RecyclerView.Recycler recycler) {
        View item = recycler.getViewForPosition(0);
        measureChildWithMargins(item, 0, 0);
        int pad = Math.max(0, ((getOrientation() == VERTICAL ? getHeight() : getWidth()) - sizeOf(item)) / 2);
        recycler.recycleView(item);
        list.setClipToPadding(false);
        // An unchanged padding asks for no new layout.
        if (getOrientation() == VERTICAL) {
            list.setPadding(list.getPaddingLeft(), pad, list.getPaddingRight(), pad);
        } else {
            list.setPadding(pad, list.getPaddingTop(), pad, list.getPaddingBottom());
        }
    }

    /** The child's size, with its gap, along the orientation. */
    private int sizeOf(View child) {
        return getOrientation() == VERTICAL ? getDecoratedMeasuredHeight(child) : getDecoratedMeasuredWidth(child);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    /** Hands each child its distance from the centre in item sizes; items beyond maxVisibleItems / 2 are hidden. */
    private void transformChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = sizeOf(child);
            float itemsFromCenter = size == 0 ? 0 : offsetFromCenter(child) / size;
            child.setAlpha(Math.abs(itemsFromCenter) > maxVisibleItems / 2f ? 0f : 1f);
            if (postLayoutListener != null) postLayoutListener.transformChild(child, itemsFromCenter);
        }
    }
}
