/*
 * Looks up each of HomeRankActivity's bound views under a root view and assigns them to its
 * fields. It also wires four click sources: the close icon goes to the no-argument onViewClicked,
 * and the three podium containers go to onViewClicked(View), which tells them apart by id. Each
 * clickable view is kept in a field here, so unbind can remove its listener after it has cleared
 * the target's fields. unbind may run only once.
 */
package com.jason.spread.mvp.view.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeRankActivity_ViewBinding implements Unbinder {
  private HomeRankActivity target;

  /**
   * The close icon, kept so its listener can be removed in unbind.
   */
  private View view7f0801e6;

  /**
   * The first podium container (bound to homeRankFirst), kept for unbind.
   */
  private View view7f0801e7;

  /**
   * The second podium container (bound to homeRankSecond), kept for unbind.
   */
  private View view7f0801ee;

  /**
   * The third podium container (bound to homeRankThird), kept for unbind.
   */
  private View view7f0801f2;

  @UiThread
  public HomeRankActivity_ViewBinding(HomeRankActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRankActivity_ViewBinding(final HomeRankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type; the quoted text only feeds that message.
    target.homeRankFirstHead = Utils.findRequiredViewAsType(source, R.id.home_rank_first_head, "field 'homeRankFirstHead'", CircleImageView.class);
    target.homeRankFirstName = Utils.findRequiredViewAsType(source, R.id.home_rank_first_name, "field 'homeRankFirstName'", TextView.class);
    target.homeRankFirstValue = Utils.findRequiredViewAsType(source, R.id.home_rank_first_value, "field 'homeRankFirstValue'", TextView.class);
    target.homeRankRecycle = Utils.findRequiredViewAsType(source, R.id.home_rank_recycle, "field 'homeRankRecycle'", RecyclerView.class);
    target.homeRankSecondHead = Utils.findRequiredViewAsType(source, R.id.home_rank_second_head, "field 'homeRankSecondHead'", CircleImageView.class);
    target.homeRankSecondName = Utils.findRequiredViewAsType(source, R.id.home_rank_second_name, "field 'homeRankSecondName'", TextView.class);
    target.homeRankSecondValue = Utils.findRequiredViewAsType(source, R.id.home_rank_second_value, "field 'homeRankSecondValue'", TextView.class);
    target.homeRankThirdHead = Utils.findRequiredViewAsType(source, R.id.home_rank_third_head, "field 'homeRankThirdHead'", CircleImageView.class);
    target.homeRankThirdName = Utils.findRequiredViewAsType(source, R.id.home_rank_third_name, "field 'homeRankThirdName'", TextView.class);
    target.homeRankThirdValue = Utils.findRequiredViewAsType(source, R.id.home_rank_third_value, "field 'homeRankThirdValue'", TextView.class);
    // The lookup and the cast are separate steps because the same view is both stored in the field
    // and given a listener below.
    view = Utils.findRequiredView(source, R.id.home_rank_close, "field 'homeRankClose' and method 'onViewClicked'");
    target.homeRankClose = Utils.castView(view, R.id.home_rank_close, "field 'homeRankClose'", ImageView.class);
    view7f0801e6 = view;
    // The debouncing listener ignores a repeated click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The close icon calls the overload with no arguments, which simply finishes the activity.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rank_first, "field 'homeRankFirst' and method 'onViewClicked'");
    target.homeRankFirst = Utils.castView(view, R.id.home_rank_first, "field 'homeRankFirst'", LinearLayout.class);
    view7f0801e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed along so the activity can switch on its id to choose the
        // podium user id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rank_second, "field 'homeRankSecond' and method 'onViewClicked'");
    target.homeRankSecond = Utils.castView(view, R.id.home_rank_second, "field 'homeRankSecond'", LinearLayout.class);
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rank_third, "field 'homeRankThird' and method 'onViewClicked'");
    target.homeRankThird = Utils.castView(view, R.id.home_rank_third, "field 'homeRankThird'", LinearLayout.class);
    view7f0801f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is found under the id mine_care_swipe, so the layout must contain a view
    // with that id.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.mine_care_swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeRankActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.homeRankFirstHead = null;
    target.homeRankFirstName = null;
    target.homeRankFirstValue = null;
    target.homeRankRecycle = null;
    target.homeRankSecondHead = null;
    target.homeRankSecondName = null;
    target.homeRankSecondValue = null;
    target.homeRankThirdHead = null;
    target.homeRankThirdName = null;
    target.homeRankThirdValue = null;
    target.homeRankClose = null;
    target.homeRankFirst = null;
    target.homeRankSecond = null;
    target.homeRankThird = null;
    target.swipe = null;

    // Listeners are removed through the kept views, because the target's fields are already null
    // at this point.
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
    view7f0801e7.setOnClickListener(null);
    view7f0801e7 = null;
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
  }
}
