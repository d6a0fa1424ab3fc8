/*
 * Lists orders in two row layouts chosen by order status: unpaid orders (status 0) get a pay
 * button, and every other status gets a plain row. getItemViewType maps the status to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder picks its branch by the
 * holder's class. A tap on either kind of row reports the order's user id and stock id. The pay
 * button reports the order id through a second callback. Every count and bind reads the list, so
 * setList must be called before the adapter is attached.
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
import com.jason.spread.bean.OrderManagerBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

// 订单管理的适配器
public class OrderManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderManagerBean.DataBean> list;
    /**
     * View type for unpaid orders. The other type, 0X21, is written inline in getItemViewType.
     */
    private final int TYPE_PAY = 0X11;
    private OnOrderManagerItemClick onOrderManagerItemClick;
    private OnOrderManagerPayClick onOrderManagerPayClick;

    public void setOnOrderManagerItemClick(OnOrderManagerItemClick onOrderManagerItemClick) {
        this.onOrderManagerItemClick = onOrderManagerItemClick;
    }

    public void setOnOrderManagerPayClick(OnOrderManagerPayClick onOrderManagerPayClick) {
        this.onOrderManagerPayClick = onOrderManagerPayClick;
    }

    public OrderManagerAdapter() {
    }

    /**
     * Swaps in the new list and redraws all rows at once.
     */
    public void setList(List<OrderManagerBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Status 0 maps to TYPE_PAY (0x11, which is 17), and every other status maps to 0x21 (33).
        // For example, an order with status 2 gets the plain layout.
        return list.get(position).getStatus() == 0 ? TYPE_PAY : 0X21;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than TYPE_PAY falls through to the no-pay layout.
        if (viewType == TYPE_PAY) {
            return new OrderManagerPayHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_manager_pay, viewGroup, false));
        }
        return new OrderManagerNoPayHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_manager_no_pay, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branching on the holder class matches the view type, because onCreateViewHolder builds
        // OrderManagerPayHolder only for TYPE_PAY.
        if (holder instanceof OrderManagerPayHolder) {
            OrderManagerPayHolder orderManagerPayHolder = (OrderManagerPayHolder) holder;
            // Only the first head URL is shown, so each order needs a non-empty head URL list or
            // get(0) throws.
            GlideUtil.load(list.get(position).getHeadUrlList().get(0), orderManagerPayHolder.payHead);
            orderManagerPayHolder.payName.setText(list.get(position).getGoodsName());
            orderManagerPayHolder.payOrder.setText("订单号：" + list.get(position).getOrderNo());
            orderManagerPayHolder.payPrice.setText(list.get(position).getGoodsPrice());
            // The pay button has its own listener, so a tap on it goes to onPayClick with the
            // order id rather than to the row click below.
            orderManagerPayHolder.pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderManagerPayClick.onPayClick(list.get(position).getId() + "");
                }
            });
        } else {
            OrderManagerNoPayHolder orderManagerNoPayHolder = (OrderManagerNoPayHolder) holder;
            GlideUtil.load(list.get(position).getHeadUrlList().get(0), orderManagerNoPayHolder.head);
            orderManagerNoPayHolder.name.setText(list.get(position).getGoodsName());
            orderManagerNoPayHolder.order.setText("订单号：" + list.get(position).getOrderNo());
            orderManagerNoPayHolder.price.setText(list.get(position).getGoodsPrice());
        }
        // Set after the branch, so both kinds of row report the tap. The numeric ids become
        // strings by concatenation with an empty string.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderManagerItemClick.onItemClick(list.get(position).getUserId() + "", list.get(position).getMiniShopStockId() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of an unpaid row, including the pay button.
     */
    static class OrderManagerPayHolder extends RecyclerView.ViewHolder {
        private ImageView payHead;
        private TextView payName;
        private TextView payOrder;
        private TextView payPrice;
        private TextView pay;

        OrderManagerPayHolder(@NonNull View itemView) {
            super(itemView);
            payHead = itemView.findViewById(R.id.item_order_manager_pay_head);
            payName = itemView.findViewById(R.id.item_order_manager_pay_name);
            payOrder = itemView.findViewById(R.id.item_order_manager_pay_order);
            payPrice = itemView.findViewById(R.id.item_order_manager_pay_price);
            pay = itemView.findViewById(R.id.item_order_manager_pay);
        }
    }

    /**
     * Holds the views of a plain row, which has no pay button.
     */
    static class OrderManagerNoPayHolder extends RecyclerView.ViewHolder {
        private ImageView head;
        private TextView name;
        private TextView order;
        private TextView price;

        OrderManagerNoPayHolder(@NonNull View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.item_order_manager_head);
            name = itemView.findViewById(R.id.item_order_manager_name);
            order = itemView.findViewById(R.id.item_order_manager_order);
            price = itemView.findViewById(R.id.item_order_manager_price);
        }
    }

    // 点击Item的回调
    public interface OnOrderManagerItemClick {
        void onItemClick(String userId, String miniShopStockId);
    }

    // 点击Item的支付的回调
    public interface OnOrderManagerPayClick {
        void onPayClick(String orderId);
    }
}
