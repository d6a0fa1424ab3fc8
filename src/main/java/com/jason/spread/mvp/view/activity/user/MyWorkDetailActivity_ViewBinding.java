/*
 * Binds MyWorkDetailActivity's view fields to a layout's views, wires three of those views to its
 * onViewClicked handler, and undoes both on unbind. The constructor finds each required view under
 * a root, casts it to the field's type and stores it straight into the activity, so the layout
 * must already be in place. The three clickable views are also kept in this object's own fields,
 * because unbind nulls the activity's fields first and still needs them to detach the listeners.
 * unbind may run once; a second call throws.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.MyFrameLayout;

public class MyWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; a null here is how a repeated unbind is detected.
   */
  private MyWorkDetailActivity target;

  /**
   * Plain View reference to the show-more row, held only so unbind can remove its click listener;
   * the two View fields below do the same for the collect and buy buttons.
   */
  private View viewWorkShowMoreLl;

  private View viewWorkCollectBtn;

  private View viewWorkBuyBtn;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; an id
   * not found there makes the lookup throw instead of leaving a field null.
   */
  public MyWorkDetailActivity_ViewBinding(MyWorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source form lets a caller bind against any root view; the local view variable is reused
   * for each of the three clickable views in turn.
   */
  public MyWorkDetailActivity_ViewBinding(final MyWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call both finds and casts; the quoted text only appears in the
    // error raised when the view is missing or has the wrong type.
    target.cdPhoto = Utils.findRequiredViewAsType(source, R.id.cd_photo, "field 'cdPhoto'", ImageView.class);
    target.cdImageBtn = Utils.findRequiredViewAsType(source, R.id.cd_image_btn, "field 'cdImageBtn'", ImageView.class);
    target.cdName = Utils.findRequiredViewAsType(source, R.id.cd_name, "field 'cdName'", TextView.class);
    target.cdSelfIntro = Utils.findRequiredViewAsType(source, R.id.cd_self_intro, "field 'cdSelfIntro'", TextView.class);
    target.cdPhoneNum = Utils.findRequiredViewAsType(source, R.id.cd_phone_num, "field 'cdPhoneNum'", TextView.class);
    target.cdTopLine = Utils.findRequiredViewAsType(source, R.id.cd_top_line, "field 'cdTopLine'", TextView.class);
    target.cdPhoneNum1 = Utils.findRequiredViewAsType(source, R.id.cd_phone_num1, "field 'cdPhoneNum1'", TextView.class);
    target.cdPhoneNum1Btn = Utils.findRequiredViewAsType(source, R.id.cd_phone_num1_btn, "field 'cdPhoneNum1Btn'", TextView.class);
    target.cdWechat = Utils.findRequiredViewAsType(source, R.id.cd_wechat, "field 'cdWechat'", TextView.class);
    target.cdWechatBtn = Utils.findRequiredViewAsType(source, R.id.cd_wechat_btn, "field 'cdWechatBtn'", TextView.class);
    target.cdEmail = Utils.findRequiredViewAsType(source, R.id.cd_email, "field 'cdEmail'", TextView.class);
    target.cdEmailBtn = Utils.findRequiredViewAsType(source, R.id.cd_email_btn, "field 'cdEmailBtn'", TextView.class);
    target.cdCompany = Utils.findRequiredViewAsType(source, R.id.cd_company, "field 'cdCompany'", TextView.class);
    target.cdCompanyBtn = Utils.findRequiredViewAsType(source, R.id.cd_company_btn, "field 'cdCompanyBtn'", TextView.class);
    target.cdCompanyAddress = Utils.findRequiredViewAsType(source, R.id.cd_company_address, "field 'cdCompanyAddress'", TextView.class);
    target.cdCompanyAddressBtn = Utils.findRequiredViewAsType(source, R.id.cd_company_address_btn, "field 'cdCompanyAddressBtn'", TextView.class);
    target.cdSelfIntro1 = Utils.findRequiredViewAsType(source, R.id.cd_self_intro1, "field 'cdSelfIntro1'", TextView.class);
    target.cdMsgDetail = Utils.findRequiredViewAsType(source, R.id.cd_msg_detail, "field 'cdMsgDetail'", LinearLayout.class);
    target.workShowMoreIv = Utils.findRequiredViewAsType(source, R.id.work_show_more_iv, "field 'workShowMoreIv'", ImageView.class);
    // Clickable views take two steps, find then castView, because the raw View is needed for the
    // listener as well as the field; the message names the handler too, so a failure points at
    // both.
    view = Utils.findRequiredView(source, R.id.work_show_more_ll, "field 'workShowMoreLl' and method 'onViewClicked'");
    target.workShowMoreLl = Utils.castView(view, R.id.work_show_more_ll, "field 'workShowMoreLl'", LinearLayout.class);
    viewWorkShowMoreLl = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, and doClick forwards the clicked
    // view, which is all onViewClicked has to tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.workTitle = Utils.findRequiredViewAsType(source, R.id.work_title, "field 'workTitle'", TextView.class);
    target.workDesc = Utils.findRequiredViewAsType(source, R.id.work_desc, "field 'workDesc'", TextView.class);
    target.workRecyclerArticle = Utils.findRequiredViewAsType(source, R.id.work_recycler_article, "field 'workRecyclerArticle'", RecyclerView.class);
    target.workRecyclerVideo = Utils.findRequiredViewAsType(source, R.id.work_recycler_video, "field 'workRecyclerVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.work_collect_btn, "field 'workCollectBtn' and method 'onViewClicked'");
    target.workCollectBtn = Utils.castView(view, R.id.work_collect_btn, "field 'workCollectBtn'", TextView.class);
    viewWorkCollectBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_buy_btn, "field 'workBuyBtn' and method 'onViewClicked'");
    target.workBuyBtn = Utils.castView(view, R.id.work_buy_btn, "field 'workBuyBtn'", TextView.class);
    viewWorkBuyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Typed as the app's MyFrameLayout, so the layout must use that class for this id or the cast
    // check fails.
    target.rootMyWorkDetail = Utils.findRequiredViewAsType(source, R.id.root_my_work_detail, "field 'rootMyWorkDetail'", MyFrameLayout.class);
    target.workHead = Utils.findRequiredViewAsType(source, R.id.work_head, "field 'workHead'", ImageView.class);
    target.houseHx = Utils.findRequiredViewAsType(source, R.id.house_hx, "field 'houseHx'", TextView.class);
    target.houseFw = Utils.findRequiredViewAsType(source, R.id.house_fw, "field 'houseFw'", TextView.class);
    target.houseHf = Utils.findRequiredViewAsType(source, R.id.house_hf, "field 'houseHf'", TextView.class);
    target.houseMj = Utils.findRequiredViewAsType(source, R.id.house_mj, "field 'houseMj'", TextView.class);
    target.houseFg = Utils.findRequiredViewAsType(source, R.id.house_fg, "field 'houseFg'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWorkDetailActivity target = this.target;
    // The target is read and nulled before anything else, so a second unbind sees null and throws
    // IllegalStateException rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 33 fields bound in the constructor are nulled here, so the activity keeps no view
    // references after unbinding; a field added to one list must be added to the other.
    target.cdPhoto = null;
    target.cdImageBtn = null;
    target.cdName = null;
    target.cdSelfIntro = null;
    target.cdPhoneNum = null;
    target.cdTopLine = null;
    target.cdPhoneNum1 = null;
    target.cdPhoneNum1Btn = null;
    target.cdWechat = null;
    target.cdWechatBtn = null;
    target.cdEmail = null;
    target.cdEmailBtn = null;
    target.cdCompany = null;
    target.cdCompanyBtn = null;
    target.cdCompanyAddress = null;
    target.cdCompanyAddressBtn = null;
    target.cdSelfIntro1 = null;
    target.cdMsgDetail = null;
    target.workShowMoreIv = null;
    target.workShowMoreLl = null;
    target.workTitle = null;
    target.workDesc = null;
    target.workRecyclerArticle = null;
    target.workRecyclerVideo = null;
    target.workCollectBtn = null;
    target.workBuyBtn = null;
    target.rootMyWorkDetail = null;
    target.workHead = null;
    target.houseHx = null;
    target.houseFw = null;
    target.houseHf = null;
    target.houseMj = null;
    target.houseFg = null;

    // Removing the listeners drops the anonymous callbacks, each of which holds the activity; this
    // still works after the target fields are null because the Views were kept separately.
    viewWorkShowMoreLl.setOnClickListener(null);
    viewWorkShowMoreLl = null;
    viewWorkCollectBtn.setOnClickListener(null);
    viewWorkCollectBtn = null;
    viewWorkBuyBtn.setOnClickListener(null);
    viewWorkBuyBtn = null;
  }
}
