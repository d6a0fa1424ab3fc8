/*
 * Links MineResultsFragment's five view fields to views found by id, and routes clicks on the
 * withdraw view to the fragment's onClick. Every lookup throws at once if a view is missing or has
 * the wrong type. unbind nulls all the fields and removes the click listener. A second unbind
 * throws because the target has already been cleared.
 */
package com.jason.spread.mvp.view.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineResultsFragment_ViewBinding implements Unbinder {
  private MineResultsFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View resultsGoView;

  public MineResultsFragment_ViewBinding(final MineResultsFragment target, View source) {
    this.target = target;

    View view;
    target.resultsNum = Utils.findRequiredViewAsType(source, R.id.results_num, "field 'resultsNum'", TextView.class);
    target.resultsAlreadyNotMoney = Utils.findRequiredViewAsType(source, R.id.results_already_not_money, "field 'resultsAlreadyNotMoney'", TextView.class);
    target.resultsAlreadyEarnings = Utils.findRequiredViewAsType(source, R.id.results_already_earnings, "field 'resultsAlreadyEarnings'", TextView.class);
    target.resultsListRecycler = Utils.findRequiredViewAsType(source, R.id.results_list_recycler, "field 'resultsListRecycler'", RecyclerView.class);
    // The view is found once as a plain View. It is then cast for the field and reused as the
    // click target.
    view = Utils.findRequiredView(source, R.id.results_go, "field 'resultsGo' and method 'onClick'");
    target.resultsGo = Utils.castView(view, R.id.results_go, "field 'resultsGo'", TextView.class);
    resultsGoView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a double tap sends one certification request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.result_list_swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineResultsFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultsNum = null;
    target.resultsAlreadyNotMoney = null;
    target.resultsAlreadyEarnings = null;
    target.resultsListRecycler = null;
    target.resultsGo = null;
    target.swipe = null;

    // Removing the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    resultsGoView.setOnClickListener(null);
    resultsGoView = null;
  }
}
