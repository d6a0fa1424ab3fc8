/*
 * Assigns GuideActivity's pager field by view id and clears it on unbind, in the shape of a
 * ButterKnife generated binding.
 */
package com.jason.spread.mvp.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;

/**
 * <br>
 * com.jason.spread.mvp.view.activity <br>
 * butterknife框架 自动生成
 */
public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target) {
        // With no explicit source view it searches the activity's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_view_pager, "field 'guideViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guideViewPager = null;
    }
}
