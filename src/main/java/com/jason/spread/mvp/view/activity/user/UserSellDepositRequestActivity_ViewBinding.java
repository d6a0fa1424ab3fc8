/*
 * Binds the withdrawal request screen's input, amount text, two buttons and list to a
 * UserSellDepositRequestActivity. It sends clicks on both buttons to the activity's
 * onViewClicked(View), which tells them apart by id. The constructor keeps the two clickable views
 * in private fields so unbind can remove their listeners. unbind may run only once.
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

public class UserSellDepositRequestActivity_ViewBinding implements Unbinder {
  private UserSellDepositRequestActivity target;

  /**
   * Held only so unbind can remove this button's click listener.
   */
  private View depositAllBtnView;

  private View depositBtnView;

  public UserSellDepositRequestActivity_ViewBinding(UserSellDepositRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSellDepositRequestActivity_ViewBinding(final UserSellDepositRequestActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootDeposit = Utils.findRequiredViewAsType(source, R.id.root_deposit, "field 'rootDeposit'", LinearLayout.class);
    target.depositTargetMoney = Utils.findRequiredViewAsType(source, R.id.deposit_target_money, "field 'depositTargetMoney'", EditText.class);
    target.depositTotalMoney = Utils.findRequiredViewAsType(source, R.id.deposit_total_money, "field 'depositTotalMoney'", TextView.class);
    // Both buttons share one handler, so the clicked view is passed on for the activity to switch
    // on its id.
    view = Utils.findRequiredView(source, R.id.deposit_all_btn, "field 'depositAllBtn' and method 'onViewClicked'");
    target.depositAllBtn = Utils.castView(view, R.id.deposit_all_btn, "field 'depositAllBtn'", TextView.class);
    depositAllBtnView = view;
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
    target.depositRecycler = Utils.findRequiredViewAsType(source, R.id.deposit_recycler, "field 'depositRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserSellDepositRequestActivity target = this.target;
    // A null target means unbind already ran, so the call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootDeposit = null;
    target.depositTargetMoney = null;
    target.depositTotalMoney = null;
    target.depositAllBtn = null;
    target.depositBtn = null;
    target.depositRecycler = null;

    // Removing both listeners drops the anonymous listeners' references to the activity.
    depositAllBtnView.setOnClickListener(null);
    depositAllBtnView = null;
    depositBtnView.setOnClickListener(null);
    depositBtnView = null;
  }
}
