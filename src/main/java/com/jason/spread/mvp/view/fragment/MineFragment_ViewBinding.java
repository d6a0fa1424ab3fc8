/*
 * Connects MineFragment's four annotated view fields to the views in its inflated layout and
 * releases them again. The constructor fills the fields from the source view by id. unbind clears
 * them and the stored target, and after that any further unbind throws.
 */
package com.jason.spread.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.contactsHead = Utils.findRequiredViewAsType(source, R.id.contacts_head, "field 'contactsHead'", CircleImageView.class);
    target.mineTabRecycle = Utils.findRequiredViewAsType(source, R.id.mine_tab_recycle, "field 'mineTabRecycle'", RecyclerView.class);
    target.mineViewPager = Utils.findRequiredViewAsType(source, R.id.mine_view_pager, "field 'mineViewPager'", NoScrollViewPager.class);
    target.rootMine = Utils.findRequiredViewAsType(source, R.id.root_mine, "field 'rootMine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsHead = null;
    target.mineTabRecycle = null;
    target.mineViewPager = null;
    target.rootMine = null;
  }
}
