/*
 * Binds DirectoriesFragment's eight annotated view fields to their views and clears them again.
 * The constructor looks up each id in source and assigns the cast view to the matching field.
 * findRequiredViewAsType fails when a view is absent or of another type, quoting the field name.
 * unbind nulls every field and drops the fragment reference, so it can succeed only once.
 */
package com.jason.spread.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class DirectoriesFragment_ViewBinding implements Unbinder {
  private DirectoriesFragment target;

  public DirectoriesFragment_ViewBinding(DirectoriesFragment target, View source) {
    this.target = target;

    target.rootDirectories = Utils.findRequiredViewAsType(source, R.id.root_directories, "field 'rootDirectories'", FrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.inBoxCardView = Utils.findRequiredViewAsType(source, R.id.in_box_card_view, "field 'inBoxCardView'", CardView.class);
    target.charParent = Utils.findRequiredViewAsType(source, R.id.char_parent, "field 'charParent'", LinearLayout.class);
    target.boxCharTips = Utils.findRequiredViewAsType(source, R.id.box_char_tips, "field 'boxCharTips'", TextView.class);
    target.inBoxRecycle = Utils.findRequiredViewAsType(source, R.id.in_box_recycle, "field 'inBoxRecycle'", RecyclerView.class);
    target.indexesRecycler = Utils.findRequiredViewAsType(source, R.id.indexes_recycler, "field 'indexesRecycler'", RecyclerView.class);
    target.boxCharStar = Utils.findRequiredViewAsType(source, R.id.box_char_star, "field 'boxCharStar'", TextView.class);
  }

  @Override
  public void unbind() {
    DirectoriesFragment target = this.target;
    // target is nulled on the first call, so any later call fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment itself
    // lives on.
    target.rootDirectories = null;
    target.etSearch = null;
    target.inBoxCardView = null;
    target.charParent = null;
    target.boxCharTips = null;
    target.inBoxRecycle = null;
    target.indexesRecycler = null;
    target.boxCharStar = null;
  }
}
