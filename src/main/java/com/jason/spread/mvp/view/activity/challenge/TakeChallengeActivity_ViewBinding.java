/*
 * Binds the activity's views with Butter Knife. The constructor finds four views under the given
 * root, which defaults to the window's decor view, and stores them in the activity's fields. It
 * also routes clicks on the submit button to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and throws if the bindings are already cleared.
 */
package com.jason.spread.mvp.view.activity.challenge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class TakeChallengeActivity_ViewBinding implements Unbinder {
  private TakeChallengeActivity target;

  private View issueCornerSureView;

  public TakeChallengeActivity_ViewBinding(TakeChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeChallengeActivity_ViewBinding(final TakeChallengeActivity target, View source) {
    this.target = target;

    View view;
    target.rootIssue = Utils.findRequiredViewAsType(source, R.id.root_issue, "field 'rootIssue'", LinearLayout.class);
    target.issueCornerDesc = Utils.findRequiredViewAsType(source, R.id.issue_corner_desc, "field 'issueCornerDesc'", EditText.class);
    target.issueCornerRecycle = Utils.findRequiredViewAsType(source, R.id.issue_corner_recycle, "field 'issueCornerRecycle'", RecyclerView.class);
    // A required lookup: a missing view makes Butter Knife throw instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.issue_corner_sure, "field 'issueCornerSure' and method 'onViewClicked'");
    target.issueCornerSure = Utils.castView(view, R.id.issue_corner_sure, "field 'issueCornerSure'", ImageView.class);
    issueCornerSureView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TakeChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a second unbind call hit the check above and throw.
    this.target = null;

    target.rootIssue = null;
    target.issueCornerDesc = null;
    target.issueCornerRecycle = null;
    target.issueCornerSure = null;

    // The listener is removed so the view no longer holds the anonymous class that refers to the
    // activity.
    issueCornerSureView.setOnClickListener(null);
    issueCornerSureView = null;
  }
}
