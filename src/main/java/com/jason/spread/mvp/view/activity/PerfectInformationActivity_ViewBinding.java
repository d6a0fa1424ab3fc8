/*
 * Assigns PerfectInformationActivity's seven view fields from its layout and sends clicks on the
 * continue, choose-head and commit views to the activity's onViewClicked, which tells them apart
 * by id. The three clickable views are also held in this binder's own fields, so unbind can clear
 * the activity's fields and then detach the listeners. A binder can be unbound once; the first
 * unbind nulls target, and any later call throws.
 */
package com.jason.spread.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
    private PerfectInformationActivity target;

    /**
     * Held only so unbind can remove the click listener, whose closure keeps a reference to the
     * activity.
     */
    private View perfectContinueView;
    private View perfectChooseHeadView;
    private View perfectCommitView;

    @UiThread
    public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; its message names both the
        // field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.perfect_continue, "field 'perfectContinue' and method 'onViewClicked'");
        target.perfectContinue = Utils.castView(view, R.id.perfect_continue, "field 'perfectContinue'", TextView.class);
        perfectContinueView = view;
        // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
        // reset, so a quick double tap does not, for example, send the commit request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.perfectHead = Utils.findRequiredViewAsType(source, R.id.perfect_head, "field 'perfectHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.perfect_choose_head, "field 'perfectChooseHead' and method 'onViewClicked'");
        target.perfectChooseHead = Utils.castView(view, R.id.perfect_choose_head, "field 'perfectChooseHead'", CardView.class);
        perfectChooseHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.perfectName = Utils.findRequiredViewAsType(source, R.id.perfect_name, "field 'perfectName'", EditText.class);
        target.perfectIntro = Utils.findRequiredViewAsType(source, R.id.perfect_intro, "field 'perfectIntro'", EditText.class);
        view = Utils.findRequiredView(source, R.id.perfect_commit, "field 'perfectCommit' and method 'onViewClicked'");
        target.perfectCommit = Utils.castView(view, R.id.perfect_commit, "field 'perfectCommit'", CardView.class);
        perfectCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.perfectHeadDefault = Utils.findRequiredViewAsType(source, R.id.perfect_head_default, "field 'perfectHeadDefault'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfectInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw.
        this.target = null;

        target.perfectContinue = null;
        target.perfectHead = null;
        target.perfectChooseHead = null;
        target.perfectName = null;
        target.perfectIntro = null;
        target.perfectCommit = null;
        target.perfectHeadDefault = null;

        // Removing listeners stops a later click from calling onViewClicked on an activity whose
        // view fields are already null.
        perfectContinueView.setOnClickListener(null);
        perfectContinueView = null;
        perfectChooseHeadView.setOnClickListener(null);
        perfectChooseHeadView = null;
        perfectCommitView.setOnClickListener(null);
        perfectCommitView = null;
    }
}
