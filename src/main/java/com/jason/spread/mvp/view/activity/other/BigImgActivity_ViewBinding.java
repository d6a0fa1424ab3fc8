/*
 * Finds BigImgActivity's bound views under a root view, assigns them to its fields and routes taps
 * on the close button to its onClick. The close button view is also kept here so unbind can remove
 * its listener. unbind clears every field and may run only once.
 */
package com.jason.spread.mvp.view.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class BigImgActivity_ViewBinding implements Unbinder {
  private BigImgActivity target;

  /**
   * The close button, kept so unbind can detach its listener after the target's fields have been
   * cleared.
   */
  private View view7f08009f;

  @UiThread
  public BigImgActivity_ViewBinding(BigImgActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImgActivity_ViewBinding(final BigImgActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field when the id is missing from the layout or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.big_close, "field 'bigClose' and method 'onClick'");
    target.bigClose = Utils.castView(view, R.id.big_close, "field 'bigClose'", ImageView.class);
    view7f08009f = view;
    // The debouncing listener ignores a repeated click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bigIntro = Utils.findRequiredViewAsType(source, R.id.big_intro, "field 'bigIntro'", TextView.class);
    target.bigLeftArrow = Utils.findRequiredViewAsType(source, R.id.big_left_arrow, "field 'bigLeftArrow'", ImageView.class);
    target.bigRightArrow = Utils.findRequiredViewAsType(source, R.id.big_right_arrow, "field 'bigRightArrow'", ImageView.class);
    target.currentIndex = Utils.findRequiredViewAsType(source, R.id.big_current_index, "field 'currentIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    BigImgActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bigClose = null;
    target.bigIntro = null;
    target.bigLeftArrow = null;
    target.bigRightArrow = null;
    target.currentIndex = null;

    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
  }
}
