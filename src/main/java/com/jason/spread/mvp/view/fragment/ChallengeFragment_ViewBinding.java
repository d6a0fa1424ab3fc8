/*
 * Connects a ChallengeFragment to its inflated layout through ButterKnife. The constructor finds
 * each required view under the given source view, casts it to its declared type and stores it in
 * the fragment's fields. Three of those views also get debounced click listeners that all forward
 * to the fragment's single onViewClicked method. The binding keeps the fragment and those three
 * views so that unbind, which may run only once, can null every field and detach the listeners.
 */
package com.jason.spread.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jason.spread.R;
import com.robinhood.ticker.TickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChallengeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a second call and
   * throws.
   */
  private ChallengeFragment target;

  /**
   * Kept apart from the fragment's typed fields because unbind nulls those first and still needs
   * these views to remove their listeners.
   */
  private View challengeStartView;

  private View challengeTabTzbView;

  private View challengeTabZsbView;

  public ChallengeFragment_ViewBinding(final ChallengeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class. The
    // quoted text names the field in that error, so a layout mismatch fails at bind time instead
    // of leaving a null field.
    target.challengeAddMoney = Utils.findRequiredViewAsType(source, R.id.challenge_add_money, "field 'challengeAddMoney'", TextView.class);
    target.challengeSurplusMoney = Utils.findRequiredViewAsType(source, R.id.challenge_surplus_money, "field 'challengeSurplusMoney'", TextView.class);
    target.challengeChaCount = Utils.findRequiredViewAsType(source, R.id.challenge_cha_count, "field 'challengeChaCount'", TextView.class);
    target.challengeDesCount = Utils.findRequiredViewAsType(source, R.id.challenge_des_count, "field 'challengeDesCount'", TextView.class);
    target.challengeCaseCount = Utils.findRequiredViewAsType(source, R.id.challenge_case_count, "field 'challengeCaseCount'", TextView.class);
    target.challengePlCount = Utils.findRequiredViewAsType(source, R.id.challenge_pl_count, "field 'challengePlCount'", TextView.class);
    target.challengeDbCount = Utils.findRequiredViewAsType(source, R.id.challenge_db_count, "field 'challengeDbCount'", TextView.class);
    target.challengeTzRecycle = Utils.findRequiredViewAsType(source, R.id.challenge_tz_recycle, "field 'challengeTzRecycle'", RecyclerView.class);
    target.challengeZsRecycle = Utils.findRequiredViewAsType(source, R.id.challenge_zs_recycle, "field 'challengeZsRecycle'", RecyclerView.class);
    View view;
    // Looked up as a plain View first so the same object can be cast for the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.challenge_start, "field 'challengeStart' and method 'onViewClicked'");
    target.challengeStart = Utils.castView(view, R.id.challenge_start, "field 'challengeStart'", LinearLayout.class);
    challengeStartView = view;
    // ButterKnife's debouncing listener ignores any debounced click that arrives before the
    // previous one is re-enabled on the main thread, so a fast double tap reaches the fragment
    // once. The anonymous class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view to the same method, so the fragment has to
        // tell the start button and the two tabs apart by that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_tab_tzb, "field 'challengeTabTzb' and method 'onViewClicked'");
    target.challengeTabTzb = Utils.castView(view, R.id.challenge_tab_tzb, "field 'challengeTabTzb'", TextView.class);
    challengeTabTzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_tab_zsb, "field 'challengeTabZsb' and method 'onViewClicked'");
    target.challengeTabZsb = Utils.castView(view, R.id.challenge_tab_zsb, "field 'challengeTabZsb'", TextView.class);
    challengeTabZsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.challengeTicker = Utils.findRequiredViewAsType(source, R.id.challenge_ticker, "field 'challengeTicker'", TickerView.class);
    target.challengeScroll = Utils.findRequiredViewAsType(source, R.id.challenge_scroll, "field 'challengeScroll'", NestedScrollView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.challenge_coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.challenge_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.challengeSwipe = Utils.findRequiredViewAsType(source, R.id.challenge_swipe, "field 'challengeSwipe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method still
    // reaches the fragment while the binding already reads as cleared.
    ChallengeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeAddMoney = null;
    target.challengeSurplusMoney = null;
    target.challengeChaCount = null;
    target.challengeDesCount = null;
    target.challengeCaseCount = null;
    target.challengePlCount = null;
    target.challengeDbCount = null;
    target.challengeTzRecycle = null;
    target.challengeZsRecycle = null;
    target.challengeStart = null;
    target.challengeTabTzb = null;
    target.challengeTabZsb = null;
    target.challengeTicker = null;
    target.challengeScroll = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.challengeSwipe = null;

    // Removing each listener drops the view's hold on the captured fragment, and then the stored
    // view reference is released as well.
    challengeStartView.setOnClickListener(null);
    challengeStartView = null;
    challengeTabTzbView.setOnClickListener(null);
    challengeTabTzbView = null;
    challengeTabZsbView.setOnClickListener(null);
    challengeTabZsbView = null;
  }
}
