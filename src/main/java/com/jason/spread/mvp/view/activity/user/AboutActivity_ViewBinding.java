/*
 * Binds AboutActivity's three layout fields and attaches debouncing click listeners to the
 * about_us and about_zc rows; both listeners forward to onViewClicked. Each clickable view is also
 * kept in a private field, so unbind can remove its listener. unbind nulls the activity's fields
 * and may be called only once.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * This field and the next hold the two clickable rows only for unbind, which removes each
   * listener before dropping the reference.
   */
  private View view2131230749;

  private View view2131230750;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onViewClicked'");
    target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", LinearLayout.class);
    view2131230749 = view;
    // The listener drops rapid repeat taps and passes the tapped view on, so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_zc, "field 'aboutZc' and method 'onViewClicked'");
    target.aboutZc = Utils.castView(view, R.id.about_zc, "field 'aboutZc'", LinearLayout.class);
    view2131230750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound without a listener; the activity builds its title bar on it.
    target.rootAbout = Utils.findRequiredViewAsType(source, R.id.root_about, "field 'rootAbout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutUs = null;
    target.aboutZc = null;
    target.rootAbout = null;

    // Listeners are removed because they capture target and would otherwise keep the activity
    // reachable from the views.
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
  }
}
