// Stand-in for CenterScrollListener (not served): when scrolling stops, scrolls the nearest item to the centre where the list can.
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(recyclerView.getLayoutManager() instanceof CarouselLayoutManager)) {
            return;
        }
        CarouselLayoutManager manager = (CarouselLayoutManager) recyclerView.getLayoutManager();
        View center = manager.findViewByPosition(manager.getCenterItemPosition());
        if (center == null) return;
        int delta = Math.round(manager.offsetFromCenter(center));
        if (manager.getOrientation() == CarouselLayoutManager.VERTICAL) {
            if (delta != 0 && recyclerView.canScrollVertically(delta)) recyclerView.smoothScrollBy(0, delta);
        } else if (delta != 0 && recyclerView.canScrollHorizontally(delta)) {
            recyclerView.smoothScrollBy(delta, 0);
        }
    }
}
