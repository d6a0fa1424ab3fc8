/*
 * Connects QaFragment's five annotated view fields to the views in its layout and clears them on
 * unbind. Each lookup in the constructor throws if its id is missing or the view has the wrong
 * type. unbind nulls the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.jason.spread.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QaFragment_ViewBinding implements Unbinder {
  private QaFragment target;

  @UiThread
  public QaFragment_ViewBinding(QaFragment target, View source) {
    this.target = target;

    target.qaFSearch = Utils.findRequiredViewAsType(source, R.id.qa_f_search, "field 'qaFSearch'", EditText.class);
    target.qaFNavRecycler = Utils.findRequiredViewAsType(source, R.id.qa_f_nav_recycler, "field 'qaFNavRecycler'", RecyclerView.class);
    // The field qaRecycle is bound to the view with id qa_f_list_recycle.
    target.qaRecycle = Utils.findRequiredViewAsType(source, R.id.qa_f_list_recycle, "field 'qaRecycle'", RecyclerView.class);
    target.qaSwipe = Utils.findRequiredViewAsType(source, R.id.qa_swipe, "field 'qaSwipe'", SmartRefreshLayout.class);
    target.vsIssueBtn = Utils.findRequiredViewAsType(source, R.id.vs_issue_btn, "field 'vsIssueBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    QaFragment target = this.target;
    // Clearing target before the fields means unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qaFSearch = null;
    target.qaFNavRecycler = null;
    target.qaRecycle = null;
    target.qaSwipe = null;
    target.vsIssueBtn = null;
  }
}
