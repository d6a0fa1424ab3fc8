/*
 * Connects InBoxFragment's annotated fields to the views of its inflated layout by id and routes
 * star-button clicks to onViewClicked. The constructor fills the fields and attaches the listener;
 * unbind reverses both and can run only once.
 */
package com.jason.spread.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.MyAddFrameLayout;
import com.jason.spread.custom.MyScrollView;

public class InBoxFragment_ViewBinding implements Unbinder {
  private InBoxFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View boxCharStarView;

  @UiThread
  public InBoxFragment_ViewBinding(final InBoxFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the quoted description, so every view named below must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.box_char_star, "field 'boxCharStar' and method 'onViewClicked'");
    target.boxCharStar = Utils.castView(view, R.id.box_char_star, "field 'boxCharStar'", ImageView.class);
    boxCharStarView = view;
    // Debounced, so a quick repeated click does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rootInBox = Utils.findRequiredViewAsType(source, R.id.root_in_box, "field 'rootInBox'", FrameLayout.class);
    target.scrollViewChildBox = Utils.findRequiredViewAsType(source, R.id.scroll_view_child_box, "field 'scrollViewChildBox'", LinearLayout.class);
    target.scrollViewBox = Utils.findRequiredViewAsType(source, R.id.scroll_view_box, "field 'scrollViewBox'", MyScrollView.class);
    target.cardParentBox = Utils.findRequiredViewAsType(source, R.id.card_parent_box, "field 'cardParentBox'", MyAddFrameLayout.class);
    target.boxCharTips = Utils.findRequiredViewAsType(source, R.id.box_char_tips, "field 'boxCharTips'", TextView.class);
    target.inBoxCardView = Utils.findRequiredViewAsType(source, R.id.in_box_card_view, "field 'inBoxCardView'", CardView.class);
    target.charParent = Utils.findRequiredViewAsType(source, R.id.char_parent, "field 'charParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InBoxFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxCharStar = null;
    target.etSearch = null;
    target.rootInBox = null;
    target.scrollViewChildBox = null;
    target.scrollViewBox = null;
    target.cardParentBox = null;
    target.boxCharTips = null;
    target.inBoxCardView = null;
    target.charParent = null;

    // Removes the listener so the view no longer calls into the fragment.
    boxCharStarView.setOnClickListener(null);
    boxCharStarView = null;
  }
}
