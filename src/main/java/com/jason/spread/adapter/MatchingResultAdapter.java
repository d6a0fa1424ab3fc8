/*
 * Binds each recommended designer DataBean to a row. The head image goes through GlideUtil.load,
 * and the name and tag go into text views. It uses the same item_recommended_designer ids as
 * MatchingCaseAdapter, so both can inflate a layout with those ids.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.MembersRecommendedDesignerBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

public class MatchingResultAdapter extends BaseQuickAdapter<MembersRecommendedDesignerBean.DataBean, BaseViewHolder> {

    public MatchingResultAdapter(int layoutResId, @Nullable List<MembersRecommendedDesignerBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembersRecommendedDesignerBean.DataBean item) {
        // Loading goes through GlideUtil rather than an inline RequestOptions, so the size and
        // shape of the image depend on that helper.
        GlideUtil.load(item.getHeadUrl(), helper.getView(R.id.item_recommended_designer_head));
        helper.setText(R.id.item_recommended_designer_name, item.getName());
        helper.setText(R.id.item_recommended_designer_desc, item.getTag());
    }
}
