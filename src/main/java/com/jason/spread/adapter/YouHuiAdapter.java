/*
 * Fills each coupon row of a list with an image loaded from the item's coupon URL; the caller
 * supplies the row layout and the data list.
 */
package com.jason.spread.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.YouHuiBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

public class YouHuiAdapter extends BaseQuickAdapter<YouHuiBean.DataBean.ResultListBean, BaseViewHolder> {
    public YouHuiAdapter(int layoutResId, List<YouHuiBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouHuiBean.DataBean.ResultListBean item) {
        // Binding touches only the you_hui_img view of the row.
        GlideUtil.load(item.getCouponUrl(), helper.getView(R.id.you_hui_img));
    }
}
