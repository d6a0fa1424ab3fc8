/*
 * Renders the buyer's order list: goods image, title, status text, order number, item count and
 * prices. For status 0 or 3 it also shows one action button, and a click on it passes the order's
 * status and id to the registered OnUserBuyListBtnClick. The caller works out which action to take
 * from the status.
 */
package com.jason.spread.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.UserBuyListBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

public class UserBuyListAdapter extends BaseQuickAdapter<UserBuyListBean.DataBean, BaseViewHolder> {
    /**
     * Indexed by order status 0 to 8; statuses 5 and 8 map to empty text, so those rows show a
     * blank status.
     */
    private String[] statusArr = {"待支付", "支付超时", "待发货", "待确认收货", "已收货", "", "团购中", "已退款", ""};
    /**
     * Must be set before a button can be clicked, because the click handler calls it without a
     * check.
     */
    private OnUserBuyListBtnClick onUserBuyListBtnClick;

    public UserBuyListAdapter(int layoutResId, @Nullable List<UserBuyListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public interface OnUserBuyListBtnClick {
        void onClick(int status, int orderId);
    }

    public void setOnUserBuyListBtnClick(OnUserBuyListBtnClick onUserBuyListBtnClick) {
        this.onUserBuyListBtnClick = onUserBuyListBtnClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBuyListBean.DataBean item) {
        // Uses the first head URL, so every order must have at least one image URL.
        GlideUtil.load(item.getHeadUrlList().get(0), helper.getView(R.id.item_user_buy_list_head));
        helper.setText(R.id.item_user_buy_list_title, item.getGoodsName());
        helper.setText(R.id.item_user_buy_list_status, statusArr[item.getStatus()]);
        helper.setText(R.id.item_user_buy_list_no, "订单编号：" + item.getOrderNo());
        helper.setText(R.id.item_user_buy_list_num, "共计" + item.getGoodsNum() + "件");
        helper.setText(R.id.item_user_buy_list_price, item.getTotalPrice());
        helper.setText(R.id.item_user_buy_list_total_price, item.getTotalPrice());

        TextView btn = helper.getView(R.id.item_user_buy_list_btn);
        // The button is hidden first because holders are recycled; without this, a row might keep
        // a button left over from an earlier order.
        btn.setVisibility(View.GONE);
        // Status 0 shows the pay button, status 3 shows the confirm-receipt button, and every
        // other status keeps the button hidden.
        if (item.getStatus() == 0) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("立即支付");
        }
        if (item.getStatus() == 3) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("确认收货");
        }
        // The listener is attached on every row, but hidden buttons cannot be clicked, so it fires
        // only for status 0 or 3.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserBuyListBtnClick.onClick(item.getStatus(), item.getId());
            }
        });
    }
}
