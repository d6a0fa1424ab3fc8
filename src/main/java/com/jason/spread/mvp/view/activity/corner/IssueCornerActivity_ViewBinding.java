/*
 * Binds the five view fields of IssueCornerActivity using ButterKnife, and sends taps on the
 * confirm button to onViewClicked through a debouncing listener. Lookups throw if a view is
 * missing or has the wrong type. unbind nulls the fields and removes the listener, and a second
 * unbind throws.
 */
package com.jason.spread.mvp.view.activity.corner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class IssueCornerActivity_ViewBinding implements Unbinder {
  private IssueCornerActivity target;

  /**
   * Kept so unbind can detach the confirm button's listener.
   */
  private View view7f080222;

  public IssueCornerActivity_ViewBinding(IssueCornerActivity target) {
    // Searches the whole window from the decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public IssueCornerActivity_ViewBinding(final IssueCornerActivity target, View source) {
    this.target = target;

    View view;
    target.rootIssue = Utils.findRequiredViewAsType(source, R.id.root_issue, "field 'rootIssue'", LinearLayout.class);
    target.issueCornerTitle = Utils.findRequiredViewAsType(source, R.id.issue_corner_title, "field 'issueCornerTitle'", EditText.class);
    target.issueCornerDesc = Utils.findRequiredViewAsType(source, R.id.issue_corner_desc, "field 'issueCornerDesc'", EditText.class);
    target.issueCornerRecycle = Utils.findRequiredViewAsType(source, R.id.issue_corner_recycle, "field 'issueCornerRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.issue_corner_sure, "field 'issueCornerSure' and method 'onViewClicked'");
    target.issueCornerSure = Utils.castView(view, R.id.issue_corner_sure, "field 'issueCornerSure'", ImageView.class);
    view7f080222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the tapped view is not passed along.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IssueCornerActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootIssue = null;
    target.issueCornerTitle = null;
    target.issueCornerDesc = null;
    target.issueCornerRecycle = null;
    target.issueCornerSure = null;

    view7f080222.setOnClickListener(null);
    view7f080222 = null;
  }
}
