/*
 * Binds ActiveDetailActivity's twelve annotated view fields to views found under a root view and
 * routes clicks on the send and see-all views to its click method; unbind reverses all of it. The
 * one-argument constructor uses the window's decor view as that root. The two-argument constructor
 * fills each field in turn and keeps the two clickable views so their listeners can be removed
 * later.
 */
package com.jason.spread.mvp.view.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  private ActiveDetailActivity target;

  /**
   * Holds the see-all view, while the next field holds the send view; both are kept only so unbind
   * can detach their listeners.
   */
  private View view7f080148;

  private View view7f080149;

  @UiThread
  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    // Using the decor view means lookups cover the whole window, which only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.activeHead = Utils.findRequiredViewAsType(source, R.id.active_head, "field 'activeHead'", ImageView.class);
    target.activeTitle = Utils.findRequiredViewAsType(source, R.id.active_title, "field 'activeTitle'", TextView.class);
    target.activeDesc = Utils.findRequiredViewAsType(source, R.id.active_desc, "field 'activeDesc'", TextView.class);
    target.activeTime = Utils.findRequiredViewAsType(source, R.id.active_time, "field 'activeTime'", TextView.class);
    target.cornerDetailCommentInput = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_input, "field 'cornerDetailCommentInput'", EditText.class);
    // Send is looked up as a plain view first, so the same reference can fill the field after a
    // TextView cast and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.corner_detail_comment_send, "field 'cornerDetailCommentSend' and method 'click'");
    target.cornerDetailCommentSend = Utils.castView(view, R.id.corner_detail_comment_send, "field 'cornerDetailCommentSend'", TextView.class);
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view to click, which switches on its id; this is how one
        // method serves two views.
        target.click(p0);
      }
    });
    target.cornerDetailCommentLl = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_ll, "field 'cornerDetailCommentLl'", LinearLayout.class);
    target.rootActiveDetail = Utils.findRequiredViewAsType(source, R.id.root_active_detail, "field 'rootActiveDetail'", LinearLayout.class);
    target.cornerDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_title, "field 'cornerDetailCommentTitle'", TextView.class);
    target.cornerDetailCommentRecycle = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_recycle, "field 'cornerDetailCommentRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.corner_detail_comment_see_all, "field 'cornerDetailCommentSeeAll' and method 'click'");
    target.cornerDetailCommentSeeAll = Utils.castView(view, R.id.corner_detail_comment_see_all, "field 'cornerDetailCommentSeeAll'", TextView.class);
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The placeholder is bound as a plain View, so no type check is made.
    target.cornerDetailPlaceholder = Utils.findRequiredView(source, R.id.corner_detail_placeholder, "field 'cornerDetailPlaceholder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeHead = null;
    target.activeTitle = null;
    target.activeDesc = null;
    target.activeTime = null;
    target.cornerDetailCommentInput = null;
    target.cornerDetailCommentSend = null;
    target.cornerDetailCommentLl = null;
    target.rootActiveDetail = null;
    target.cornerDetailCommentTitle = null;
    target.cornerDetailCommentRecycle = null;
    target.cornerDetailCommentSeeAll = null;
    target.cornerDetailPlaceholder = null;

    // Listeners capture the activity, so they are removed from the stored views to stop those
    // views holding the activity after unbinding.
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
  }
}
