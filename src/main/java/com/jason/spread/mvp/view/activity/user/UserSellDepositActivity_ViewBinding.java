/*
 * Binds the withdrawal screen's summary texts, history list, root layout and refresh layout to a
 * UserSellDepositActivity. It also sends clicks on the withdraw button to the activity's
 * no-argument onClick. The constructor fills the fields from the source view. unbind clears them
 * and removes the button's listener, and it may run only once.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserSellDepositActivity_ViewBinding implements Unbinder {
  private UserSellDepositActivity target;

  /**
   * Kept only so unbind can detach the button's click listener.
   */
  private View userSellDepositBtnView;

  public UserSellDepositActivity_ViewBinding(UserSellDepositActivity target) {
    // Looks views up from the window's decor view, so the layout must already be inflated into the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public UserSellDepositActivity_ViewBinding(final UserSellDepositActivity target, View source) {
    this.target = target;

    View view;
    target.userSellDepositNum = Utils.findRequiredViewAsType(source, R.id.user_sell_deposit_num, "field 'userSellDepositNum'", TextView.class);
    target.userSellDepositNotMoney = Utils.findRequiredViewAsType(source, R.id.user_sell_deposit_not_money, "field 'userSellDepositNotMoney'", TextView.class);
    target.userSellDepositAlreadyEarnings = Utils.findRequiredViewAsType(source, R.id.user_sell_deposit_already_earnings, "field 'userSellDepositAlreadyEarnings'", TextView.class);
    target.userSellDepositHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.user_sell_deposit_history_list, "field 'userSellDepositHistoryRecycler'", RecyclerView.class);
    target.userSellDepositHistory = Utils.findRequiredViewAsType(source, R.id.user_sell_deposit_history, "field 'userSellDepositHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_sell_deposit_btn, "field 'userSellDepositBtn' and method 'onClick'");
    target.userSellDepositBtn = Utils.castView(view, R.id.user_sell_deposit_btn, "field 'userSellDepositBtn'", TextView.class);
    userSellDepositBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.rootUserSellDeposit = Utils.findRequiredViewAsType(source, R.id.root_user_sell_deposit, "field 'rootUserSellDeposit'", RelativeLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserSellDepositActivity target = this.target;
    // Nulling the target first makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userSellDepositNum = null;
    target.userSellDepositNotMoney = null;
    target.userSellDepositAlreadyEarnings = null;
    target.userSellDepositHistoryRecycler = null;
    target.userSellDepositHistory = null;
    target.userSellDepositBtn = null;
    target.rootUserSellDeposit = null;
    target.swipe = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    userSellDepositBtnView.setOnClickListener(null);
    userSellDepositBtnView = null;
  }
}
