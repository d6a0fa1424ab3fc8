/*
 * Lists withdrawal records in two layouts chosen by each record's type string. Type "1" gets the
 * wx layout, which shows status, account, code and time. Any other type gets the plain layout,
 * which shows status, time and a signed amount. setList only swaps the reference, so the caller
 * must notify the adapter afterwards, and both layouts share one reformatted creation time.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.bean.DepositHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class DepositHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DepositHistoryBean.DataBean> list = new ArrayList<>();
    private final int TYPE_WX = 0x11;
    /**
     * Both arrays are indexed by the record's status, so a status must fall in 0..3. Statuses 1
     * and 2 show the same text.
     */
    private final String[] depositStatus = new String[]{"提现（审核中）", "提现（成功）", "提现（成功）", "提现（失败）"};
    private final String[] wxStatus = new String[]{"处理中", "同意", "同意", "拒绝"};

    public void setList(List<DepositHistoryBean.DataBean> list) {
        this.list = list;
    }

    static class DepositHistoryHolder extends RecyclerView.ViewHolder {
        TextView status, time, money;

        DepositHistoryHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.item_deposit_status);
            time = itemView.findViewById(R.id.item_deposit_time);
            money = itemView.findViewById(R.id.item_deposit_money);
        }
    }

    static class DepositWxHolder extends RecyclerView.ViewHolder {
        TextView wxCipher, wxStatus, wxAccount, wxTime;

        DepositWxHolder(@NonNull View itemView) {
            super(itemView);
            wxCipher = itemView.findViewById(R.id.item_deposit_wx_cipher);
            wxStatus = itemView.findViewById(R.id.item_deposit_wx_status);
            wxAccount = itemView.findViewById(R.id.item_deposit_wx_account);
            wxTime = itemView.findViewById(R.id.item_deposit_wx_time);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Putting the literal first means a null type does not throw and simply gets the plain
        // layout.
        if ("1".equals(list.get(position).getType())) {
            return TYPE_WX;
        } else {
            return 0x21;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_WX) {
            return new DepositWxHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_history_wx, parent, false));
        } else {
            return new DepositHistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_history, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String timeStr = list.get(position).getCreateTime();
        // Expects createTime shaped like yyyy-MM-dd HH:mm with at least 16 characters. Characters
        // 5-6 are the month, 8-9 the day, and 10-15 a space plus HH:mm, so the text reads MM月dd日
        // HH:mm.
        String time = timeStr.substring(5, 7) + "月" + timeStr.substring(8, 10) + "日" + timeStr.substring(10, 16);

        if (holder instanceof DepositWxHolder) {
            ((DepositWxHolder) holder).wxStatus.setText(wxStatus[list.get(position).getStatus()]);
            ((DepositWxHolder) holder).wxAccount.setText("微信：" + list.get(position).getCashWithdrawUserName());
            ((DepositWxHolder) holder).wxCipher.setText("暗号：" + list.get(position).getWithdrawKeys());
            ((DepositWxHolder) holder).wxTime.setText(time);
        } else {
            ((DepositHistoryHolder) holder).status.setText(depositStatus[list.get(position).getStatus()]);
            ((DepositHistoryHolder) holder).time.setText(time);
            // Status 3 puts a plus sign before the net amount, and every other status puts a
            // minus.
            String money = (list.get(position).getStatus() == 3 ? "+" : "-") + list.get(position).getNetProfit();
            ((DepositHistoryHolder) holder).money.setText(money);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
