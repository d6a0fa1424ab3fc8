/*
 * Wires DesignerInStepOneActivity's views the way Butter Knife does: the constructor looks up each
 * view by ID under a root view, assigns it to the activity field and attaches a debouncing click
 * listener to the four clickable views, each of which forwards to target.onClick. unbind reverses
 * this by nulling every field and detaching every listener. The binding can be unbound only once,
 * and a second call throws.
 */
package com.jason.spread.mvp.view.activity.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class DesignerInStepOneActivity_ViewBinding implements Unbinder {
  private DesignerInStepOneActivity target;

  /**
   * These views are kept so unbind can remove the listeners that were attached to them.
   */
  private View headClickView;
  private View sexClickView;
  private View cityClickView;
  private View sureClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public DesignerInStepOneActivity_ViewBinding(DesignerInStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DesignerInStepOneActivity_ViewBinding(final DesignerInStepOneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the description string in its message, if the layout lacks
    // the ID; each clickable view is looked up, cast, stored and then given its listener.
    view = Utils.findRequiredView(source, R.id.designer_step_one_head, "field 'designerStepOneHead' and method 'onClick'");
    target.designerStepOneHead = Utils.castView(view, R.id.designer_step_one_head, "field 'designerStepOneHead'", ImageView.class);
    headClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after one it has handled, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call for views that take no
    // listener.
    target.designerStepOneName = Utils.findRequiredViewAsType(source, R.id.designer_step_one_name, "field 'designerStepOneName'", EditText.class);
    target.designerStepOneSexValue = Utils.findRequiredViewAsType(source, R.id.designer_step_one_sex_value, "field 'designerStepOneSexValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.designer_step_one_sex, "field 'designerStepOneSex' and method 'onClick'");
    target.designerStepOneSex = Utils.castView(view, R.id.designer_step_one_sex, "field 'designerStepOneSex'", LinearLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.designerStepOneCityValue = Utils.findRequiredViewAsType(source, R.id.designer_step_one_city_value, "field 'designerStepOneCityValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.designer_step_one_city, "field 'designerStepOneCity' and method 'onClick'");
    target.designerStepOneCity = Utils.castView(view, R.id.designer_step_one_city, "field 'designerStepOneCity'", LinearLayout.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.designerStepOnePhone = Utils.findRequiredViewAsType(source, R.id.designer_step_one_phone, "field 'designerStepOnePhone'", EditText.class);
    target.designerStepOneWe = Utils.findRequiredViewAsType(source, R.id.designer_step_one_we, "field 'designerStepOneWe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.designer_step_one_sure, "field 'designerStepOneSure' and method 'onClick'");
    target.designerStepOneSure = Utils.castView(view, R.id.designer_step_one_sure, "field 'designerStepOneSure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootDesignerStepOne = Utils.findRequiredViewAsType(source, R.id.root_designer_step_one, "field 'rootDesignerStepOne'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DesignerInStepOneActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.designerStepOneHead = null;
    target.designerStepOneName = null;
    target.designerStepOneSexValue = null;
    target.designerStepOneSex = null;
    target.designerStepOneCityValue = null;
    target.designerStepOneCity = null;
    target.designerStepOnePhone = null;
    target.designerStepOneWe = null;
    target.designerStepOneSure = null;
    target.rootDesignerStepOne = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    headClickView.setOnClickListener(null);
    headClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
