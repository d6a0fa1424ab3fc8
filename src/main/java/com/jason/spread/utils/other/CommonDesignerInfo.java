/*
 * Drives a designer business card whose layout lives in a view passed in from outside. It looks up
 * the card's child views inside that view, fills them from a DesignerInfoBean.DataBean, and reacts
 * to taps. A phone tap opens the dialer. WeChat, email, company and address taps copy the shown
 * text to the clipboard and show a toast. Image, share and store taps are forwarded to a
 * CdBtnClickInterface. A boolean flag toggles the detail block, and callers can show or hide the
 * two separator lines and switch to the single image button. Lookup happens in the constructor,
 * and every setter writes to the views found there.
 */
package com.jason.spread.utils.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.DesignerInfoBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.umeng.analytics.MobclickAgent;

/**
 * Extends LinearLayout but adds no children of its own; every view it touches belongs to the view
 * given to the constructor.
 */
public class CommonDesignerInfo extends LinearLayout implements View.OnClickListener {

    private ImageView cdPhotoIV;
    private TextView cdNameTV;
    private TextView cdSelfIntroTV;
    /**
     * Second copy of the intro text; setSelfIntro writes the same string to both copies, and
     * setPhoneNum likewise writes to both phone fields.
     */
    private TextView cdSelfIntroTV1;
    private TextView cdPhoneNumTV;
    private TextView cdPhoneNumTV1;
    private TextView cdWechatTV;
    private TextView cdEmailTV;
    private TextView cdCompanyTV;
    private TextView cdCompanyAddressTV;
    private TextView cdTopLine;
    private TextView cdBottomLine;

    private TextView cdPhoneNumBtn;
    private TextView cdWechatBtn;
    private TextView cdEmailBtn;
    private TextView cdCompanyBtn;
    private TextView cdCompanyAddressBtn;
    private ImageView cdImageBtn;
    private View cdImageStore;
    private View cdShareNew;
    /**
     * Parent of the store and share buttons; it is hidden when setCdBtnImageResources switches to
     * the single image button.
     */
    private RelativeLayout cdImageStoreParent;
    private LinearLayout msgDetailLL;

    private Context cdContext;
    /**
     * Starts false, so the detail block begins hidden; transShowMsg flips it.
     */
    private boolean isShowMsg = false;

    /**
     * The context is kept for starting the dialer, for clipboard access and for analytics events.
     * The view must contain every id looked up below, or attaching a listener to a missing view
     * throws NullPointerException.
     */
    public CommonDesignerInfo(Context context, View view) {
        super(context);
        initViews(context, view);
    }

