/*
 * Binds each collected entry through its goodsInfo. It loads the first URL of the head URL list as
 * an 88 by 92 dp image with 6 dp rounded corners, then fills in the goods title and description.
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
import com.jason.spread.bean.CollectBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class MIneCollectAdapter extends BaseQuickAdapter<CollectBean.DataBean.ResultListBean, BaseViewHolder> {

    public MIneCollectAdapter(int layoutResId, @Nullable List<CollectBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataBean.ResultListBean item) {
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(6));
        roundedCornersTransform.setNeedCorner(true, true, true, true);
        // The image is decoded at 88 by 92 dp in pixels, with all four corners rounded.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCornersTransform).override(PhoneInfoUtil.dp2px(88), PhoneInfoUtil.dp2px(92));
        // getGoodsInfo must be non-null and the head URL list must hold at least one entry, or
        // get(0) throws IndexOutOfBoundsException.
        Glide.with(MyApplication.getApplication())
                .load(item.getGoodsInfo().getHeadUrlList().get(0))
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.item_mine_collect_head));
        helper.setText(R.id.item_mine_collect_title, item.getGoodsInfo().getTitle());
        // The description comes from getTheDesc on the same goodsInfo object, so the rule above
        // also applies here.
        helper.setText(R.id.item_mine_collect_desc, item.getGoodsInfo().getTheDesc());
    }
}
