/*
 * Draws category labels whose look follows each item's isSelect flag: a selected label is larger,
 * light yellow and fake-bold, the others smaller and grey. A tap only reports its position through
 * OnCornerClassifyClick; changing the select flags and refreshing the list is left to the
 * listener.
 */
package com.jason.spread.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.bean.CornerTypeBean;

import java.util.ArrayList;
import java.util.List;

public class CornerClassifyAdapter extends RecyclerView.Adapter<CornerClassifyAdapter.ClassifyHolder> {

    private OnCornerClassifyClick onCornerClassifyClick;
    private List<CornerTypeBean.DataBean> data = new ArrayList<>();

    /**
     * Replaces the list reference only; no change notification is sent from here.
     */
    public void setData(List<CornerTypeBean.DataBean> data) {
        this.data = data;
    }

    public void setOnCornerClassifyClick(OnCornerClassifyClick onCornerClassifyClick) {
        this.onCornerClassifyClick = onCornerClassifyClick;
    }

    @Override
    public ClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corner_classify,parent,false));
    }

    @Override
    public void onBindViewHolder(ClassifyHolder holder, int position) {
        holder.tv.setText(data.get(position).getDictName());
        // Sizes are in sp, 16 when selected and 13 otherwise.
        holder.tv.setTextSize(data.get(position).isSelect() ? 16f : 13f);
        holder.tv.setTextColor(Color.parseColor(data.get(position).isSelect() ? "#FFF1BD" : "#ABABAB"));
        // Set on every bind, true or false, so a recycled holder never keeps the bold of a label
        // that was selected earlier.
        holder.tv.getPaint().setFakeBoldText(data.get(position).isSelect());
        holder.itemView.setOnClickListener(v -> onCornerClassifyClick.onCornerClassifyClick(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    
    class ClassifyHolder extends RecyclerView.ViewHolder{
        
        TextView tv;

        public ClassifyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_corner_classify_text);
        }
    }
    
    public interface OnCornerClassifyClick{
        void onCornerClassifyClick(int position);
    }
}