    private void initViews(Context context, View view) {
        this.cdContext = context;
        cdPhotoIV = view.findViewById(R.id.cd_photo);
        cdNameTV = view.findViewById(R.id.cd_name);
        cdSelfIntroTV = view.findViewById(R.id.cd_self_intro);
        cdSelfIntroTV1 = view.findViewById(R.id.cd_self_intro1);
        cdPhoneNumTV = view.findViewById(R.id.cd_phone_num);
        cdPhoneNumTV1 = view.findViewById(R.id.cd_phone_num1);
        cdWechatTV = view.findViewById(R.id.cd_wechat);
        cdEmailTV = view.findViewById(R.id.cd_email);
        cdCompanyTV = view.findViewById(R.id.cd_company);
        cdCompanyAddressTV = view.findViewById(R.id.cd_company_address);
        cdTopLine = view.findViewById(R.id.cd_top_line);
        cdBottomLine = view.findViewById(R.id.cd_bottom_line);
        cdPhoneNumBtn = view.findViewById(R.id.cd_phone_num1_btn);
        cdPhoneNumBtn.setOnClickListener(this);
        cdWechatBtn = view.findViewById(R.id.cd_wechat_btn);
        cdWechatBtn.setOnClickListener(this);
        cdEmailBtn = view.findViewById(R.id.cd_email_btn);
        cdEmailBtn.setOnClickListener(this);
        cdCompanyBtn = view.findViewById(R.id.cd_company_btn);
        cdCompanyBtn.setOnClickListener(this);
        cdCompanyAddressBtn = view.findViewById(R.id.cd_company_address_btn);
        cdCompanyAddressBtn.setOnClickListener(this);

        cdImageBtn = view.findViewById(R.id.cd_image_btn);
        cdImageStoreParent = view.findViewById(R.id.cd_store_parent);
        cdImageStore = view.findViewById(R.id.cd_image_btn_go_store);
        cdShareNew = view.findViewById(R.id.cd_image_btn_share);
        cdImageBtn.setOnClickListener(this);
        cdShareNew.setOnClickListener(this);
        cdImageStore.setOnClickListener(this);
        msgDetailLL = view.findViewById(R.id.cd_msg_detail);
        // Applies the initial flag, so the detail block's visibility matches isShowMsg from the
        // start.
        msgDetailLL.setVisibility(isShowMsg ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置名片数据
     */
    public void setData(DesignerInfoBean.DataBean data) {
        // data must be non-null, since its getters are called directly.
        setPhoto(data.getHeadUrl());
        setName(data.getName());
        setSelfIntro(data.getSelfIntroduction());
        setPhoneNum(data.getMobile());
        setWechat(data.getWx());
        setEmail(data.getEmail());
        setCompany(data.getCompany());
        setCompanyAddress(data.getCompanyAddress());
    }

    /**
     * 设置名片头像
     */
    public void setPhoto(String photoUrl) {
        // The 33dp radius is half of the 66dp size requested below, so each rounded corner spans
        // half an edge of the image.
        RoundedCornersTransform cornersTransform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(33));
        cornersTransform.setNeedCorner(true, false, true, true);
        RequestOptions options = RequestOptions.bitmapTransform(cornersTransform)
                .override(PhoneInfoUtil.dp2px(66), PhoneInfoUtil.dp2px(66));
        // Loading through the application context ties the Glide request to the app's lifetime
        // rather than to an Activity.
        Glide.with(MyApplication.getApplication()).load(photoUrl).apply(options).into(cdPhotoIV);

    }

    /**
     * 设置名字
     */
    public void setName(String name) {
        cdNameTV.setText(name);
    }

    /**
     * 设置自我介绍
     */
    public void setSelfIntro(String selfIntro) {
        cdSelfIntroTV.setText(selfIntro);
        cdSelfIntroTV1.setText(selfIntro);
    }

    /**
     * 设置电话号码
     */
    public void setPhoneNum(String phoneNum) {
        cdPhoneNumTV.setText(phoneNum);
        cdPhoneNumTV1.setText(phoneNum);
    }

    /**
     * 设置微信
     */
    public void setWechat(String wechat) {
        cdWechatTV.setText(wechat);
    }

    /**
     * 设置邮箱
     */
    public void setEmail(String email) {
        cdEmailTV.setText(email);
    }

    /**
     * 设置公司
     */
    public void setCompany(String company) {
        cdCompanyTV.setText(company);
    }

    /**
     * 设置公司地址
     */
    public void setCompanyAddress(String address) {
        cdCompanyAddressTV.setText(address);
    }


    /**
     * 是否显示详细的信息
     */
    public void transShowMsg() {
        // Each call flips the flag, so two calls restore the original visibility.
        isShowMsg = !isShowMsg;
        msgDetailLL.setVisibility(isShowMsg ? View.VISIBLE : View.GONE);

    }

    /**
     * Must be set through cdBtnClick before the image, share or store buttons are tapped, because
     * onClick calls it without a null check.
     */
    private CdBtnClickInterface cdBtnClickInterface;

    public void cdBtnClick(CdBtnClickInterface cdBtnClickInterface) {
        this.cdBtnClickInterface = cdBtnClickInterface;
    }

    /**
     * btnClick receives both the image button and the share button; the view's id tells them
     * apart.
     */
    public interface CdBtnClickInterface {
        void btnClick(View view);

        void onGoStoreClick(View view);
    }

    /**
     * 顶部分隔线是否显示
     */
    public void isTopLineShow(boolean isShow) {
        cdTopLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void isBottomLineShow(boolean isShow) {
        cdBottomLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * 设置按钮图片
     */
    public void setCdBtnImageResources(int imageResources) {
        // Shows the single image button and hides the store and share group, so after this call
        // the two button areas are not visible together.
        cdImageBtn.setImageDrawable(getResources().getDrawable(imageResources));
        cdImageBtn.setVisibility(VISIBLE);
        cdImageStoreParent.setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        // Each case reads the text currently shown, so it reflects the latest setter call rather
        // than the bean.
        switch (view.getId()) {
            case R.id.cd_phone_num1_btn:
                // Only the call tap and the WeChat copy tap record analytics events; email,
                // company and address taps do not.
                MobclickAgent.onEvent(cdContext, "Call_Click");
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; for example, a shown number 123 becomes the URI tel:123.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + cdPhoneNumTV.getText().toString()));
                cdContext.startActivity(intent);
                break;
            case R.id.cd_wechat_btn:
                MobclickAgent.onEvent(cdContext, "WechatIDCopy_Click");
                ClipboardUitl.copyDataToClipboard(cdContext, cdWechatTV.getText().toString());
                ToastUtils.show("已复制至剪切板");
                break;
            case R.id.cd_email_btn:
                ClipboardUitl.copyDataToClipboard(cdContext, cdEmailTV.getText().toString());
                ToastUtils.show("已复制至剪切板");
                break;
            case R.id.cd_company_btn:
                ClipboardUitl.copyDataToClipboard(cdContext, cdCompanyTV.getText().toString());
                ToastUtils.show("已复制至剪切板");
                break;
            case R.id.cd_company_address_btn:
                ClipboardUitl.copyDataToClipboard(cdContext, cdCompanyAddressTV.getText().toString());
                ToastUtils.show("已复制至剪切板");
                break;
            case R.id.cd_image_btn:
            case R.id.cd_image_btn_share:
                cdBtnClickInterface.btnClick(view);
                break;
            case R.id.cd_image_btn_go_store:
                cdBtnClickInterface.onGoStoreClick(view);
                break;
        }
    }
}
