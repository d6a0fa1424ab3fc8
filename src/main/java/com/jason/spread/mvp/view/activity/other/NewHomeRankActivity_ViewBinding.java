/*
 * Binds NewHomeRankActivity's six annotated view fields by id from a source view and routes taps
 * on the close button to the activity's onClick. The close view is also kept in view7f0801e6 so
 * unbind can detach its listener. unbind sets the target fields and that view back to null, and a
 * second call throws.
 */
package com.jason.spread.mvp.view.activity.other;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.RecyclerCoverFlow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

public class NewHomeRankActivity_ViewBinding implements Unbinder {
  private NewHomeRankActivity target;

  private View view7f0801e6;

  @UiThread
  public NewHomeRankActivity_ViewBinding(NewHomeRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHomeRankActivity_ViewBinding(final NewHomeRankActivity target, View source) {
    this.target = target;

    View view;
    target.homeRecommendedRecycler = Utils.findRequiredViewAsType(source, R.id.home_recommended_recycler, "field 'homeRecommendedRecycler'", RecyclerCoverFlow.class);
    // The close button is looked up once as a plain View, then cast for the field and reused as
    // the click target, so the field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.home_rank_close, "field 'homeRankClose' and method 'onClick'");
    target.homeRankClose = Utils.castView(view, R.id.home_rank_close, "field 'homeRankClose'", ImageView.class);
    view7f0801e6 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a fast double
    // tap closes the screen through a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each lookup throws if its id is missing or has an unexpected type, so layout changes fail
    // here rather than later.
    target.homeJapanRecycler = Utils.findRequiredViewAsType(source, R.id.home_japan_recycler, "field 'homeJapanRecycler'", RecyclerView.class);
    target.homeDesignActiveRecycler = Utils.findRequiredViewAsType(source, R.id.home_design_active, "field 'homeDesignActiveRecycler'", RecyclerView.class);
    target.swipeParent = Utils.findRequiredViewAsType(source, R.id.swipe_parent, "field 'swipeParent'", SmartRefreshLayout.class);
    target.japanSwipe = Utils.findRequiredViewAsType(source, R.id.home_japan_swipe, "field 'japanSwipe'", SmartRefreshHorizontal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeRankActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecommendedRecycler = null;
    target.homeRankClose = null;
    target.homeJapanRecycler = null;
    target.homeDesignActiveRecycler = null;
    target.swipeParent = null;
    target.japanSwipe = null;

    // Removing the listener drops the reference to the activity that the anonymous click listener
    // holds through target.
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
  }
}
