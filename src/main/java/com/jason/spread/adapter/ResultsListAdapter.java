/*
 * Binds earnings records into rows: the title, the net profit with a plus sign in front, and a
 * shortened creation time.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.MineWithdrawalBean;

import java.util.List;

public class ResultsListAdapter extends BaseQuickAdapter<MineWithdrawalBean.DataBean.ResultListBean, BaseViewHolder> {
    public ResultsListAdapter(int layoutResId, @Nullable List<MineWithdrawalBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineWithdrawalBean.DataBean.ResultListBean item) {
        helper.setText(R.id.item_result_list_title, item.getTitle());
        helper.setText(R.id.item_result_list_money, "+" + item.getNetProfit());
        // Keeps the first 11 characters, so a yyyy-MM-dd HH:mm value shows as the date plus the
        // space after it. The string needs at least 11 characters.
        helper.setText(R.id.item_result_list_time, item.getCreateTime().substring(0, 11));
    }
}
