/*
 * Lists the seller's bill entries. Each row shows a title, the total price with a "+" prefix, and
 * the first 11 characters of the order time.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.UserSellBillBean;

import java.util.List;

public class UserSellDepositHistoryAdapter extends BaseQuickAdapter<UserSellBillBean.DataBean, BaseViewHolder> {
    public UserSellDepositHistoryAdapter(int layoutResId, @Nullable List<UserSellBillBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSellBillBean.DataBean item) {
        helper.setText(R.id.item_bill_list_title,item.getTitle());
        helper.setText(R.id.item_bill_list_money,"+"+item.getTotalPrice());
        // Requires orderTime to have at least 11 characters; for "yyyy-MM-dd HH:mm:ss" this keeps
        // "yyyy-MM-dd " (the date and the following space).
        helper.setText(R.id.item_bill_list_time,item.getOrderTime().substring(0,11));
    }
}
