/*
 * Assigns MineCareFragment's recycler and refresh-layout fields from the inflated view, and sets
 * them back to null on unbind. ButterKnife.bind in the fragment constructs this class.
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

public class MineCareFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so that a second unbind throws.
   */
  private MineCareFragment target;

  @UiThread
  public MineCareFragment_ViewBinding(MineCareFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has the wrong type.
    target.mineCareRecycle = Utils.findRequiredViewAsType(source, R.id.mine_care_recycle, "field 'mineCareRecycle'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.mine_care_swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCareFragment target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCareRecycle = null;
    target.swipe = null;
  }
}
