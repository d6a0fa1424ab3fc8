/*
 * Binds each BoxDesignerBean to one row through BaseQuickAdapter. convert loads the head image
 * with Glide, rounding two corners and resizing it, then copies the name, mobile,
 * self-introduction and WeChat fields into their text views. The last text view is filled from the
 * row's position instead of the bean.
 */
package com.jason.spread.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.BoxDesignerBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class InBoxAdapter extends BaseQuickAdapter<BoxDesignerBean, BaseViewHolder> {

    public InBoxAdapter(int layoutResId, @Nullable List<BoxDesignerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxDesignerBean item) {
        // A new transform and a new RequestOptions are built on every bind. The 8 dp radius is
        // turned into pixels by dp2px.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(8));
        // Of the four corner flags, only the first and third are true, so the other two corners
        // stay square.
        roundedCornersTransform.setNeedCorner(true, false, true, false);
        // override makes Glide decode at 138 by 180 dp in pixels, whatever size the ImageView has.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCornersTransform).override(PhoneInfoUtil.dp2px(138), PhoneInfoUtil.dp2px(180));
        Glide.with(MyApplication.getApplication())
                .load(item.getHeadUrl())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.item_in_box_head));
        helper.setText(R.id.item_in_box_name, item.getName());
        helper.setText(R.id.item_in_box_phone, item.getMobile());
        helper.setText(R.id.item_in_box_intro, item.getSelfIntroduction());
        helper.setText(R.id.item_in_box_wx, item.getWechat());
        // This text comes from the adapter position, not from the item. For example, the row at
        // position 2 shows "wb_2".
        helper.setText(R.id.item_in_box_wb,"wb_"+helper.getAdapterPosition());
    }
}
