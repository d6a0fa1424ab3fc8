/*
 * Binds the views of a UserSellActivity layout to the activity's fields and sends clicks on three
 * of those views to its onClick(View). The constructor looks up each required view under the
 * source view and casts it. It also keeps the three clickable views in private fields so that
 * unbind can detach their listeners later. unbind clears everything once; a second call throws
 * IllegalStateException because the target reference is already gone.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserSellActivity_ViewBinding implements Unbinder {
  private UserSellActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View userSellMoneyDisportBtnView;

  private View userSellChangePriceSureView;

  /**
   * This view gets a click handler but no field on the activity, so this reference is the only
   * handle unbind has on it.
   */
  private View userSellChangeOtherView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  public UserSellActivity_ViewBinding(UserSellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSellActivity_ViewBinding(final UserSellActivity target, View source) {
    this.target = target;

    View view;
    target.userSellMoneyMake = Utils.findRequiredViewAsType(source, R.id.user_sell_money_make, "field 'userSellMoneyMake'", TextView.class);
    target.userSellMoneyDisport = Utils.findRequiredViewAsType(source, R.id.user_sell_money_disport, "field 'userSellMoneyDisport'", TextView.class);
    // The description names both the field and the handler so that a failed lookup can report
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.user_sell_money_disport_btn, "field 'userSellMoneyDisportBtn' and method 'onClick'");
    target.userSellMoneyDisportBtn = Utils.castView(view, R.id.user_sell_money_disport_btn, "field 'userSellMoneyDisportBtn'", TextView.class);
    userSellMoneyDisportBtnView = view;
    // The debouncing listener filters out rapid repeat clicks before handing the clicked view to
    // the activity, which can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userSellRecycler = Utils.findRequiredViewAsType(source, R.id.user_sell_recycler, "field 'userSellRecycler'", RecyclerView.class);
    target.userRootSell = Utils.findRequiredViewAsType(source, R.id.user_root_sell, "field 'userRootSell'", RelativeLayout.class);
    target.userSellChangePriceInput = Utils.findRequiredViewAsType(source, R.id.user_sell_change_price_input, "field 'userSellChangePriceInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_sell_change_price_sure, "field 'userSellChangePriceSure' and method 'onClick'");
    target.userSellChangePriceSure = Utils.castView(view, R.id.user_sell_change_price_sure, "field 'userSellChangePriceSure'", TextView.class);
    userSellChangePriceSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userSellChangePrice = Utils.findRequiredViewAsType(source, R.id.user_sell_change_price, "field 'userSellChangePrice'", LinearLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SmartRefreshLayout.class);
    // Unlike the other two clickable views, this one is only wired to onClick and never stored on
    // the activity, so unbind has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.user_sell_change_other, "method 'onClick'");
    userSellChangeOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target and nulling the field first makes the method single-use: any later call
    // sees null and throws.
    UserSellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userSellMoneyMake = null;
    target.userSellMoneyDisport = null;
    target.userSellMoneyDisportBtn = null;
    target.userSellRecycler = null;
    target.userRootSell = null;
    target.userSellChangePriceInput = null;
    target.userSellChangePriceSure = null;
    target.userSellChangePrice = null;
    target.swipe = null;

    // Removing each listener drops the anonymous listener's hold on the activity; after this the
    // cached view fields are nulled too.
    userSellMoneyDisportBtnView.setOnClickListener(null);
    userSellMoneyDisportBtnView = null;
    userSellChangePriceSureView.setOnClickListener(null);
    userSellChangePriceSureView = null;
    userSellChangeOtherView.setOnClickListener(null);
    userSellChangeOtherView = null;
  }
}
