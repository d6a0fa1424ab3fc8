/*
 * Binds the two purchase buttons and the root layout onto UserPayActivity and sends clicks on both
 * buttons to its onClick method. The constructor finds each view by id in the source hierarchy and
 * casts it. It keeps the two clickable views so that unbind can detach their debouncing listeners.
 * unbind may run once; a second call throws because target is already null.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class UserPayActivity_ViewBinding implements Unbinder {
    private UserPayActivity target;

    private View view7f0800bb;
    private View view7f0800bc;

    public UserPayActivity_ViewBinding(UserPayActivity target) {
        // Uses the window's decor view as the search root for all three ids.
        this(target, target.getWindow().getDecorView());
    }

    public UserPayActivity_ViewBinding(final UserPayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.buy_case_now, "field 'buyCaseNow' and method 'onClick'");
        target.buyCaseNow = Utils.castView(view, R.id.buy_case_now, "field 'buyCaseNow'", TextView.class);
        view7f0800bb = view;
        // The debouncing listener keeps a quick double tap from starting two prePay requests
        // through onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_members_now, "field 'buyMembersNow' and method 'onClick'");
        target.buyMembersNow = Utils.castView(view, R.id.buy_members_now, "field 'buyMembersNow'", TextView.class);
        view7f0800bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root layout has no click handler, so it is only assigned to the activity field and
        // not kept here.
        target.rootUserPay = Utils.findRequiredViewAsType(source, R.id.root_user_pay, "field 'rootUserPay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserPayActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buyCaseNow = null;
        target.buyMembersNow = null;
        target.rootUserPay = null;

        // Detaching the listeners releases the anonymous listeners that capture the activity; the
        // references are then dropped.
        view7f0800bb.setOnClickListener(null);
        view7f0800bb = null;
        view7f0800bc.setOnClickListener(null);
        view7f0800bc = null;
    }
}
