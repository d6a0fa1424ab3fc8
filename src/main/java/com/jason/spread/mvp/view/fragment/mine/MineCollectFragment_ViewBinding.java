/*
 * Binds the two views of MineCollectFragment. The list is looked up by mine_collect_recycle and
 * the refresh layout by mine_qa_swipe, and each is assigned to the fragment's field. Calling
 * unbind sets both fields back to null.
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

public class MineCollectFragment_ViewBinding implements Unbinder {
  private MineCollectFragment target;

  @UiThread
  public MineCollectFragment_ViewBinding(MineCollectFragment target, View source) {
    this.target = target;

    target.mineCollectRecycle = Utils.findRequiredViewAsType(source, R.id.mine_collect_recycle, "field 'mineCollectRecycle'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.mine_qa_swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectFragment target = this.target;
    // Calling unbind again throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCollectRecycle = null;
    target.swipe = null;
  }
}
