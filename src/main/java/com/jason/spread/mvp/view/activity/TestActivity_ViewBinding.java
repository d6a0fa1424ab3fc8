/*
 * Finds TestActivity's three animated views under a root view, assigns them to the activity's
 * fields, and nulls those fields on unbind.
 */
package com.jason.spread.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        // The top and bottom views are looked up as plain Views, so no type is checked; only the
        // center lookup is cast to CircleImageView and fails if the layout holds another type.
        target.homeAnimTop = Utils.findRequiredView(source, R.id.home_anim_top, "field 'homeAnimTop'");
        target.homeAnimBottom = Utils.findRequiredView(source, R.id.home_anim_bottom, "field 'homeAnimBottom'");
        target.homeAnimCenter = Utils.findRequiredViewAsType(source, R.id.home_anim_center, "field 'homeAnimCenter'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws because target is nulled on the first.
        this.target = null;

        target.homeAnimTop = null;
        target.homeAnimBottom = null;
        target.homeAnimCenter = null;
    }
}
