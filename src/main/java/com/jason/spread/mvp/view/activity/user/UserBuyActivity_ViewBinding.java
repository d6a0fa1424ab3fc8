/*
 * Connects UserBuyActivity's bound fields to views found by id under a root view and sends clicks
 * on the search box to its onClick. The one-argument constructor uses the window's decor view as
 * that root. unbind clears the fields and the click listener and can run only once.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserBuyActivity_ViewBinding implements Unbinder {
  private UserBuyActivity target;

  /**
   * Kept so that unbind can remove the click listener it sets.
   */
  private View userBuySearchView;

  @UiThread
  public UserBuyActivity_ViewBinding(UserBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBuyActivity_ViewBinding(final UserBuyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under the root; the text names the field and the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.user_buy_search, "field 'userBuySearch' and method 'onClick'");
    target.userBuySearch = Utils.castView(view, R.id.user_buy_search, "field 'userBuySearch'", TextView.class);
    userBuySearchView = view;
    // This listener drops repeated clicks that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.userBuyNavigationRecycler = Utils.findRequiredViewAsType(source, R.id.user_buy_navigation, "field 'userBuyNavigationRecycler'", RecyclerView.class);
    target.rootUserBuy = Utils.findRequiredViewAsType(source, R.id.root_user_buy, "field 'rootUserBuy'", LinearLayout.class);
    target.userBuyListRecycler = Utils.findRequiredViewAsType(source, R.id.user_buy_list, "field 'userBuyListRecycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBuyActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userBuySearch = null;
    target.userBuyNavigationRecycler = null;
    target.rootUserBuy = null;
    target.userBuyListRecycler = null;
    target.swipe = null;

    // Removing the listener stops the view from keeping the activity reachable after unbind.
    userBuySearchView.setOnClickListener(null);
    userBuySearchView = null;
  }
}
