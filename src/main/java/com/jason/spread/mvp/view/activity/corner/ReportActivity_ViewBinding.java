/*
 * Binds ReportActivity's text input, confirm image and root layout to their views under a source
 * view. A click on the confirm image calls onViewClicked. Lookups are required, so a missing id or
 * wrong view class fails when the binding is built. unbind clears the three fields and removes the
 * listener, and it may be called only once.
 */
package com.jason.spread.mvp.view.activity.corner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    /**
     * Kept so unbind can remove the listener after the activity field is nulled.
     */
    private View reportSureView;

    public ReportActivity_ViewBinding(ReportActivity target) {
        // Uses the window's decor view, so the layout must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        target.reportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.report_sure, "field 'reportSure' and method 'onViewClicked'");
        target.reportSure = Utils.castView(view, R.id.report_sure, "field 'reportSure'", ImageView.class);
        reportSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is ignored because the target method takes no arguments.
                target.onViewClicked();
            }
        });
        target.rootReport = Utils.findRequiredViewAsType(source, R.id.root_report, "field 'rootReport'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // The target is cleared before the fields, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportContent = null;
        target.reportSure = null;
        target.rootReport = null;

        // Removing the listener drops the anonymous listener that holds the activity.
        reportSureView.setOnClickListener(null);
        reportSureView = null;
    }
}
