/*
 * Binds design events to rows with a head image, a title and a time range built from the start and
 * end times.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.HomeDesignBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

public class HomeDesignAdapter extends BaseQuickAdapter<HomeDesignBean.DataBean.ResultListBean, BaseViewHolder> {

    public HomeDesignAdapter(int layoutResId, @Nullable List<HomeDesignBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDesignBean.DataBean.ResultListBean item) {
        GlideUtil.load(item.getHeadUrl(), helper.getView(R.id.item_home_design_head));
        helper.setText(R.id.item_home_design_title, item.getTitle());
        // Characters 5–6 and 8–9 of each time are taken as month and day. Both strings therefore
        // need at least 10 characters laid out as yyyy-MM-dd, or substring throws.
        helper.setText(R.id.item_home_design_time, "时间：" + item.getStartTime().substring(5, 7) + "月" + item.getStartTime().substring(8, 10) + "日-" + item.getEndTime().substring(5, 7) + "月" + item.getEndTime().substring(8, 10) + "日");
    }
}
