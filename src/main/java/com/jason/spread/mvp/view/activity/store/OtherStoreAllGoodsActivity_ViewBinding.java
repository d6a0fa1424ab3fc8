/*
 * Binds OtherStoreAllGoodsActivity's three view fields to layout views by id and clears them again
 * on unbind. Each lookup is required, so a missing id or a view of the wrong type fails at bind
 * time with the field named in the message. No click listeners are set, so unbind only nulls the
 * fields, and it throws if called a second time.
 */
package com.jason.spread.mvp.view.activity.store;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OtherStoreAllGoodsActivity_ViewBinding implements Unbinder {
  private OtherStoreAllGoodsActivity target;

  public OtherStoreAllGoodsActivity_ViewBinding(OtherStoreAllGoodsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OtherStoreAllGoodsActivity_ViewBinding(OtherStoreAllGoodsActivity target, View source) {
    this.target = target;

    target.rootAllGoods = Utils.findRequiredViewAsType(source, R.id.root_all_goods, "field 'rootAllGoods'", LinearLayout.class);
    target.oshGoodsRecycler = Utils.findRequiredViewAsType(source, R.id.osh_goods_recycler, "field 'oshGoodsRecycler'", RecyclerView.class);
    target.oshGoodsRefresh = Utils.findRequiredViewAsType(source, R.id.osh_goods_refresh, "field 'oshGoodsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherStoreAllGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootAllGoods = null;
    target.oshGoodsRecycler = null;
    target.oshGoodsRefresh = null;
  }
}
