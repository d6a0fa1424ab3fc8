/*
 * Binds the views of the other-store home layout onto the fields of OtherStoreHomeActivity and
 * sends taps on six of them to the activity's single onClick method. The two-argument constructor
 * looks up each view in the given root and assigns it to the activity. For each clickable view it
 * also keeps the view in a private field, so that unbind can detach its listener later. unbind may
 * run only once after construction: it nulls every activity field, then clears each stored
 * listener.
 */
package com.jason.spread.mvp.view.activity.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherStoreHomeActivity_ViewBinding implements Unbinder {
	/**
	 * The activity receiving the bindings; unbind sets it to null, which is how a second unbind
	 * call is detected.
	 */
	private OtherStoreHomeActivity target;

	/**
	 * This and the next five view fields hold the clickable views. They exist only so unbind can
	 * remove their listeners: the three head images, the two item rows and the see-more row.
	 */
	private View view2131231622;

	private View view2131231624;

	private View view2131231625;

	private View view2131231630;

	private View view2131231632;

	private View view2131231634;

	/**
	 * Uses the window's decor view as the lookup root, so the activity's content view must already
	 * be set or the required lookups fail.
	 */
	public OtherStoreHomeActivity_ViewBinding(OtherStoreHomeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * If the source tree lacks any of these ids, or holds one under a different view type, the
	 * lookup throws. The layout and the field types must therefore stay in step.
	 */
	public OtherStoreHomeActivity_ViewBinding(final OtherStoreHomeActivity target, View source) {
		this.target = target;

		// A temporary reused for each clickable view, which is needed both as a typed field on the
		// activity and as the holder of a listener.
		View view;
		target.rootOtherStore = Utils.findRequiredViewAsType(source, R.id.root_other_store, "field 'rootOtherStore'", LinearLayout.class);
		target.oshBg = Utils.findRequiredViewAsType(source, R.id.osh_bg, "field 'oshBg'", ImageView.class);
		// Fetched untyped first, so the same instance can be cast for the activity field, kept for
		// unbind and given a listener.
		view = Utils.findRequiredView(source, R.id.osh_type_one_head, "field 'oshTypeOneHead' and method 'onClick'");
		target.oshTypeOneHead = Utils.castView(view, R.id.osh_type_one_head, "field 'oshTypeOneHead'", CircleImageView.class);
		view2131231622 = view;
		// All six listeners forward the tapped view to target.onClick, so the activity must tell
		// them apart by view id. The debouncing base drops rapid repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) { target.onClick(p0); }
		});
		target.oshTypeOneName = Utils.findRequiredViewAsType(source, R.id.osh_type_one_name, "field 'oshTypeOneName'", TextView.class);
		target.oshTypeOneBrand = Utils.findRequiredViewAsType(source, R.id.osh_type_one_brand, "field 'oshTypeOneBrand'", TextView.class);
		target.oshTypeOne = Utils.findRequiredViewAsType(source, R.id.osh_type_one, "field 'oshTypeOne'", LinearLayout.class);
		target.oshGoodsRecycler = Utils.findRequiredViewAsType(source, R.id.osh_goods_recycler, "field 'oshGoodsRecycler'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.osh_type_two_head, "field 'oshTypeTwoHead' and method 'onClick'");
		target.oshTypeTwoHead = Utils.castView(view, R.id.osh_type_two_head, "field 'oshTypeTwoHead'", CircleImageView.class);
		view2131231624 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) { target.onClick(p0); }
		});
		target.oshTypeTwoName = Utils.findRequiredViewAsType(source, R.id.osh_type_two_name, "field 'oshTypeTwoName'", TextView.class);
		target.oshTypeTwoBrand = Utils.findRequiredViewAsType(source, R.id.osh_type_two_brand, "field 'oshTypeTwoBrand'", TextView.class);
		target.oshTypeTwo = Utils.findRequiredViewAsType(source, R.id.osh_type_two, "field 'oshTypeTwo'", LinearLayout.class);
		target.oshOfThree = Utils.findRequiredViewAsType(source, R.id.osh_of_three, "field 'oshOfThree'", RelativeLayout.class);
		target.oshOfOther = Utils.findRequiredViewAsType(source, R.id.osh_of_other, "field 'oshOfOther'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.osh_type_three_head, "field 'oshTypeThreeHead' and method 'onClick'");
		target.oshTypeThreeHead = Utils.castView(view, R.id.osh_type_three_head, "field 'oshTypeThreeHead'", CircleImageView.class);
		view2131231625 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) { target.onClick(p0); }
		});
		target.oshTypeThreeName = Utils.findRequiredViewAsType(source, R.id.osh_type_three_name, "field 'oshTypeThreeName'", TextView.class);
		target.oshTypeThreeBrand = Utils.findRequiredViewAsType(source, R.id.osh_type_three_brand, "field 'oshTypeThreeBrand'", TextView.class);
		target.oshTypeThree = Utils.findRequiredViewAsType(source, R.id.osh_type_three, "field 'oshTypeThree'", LinearLayout.class);
		target.oshOfThreeIv1 = Utils.findRequiredViewAsType(source, R.id.osh_of_three_iv_1, "field 'oshOfThreeIv1'", ImageView.class);
		// The row under this id is cast to LinearLayout, so the layout must declare a LinearLayout
		// there, or the cast throws.
		view = Utils.findRequiredView(source, R.id.osh_of_three_rl_1, "field 'oshOfThreeRl1' and method 'onClick'");
		target.oshOfThreeRl1 = Utils.castView(view, R.id.osh_of_three_rl_1, "field 'oshOfThreeRl1'", LinearLayout.class);
		view2131231630 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) { target.onClick(p0); }
		});
		target.oshOfThreeName1 = Utils.findRequiredViewAsType(source, R.id.osh_of_three_name_1, "field 'oshOfThreeName1'", TextView.class);
		target.oshOfThreePrice1 = Utils.findRequiredViewAsType(source, R.id.osh_of_three_price_1, "field 'oshOfThreePrice1'", TextView.class);
		target.oshOfThreeIv2 = Utils.findRequiredViewAsType(source, R.id.osh_of_three_iv_2, "field 'oshOfThreeIv2'", ImageView.class);
		target.oshOfThreeName2 = Utils.findRequiredViewAsType(source, R.id.osh_of_three_name_2, "field 'oshOfThreeName2'", TextView.class);
		target.oshOfThreePrice2 = Utils.findRequiredViewAsType(source, R.id.osh_of_three_price_2, "field 'oshOfThreePrice2'", TextView.class);
		// The second item row is wired the same way as the first and also forwards to
		// target.onClick.
		view = Utils.findRequiredView(source, R.id.osh_of_three_rl_2, "field 'oshOfThreeRl2' and method 'onClick'");
		target.oshOfThreeRl2 = Utils.castView(view, R.id.osh_of_three_rl_2, "field 'oshOfThreeRl2'", LinearLayout.class);
		view2131231632 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) { target.onClick(p0); }
		});
		// The see-more row is the last clickable view; it is also cast to LinearLayout.
		view = Utils.findRequiredView(source, R.id.osh_of_three_see_more, "field 'oshOfThreeSeeMore' and method 'onClick'");
		target.oshOfThreeSeeMore = Utils.castView(view, R.id.osh_of_three_see_more, "field 'oshOfThreeSeeMore'", LinearLayout.class);
		view2131231634 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) { target.onClick(p0); }
		});
		// The activity field refreshLayout is bound from the id osh_goods_refresh, so renaming
		// either side needs the other kept in step.
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.osh_goods_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		OtherStoreHomeActivity target = this.target;
		// A second call throws, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before anything else, so the binding no longer holds the activity even
		// if a later step fails.
		this.target = null;

		// Nulling the fields drops the activity's references to the views, so the view tree is not
		// kept alive through the activity.
		target.rootOtherStore = null;
		target.oshBg = null;
		target.oshTypeOneHead = null;
		target.oshTypeOneName = null;
		target.oshTypeOneBrand = null;
		target.oshTypeOne = null;
		target.oshGoodsRecycler = null;
		target.oshTypeTwoHead = null;
		target.oshTypeTwoName = null;
		target.oshTypeTwoBrand = null;
		target.oshTypeTwo = null;
		target.oshOfThree = null;
		target.oshOfOther = null;
		target.oshTypeThreeHead = null;
		target.oshTypeThreeName = null;
		target.oshTypeThreeBrand = null;
		target.oshTypeThree = null;
		target.oshOfThreeIv1 = null;
		target.oshOfThreeRl1 = null;
		target.oshOfThreeName1 = null;
		target.oshOfThreePrice1 = null;
		target.oshOfThreeIv2 = null;
		target.oshOfThreeName2 = null;
		target.oshOfThreePrice2 = null;
		target.oshOfThreeRl2 = null;
		target.oshOfThreeSeeMore = null;
		target.refreshLayout = null;

		// Each listener is removed before its view reference is dropped. The anonymous listener
		// captures target and would otherwise keep the activity reachable from the view.
		view2131231622.setOnClickListener(null);
		view2131231622 = null;
		view2131231624.setOnClickListener(null);
		view2131231624 = null;
		view2131231625.setOnClickListener(null);
		view2131231625 = null;
		view2131231630.setOnClickListener(null);
		view2131231630 = null;
		view2131231632.setOnClickListener(null);
		view2131231632 = null;
		view2131231634.setOnClickListener(null);
		view2131231634 = null;
	}
}
