/*
 * Lists the seller's withdrawal requests using two row layouts. Entries whose type is "1" use the
 * WeChat layout, and all others use the general history layout. getItemViewType returns a distinct
 * code for each kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it after checking the holder's class. Both kinds share the same time format, and each maps the
 * numeric status (0 to 3) into its own label table.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.bean.UserSellRequestBean;

import java.util.ArrayList;
import java.util.List;

public class UserSellDepositRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type code for WeChat rows; the other rows use 0x21, so the two codes must stay
     * different.
     */
    private final int TYPE_WX = 17;

    private final String[] depositStatus = {"提现（审核中）", "提现（成功）", "提现（成功）", "提现（失败）",};
    /**
     * Parallel to depositStatus and indexed the same way, so statuses 1 and 2 show the same label
     * here too.
     */
    private final String[] wxStatus = {"处理中", "同意", "同意", "拒绝",};

    private List<UserSellRequestBean.DataBean.ResultListBean> list;

    public UserSellDepositRequestAdapter() {
        // Starts empty, so the item count is 0 until setList is called.
        this.list = new ArrayList<>();
    }

    public void setList(List<UserSellRequestBean.DataBean.ResultListBean> list) {
        // Replaces the reference without notifying, so the caller must refresh the adapter
        // afterwards.
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        if ("1".equals(list.get(position).getType())) {
            return TYPE_WX;
        }
        return 0x21;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_WX) {
            return new DepositWxHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_history_wx, parent, false));
        }
        return new DepositHistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String time = list.get(position).getCreateTime();
        // Expects "yyyy-MM-dd HH:mm:ss" with at least 16 characters, and produces "MM月dd日 HH:mm".
        time = time.substring(5, 7) + "月" + time.substring(8, 10) + "日" + time.substring(10, 16);
        // The branch is chosen by holder class, which matches the view type because
        // onCreateViewHolder builds DepositWxHolder only for TYPE_WX.
        if (holder instanceof DepositWxHolder) {
            DepositWxHolder wxHolder = (DepositWxHolder) holder;
            wxHolder.wxStatus.setText(wxStatus[list.get(position).getStatus()]);
            wxHolder.wxAccount.setText("微信：" + list.get(position).getCashWithdrawUserName());
            // Only the fixed prefix is written to the cipher view.
            wxHolder.wxCipher.setText("暗号：");
            wxHolder.wxTime.setText(time);
        } else {
            DepositHistoryHolder historyHolder = (DepositHistoryHolder) holder;
            historyHolder.status.setText(depositStatus[list.get(position).getStatus()]);
            historyHolder.time.setText(time);
            // Status 3 gets a "+" in front of the net profit, and every other status gets "-".
            String money = ((list.get(position).getStatus() == 3) ? "+" : "-") + list.get(position).getNetProfit();
            historyHolder.money.setText(money);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class DepositHistoryHolder extends RecyclerView.ViewHolder {
        TextView status, time, money;

        DepositHistoryHolder(@NonNull View itemView) {
            super(itemView);
            this.status = itemView.findViewById(R.id.item_deposit_status);
            this.time = itemView.findViewById(R.id.item_deposit_time);
            this.money = itemView.findViewById(R.id.item_deposit_money);
        }
    }

    static class DepositWxHolder extends RecyclerView.ViewHolder {
        TextView wxCipher, wxStatus, wxAccount, wxTime;

        DepositWxHolder(@NonNull View itemView) {
            super(itemView);
            this.wxCipher = itemView.findViewById(R.id.item_deposit_wx_cipher);
            this.wxStatus = itemView.findViewById(R.id.item_deposit_wx_status);
            this.wxAccount = itemView.findViewById(R.id.item_deposit_wx_account);
            this.wxTime = itemView.findViewById(R.id.item_deposit_wx_time);
        }
    }
}
