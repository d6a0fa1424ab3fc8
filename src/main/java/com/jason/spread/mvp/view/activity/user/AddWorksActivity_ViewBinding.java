/*
 * Binds the add-works screen's layout to its activity. Form inputs, one image view and six
 * RecyclerViews are looked up by ID and assigned to the activity's fields. Five views get
 * debounced click listeners that forward to the activity's onClick. Only tipsParent is both a
 * field and clickable. The other four (submit video, submit image, reprint and submit works) are
 * listened to without a field, so the binding keeps its own reference to each for unbind. Unbind
 * clears the fields, then removes the listeners, and can be called only once.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

/**
 * Binding for AddWorksActivity; target is non-null from construction until unbind.
 */
public class AddWorksActivity_ViewBinding implements Unbinder {
  private AddWorksActivity target;

  /**
   * These five fields hold the clickable views. For the four without an activity field, they are
   * the binding's only reference.
   */
  private View tipsParentView;
  private View submitVideoView;
  private View submitImageView;
  private View reprintView;
  private View submitWorksView;

  public AddWorksActivity_ViewBinding(AddWorksActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddWorksActivity_ViewBinding(final AddWorksActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here throws IllegalStateException quoting the field description if the layout
    // lacks the ID or holds a different view type.
    target.rootAddWorks = Utils.findRequiredViewAsType(source, R.id.root_add_works, "field 'rootAddWorks'", LinearLayout.class);
    target.worksNameET = Utils.findRequiredViewAsType(source, R.id.aw_works_name, "field 'worksNameET'", EditText.class);
    target.proAddressET = Utils.findRequiredViewAsType(source, R.id.aw_pro_address, "field 'proAddressET'", EditText.class);
    target.proAreaMeasureET = Utils.findRequiredViewAsType(source, R.id.aw_pro_area_measure, "field 'proAreaMeasureET'", EditText.class);
    // Field names are spelled as the activity declares them (apartmentLayputET, intoTIps), and the
    // description strings match, so error messages name the real field.
    target.apartmentLayputET = Utils.findRequiredViewAsType(source, R.id.aw_apartment_layout, "field 'apartmentLayputET'", EditText.class);
    target.renovationCostsET = Utils.findRequiredViewAsType(source, R.id.aw_renovation_costs, "field 'renovationCostsET'", EditText.class);
    target.productFeeRecycler = Utils.findRequiredViewAsType(source, R.id.aw_product_fee, "field 'productFeeRecycler'", RecyclerView.class);
    target.productIntroET = Utils.findRequiredViewAsType(source, R.id.aw_product_intro, "field 'productIntroET'", EditText.class);
    target.videoTitleET = Utils.findRequiredViewAsType(source, R.id.aw_video_title, "field 'videoTitleET'", EditText.class);
    target.imageTitleET = Utils.findRequiredViewAsType(source, R.id.aw_image_title, "field 'imageTitleET'", EditText.class);
    target.imageMsgET = Utils.findRequiredViewAsType(source, R.id.aw_image_msg, "field 'imageMsgET'", EditText.class);
    // reprintIV is bound from aw_is_agree_reprint_image, while clicks are taken on the separate ID
    // aw_is_agree_reprint further down.
    target.reprintIV = Utils.findRequiredViewAsType(source, R.id.aw_is_agree_reprint_image, "field 'reprintIV'", ImageView.class);
    target.styleRecyclerView = Utils.findRequiredViewAsType(source, R.id.aw_style_recycler_view, "field 'styleRecyclerView'", RecyclerView.class);
    target.choiceVideoRecycleView = Utils.findRequiredViewAsType(source, R.id.aw_choice_video_recycle_view, "field 'choiceVideoRecycleView'", RecyclerView.class);
    target.choiceImageRecycleView = Utils.findRequiredViewAsType(source, R.id.aw_choice_image_recycle_view, "field 'choiceImageRecycleView'", RecyclerView.class);
    target.submitVideoRecycleView = Utils.findRequiredViewAsType(source, R.id.aw_submit_video_recycle_view, "field 'submitVideoRecycleView'", RecyclerView.class);
    target.submitImageRecycleView = Utils.findRequiredViewAsType(source, R.id.aw_submit_image_recycle_view, "field 'submitImageRecycleView'", RecyclerView.class);
    // Found as a plain View, cast to LinearLayout for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tips_parent, "field 'tipsParent' and method 'onClick'");
    target.tipsParent = Utils.castView(view, R.id.tips_parent, "field 'tipsParent'", LinearLayout.class);
    tipsParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.feeParent = Utils.findRequiredViewAsType(source, R.id.aw_product_fee_parent, "field 'feeParent'", LinearLayout.class);
    target.intoTIps = Utils.findRequiredViewAsType(source, R.id.aw_product_intro_tips, "field 'intoTIps'", TextView.class);
    // The description names only the method, so no activity field is set; submitVideoView is the
    // sole reference to this view.
    view = Utils.findRequiredView(source, R.id.aw_submit_video, "method 'onClick'");
    submitVideoView = view;
    // Debounced. onClick receives the tapped view and must switch on its ID, since all five
    // listeners share that handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aw_submit_image, "method 'onClick'");
    submitImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aw_is_agree_reprint, "method 'onClick'");
    reprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aw_submit_works, "method 'onClick'");
    submitWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorksActivity target = this.target;
    // Guards against a double unbind, which throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed. Once the guard passes, all five stored
    // views are non-null, since the constructor set each of them.
    target.rootAddWorks = null;
    target.worksNameET = null;
    target.proAddressET = null;
    target.proAreaMeasureET = null;
    target.apartmentLayputET = null;
    target.renovationCostsET = null;
    target.productFeeRecycler = null;
    target.productIntroET = null;
    target.videoTitleET = null;
    target.imageTitleET = null;
    target.imageMsgET = null;
    target.reprintIV = null;
    target.styleRecyclerView = null;
    target.choiceVideoRecycleView = null;
    target.choiceImageRecycleView = null;
    target.submitVideoRecycleView = null;
    target.submitImageRecycleView = null;
    target.tipsParent = null;
    target.feeParent = null;
    target.intoTIps = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    tipsParentView.setOnClickListener(null);
    tipsParentView = null;
    submitVideoView.setOnClickListener(null);
    submitVideoView = null;
    submitImageView.setOnClickListener(null);
    submitImageView = null;
    reprintView.setOnClickListener(null);
    reprintView = null;
    submitWorksView.setOnClickListener(null);
    submitWorksView = null;
  }
}
