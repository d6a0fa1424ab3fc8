/*
 * Looks up the four views that UserBuySearchActivity binds, by id under a root view, and stores
 * them in its fields; unbind nulls them again. No click handler is set here, because the activity
 * attaches its editor listener itself.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserBuySearchActivity_ViewBinding implements Unbinder {
  private UserBuySearchActivity target;

  @UiThread
  public UserBuySearchActivity_ViewBinding(UserBuySearchActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBuySearchActivity_ViewBinding(UserBuySearchActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the text names the field in that
    // error.
    target.userBuySearch = Utils.findRequiredViewAsType(source, R.id.user_buy_search, "field 'userBuySearch'", EditText.class);
    target.userBuyListRecycler = Utils.findRequiredViewAsType(source, R.id.user_buy_list, "field 'userBuyListRecycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SmartRefreshLayout.class);
    target.rootUserBuySearch = Utils.findRequiredViewAsType(source, R.id.root_user_buy_search, "field 'rootUserBuySearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBuySearchActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userBuySearch = null;
    target.userBuyListRecycler = null;
    target.swipe = null;
    target.rootUserBuySearch = null;
  }
}
