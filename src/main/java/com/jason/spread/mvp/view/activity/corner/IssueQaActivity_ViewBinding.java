/*
 * Binds IssueQaActivity's views with ButterKnife. The constructor finds each bound id under a root
 * view, casts it and assigns the matching activity field, and attaches debounced listeners that
 * send submit and category clicks to onViewClicked. unbind() nulls those fields and detaches the
 * listeners, and it may run only once.
 */
package com.jason.spread.mvp.view.activity.corner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class IssueQaActivity_ViewBinding implements Unbinder {
  private IssueQaActivity target;

  private View issueCornerSureView;
  private View issueCornerChooseTypeView;

  public IssueQaActivity_ViewBinding(IssueQaActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IssueQaActivity_ViewBinding(final IssueQaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.rootIssue = Utils.findRequiredViewAsType(source, R.id.root_issue, "field 'rootIssue'", LinearLayout.class);
    target.issueCornerTitle = Utils.findRequiredViewAsType(source, R.id.issue_corner_title, "field 'issueCornerTitle'", EditText.class);
    target.issueCornerDesc = Utils.findRequiredViewAsType(source, R.id.issue_corner_desc, "field 'issueCornerDesc'", EditText.class);
    target.issueCornerRecycle = Utils.findRequiredViewAsType(source, R.id.issue_corner_recycle, "field 'issueCornerRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.issue_corner_sure, "field 'issueCornerSure' and method 'onViewClicked'");
    target.issueCornerSure = Utils.castView(view, R.id.issue_corner_sure, "field 'issueCornerSure'", ImageView.class);
    // The click view is kept in its own field so unbind can remove its listener after the activity
    // field has been nulled.
    issueCornerSureView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.issueCornerChooseTypeValue = Utils.findRequiredViewAsType(source, R.id.issue_corner_choose_type_value, "field 'issueCornerChooseTypeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.issue_corner_choose_type, "field 'issueCornerChooseType' and method 'onViewClicked'");
    target.issueCornerChooseType = Utils.castView(view, R.id.issue_corner_choose_type, "field 'issueCornerChooseType'", LinearLayout.class);
    issueCornerChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssueQaActivity target = this.target;
    // A second unbind call throws instead of failing silently on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootIssue = null;
    target.issueCornerTitle = null;
    target.issueCornerDesc = null;
    target.issueCornerRecycle = null;
    target.issueCornerSure = null;
    target.issueCornerChooseTypeValue = null;
    target.issueCornerChooseType = null;

    // Detaching the listeners stops the views from holding references to the activity through the
    // anonymous classes.
    issueCornerSureView.setOnClickListener(null);
    issueCornerSureView = null;
    issueCornerChooseTypeView.setOnClickListener(null);
    issueCornerChooseTypeView = null;
  }
}
