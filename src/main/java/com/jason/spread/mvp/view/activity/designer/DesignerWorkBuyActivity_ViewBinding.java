/*
 * Connects DesignerWorkBuyActivity to its layout: the constructor finds seven views by id, stores
 * them in the activity's fields and routes clicks on the buy and subscribe buttons to
 * onViewClicked. unbind reverses this by clearing the fields and removing the two click listeners.
 */
package com.jason.spread.mvp.view.activity.designer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class DesignerWorkBuyActivity_ViewBinding implements Unbinder {
  private DesignerWorkBuyActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View workBuySureClickView;

  private View workBuySubscribeClickView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  public DesignerWorkBuyActivity_ViewBinding(DesignerWorkBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DesignerWorkBuyActivity_ViewBinding(final DesignerWorkBuyActivity target, View source) {
    this.target = target;

    View view;
    target.workBuyName1 = Utils.findRequiredViewAsType(source, R.id.work_buy_name_1, "field 'workBuyName1'", TextView.class);
    target.workBuyName2 = Utils.findRequiredViewAsType(source, R.id.work_buy_name_2, "field 'workBuyName2'", TextView.class);
    target.workBuyRecycle = Utils.findRequiredViewAsType(source, R.id.work_buy_recycle, "field 'workBuyRecycle'", RecyclerView.class);
    // A required view that is missing from the layout throws instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.work_buy_sure, "field 'workBuySure' and method 'onViewClicked'");
    target.workBuySure = Utils.castView(view, R.id.work_buy_sure, "field 'workBuySure'", TextView.class);
    workBuySureClickView = view;
    // The debouncing listener drops clicks that arrive right after another handled click, guarding
    // against double taps on buy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.workBuyHead = Utils.findRequiredViewAsType(source, R.id.work_buy_head, "field 'workBuyHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.work_buy_subscribe, "field 'workBuySubscribe' and method 'onViewClicked'");
    target.workBuySubscribe = Utils.castView(view, R.id.work_buy_subscribe, "field 'workBuySubscribe'", TextView.class);
    workBuySubscribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootWorkContent = Utils.findRequiredViewAsType(source, R.id.root_work_content, "field 'rootWorkContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DesignerWorkBuyActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workBuyName1 = null;
    target.workBuyName2 = null;
    target.workBuyRecycle = null;
    target.workBuySure = null;
    target.workBuyHead = null;
    target.workBuySubscribe = null;
    target.rootWorkContent = null;

    // Removing the listener drops the reference the anonymous class holds to the activity.
    workBuySureClickView.setOnClickListener(null);
    workBuySureClickView = null;
    workBuySubscribeClickView.setOnClickListener(null);
    workBuySubscribeClickView = null;
  }
}
