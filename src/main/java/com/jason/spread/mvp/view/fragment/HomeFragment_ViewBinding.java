/*
 * Binds sixteen of HomeFragment's view fields to the views with the matching ids in source, and
 * clears them again. The constructor assigns each field in turn. Each lookup fails when its view
 * is absent, and every lookup except two also fails when the view is of another type; the message
 * carries the field name. unbind nulls every field and drops the fragment reference, so it can
 * succeed only once.
 */
package com.jason.spread.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jason.spread.R;
import com.jason.spread.custom.MyAddFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.homeUserHead = Utils.findRequiredViewAsType(source, R.id.home_user_head, "field 'homeUserHead'", CircleImageView.class);
    target.homeUserName = Utils.findRequiredViewAsType(source, R.id.home_user_name, "field 'homeUserName'", TextView.class);
    target.homeUserIntro = Utils.findRequiredViewAsType(source, R.id.home_user_intro, "field 'homeUserIntro'", TextView.class);
    target.homeUserGo = Utils.findRequiredViewAsType(source, R.id.home_user_go, "field 'homeUserGo'", ImageView.class);
    target.homeUserInfo = Utils.findRequiredViewAsType(source, R.id.home_user_info, "field 'homeUserInfo'", LinearLayout.class);
    target.cardHomeParent = Utils.findRequiredViewAsType(source, R.id.card_home_parent, "field 'cardHomeParent'", MyAddFrameLayout.class);
    target.homeIntro = Utils.findRequiredViewAsType(source, R.id.home_intro, "field 'homeIntro'", TextView.class);
    target.homeVF = Utils.findRequiredViewAsType(source, R.id.home_vf, "field 'homeVF'", ViewFlipper.class);
    target.homeRegistered = Utils.findRequiredViewAsType(source, R.id.home_registered, "field 'homeRegistered'", LinearLayout.class);
    // This lookup and the next pass no type, so these two fields receive the view as a plain View
    // with no cast check.
    target.homeAnimTop = Utils.findRequiredView(source, R.id.home_anim_top, "field 'homeAnimTop'");
    target.homeAnimBottom = Utils.findRequiredView(source, R.id.home_anim_bottom, "field 'homeAnimBottom'");
    target.homeAnimCenter = Utils.findRequiredViewAsType(source, R.id.home_anim_center, "field 'homeAnimCenter'", CircleImageView.class);
    target.mainGif = Utils.findRequiredViewAsType(source, R.id.main_gif, "field 'mainGif'", LottieAnimationView.class);
    // The field name differs from its id, gif_parent; the quoted name is what appears in a lookup
    // failure.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.gif_parent, "field 'relativeLayout'", RelativeLayout.class);
    target.gifContinue = Utils.findRequiredViewAsType(source, R.id.gif_continue, "field 'gifContinue'", LinearLayout.class);
    // Bound from the id swipe_home; the refresh layout is checked to be a SmartRefreshLayout.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled on the first call, so calling unbind again throws rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeUserHead = null;
    target.homeUserName = null;
    target.homeUserIntro = null;
    target.homeUserGo = null;
    target.homeUserInfo = null;
    target.cardHomeParent = null;
    target.homeIntro = null;
    target.homeVF = null;
    target.homeRegistered = null;
    target.homeAnimTop = null;
    target.homeAnimBottom = null;
    target.homeAnimCenter = null;
    target.mainGif = null;
    target.relativeLayout = null;
    target.gifContinue = null;
    target.swipe = null;
  }
}
