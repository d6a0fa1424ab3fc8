/*
 * Connects SearchActivity's annotated view fields and its click method to the views of a layout,
 * and undoes that in unbind. The one-argument constructor binds against the activity window's
 * decor view. The two-argument constructor looks up each id in source and fails when a view is
 * missing or has the wrong type. The two tab views are also kept in fields of their own, so unbind
 * can detach the click listeners it set on them.
 */
package com.jason.spread.mvp.view.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as released; a second unbind call throws.
   */
  private SearchActivity target;

  /**
   * Tab views kept only so unbind can remove their click listeners.
   */
  private View view7f080179;

  private View view7f08057b;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.rootSearch = Utils.findRequiredViewAsType(source, R.id.root_search, "field 'rootSearch'", LinearLayout.class);
    target.searchDesignerRecycler = Utils.findRequiredViewAsType(source, R.id.search_designer_recycler, "field 'searchDesignerRecycler'", RecyclerView.class);
    target.searchWorkRecycler = Utils.findRequiredViewAsType(source, R.id.search_work_recycler, "field 'searchWorkRecycler'", RecyclerView.class);
    View view;
    // One lookup serves both the designerBtn field and the click method, so a failure message
    // names both.
    view = Utils.findRequiredView(source, R.id.designer_btn, "field 'designerBtn' and method 'click'");
    target.designerBtn = Utils.castView(view, R.id.designer_btn, "field 'designerBtn'", TextView.class);
    view7f080179 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
    // SearchActivity.click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_btn, "field 'workBtn' and method 'click'");
    target.workBtn = Utils.castView(view, R.id.work_btn, "field 'workBtn'", TextView.class);
    view7f08057b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is read and cleared first, so repeated calls fail here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.rootSearch = null;
    target.searchDesignerRecycler = null;
    target.searchWorkRecycler = null;
    target.designerBtn = null;
    target.workBtn = null;
    target.swipe = null;

    // Listeners are detached so the tab views no longer reach the activity after unbinding.
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f08057b.setOnClickListener(null);
    view7f08057b = null;
  }
}
