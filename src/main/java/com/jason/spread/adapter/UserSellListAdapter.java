/*
 * Renders the seller's order list: shop name, goods name, order number, price, profit, status text
 * and the first goods image. Only orders with status 0 show the button row, and a click on its
 * button passes the order's status and id to the registered OnUserSellListBtnClick.
 */
package com.jason.spread.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.UserSellListBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

public class UserSellListAdapter extends BaseQuickAdapter<UserSellListBean.DataBean, BaseViewHolder> {
    /**
     * Indexed directly by status 0 to 8, the same layout as the buyer list except for the label at
     * index 0; statuses 5 and 8 show empty text.
     */
    private String[] statusArr = {"等待买家付款", "支付超时", "待发货", "待确认收货", "已收货", "", "团购中", "已退款", ""};
    /**
     * Must be set before the button is clicked, because the click handler calls it without a
     * check.
     */
    private OnUserSellListBtnClick userSellListBtnClick;

    public UserSellListAdapter(int layoutResId, @Nullable List<UserSellListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public interface OnUserSellListBtnClick {
        void onClick(int status, int orderId);
    }

    public void setUserSellListBtnClick(OnUserSellListBtnClick userSellListBtnClick) {
        this.userSellListBtnClick = userSellListBtnClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSellListBean.DataBean item) {
        helper.setText(R.id.item_user_sell_store_title, item.getShopName());
        helper.setText(R.id.item_user_sell_goods_title, item.getGoodsName());
        helper.setText(R.id.item_user_sell_no, item.getOrderNo());
        helper.setText(R.id.item_user_sell_price, item.getTotalPrice());
        // The profit is converted with String.valueOf, because the int overload of setText would
        // be read as a resource id.
        helper.setText(R.id.item_user_sell_profits, String.valueOf(item.getOrderProfit()));
        helper.setText(R.id.item_user_sell_status, statusArr[item.getStatus()]);

        // Requires at least one entry in the head URL list.
        GlideUtil.load(item.getHeadUrlList().get(0), helper.getView(R.id.item_user_sell_head));

        LinearLayout btnRow = helper.getView(R.id.item_user_sell_btn_row);
        // Reset to hidden on every bind so that recycled rows do not keep the row visible; only
        // status 0 shows it again.
        btnRow.setVisibility(View.GONE);
        if (item.getStatus() == 0) {
            btnRow.setVisibility(View.VISIBLE);
        }
        View btn = helper.getView(R.id.item_user_sell_btn);
        // Attached on every bind, but it can be clicked only when the row is visible, which is at
        // status 0.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSellListBtnClick.onClick(item.getStatus(), item.getId());
            }
        });
    }
}
