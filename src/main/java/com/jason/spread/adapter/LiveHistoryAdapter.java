/*
 * Binds each live history result to a row. It sets the title, loads the head image with all four
 * corners rounded at 10 dp and decoded at 138 by 180 dp, and registers item_buy_root as a child
 * click view so taps on it reach the adapter's item-child click listener.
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
import com.jason.spread.bean.LiveHistoryBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class LiveHistoryAdapter extends BaseQuickAdapter<LiveHistoryBean.DataBean.ResultListBean, BaseViewHolder> {

    public LiveHistoryAdapter(int layoutResId, @Nullable List<LiveHistoryBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveHistoryBean.DataBean.ResultListBean item) {
        // addOnClickListener sends taps on this view to whatever OnItemChildClickListener is set
        // on the adapter, along with the row position, instead of handling them here.
        helper.addOnClickListener(R.id.item_buy_root);
        helper.setText(R.id.buy_product_name, item.getTitle());
        // A new transform is built on each bind. The 10 dp radius is turned into pixels by dp2px.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(10));
        roundedCornersTransform.setNeedCorner(true, true, true, true);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCornersTransform).override(PhoneInfoUtil.dp2px(138), PhoneInfoUtil.dp2px(180));
        Glide.with(MyApplication.getApplication())
                .load(item.getHeadUrl())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.buy_product_head));
    }
}
