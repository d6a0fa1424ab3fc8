/*
 * Binding object for RankFragment that ButterKnife.bind creates: its constructor fills the
 * fragment's annotated view fields from the inflated layout, and unbind sets them back to null.
 */
package com.jason.spread.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  /**
   * Each field is looked up by its id and cast to its declared type. findRequiredViewAsType fails
   * if the view is absent or of another type, and the quoted field name appears in that error.
   */
  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    target.commonSearchEdit = Utils.findRequiredViewAsType(source, R.id.common_search_edit, "field 'commonSearchEdit'", EditText.class);
    target.hotSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.hot_swipeRefreshLayout, "field 'hotSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.newSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.new_swipeRefreshLayout, "field 'newSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.worksSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.works_swipeRefreshLayout, "field 'worksSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.subSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sub_swipeRefreshLayout, "field 'subSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rankRecyclerTab = Utils.findRequiredViewAsType(source, R.id.rank_recycler_tab, "field 'rankRecyclerTab'", RecyclerView.class);
    target.hotRankRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_rank_recycler_list, "field 'hotRankRecyclerView'", RecyclerView.class);
    target.worksRankRecyclerView = Utils.findRequiredViewAsType(source, R.id.works_rank_recycle_list, "field 'worksRankRecyclerView'", RecyclerView.class);
    target.newRankRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_rank_recycle_list, "field 'newRankRecyclerView'", RecyclerView.class);
    target.subRankRecyclerView = Utils.findRequiredViewAsType(source, R.id.sub_rank_recycle_list, "field 'subRankRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    // The target is cleared before the fields, so any later unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.commonSearchEdit = null;
    target.hotSwipeRefreshLayout = null;
    target.newSwipeRefreshLayout = null;
    target.worksSwipeRefreshLayout = null;
    target.subSwipeRefreshLayout = null;
    target.rankRecyclerTab = null;
    target.hotRankRecyclerView = null;
    target.worksRankRecyclerView = null;
    target.newRankRecyclerView = null;
    target.subRankRecyclerView = null;
  }
}
