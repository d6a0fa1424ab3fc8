/*
 * Connects DesignerActivity's annotated fields to views found under a root view, and sends clicks
 * on three of them to target.onClick. The one-argument constructor uses the activity window's
 * decor view as that root. unbind clears every field reference and removes the three click
 * listeners, which is why those views are also kept here. A second unbind call throws, because
 * target serves as the bound/unbound flag.
 */
package com.jason.spread.mvp.view.activity.designer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.MyFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DesignerActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind and used to detect a repeated call.
	 */
	private DesignerActivity target;

	/**
	 * Kept only so unbind can detach their click listeners after the target's fields are cleared.
	 */
	private View daTransLlView;
	private View watchLiveWorkView;
	private View workDesignerCareView;

	/**
	 * Looks up the views under the whole window, so it is meant to be used once the content view
	 * has been set.
	 */
	public DesignerActivity_ViewBinding(DesignerActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public DesignerActivity_ViewBinding(final DesignerActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws with this description when the id is missing, naming both the
		// field and the click method that depend on it.
		view = Utils.findRequiredView(source, R.id.da_trans_ll, "field 'daTransLl' and method 'onClick'");
		target.daTransLl = Utils.castView(view, R.id.da_trans_ll, "field 'daTransLl'", LinearLayout.class);
		daTransLlView = view;
		// The debouncing listener ignores repeat clicks that arrive in quick succession, and it
		// passes the clicked view on so onClick can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Finds the view and casts it to the field type in one step, failing with the given
		// description if the view is missing or of the wrong type.
		target.daStudioNum = Utils.findRequiredViewAsType(source, R.id.da_studio_num, "field 'daStudioNum'", TextView.class);
		target.daLiveNum = Utils.findRequiredViewAsType(source, R.id.da_live_num, "field 'daLiveNum'", TextView.class);
		target.daWorksNum = Utils.findRequiredViewAsType(source, R.id.da_works_num, "field 'daWorksNum'", TextView.class);
		target.rootDesigher = Utils.findRequiredViewAsType(source, R.id.root_designer, "field 'rootDesigher'", MyFrameLayout.class);
		target.arrowIv = Utils.findRequiredViewAsType(source, R.id.da_trans_image, "field 'arrowIv'", ImageView.class);
		target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.recycler_work, "field 'recyclerWork'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.watch_live_work, "field 'watchLiveWork' and method 'onClick'");
		target.watchLiveWork = Utils.castView(view, R.id.watch_live_work, "field 'watchLiveWork'", ImageView.class);
		watchLiveWorkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.workProductLL = Utils.findRequiredViewAsType(source, R.id.work_product_ll, "field 'workProductLL'", LinearLayout.class);
		target.workLiveLL = Utils.findRequiredViewAsType(source, R.id.work_live_ll, "field 'workLiveLL'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.work_designer_care, "field 'workDesignerCare' and method 'onClick'");
		target.workDesignerCare = Utils.castView(view, R.id.work_designer_care, "field 'workDesignerCare'", ImageView.class);
		workDesignerCareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.daGoodsNum = Utils.findRequiredViewAsType(source, R.id.da_goods_num, "field 'daGoodsNum'", TextView.class);
		target.qaSwipe = Utils.findRequiredViewAsType(source, R.id.qa_swipe, "field 'qaSwipe'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		DesignerActivity target = this.target;
		// Guards against a second unbind, since target has already been set to null the first
		// time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields stops the activity from holding on to views once it has been
		// unbound.
		target.daTransLl = null;
		target.daStudioNum = null;
		target.daLiveNum = null;
		target.daWorksNum = null;
		target.rootDesigher = null;
		target.arrowIv = null;
		target.recyclerWork = null;
		target.watchLiveWork = null;
		target.workProductLL = null;
		target.workLiveLL = null;
		target.workDesignerCare = null;
		target.daGoodsNum = null;
		target.qaSwipe = null;

		// The listeners hold the target, so removing them releases the activity from these views.
		daTransLlView.setOnClickListener(null);
		daTransLlView = null;
		watchLiveWorkView.setOnClickListener(null);
		watchLiveWorkView = null;
		workDesignerCareView.setOnClickListener(null);
		workDesignerCareView = null;
	}
}
