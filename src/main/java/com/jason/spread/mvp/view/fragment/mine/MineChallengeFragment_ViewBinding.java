/*
 * Binds the two views of MineChallengeFragment. The constructor finds each required view by id in
 * the inflated layout and assigns it to the fragment's package-private field. Calling unbind sets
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

public class MineChallengeFragment_ViewBinding implements Unbinder {
  private MineChallengeFragment target;

  @UiThread
  public MineChallengeFragment_ViewBinding(MineChallengeFragment target, View source) {
    this.target = target;

    target.mineChaRecycle = Utils.findRequiredViewAsType(source, R.id.mine_cha_recycle, "field 'mineChaRecycle'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.mine_cha_swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineChallengeFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineChaRecycle = null;
    target.swipe = null;
  }
}
