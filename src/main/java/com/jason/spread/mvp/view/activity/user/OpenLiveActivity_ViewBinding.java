/*
 * Binds OpenLiveActivity's six view fields under a root view and sends clicks on the confirm
 * button, agree image and tips text to its single onViewClicked handler. The clickable views are
 * also held here as plain Views, so unbind can remove their listeners after the activity's fields
 * are cleared; unbind may run only once.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class OpenLiveActivity_ViewBinding implements Unbinder {
  private OpenLiveActivity target;

  private View viewOpenLiveSure;

  private View viewOpenLiveAgree;

  private View viewOpenLiveTips;

  public OpenLiveActivity_ViewBinding(OpenLiveActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set; a
    // missing id throws rather than leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  public OpenLiveActivity_ViewBinding(final OpenLiveActivity target, View source) {
    this.target = target;

    View view;
    target.openLiveTitle = Utils.findRequiredViewAsType(source, R.id.open_live_title, "field 'openLiveTitle'", EditText.class);
    target.openLiveContent = Utils.findRequiredViewAsType(source, R.id.open_live_content, "field 'openLiveContent'", EditText.class);
    // Found and cast in two steps so the raw View can take a listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.open_live_sure, "field 'openLiveSure' and method 'onViewClicked'");
    target.openLiveSure = Utils.castView(view, R.id.open_live_sure, "field 'openLiveSure'", Button.class);
    viewOpenLiveSure = view;
    // Each debounced listener passes on the clicked view, and the handler switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rootOpenLive = Utils.findRequiredViewAsType(source, R.id.root_open_live, "field 'rootOpenLive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open_live_agree, "field 'openLiveAgree' and method 'onViewClicked'");
    target.openLiveAgree = Utils.castView(view, R.id.open_live_agree, "field 'openLiveAgree'", ImageView.class);
    viewOpenLiveAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_live_tips, "field 'openLiveTips' and method 'onViewClicked'");
    target.openLiveTips = Utils.castView(view, R.id.open_live_tips, "field 'openLiveTips'", TextView.class);
    viewOpenLiveTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenLiveActivity target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openLiveTitle = null;
    target.openLiveContent = null;
    target.openLiveSure = null;
    target.rootOpenLive = null;
    target.openLiveAgree = null;
    target.openLiveTips = null;

    // Clearing the listeners releases the anonymous callbacks that hold the activity.
    viewOpenLiveSure.setOnClickListener(null);
    viewOpenLiveSure = null;
    viewOpenLiveAgree.setOnClickListener(null);
    viewOpenLiveAgree = null;
    viewOpenLiveTips.setOnClickListener(null);
    viewOpenLiveTips = null;
  }
}
