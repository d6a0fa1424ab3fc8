/*
 * Binds the four view fields of a ShopWaterActivity and routes clicks on the deposit view to its
 * no-argument onViewClicked through a debouncing listener. unbind clears the fields, detaches that
 * listener and throws if called a second time.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class ShopWaterActivity_ViewBinding implements Unbinder {
  private ShopWaterActivity target;

  private View waterDepositView;

  public ShopWaterActivity_ViewBinding(ShopWaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopWaterActivity_ViewBinding(final ShopWaterActivity target, View source) {
    this.target = target;

    View view;
    target.rootShopWater = Utils.findRequiredViewAsType(source, R.id.root_shop_water, "field 'rootShopWater'", LinearLayout.class);
    target.waterMoney = Utils.findRequiredViewAsType(source, R.id.water_money, "field 'waterMoney'", TextView.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView, so a layout mismatch shows up at binding time.
    view = Utils.findRequiredView(source, R.id.water_deposit, "field 'waterDeposit' and method 'onViewClicked'");
    target.waterDeposit = Utils.castView(view, R.id.water_deposit, "field 'waterDeposit'", TextView.class);
    waterDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.waterRecycler = Utils.findRequiredViewAsType(source, R.id.water_recycler, "field 'waterRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopWaterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootShopWater = null;
    target.waterMoney = null;
    target.waterDeposit = null;
    target.waterRecycler = null;

    // The listener is removed through the kept view reference, since the target's field was
    // already cleared above.
    waterDepositView.setOnClickListener(null);
    waterDepositView = null;
  }
}
