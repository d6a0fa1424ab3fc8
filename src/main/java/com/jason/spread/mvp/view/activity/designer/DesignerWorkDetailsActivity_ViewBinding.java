/*
 * Connects DesignerWorkDetailsActivity to its layout: the constructor looks up each required view
 * by id, casts it to the declared type and stores it in the matching activity field. Nine of these
 * views (the see-more arrow, care, see, see-more, pop close, collect, pop buy, edit and delete)
 * get a debounced listener that calls the single onViewClicked method, so the activity must tell
 * them apart by view id. unbind clears every bound field and removes the nine listeners, and only
 * one unbind per binding is allowed.
 */
package com.jason.spread.mvp.view.activity.designer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.MyFrameLayout;

public class DesignerWorkDetailsActivity_ViewBinding implements Unbinder {
  private DesignerWorkDetailsActivity target;

  /**
   * Each ClickView field keeps the view that received a listener so unbind can remove it later.
   */
  private View workBuyToSeeMoreClickView;

  private View workDesignerCareClickView;

  private View workDesignerSeeClickView;

  private View workSeeMoreClickView;

  private View workDetailPopCloseClickView;

  private View workCollectBtnClickView;

  private View workDetailPopBuyClickView;

  private View myEditClickView;

  private View myDeleteClickView;

