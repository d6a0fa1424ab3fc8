/*
 * Connects ChallengeDetailForSourceActivity's annotated fields to views under a root view and
 * sends clicks on five of them to its click method. The one-argument constructor uses the
 * activity's decor view as the root. The two-argument constructor looks up each id and fails if a
 * required view is missing or has the wrong type. The five clickable views are also kept here so
 * unbind can detach their listeners. unbind clears the activity's fields and may run only once.
 */
package com.jason.spread.mvp.view.activity.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity and the clickable views between binding and unbind.
 */
public class ChallengeDetailForSourceActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state is how a second unbind call is detected.
   */
  private ChallengeDetailForSourceActivity target;

  /**
   * Each of the five view fields holds one clickable view so unbind can later remove its listener.
   */
  private View view7f0800f0;

  private View view7f0800ea;

  private View view7f0800e7;

  private View view7f0800e6;

  private View view7f0800ec;

  @UiThread
  public ChallengeDetailForSourceActivity_ViewBinding(ChallengeDetailForSourceActivity target) {
    // Binds against the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeDetailForSourceActivity_ViewBinding(final ChallengeDetailForSourceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so layout changes surface at bind time.
    target.chaDetailView = Utils.findRequiredViewAsType(source, R.id.cha_detail_view, "field 'chaDetailView'", ViewPager.class);
    target.chaDetailSourceHead = Utils.findRequiredViewAsType(source, R.id.cha_detail_source_head, "field 'chaDetailSourceHead'", CircleImageView.class);
    target.chaDetailSourceName = Utils.findRequiredViewAsType(source, R.id.cha_detail_source_name, "field 'chaDetailSourceName'", TextView.class);
    target.rootChallengeDetailSource = Utils.findRequiredViewAsType(source, R.id.root_challenge_detail_source, "field 'rootChallengeDetailSource'", LinearLayout.class);
    // Clickable views are found once, cast into the activity field, kept locally, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.cha_detail_source_care, "field 'chaDetailSourceCare' and method 'click'");
    target.chaDetailSourceCare = Utils.castView(view, R.id.cha_detail_source_care, "field 'chaDetailSourceCare'", TextView.class);
    view7f0800f0 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // activity's click method, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.chaDetailSourceTitle = Utils.findRequiredViewAsType(source, R.id.cha_detail_source_title, "field 'chaDetailSourceTitle'", TextView.class);
    target.chaDetailSourceDesc = Utils.findRequiredViewAsType(source, R.id.cha_detail_source_desc, "field 'chaDetailSourceDesc'", TextView.class);
    target.chaDetailSourceTime = Utils.findRequiredViewAsType(source, R.id.cha_detail_source_time, "field 'chaDetailSourceTime'", TextView.class);
    target.chaDetailTakeNum = Utils.findRequiredViewAsType(source, R.id.cha_detail_take_num, "field 'chaDetailTakeNum'", TextView.class);
    target.chaDetailTakeRecycle = Utils.findRequiredViewAsType(source, R.id.cha_detail_take_recycle, "field 'chaDetailTakeRecycle'", RecyclerView.class);
    target.chaDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.cha_detail_comment_title, "field 'chaDetailCommentTitle'", TextView.class);
    target.chaDetailCommentRecycle = Utils.findRequiredViewAsType(source, R.id.cha_detail_comment_recycle, "field 'chaDetailCommentRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cha_detail_comment_see_all, "field 'ChaDetailCommentSeeAll' and method 'click'");
    target.ChaDetailCommentSeeAll = Utils.castView(view, R.id.cha_detail_comment_see_all, "field 'ChaDetailCommentSeeAll'", TextView.class);
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cha_detail_comment_input, "field 'chaDetailCommentInput' and method 'click'");
    target.chaDetailCommentInput = Utils.castView(view, R.id.cha_detail_comment_input, "field 'chaDetailCommentInput'", TextView.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.chaDetailScroll = Utils.findRequiredViewAsType(source, R.id.cha_detail_scroll, "field 'chaDetailScroll'", MyScrollView.class);
    target.chaDetailCommentLL = Utils.findRequiredViewAsType(source, R.id.cha_detail_comment_ll, "field 'chaDetailCommentLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cha_detail_appraise, "field 'chaDetailAppraise' and method 'click'");
    target.chaDetailAppraise = Utils.castView(view, R.id.cha_detail_appraise, "field 'chaDetailAppraise'", LinearLayout.class);
    view7f0800e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cha_detail_just_now, "field 'chaDetailJustNow' and method 'click'");
    target.chaDetailJustNow = Utils.castView(view, R.id.cha_detail_just_now, "field 'chaDetailJustNow'", ImageView.class);
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The last field bound; it receives no click listener.
    target.chaDetailJustNowParent = Utils.findRequiredViewAsType(source, R.id.cha_detail_just_now_parent, "field 'chaDetailJustNowParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeDetailForSourceActivity target = this.target;
    // A second call throws because the target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.chaDetailView = null;
    target.chaDetailSourceHead = null;
    target.chaDetailSourceName = null;
    target.rootChallengeDetailSource = null;
    target.chaDetailSourceCare = null;
    target.chaDetailSourceTitle = null;
    target.chaDetailSourceDesc = null;
    target.chaDetailSourceTime = null;
    target.chaDetailTakeNum = null;
    target.chaDetailTakeRecycle = null;
    target.chaDetailCommentTitle = null;
    target.chaDetailCommentRecycle = null;
    target.ChaDetailCommentSeeAll = null;
    target.chaDetailCommentInput = null;
    target.chaDetailScroll = null;
    target.chaDetailCommentLL = null;
    target.chaDetailAppraise = null;
    target.chaDetailJustNow = null;
    target.chaDetailJustNowParent = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
  }
}
