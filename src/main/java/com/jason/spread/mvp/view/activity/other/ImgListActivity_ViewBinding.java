/*
 * Finds ImgListActivity's root layout and grid RecyclerView under a root view and stores them in
 * its fields. No click listeners are wired here, so unbind has only these two fields to clear.
 */
package com.jason.spread.mvp.view.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class ImgListActivity_ViewBinding implements Unbinder {
  private ImgListActivity target;

  @UiThread
  public ImgListActivity_ViewBinding(ImgListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgListActivity_ViewBinding(ImgListActivity target, View source) {
    this.target = target;

    target.rootImgList = Utils.findRequiredViewAsType(source, R.id.root_img_list, "field 'rootImgList'", LinearLayout.class);
    target.imgListRecycle = Utils.findRequiredViewAsType(source, R.id.img_list_recycle, "field 'imgListRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImgListActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootImgList = null;
    target.imgListRecycle = null;
  }
}
