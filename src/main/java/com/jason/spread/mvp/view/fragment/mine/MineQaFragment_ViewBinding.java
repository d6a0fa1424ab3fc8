/*
 * Links MineQaFragment's list and refresh-layout fields to the views with the matching ids and
 * later clears them. The constructor fails at once if a view is missing or has the wrong type.
 * unbind nulls both fields and the stored target.
 */
package com.jason.spread.mvp.view.fragment.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineQaFragment_ViewBinding implements Unbinder {
  private MineQaFragment target;

  public MineQaFragment_ViewBinding(MineQaFragment target, View source) {
    this.target = target;

    target.mineQaRecycle = Utils.findRequiredViewAsType(source, R.id.mine_qa_recycle, "field 'mineQaRecycle'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.mine_qa_swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineQaFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineQaRecycle = null;
    target.swipe = null;
  }
}
