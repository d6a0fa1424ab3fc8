/*
 * Binds DepositActivity's views by ID. Clicks on the "all", deposit and commit buttons go through
 * debounced listeners to onViewClicked, which switches on the view ID. Those three views are also
 * stored here so unbind can detach their listeners after clearing the eight fields. Unbind
 * succeeds only once.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View depositAllBtnView;
  private View depositBtnView;
  private View depositCommitView;

  public DepositActivity_ViewBinding(DepositActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed. Lookups throw IllegalStateException if an ID is missing or the
   * view has the wrong type.
   */
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.rootDeposit = Utils.findRequiredViewAsType(source, R.id.root_deposit, "field 'rootDeposit'", LinearLayout.class);
    target.depositTargetMoney = Utils.findRequiredViewAsType(source, R.id.deposit_target_money, "field 'depositTargetMoney'", EditText.class);
    target.depositTotalMoney = Utils.findRequiredViewAsType(source, R.id.deposit_total_money, "field 'depositTotalMoney'", TextView.class);
    // The description names both the field and the method, so an error points at the @BindView and
    // the @OnClick together.
    view = Utils.findRequiredView(source, R.id.deposit_all_btn, "field 'depositAllBtn' and method 'onViewClicked'");
    target.depositAllBtn = Utils.castView(view, R.id.deposit_all_btn, "field 'depositAllBtn'", TextView.class);
    depositAllBtnView = view;
    // Debounced, so repeat taps in quick succession are dropped. All three listeners call the same
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_btn, "field 'depositBtn' and method 'onViewClicked'");
    target.depositBtn = Utils.castView(view, R.id.deposit_btn, "field 'depositBtn'", TextView.class);
    depositBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.depositWx = Utils.findRequiredViewAsType(source, R.id.deposit_wx, "field 'depositWx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deposit_commit, "field 'depositCommit' and method 'onViewClicked'");
    target.depositCommit = Utils.castView(view, R.id.deposit_commit, "field 'depositCommit'", TextView.class);
    depositCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.depositRecycler = Utils.findRequiredViewAsType(source, R.id.deposit_recycler, "field 'depositRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // A second unbind throws here. The target is nulled first, so the guard holds even if a later
    // step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootDeposit = null;
    target.depositTargetMoney = null;
    target.depositTotalMoney = null;
    target.depositAllBtn = null;
    target.depositBtn = null;
    target.depositWx = null;
    target.depositCommit = null;
    target.depositRecycler = null;

    // Listeners are removed after the fields, so the views stop referencing the activity through
    // the anonymous listener classes.
    depositAllBtnView.setOnClickListener(null);
    depositAllBtnView = null;
    depositBtnView.setOnClickListener(null);
    depositBtnView = null;
    depositCommitView.setOnClickListener(null);
    depositCommitView = null;
  }
}
