/*
 * Wires ChallengeDetailForTakeActivity to its layout through ButterKnife: it looks up each
 * @BindView field by id and connects the next button's clicks to onViewClicked. Construction must
 * run on the UI thread, after the activity's content view is set. unbind reverses this by clearing
 * the fields and the click listener, and it may run only once.
 */
package com.jason.spread.mvp.view.activity.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChallengeDetailForTakeActivity_ViewBinding implements Unbinder {
    private ChallengeDetailForTakeActivity target;

    /**
     * Holds the next-button view so unbind can detach its click listener after the activity's
     * field has been cleared.
     */
    private View view2131230958;

    @UiThread
    public ChallengeDetailForTakeActivity_ViewBinding(ChallengeDetailForTakeActivity target) {
        // With no explicit root, lookups search the whole window starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeDetailForTakeActivity_ViewBinding(final ChallengeDetailForTakeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type, so a layout mismatch fails at bind time instead of later as a null.
        target.chaDetailView = Utils.findRequiredViewAsType(source, R.id.cha_detail_view, "field 'chaDetailView'", ViewPager.class);
        target.chaDetailTakeHead = Utils.findRequiredViewAsType(source, R.id.cha_detail_take_head, "field 'chaDetailTakeHead'", CircleImageView.class);
        target.chaDetailTakeName = Utils.findRequiredViewAsType(source, R.id.cha_detail_take_name, "field 'chaDetailTakeName'", TextView.class);
        target.chaDetailTakeDesc = Utils.findRequiredViewAsType(source, R.id.cha_detail_take_desc, "field 'chaDetailTakeDesc'", TextView.class);
        target.chaDetailTakeTime = Utils.findRequiredViewAsType(source, R.id.cha_detail_take_time, "field 'chaDetailTakeTime'", TextView.class);
        target.rootChallengeDetailTake = Utils.findRequiredViewAsType(source, R.id.root_challenge_detail_take, "field 'rootChallengeDetailTake'", RelativeLayout.class);
        // The view is fetched untyped first because the same reference is both cast into the field
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.cha_detail_next, "field 'chaDetailNext' and method 'onViewClicked'");
        target.chaDetailNext = Utils.castView(view, R.id.cha_detail_next, "field 'chaDetailNext'", ImageView.class);
        view2131230958 = view;
        // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
        // forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.chaDetailScroll = Utils.findRequiredViewAsType(source, R.id.cha_detail_scroll, "field 'chaDetailScroll'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeDetailForTakeActivity target = this.target;
        // A second unbind call fails here, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even if the activity object outlives its
        // window.
        target.chaDetailView = null;
        target.chaDetailTakeHead = null;
        target.chaDetailTakeName = null;
        target.chaDetailTakeDesc = null;
        target.chaDetailTakeTime = null;
        target.rootChallengeDetailTake = null;
        target.chaDetailNext = null;
        target.chaDetailScroll = null;

        // Removes the listener, which captures target, so the button no longer holds a reference
        // back to the activity.
        view2131230958.setOnClickListener(null);
        view2131230958 = null;
    }
}
