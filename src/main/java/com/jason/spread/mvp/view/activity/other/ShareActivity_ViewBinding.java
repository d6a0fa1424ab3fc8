/*
 * Binds ShareActivity's views with ButterKnife. The constructor finds eight LinearLayouts by id in
 * a source view and stores them in the activity's fields. Six of them get a listener that passes
 * the clicked view to the activity's onViewClicked. Those six are also kept here so unbind can
 * remove their listeners, and unbind may run only once after the bind.
 */
package com.jason.spread.mvp.view.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private ShareActivity target;

  /**
   * Each of these six View fields holds one clickable view so unbind can detach its listener; the
   * constructor sets them and unbind nulls them.
   */
  private View view2131231912;

  private View view2131231909;

  private View view2131231911;

  private View view2131231910;

  private View view2131231860;

  private View view2131231079;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, so a layout without
    // share_wx stops the bind here.
    view = Utils.findRequiredView(source, R.id.share_wx, "field 'shareWx' and method 'onViewClicked'");
    target.shareWx = Utils.castView(view, R.id.share_wx, "field 'shareWx'", LinearLayout.class);
    view2131231912 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled; all six listeners call the same onViewClicked, which must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "field 'shareCircle' and method 'onViewClicked'");
    target.shareCircle = Utils.castView(view, R.id.share_circle, "field 'shareCircle'", LinearLayout.class);
    view2131231909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wb, "field 'shareWb' and method 'onViewClicked'");
    target.shareWb = Utils.castView(view, R.id.share_wb, "field 'shareWb'", LinearLayout.class);
    view2131231911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onViewClicked'");
    target.shareQq = Utils.castView(view, R.id.share_qq, "field 'shareQq'", LinearLayout.class);
    view2131231910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_share, "field 'rootShare' and method 'onViewClicked'");
    target.rootShare = Utils.castView(view, R.id.root_share, "field 'rootShare'", LinearLayout.class);
    view2131231860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rootContent and row_2 get no listener, so they have no View field here and unbind only nulls
    // them on the activity.
    target.rootContent = Utils.findRequiredViewAsType(source, R.id.root_content, "field 'rootContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.row_2 = Utils.findRequiredViewAsType(source, R.id.row_2, "field 'row_2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Setting this.target to null first makes a second call throw here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareWx = null;
    target.shareCircle = null;
    target.shareWb = null;
    target.shareQq = null;
    target.rootShare = null;
    target.rootContent = null;
    target.delete = null;
    target.row_2 = null;

    // Removing each listener drops the anonymous class that captured the final target parameter,
    // so the views no longer keep the activity reachable.
    view2131231912.setOnClickListener(null);
    view2131231912 = null;
    view2131231909.setOnClickListener(null);
    view2131231909 = null;
    view2131231911.setOnClickListener(null);
    view2131231911 = null;
    view2131231910.setOnClickListener(null);
    view2131231910 = null;
    view2131231860.setOnClickListener(null);
    view2131231860 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
  }
}
