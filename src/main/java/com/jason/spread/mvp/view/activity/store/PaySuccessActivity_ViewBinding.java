/*
 * Binds the two LinearLayout fields of PaySuccessActivity to their views and clears them again in
 * unbind. No click listeners are attached, so there is nothing to detach.
 */
package com.jason.spread.mvp.view.activity.store;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
	private PaySuccessActivity target;

	public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
		// Looks views up from the window's decor view, so the content view must be set before this
		// constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Throws during lookup if either id is absent from the source tree or is not a LinearLayout.
	 */
	public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
		this.target = target;

		target.commonTitleRoot = Utils.findRequiredViewAsType(source, R.id.common_title_root, "field 'commonTitleRoot'", LinearLayout.class);
		target.rootPaySuccess = Utils.findRequiredViewAsType(source, R.id.root_pay_success, "field 'rootPaySuccess'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		PaySuccessActivity target = this.target;
		// Calling unbind twice throws, since the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.commonTitleRoot = null;
		target.rootPaySuccess = null;
	}
}
