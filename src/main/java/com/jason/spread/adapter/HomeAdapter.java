/*
 * Binds recommended entries to home cards with a title, description, hot marker and background
 * picture, and reports a tapped card's id through HomeItemClick.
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
import com.jason.spread.bean.RecommendBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home feed of recommended entries. setData only replaces the reference, so the caller
 * notifies the adapter afterwards.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {

    /**
     * Empty until setData is called, so getItemCount is 0 at first.
     */
    private List<RecommendBean.DataBean> data = new ArrayList<>();

    private HomeItemClick homeItemClick;

    public interface HomeItemClick {
        void onHomeItemClick(int videoId);
    }

    public void setData(List<RecommendBean.DataBean> data) {
        this.data = data;
    }

    public void setHomeItemClick(HomeItemClick homeItemClick) {
        this.homeItemClick = homeItemClick;
    }

    @NonNull
    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHolder holder, final int position) {
        holder.title.setText(data.get(position).getTitle());
        holder.desc.setText(data.get(position).getDesc());
        // getHot's int goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
        // GONE for the marker to show or hide.
        holder.num.setVisibility(data.get(position).getHot());
        // Glide's into() on the same view replaces the request a recycled holder made, so the
        // background shows the current entry's picture.
        GlideUtil.load(data.get(position).getPicUrl(), holder.bg);
        // A tap sends the id of the position captured at bind. setHomeItemClick must be called
        // first, because the listener is not null-checked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeItemClick.onHomeItemClick(data.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner holder that caches the row's five views once per inflation, so binds skip
     * findViewById.
     */
    class HomeHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView desc;
        TextView num;
        ImageView bg;
        ImageView play;

        public HomeHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_home_title);
            desc = itemView.findViewById(R.id.item_home_desc);
            num = itemView.findViewById(R.id.item_home_num);
            bg = itemView.findViewById(R.id.item_home_bg);
            play = itemView.findViewById(R.id.item_home_play);
        }
    }
}
