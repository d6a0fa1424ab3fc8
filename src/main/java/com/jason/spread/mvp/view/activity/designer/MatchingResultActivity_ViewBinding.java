/*
 * Binds MatchingResultActivity's annotated view fields and its download click handler to views
 * found under a root view, and undoes that in unbind. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content must already be set. The two-argument
 * constructor looks up each id, stores the view in the matching field and keeps the download view
 * so its listener can be cleared later.
 */
package com.jason.spread.mvp.view.activity.designer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class MatchingResultActivity_ViewBinding implements Unbinder {
  private MatchingResultActivity target;

  /**
   * Kept only so unbind can remove the click listener from the download view.
   */
  private View view7f080388;

  @UiThread
  public MatchingResultActivity_ViewBinding(MatchingResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchingResultActivity_ViewBinding(final MatchingResultActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout that
    // drops one of these ids breaks binding as soon as the screen starts.
    target.designerRecycler = Utils.findRequiredViewAsType(source, R.id.matching_result_designer_recycler, "field 'designerRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.matching_result_down, "field 'matchingResultDown' and method 'onClick'");
    target.matchingResultDown = Utils.castView(view, R.id.matching_result_down, "field 'matchingResultDown'", TextView.class);
    view7f080388 = view;
    // Clicks on the download view go through ButterKnife's debouncing listener to the no-argument
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rootMatchingResult = Utils.findRequiredViewAsType(source, R.id.root_matching_result, "field 'rootMatchingResult'", RelativeLayout.class);
    target.caseRecycler = Utils.findRequiredViewAsType(source, R.id.matching_result_case_recycler, "field 'caseRecycler'", RecyclerView.class);
    target.youHuiRecycler = Utils.findRequiredViewAsType(source, R.id.matching_result_you_hui, "field 'youHuiRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchingResultActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.designerRecycler = null;
    target.matchingResultDown = null;
    target.rootMatchingResult = null;
    target.caseRecycler = null;
    target.youHuiRecycler = null;

    view7f080388.setOnClickListener(null);
    view7f080388 = null;
  }
}
