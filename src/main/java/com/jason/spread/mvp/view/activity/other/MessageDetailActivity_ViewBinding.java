/*
 * Connects MessageDetailActivity's three annotated view fields to views found by id under a source
 * view, and unbind sets those fields back to null. The one-argument constructor searches the whole
 * window from its decor view.
 */
package com.jason.spread.mvp.view.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails fast here.
    target.rootMsgDetail = Utils.findRequiredViewAsType(source, R.id.root_msg_detail, "field 'rootMsgDetail'", LinearLayout.class);
    target.msgDetailTitle = Utils.findRequiredViewAsType(source, R.id.msg_detail_title, "field 'msgDetailTitle'", TextView.class);
    target.msgDetailDesc = Utils.findRequiredViewAsType(source, R.id.msg_detail_desc, "field 'msgDetailDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind fails here, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootMsgDetail = null;
    target.msgDetailTitle = null;
    target.msgDetailDesc = null;
  }
}
