/*
 * Renders one shop cash-flow entry per row. A stream type of "3" marks a withdrawal row, and every
 * other type is treated as a sale. That single check drives the badge colour, the badge text, the
 * status text and the sign in front of the amount.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.ShopWaterBean;

import java.util.List;

public class ShopWaterAdapter extends BaseQuickAdapter<ShopWaterBean.DataBean.StreamOrderResponseListBean, BaseViewHolder> {
    /**
     * Indexed directly by the row's status, so only 0 to 3 are valid; statuses 1 and 2 share the
     * same label.
     */
    private String[] depositStatus = {"提现（审核中）", "提现（成功）", "提现（成功）", "提现（失败）",};
    public ShopWaterAdapter(int layoutResId, @Nullable List<ShopWaterBean.DataBean.StreamOrderResponseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopWaterBean.DataBean.StreamOrderResponseListBean item) {
        helper.setBackgroundRes(R.id.item_water_img,"3".equals(item.getStreamType())?R.drawable.shape_bg_water_black:R.drawable.shape_bg_water_red);
        helper.setText(R.id.item_water_img,"3".equals(item.getStreamType())?"提现":"成交");
        // Withdrawal rows show their status label, while sale rows show the goods name in the same
        // view.
        helper.setText(R.id.item_water_status,"3".equals(item.getStreamType())?depositStatus[item.getStatus()]:item.getGoodsName());
        String time=item.getCreateTime();
        // Assumes createTime looks like "yyyy-MM-dd HH:mm:ss" and is at least 16 characters long;
        // the cuts give "MM月dd日 HH:mm", with the space before the hour kept from index 10.
        helper.setText(R.id.item_water_time,time.substring(5,7)+"月"+time.substring(8,10)+"日"+time.substring(10,16));
        // Shared orders show the share amount, and all others show the designer's income.
        double money = item.isIsShare()?item.getShareMoney():item.getDesignerIncome();
        // Withdrawals get "+" only for status 3 and "-" otherwise, while sales always get "+".
        helper.setText(R.id.item_water_money,"3".equals(item.getStreamType())?(item.getStatus()==3?"+":"-")+money:"+"+money);
    }
}
