/*
 * Connects MyStudioActivity's annotated view fields and its onClick handler to the views found
 * under a root view. The constructor looks up each required view by id and assigns it to the
 * matching field. It also sets a debouncing click listener on the three buttons that forwards to
 * target.onClick, and keeps those views so unbind can detach them. unbind nulls the fields and
 * listeners; a second call throws IllegalStateException.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.MyFrameLayout;

public class MyStudioActivity_ViewBinding implements Unbinder {
  private MyStudioActivity target;

  private View view2131231652;
  private View view2131231650;
  private View view2131231655;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public MyStudioActivity_ViewBinding(MyStudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStudioActivity_ViewBinding(final MyStudioActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rootMyStudio = Utils.findRequiredViewAsType(source, R.id.root_my_studio, "field 'rootMyStudio'", MyFrameLayout.class);
    target.studioNumTV = Utils.findRequiredViewAsType(source, R.id.ms_studio_num, "field 'studioNumTV'", TextView.class);
    target.liveNumTV = Utils.findRequiredViewAsType(source, R.id.ms_live_num, "field 'liveNumTV'", TextView.class);
    target.worksNumTV = Utils.findRequiredViewAsType(source, R.id.ms_works_num, "field 'worksNumTV'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.ms_trans_image, "field 'arrowIv'", ImageView.class);
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.recycler_work, "field 'recyclerWork'", RecyclerView.class);
    // The listener filters rapid repeated clicks; the view is kept only so unbind can clear the
    // listener.
    view = Utils.findRequiredView(source, R.id.ms_start_live, "method 'onClick'");
    view2131231652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ms_add_works, "method 'onClick'");
    view2131231650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ms_trans_ll, "method 'onClick'");
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyStudioActivity target = this.target;
    // The target doubles as the bound flag: it is nulled on the first call, and any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootMyStudio = null;
    target.studioNumTV = null;
    target.liveNumTV = null;
    target.worksNumTV = null;
    target.arrowIv = null;
    target.recyclerWork = null;

    view2131231652.setOnClickListener(null);
    view2131231652 = null;
    view2131231650.setOnClickListener(null);
    view2131231650 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
  }
}