  /**
   * The decor view is the search root, so this must run after the activity has set its content
   * view.
   */
  public DesignerWorkDetailsActivity_ViewBinding(DesignerWorkDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * View lookup follows the layout ids below; any missing id or wrong view type makes the binding
   * fail at once.
   */
  public DesignerWorkDetailsActivity_ViewBinding(final DesignerWorkDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.workTitle = Utils.findRequiredViewAsType(source, R.id.work_title, "field 'workTitle'", TextView.class);
    target.workDesc = Utils.findRequiredViewAsType(source, R.id.work_desc, "field 'workDesc'", TextView.class);
    // The root is a MyFrameLayout from the app's custom package, not a plain FrameLayout, and the
    // cast depends on the layout declaring that class.
    target.rootDesignerWorkDetail = Utils.findRequiredViewAsType(source, R.id.root_designer_work_detail, "field 'rootDesignerWorkDetail'", MyFrameLayout.class);
    target.workHead = Utils.findRequiredViewAsType(source, R.id.work_head, "field 'workHead'", ImageView.class);
    // The five house fields bind to house_hx, house_fw, house_hf, house_mj and house_fg text views
    // in that order.
    target.houseHx = Utils.findRequiredViewAsType(source, R.id.house_hx, "field 'houseHx'", TextView.class);
    target.houseFw = Utils.findRequiredViewAsType(source, R.id.house_fw, "field 'houseFw'", TextView.class);
    target.houseHf = Utils.findRequiredViewAsType(source, R.id.house_hf, "field 'houseHf'", TextView.class);
    target.houseMj = Utils.findRequiredViewAsType(source, R.id.house_mj, "field 'houseMj'", TextView.class);
    target.houseFg = Utils.findRequiredViewAsType(source, R.id.house_fg, "field 'houseFg'", TextView.class);
    // findRequiredView is used instead of findRequiredViewAsType here because the untyped view is
    // also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.work_buy_to_see_more, "field 'workBuyToSeeMore' and method 'onViewClicked'");
    target.workBuyToSeeMore = Utils.castView(view, R.id.work_buy_to_see_more, "field 'workBuyToSeeMore'", ImageView.class);
    workBuyToSeeMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text fields for the designer's name, phone, address and number are display-only and get no
    // listener.
    target.workDesignerName = Utils.findRequiredViewAsType(source, R.id.work_designer_name, "field 'workDesignerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_designer_care, "field 'workDesignerCare' and method 'onViewClicked'");
    target.workDesignerCare = Utils.castView(view, R.id.work_designer_care, "field 'workDesignerCare'", TextView.class);
    workDesignerCareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.workDesignerPhone = Utils.findRequiredViewAsType(source, R.id.work_designer_phone, "field 'workDesignerPhone'", TextView.class);
    target.workDesignerAddress = Utils.findRequiredViewAsType(source, R.id.work_designer_address, "field 'workDesignerAddress'", TextView.class);
    target.workDesignerNo = Utils.findRequiredViewAsType(source, R.id.work_designer_no, "field 'workDesignerNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_designer_see, "field 'workDesignerSee' and method 'onViewClicked'");
    target.workDesignerSee = Utils.castView(view, R.id.work_designer_see, "field 'workDesignerSee'", TextView.class);
    workDesignerSeeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_see_more, "field 'workSeeMore' and method 'onViewClicked'");
    target.workSeeMore = Utils.castView(view, R.id.work_see_more, "field 'workSeeMore'", TextView.class);
    workSeeMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Three RecyclerViews are bound on the main page; note that work_unfold_recycler maps to the
    // field workUnFoldRecycler.
    target.workContentRecycler = Utils.findRequiredViewAsType(source, R.id.work_content_recycler, "field 'workContentRecycler'", RecyclerView.class);
    target.workUnFoldRecycler = Utils.findRequiredViewAsType(source, R.id.work_unfold_recycler, "field 'workUnFoldRecycler'", RecyclerView.class);
    target.workTabRecycler = Utils.findRequiredViewAsType(source, R.id.work_tab_recycler, "field 'workTabRecycler'", RecyclerView.class);
    target.workPopRl = Utils.findRequiredViewAsType(source, R.id.work_pop_rl, "field 'workPopRl'", RelativeLayout.class);
    // The two pop recyclers use the ids work_detail_pop_tab_recycler and
    // work_detail_pop_content_recycler but the shorter field names popTabRecycler and
    // popContentRecycler.
    target.popTabRecycler = Utils.findRequiredViewAsType(source, R.id.work_detail_pop_tab_recycler, "field 'popTabRecycler'", RecyclerView.class);
    target.popContentRecycler = Utils.findRequiredViewAsType(source, R.id.work_detail_pop_content_recycler, "field 'popContentRecycler'", RecyclerView.class);
    // The id is work_detail_pop_closer while the field is workDetailPopClose, so search by id when
    // editing the layout.
    view = Utils.findRequiredView(source, R.id.work_detail_pop_closer, "field 'workDetailPopClose' and method 'onViewClicked'");
    target.workDetailPopClose = Utils.castView(view, R.id.work_detail_pop_closer, "field 'workDetailPopClose'", ImageView.class);
    workDetailPopCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The collect button shares onViewClicked with the others; the activity's handler decides
    // collect or uncollect.
    view = Utils.findRequiredView(source, R.id.work_collect_btn, "field 'workCollectBtn' and method 'onViewClicked'");
    target.workCollectBtn = Utils.castView(view, R.id.work_collect_btn, "field 'workCollectBtn'", ImageView.class);
    workCollectBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.workDetailPopPrice = Utils.findRequiredViewAsType(source, R.id.work_detail_pop_price, "field 'workDetailPopPrice'", TextView.class);
    // WorkDetailPopBuy begins with a capital letter, as does WorkDetailPopSymbol; the activity's
    // fields must keep these exact names.
    view = Utils.findRequiredView(source, R.id.work_detail_pop_buy, "field 'WorkDetailPopBuy' and method 'onViewClicked'");
    target.WorkDetailPopBuy = Utils.castView(view, R.id.work_detail_pop_buy, "field 'WorkDetailPopBuy'", TextView.class);
    workDetailPopBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The price symbol id is work_detail_pop_price_symbol while the field is WorkDetailPopSymbol.
    target.WorkDetailPopSymbol = Utils.findRequiredViewAsType(source, R.id.work_detail_pop_price_symbol, "field 'WorkDetailPopSymbol'", TextView.class);
    // The card holding the edit and delete buttons binds from the id work_my to the field cardMy.
    target.cardMy = Utils.findRequiredViewAsType(source, R.id.work_my, "field 'cardMy'", CardView.class);
    view = Utils.findRequiredView(source, R.id.work_my_edit, "field 'myEdit' and method 'onViewClicked'");
    target.myEdit = Utils.castView(view, R.id.work_my_edit, "field 'myEdit'", TextView.class);
    myEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Delete is the last clickable view; together with edit it lives inside cardMy.
    view = Utils.findRequiredView(source, R.id.work_my_delete, "field 'myDelete' and method 'onViewClicked'");
    target.myDelete = Utils.castView(view, R.id.work_my_delete, "field 'myDelete'", TextView.class);
    myDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab container is bound last and is display-only.
    target.workTab = Utils.findRequiredViewAsType(source, R.id.work_tab, "field 'workTab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DesignerWorkDetailsActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity holds no views after unbinding.
    target.workTitle = null;
    target.workDesc = null;
    target.rootDesignerWorkDetail = null;
    target.workHead = null;
    target.houseHx = null;
    target.houseFw = null;
    target.houseHf = null;
    target.houseMj = null;
    target.houseFg = null;
    target.workBuyToSeeMore = null;
    target.workDesignerName = null;
    target.workDesignerCare = null;
    target.workDesignerPhone = null;
    target.workDesignerAddress = null;
    target.workDesignerNo = null;
    target.workDesignerSee = null;
    target.workSeeMore = null;
    target.workContentRecycler = null;
    target.workUnFoldRecycler = null;
    target.workTabRecycler = null;
    target.workPopRl = null;
    target.popTabRecycler = null;
    target.popContentRecycler = null;
    target.workDetailPopClose = null;
    target.workCollectBtn = null;
    target.workDetailPopPrice = null;
    target.WorkDetailPopBuy = null;
    target.WorkDetailPopSymbol = null;
    target.cardMy = null;
    target.myEdit = null;
    target.myDelete = null;
    target.workTab = null;

    // Listeners are removed after the fields are cleared; each anonymous listener refers to the
    // activity, so this drops those references.
    workBuyToSeeMoreClickView.setOnClickListener(null);
    workBuyToSeeMoreClickView = null;
    workDesignerCareClickView.setOnClickListener(null);
    workDesignerCareClickView = null;
    workDesignerSeeClickView.setOnClickListener(null);
    workDesignerSeeClickView = null;
    workSeeMoreClickView.setOnClickListener(null);
    workSeeMoreClickView = null;
    workDetailPopCloseClickView.setOnClickListener(null);
    workDetailPopCloseClickView = null;
    workCollectBtnClickView.setOnClickListener(null);
    workCollectBtnClickView = null;
    workDetailPopBuyClickView.setOnClickListener(null);
    workDetailPopBuyClickView = null;
    myEditClickView.setOnClickListener(null);
    myEditClickView = null;
    myDeleteClickView.setOnClickListener(null);
    myDeleteClickView = null;
  }
}
