/*
 * Binds recommended designers to cards, loading the head image and writing the designer's name and
 * shop title into the two name views.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.DesignerListBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

public class HomeRecommendedAdapter extends BaseQuickAdapter<DesignerListBean.DataBean.ResultListBean, BaseViewHolder> {

    public HomeRecommendedAdapter(int layoutResId, @Nullable List<DesignerListBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignerListBean.DataBean.ResultListBean item) {
        // Uses the same DesignerListBean rows as HomeJapanAdapter but shows the shop title where
        // that adapter shows a tag.
        GlideUtil.load(item.getHeadUrl(), helper.getView(R.id.home_rank_first_head));
        helper.setText(R.id.home_rank_name_1, item.getName());
        helper.setText(R.id.home_rank_name_2, item.getShopTitle());
    }
}
