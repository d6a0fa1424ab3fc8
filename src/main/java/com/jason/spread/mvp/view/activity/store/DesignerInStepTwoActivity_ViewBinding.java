/*
 * Binds DesignerInStepTwoActivity's views by ID under a root view, as Butter Knife does. The root
 * and the title bar come first, then three clickable text views, each with a debouncing listener
 * that forwards to target.onClick, and then the RecyclerView, which gets no listener. unbind nulls
 * all six fields and detaches the three listeners, and it can run only once.
 */
package com.jason.spread.mvp.view.activity.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class DesignerInStepTwoActivity_ViewBinding implements Unbinder {
  private DesignerInStepTwoActivity target;

  /**
   * These views are kept so unbind can remove the listeners that were attached to them.
   */
  private View moreClickView;
  private View jumpClickView;
  private View nowClickView;

  public DesignerInStepTwoActivity_ViewBinding(DesignerInStepTwoActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DesignerInStepTwoActivity_ViewBinding(final DesignerInStepTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootDesignerStepTwo = Utils.findRequiredViewAsType(source, R.id.root_designer_step_two, "field 'rootDesignerStepTwo'", RelativeLayout.class);
    target.commonTitleRoot = Utils.findRequiredViewAsType(source, R.id.common_title_root, "field 'commonTitleRoot'", LinearLayout.class);
    // findRequiredView throws if the ID is missing, and castView then checks that the view is a
    // TextView before the field is set.
    view = Utils.findRequiredView(source, R.id.designer_step_tow_more, "field 'designerStepTowMore' and method 'onClick'");
    target.designerStepTowMore = Utils.castView(view, R.id.designer_step_tow_more, "field 'designerStepTowMore'", TextView.class);
    moreClickView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView is only bound; no listener is set on it, so unbind has no listener to
    // remove for it.
    target.designerStepTowRecycler = Utils.findRequiredViewAsType(source, R.id.designer_step_tow_recycler, "field 'designerStepTowRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.designer_step_tow_jump, "field 'designerStepTowJump' and method 'onClick'");
    target.designerStepTowJump = Utils.castView(view, R.id.designer_step_tow_jump, "field 'designerStepTowJump'", TextView.class);
    jumpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.designer_step_tow_now, "field 'designerStepTowNow' and method 'onClick'");
    target.designerStepTowNow = Utils.castView(view, R.id.designer_step_tow_now, "field 'designerStepTowNow'", TextView.class);
    nowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesignerInStepTwoActivity target = this.target;
    // Guards against a second unbind, which would otherwise run setOnClickListener on views that
    // have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootDesignerStepTwo = null;
    target.commonTitleRoot = null;
    target.designerStepTowMore = null;
    target.designerStepTowRecycler = null;
    target.designerStepTowJump = null;
    target.designerStepTowNow = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    jumpClickView.setOnClickListener(null);
    jumpClickView = null;
    nowClickView.setOnClickListener(null);
    nowClickView = null;
  }
}
