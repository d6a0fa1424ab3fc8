/*
 * Wires GoodsDetailActivity's view fields to views in its layout and sends taps on the buy button
 * to the activity's onClick. The constructor looks up each view by id under a root view and casts
 * it to the field's type. unbind clears every field and the button listener, so the activity no
 * longer holds the views. A binding can be unbound once; a second call throws.
 */
package com.jason.spread.mvp.view.activity.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a second unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Holds the buy button so unbind can remove the click listener set on it.
   */
  private View view7f0801d2;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // With no root given, every lookup runs under the window's decor view, which contains the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has another type.
    target.rootGoodDetail = Utils.findRequiredViewAsType(source, R.id.root_good_detail, "field 'rootGoodDetail'", RelativeLayout.class);
    target.goodsDetailHead = Utils.findRequiredViewAsType(source, R.id.goods_detail_head, "field 'goodsDetailHead'", ImageView.class);
    target.goodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.goods_detail_price, "field 'goodsDetailPrice'", TextView.class);
    target.goodsDetailTitle = Utils.findRequiredViewAsType(source, R.id.goods_detail_title, "field 'goodsDetailTitle'", TextView.class);
    target.goodsDetailNum = Utils.findRequiredViewAsType(source, R.id.goods_detail_num, "field 'goodsDetailNum'", TextView.class);
    target.goodsDetailParams = Utils.findRequiredViewAsType(source, R.id.goods_detail_params, "field 'goodsDetailParams'", TextView.class);
    target.goodsDetailRecycler = Utils.findRequiredViewAsType(source, R.id.goods_detail_recycler, "field 'goodsDetailRecycler'", RecyclerView.class);
    // The buy button is first fetched as a plain View so the same reference can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.goods_detail_buy, "field 'goodsDetailBuy' and method 'onClick'");
    target.goodsDetailBuy = Utils.castView(view, R.id.goods_detail_buy, "field 'goodsDetailBuy'", TextView.class);
    view7f0801d2 = view;
    // ButterKnife's debouncing listener forwards a tap to target.onClick and drops extra taps that
    // arrive right after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootGoodDetail = null;
    target.goodsDetailHead = null;
    target.goodsDetailPrice = null;
    target.goodsDetailTitle = null;
    target.goodsDetailNum = null;
    target.goodsDetailParams = null;
    target.goodsDetailRecycler = null;
    target.goodsDetailBuy = null;

    // Removing the listener means the view no longer references the anonymous class, which holds
    // the target.
    view7f0801d2.setOnClickListener(null);
    view7f0801d2 = null;
  }
}
