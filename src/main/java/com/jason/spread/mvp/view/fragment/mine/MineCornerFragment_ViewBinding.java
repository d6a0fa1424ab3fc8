/*
 * Binds the two views of MineCornerFragment. The constructor finds each required view by id in the
 * inflated layout and assigns it to the fragment's package-private field. Calling unbind sets
 * those fields back to null.
 */
package com.jason.spread.mvp.view.fragment.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineCornerFragment_ViewBinding implements Unbinder {
  private MineCornerFragment target;

  @UiThread
  public MineCornerFragment_ViewBinding(MineCornerFragment target, View source) {
    this.target = target;

    target.mineCornerRecycle = Utils.findRequiredViewAsType(source, R.id.mine_corner_recycle, "field 'mineCornerRecycle'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.mine_corner_swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCornerFragment target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCornerRecycle = null;
    target.swipe = null;
  }
}
