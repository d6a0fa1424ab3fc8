/*
 * Fills the six view fields of a PromoteActivity from views looked up by id, and nulls them again
 * in unbind. The lookup searches the window's decor view unless another source view is given.
 * Butter Knife's findRequiredViewAsType throws when an id is absent or the view has another type,
 * so the layout must contain all six with these types.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PromoteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private PromoteActivity target;

  public PromoteActivity_ViewBinding(PromoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoteActivity_ViewBinding(PromoteActivity target, View source) {
    this.target = target;

    target.promoteNum = Utils.findRequiredViewAsType(source, R.id.promote_num, "field 'promoteNum'", TextView.class);
    target.promoteMonthNum = Utils.findRequiredViewAsType(source, R.id.promote_month_num, "field 'promoteMonthNum'", TextView.class);
    target.promoteDayNum = Utils.findRequiredViewAsType(source, R.id.promote_day_num, "field 'promoteDayNum'", TextView.class);
    target.promoteRecycler = Utils.findRequiredViewAsType(source, R.id.promote_recycler, "field 'promoteRecycler'", RecyclerView.class);
    target.rootPromote = Utils.findRequiredViewAsType(source, R.id.root_promote, "field 'rootPromote'", LinearLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PromoteActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoteNum = null;
    target.promoteMonthNum = null;
    target.promoteDayNum = null;
    target.promoteRecycler = null;
    target.rootPromote = null;
    target.swipe = null;
  }
}
