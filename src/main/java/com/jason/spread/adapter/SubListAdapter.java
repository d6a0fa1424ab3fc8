/*
 * Lists subscribed designers, each with an avatar, name and self-introduction. A click on a row
 * hands that designer's live-info bean to an OnSubItemClick listener that the caller registers.
 * The adapter reads the list it was given and keeps no copy, so changes to that list show up after
 * the adapter is notified.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jason.spread.R;
import com.jason.spread.bean.SubDesignerBean;

import java.util.List;

public class SubListAdapter extends RecyclerView.Adapter<SubListAdapter.ViewHolder> {
    private Context context;
    /**
     * Each element is expected to carry a non-null designer info whose head URL is also non-null.
     */
    private List<SubDesignerBean.DataBean> list;

    public void setOnSubItemClick(OnSubItemClick onSubItemClick) {
        this.onSubItemClick = onSubItemClick;
    }

    /**
     * Must be set before any row is clicked, because the click handler calls it without a check.
     */
    private OnSubItemClick onSubItemClick;

    public interface OnSubItemClick {
        /**
         * Receives only the live-info part of the clicked element, not the whole data bean.
         */
        void OnSubItemClick(SubDesignerBean.DataBean.LiveInfoBean bean);
    }

    public SubListAdapter(Context context, List<SubDesignerBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SubListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_list, parent, false);
        return new SubListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubListAdapter.ViewHolder viewHolder, int position) {
        SubDesignerBean.DataBean dataBean = list.get(position);
        // Glide is asked to load the avatar only when the URL is non-empty.
        if (dataBean.getDesignerInfo().getHeadUrl().length() > 0) {
            Glide.with(context).load(dataBean.getDesignerInfo().getHeadUrl()).into(viewHolder.head);
        }
        viewHolder.desc.setText(dataBean.getDesignerInfo().getSelfIntroduction());
        viewHolder.name.setText(dataBean.getDesignerInfo().getName());
        // A fresh listener is attached on each bind, so a recycled view always reports the element
        // it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubItemClick.OnSubItemClick(dataBean.getLiveInfo());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three child views once, when the holder is created, so binding does no view
     * searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name, desc;

        public ViewHolder(View view) {
            super(view);
            this.head = view.findViewById(R.id.item_sub_list_head);
            this.name = view.findViewById(R.id.item_sub_list_name);
            this.desc = view.findViewById(R.id.item_sub_list_desc);
        }
    }
}
