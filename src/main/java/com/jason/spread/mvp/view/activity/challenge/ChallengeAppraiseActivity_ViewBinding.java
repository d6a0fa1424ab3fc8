/*
 * Connects ChallengeAppraiseActivity's view fields to the views in a layout tree and routes clicks
 * on the reset and confirm views to its onViewClicked. The constructor finds each required view by
 * id and stores it in the matching field. It also keeps the two clickable views so that unbind can
 * detach their listeners. unbind nulls the fields and listeners and can be called only once.
 */
package com.jason.spread.mvp.view.activity.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class ChallengeAppraiseActivity_ViewBinding implements Unbinder {
    private ChallengeAppraiseActivity target;

    private View view2131230842;
    private View view2131230843;

    /**
     * Uses the activity window's decor view as the root to search, so the activity's content must
     * be set before this runs.
     */
    public ChallengeAppraiseActivity_ViewBinding(ChallengeAppraiseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChallengeAppraiseActivity_ViewBinding(final ChallengeAppraiseActivity target, View source) {
        this.target = target;

        View view;
        target.appraiseTitle = Utils.findRequiredViewAsType(source, R.id.appraise_title, "field 'appraiseTitle'", TextView.class);
        // One lookup feeds both the field and the click listener, which is why the message names
        // the field and the method.
        view = Utils.findRequiredView(source, R.id.appraise_reset, "field 'appraiseReset' and method 'onViewClicked'");
        target.appraiseReset = Utils.castView(view, R.id.appraise_reset, "field 'appraiseReset'", TextView.class);
        view2131230842 = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appraiseRecycler = Utils.findRequiredViewAsType(source, R.id.appraise_recycler, "field 'appraiseRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.appraise_sure, "field 'appraiseSure' and method 'onViewClicked'");
        target.appraiseSure = Utils.castView(view, R.id.appraise_sure, "field 'appraiseSure'", ImageView.class);
        view2131230843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rootAppraise = Utils.findRequiredViewAsType(source, R.id.root_appraise, "field 'rootAppraise'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChallengeAppraiseActivity target = this.target;
        // target is nulled on the first call, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appraiseTitle = null;
        target.appraiseReset = null;
        target.appraiseRecycler = null;
        target.appraiseSure = null;
        target.rootAppraise = null;

        // Listeners are removed so the views no longer hold references to the activity.
        view2131230842.setOnClickListener(null);
        view2131230842 = null;
        view2131230843.setOnClickListener(null);
        view2131230843 = null;
    }
}
