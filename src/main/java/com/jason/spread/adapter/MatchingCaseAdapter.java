/*
 * Shows each DesignBean's product title and params string in two text views. It reuses the
 * item_recommended_designer view ids, so the layout passed in must contain both of them.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.MatchingCaseBean;

import java.util.List;

public class MatchingCaseAdapter extends BaseQuickAdapter<MatchingCaseBean.DataBean.DesignBean, BaseViewHolder> {

    public MatchingCaseAdapter(int layoutResId, @Nullable List<MatchingCaseBean.DataBean.DesignBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchingCaseBean.DataBean.DesignBean item) {
        helper.setText(R.id.item_recommended_designer_name, item.getProductTitle());
        helper.setText(R.id.item_recommended_designer_desc, item.getParams());
    }
}
