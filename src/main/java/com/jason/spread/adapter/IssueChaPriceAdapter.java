/*
 * A plain RecyclerView adapter for a list of IssueChaPriceBean options. Each row shows a choice
 * icon, a price and a real price, and a tap passes the row position to an OnIssueChaPriceClick
 * listener. The adapter holds no selection state of its own: the icon is read from each bean's
 * isChoose flag, so the caller changes the beans and then refreshes the list.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.bean.IssueChaPriceBean;

import java.util.ArrayList;
import java.util.List;

public class IssueChaPriceAdapter extends RecyclerView.Adapter<IssueChaPriceAdapter.IssueChaPriceHolder> {
    /**
     * The list starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<IssueChaPriceBean> data = new ArrayList<>();
    private OnIssueChaPriceClick onIssueChaPriceClick;

    public void setData(List<IssueChaPriceBean> data) {
        // The caller's list is kept by reference, and no notify call happens here. The
        // RecyclerView shows the new rows only after the caller asks it to refresh.
        this.data = data;
    }

    public void setOnIssueChaPriceClick(OnIssueChaPriceClick onIssueChaPriceClick) {
        this.onIssueChaPriceClick = onIssueChaPriceClick;
    }

    @NonNull
    @Override
    public IssueChaPriceHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new IssueChaPriceHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_issue_cha_price, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IssueChaPriceHolder viewHolder, final int position) {
        // The icon is chosen again on each bind from isChoose. Flipping a bean's flag and
        // rebinding its row is what changes the icon.
        viewHolder.iv.setImageResource(data.get(position).isChoose()?R.drawable.icon_chioce:R.drawable.icon_chioce_un);
        // The price is joined to a fixed unit suffix. The line below puts a fixed label before the
        // real price.
        viewHolder.price.setText(data.get(position).getPrice()+"元");
        viewHolder.realPrice.setText("实际赏金："+data.get(position).getRealPrice()+"元");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before the first tap, or this call throws
                // NullPointerException. The position passed is the one captured when the row was
                // bound.
                onIssueChaPriceClick.onIssueChaPriceClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class IssueChaPriceHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView price;
        TextView realPrice;

        IssueChaPriceHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_issue_cha_price_img);
            price = itemView.findViewById(R.id.item_issue_cha_price_money);
            realPrice = itemView.findViewById(R.id.item_issue_cha_price_money_real);
        }
    }

    public interface OnIssueChaPriceClick {
        void onIssueChaPriceClick(int position);
    }
}
