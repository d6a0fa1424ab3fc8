/*
 * Looks up the five views that SubscibeFragment uses by their layout ids, assigns them to its
 * fields, and sets those fields back to null on unbind. ButterKnife.bind in the fragment
 * constructs this class, and the fragment keeps it as its Unbinder.
 */
package com.jason.spread.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class SubscibeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, which is how a repeated unbind is detected.
   */
  private SubscibeFragment target;

  @UiThread
  public SubscibeFragment_ViewBinding(SubscibeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.commonSearchEdit = Utils.findRequiredViewAsType(source, R.id.common_search_edit, "field 'commonSearchEdit'", EditText.class);
    target.subRecyclerTab = Utils.findRequiredViewAsType(source, R.id.sub_recycler_tab, "field 'subRecyclerTab'", RecyclerView.class);
    target.subRecyclerList = Utils.findRequiredViewAsType(source, R.id.sub_recycler_list, "field 'subRecyclerList'", RecyclerView.class);
    target.buyRecyclerTab = Utils.findRequiredViewAsType(source, R.id.buy_recycler_tab, "field 'buyRecyclerTab'", RecyclerView.class);
    target.buyRecyclerList = Utils.findRequiredViewAsType(source, R.id.buy_recycler_list, "field 'buyRecyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscibeFragment target = this.target;
    // A second call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonSearchEdit = null;
    target.subRecyclerTab = null;
    target.subRecyclerList = null;
    target.buyRecyclerTab = null;
    target.buyRecyclerList = null;
  }
}
