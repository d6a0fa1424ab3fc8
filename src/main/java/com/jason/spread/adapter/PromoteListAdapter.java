/*
 * Binds promoted-user records into rows: the head image goes through GlideUtil, and the nickname,
 * mobile number and creation time are copied from the item as they are, with no formatting.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.PromoteListBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

/**
 * The row layout comes from the constructor's layoutResId and must contain the four view ids used
 * in convert.
 */
public class PromoteListAdapter extends BaseQuickAdapter<PromoteListBean.DataBean.ResultListBean, BaseViewHolder> {
    public PromoteListAdapter(int layoutResId, @Nullable List<PromoteListBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromoteListBean.DataBean.ResultListBean item) {
        GlideUtil.load(item.getUserHeadUrl(), helper.getView(R.id.item_promote_head));
        helper.setText(R.id.item_promote_named, item.getNickName());
        helper.setText(R.id.item_promote_phone, item.getMobile());
        helper.setText(R.id.item_promote_time, item.getCreateTime());
    }
}
