/*
 * Looks up IssueChallengActivity's annotated view fields by id in a root view and wires the
 * confirm button to onViewClicked. unbind later clears every field and detaches the listener.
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

public class IssueChallengActivity_ViewBinding implements Unbinder {
    private IssueChallengActivity target;

    private View issueCornerSureView;

    /**
     * With no root view given, the window's decor view is searched.
     */
    public IssueChallengActivity_ViewBinding(IssueChallengActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IssueChallengActivity_ViewBinding(final IssueChallengActivity target, View source) {
        this.target = target;

        target.rootIssue = Utils.findRequiredViewAsType(source, R.id.root_issue, "field 'rootIssue'", LinearLayout.class);
        target.issueCornerTitle = Utils.findRequiredViewAsType(source, R.id.issue_corner_title, "field 'issueCornerTitle'", EditText.class);
        target.issueCornerDesc = Utils.findRequiredViewAsType(source, R.id.issue_corner_desc, "field 'issueCornerDesc'", EditText.class);
        target.issueCornerRecycle = Utils.findRequiredViewAsType(source, R.id.issue_corner_recycle, "field 'issueCornerRecycle'", RecyclerView.class);
        View view;
        // The confirm button is looked up once and kept in a field, so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.issue_corner_sure, "field 'issueCornerSure' and method 'onViewClicked'");
        target.issueCornerSure = Utils.castView(view, R.id.issue_corner_sure, "field 'issueCornerSure'", ImageView.class);
        issueCornerSureView = view;
        // ButterKnife's debouncing listener ignores a click that follows another too quickly,
        // which limits duplicate submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.issueMoneyRecycle = Utils.findRequiredViewAsType(source, R.id.issue_money_recycle, "field 'issueMoneyRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IssueChallengActivity target = this.target;
        // A second unbind throws. The target reference is dropped before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootIssue = null;
        target.issueCornerTitle = null;
        target.issueCornerDesc = null;
        target.issueCornerRecycle = null;
        target.issueCornerSure = null;
        target.issueMoneyRecycle = null;

        issueCornerSureView.setOnClickListener(null);
        issueCornerSureView = null;
    }
}
