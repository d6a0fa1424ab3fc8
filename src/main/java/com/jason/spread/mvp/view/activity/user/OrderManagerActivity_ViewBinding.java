/*
 * Binds OrderManagerActivity's root layout and order RecyclerView under a root view and nulls both
 * on unbind; no click listeners are set here.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class OrderManagerActivity_ViewBinding implements Unbinder {
  private OrderManagerActivity target;

  public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
    // Binds under the window's decor view, so the layout must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
    this.target = target;

    target.rootOrderManager = Utils.findRequiredViewAsType(source, R.id.root_order_manager, "field 'rootOrderManager'", LinearLayout.class);
    target.orderManagerRecycle = Utils.findRequiredViewAsType(source, R.id.order_manager_recycle, "field 'orderManagerRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderManagerActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootOrderManager = null;
    target.orderManagerRecycle = null;
  }
}
