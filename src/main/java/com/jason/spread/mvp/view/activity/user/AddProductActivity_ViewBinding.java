/*
 * Connects the add-product screen's layout to its activity fields. The constructor looks up each
 * view by ID in the source view and assigns it to an activity field. Three clickable text views
 * (PDF load, tag add, submit) get debounced listeners that all forward to the activity's single
 * onClick, which must tell them apart by view ID. Those three views are also kept in this object
 * so unbind can detach their listeners. Unbind clears every field the constructor set and can
 * succeed only once per binding.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

/**
 * ButterKnife binding for AddProductActivity; it holds the activity from construction until
 * unbind.
 */
public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  /**
   * Kept only so unbind can remove the click listener; null after unbind.
   */
  private View apPdfLoadView;
  private View apTagAddView;
  private View apSubmitView;

  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // Binds against the window's decor view, so the content view must already be set or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the ID is
    // missing from the source view or the view is of another type.
    target.apTitle = Utils.findRequiredViewAsType(source, R.id.ap_title, "field 'apTitle'", EditText.class);
    target.apPdfName = Utils.findRequiredViewAsType(source, R.id.ap_pdf_name, "field 'apPdfName'", TextView.class);
    // Looked up as a plain View first so the same instance can get the listener and be stored for
    // unbind, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.ap_pdf_load, "field 'apPdfLoad' and method 'onClick'");
    target.apPdfLoad = Utils.castView(view, R.id.ap_pdf_load, "field 'apPdfLoad'", TextView.class);
    apPdfLoadView = view;
    // Debounced, so a repeat tap in quick succession is dropped. Every listener in this class
    // routes to the same onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.apMj = Utils.findRequiredViewAsType(source, R.id.ap_mj, "field 'apMj'", EditText.class);
    target.apHx = Utils.findRequiredViewAsType(source, R.id.ap_hx, "field 'apHx'", EditText.class);
    target.awStyle = Utils.findRequiredViewAsType(source, R.id.aw_style, "field 'awStyle'", TextView.class);
    target.apStyleRecyclerView = Utils.findRequiredViewAsType(source, R.id.ap_style_recycler_view, "field 'apStyleRecyclerView'", RecyclerView.class);
    target.apHf = Utils.findRequiredViewAsType(source, R.id.ap_hf, "field 'apHf'", EditText.class);
    target.apJsRecyclerView = Utils.findRequiredViewAsType(source, R.id.ap_js_recycler_view, "field 'apJsRecyclerView'", RecyclerView.class);
    target.apTag = Utils.findRequiredViewAsType(source, R.id.ap_tag, "field 'apTag'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ap_tag_add, "field 'apTagAdd' and method 'onClick'");
    target.apTagAdd = Utils.castView(view, R.id.ap_tag_add, "field 'apTagAdd'", TextView.class);
    apTagAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and layout ID differ here: apTagRecycler is bound from ap_tag_list.
    target.apTagRecycler = Utils.findRequiredViewAsType(source, R.id.ap_tag_list, "field 'apTagRecycler'", RecyclerView.class);
    target.apIntro = Utils.findRequiredViewAsType(source, R.id.ap_intro, "field 'apIntro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ap_submit, "field 'apSubmit' and method 'onClick'");
    target.apSubmit = Utils.castView(view, R.id.ap_submit, "field 'apSubmit'", TextView.class);
    apSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootAddProduct = Utils.findRequiredViewAsType(source, R.id.root_add_product, "field 'rootAddProduct'", LinearLayout.class);
    target.apLxRecyclerView = Utils.findRequiredViewAsType(source, R.id.ap_lx_recycler_view, "field 'apLxRecyclerView'", RecyclerView.class);
    target.apJsParent = Utils.findRequiredViewAsType(source, R.id.ap_js_parent, "field 'apJsParent'", LinearLayout.class);
    target.apLX = Utils.findRequiredViewAsType(source, R.id.ap_lx, "field 'apLX'", TextView.class);
    target.apJS = Utils.findRequiredViewAsType(source, R.id.ap_js, "field 'apJS'", TextView.class);
  }

  @Override
  public void unbind() {
    AddProductActivity target = this.target;
    // A second unbind fails here. The target is nulled before the fields are cleared, so the guard
    // holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apTitle = null;
    target.apPdfName = null;
    target.apPdfLoad = null;
    target.apMj = null;
    target.apHx = null;
    target.awStyle = null;
    target.apStyleRecyclerView = null;
    target.apHf = null;
    target.apJsRecyclerView = null;
    target.apTag = null;
    target.apTagAdd = null;
    target.apTagRecycler = null;
    target.apIntro = null;
    target.apSubmit = null;
    target.rootAddProduct = null;
    target.apLxRecyclerView = null;
    target.apJsParent = null;
    target.apLX = null;
    target.apJS = null;

    // Listeners are removed so these views stop referencing the activity through the anonymous
    // listener classes.
    apPdfLoadView.setOnClickListener(null);
    apPdfLoadView = null;
    apTagAddView.setOnClickListener(null);
    apTagAddView = null;
    apSubmitView.setOnClickListener(null);
    apSubmitView = null;
  }
}
