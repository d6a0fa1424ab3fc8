/*
 * Shows a row of rank tabs from a fixed string array and underlines the selected tab. The selected
 * index lives in the static DBUtil.RANK_TAB_TYPE, which every bind reads and every tap writes. The
 * underline views are collected into a list, so a tap can hide all of them and then show only the
 * tapped one.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.utils.net.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class RankTabAdapter extends RecyclerView.Adapter<RankTabAdapter.ViewHolder> {
    private String[] tabs;

    private OnRankTabClick onRankTabClick;
    /**
     * Underline views collected while binding, capped at tabs.length entries.
     */
    private List<View> lines = new ArrayList<>();

    public void setOnRankTabClick(OnRankTabClick onRankTabClick) {
        this.onRankTabClick = onRankTabClick;
    }

    public RankTabAdapter(String[] tabs) {
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rank_tab, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Only the first tabs.length bound holders are added, so rebinding never grows the list
        // past the tab count.
        if (lines.size() < tabs.length) {
            lines.add(viewHolder.tabLine);
        }
        viewHolder.tabTv.setText(tabs[position]);
        // Shows the underline only on the tab whose index equals the stored selection.
        viewHolder.tabLine.setVisibility(position == DBUtil.RANK_TAB_TYPE ? View.VISIBLE : View.INVISIBLE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared index is written before the callback runs, so code that reads it
                // inside the callback sees the new tab.
                DBUtil.RANK_TAB_TYPE = position;
                onRankTabClick.onRankTabClick(position);
                // Hides every collected underline first, so that only the tapped tab's underline
                // ends up visible.
                for (View line : lines) {
                    line.setVisibility(View.INVISIBLE);
                }
                viewHolder.tabLine.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tabTv;
        View tabLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tabTv = itemView.findViewById(R.id.rank_tab_tv);
            tabLine = itemView.findViewById(R.id.rank_tab_line);
        }
    }

    // 点击回调
    public interface OnRankTabClick {
        void onRankTabClick(int position);
    }
}
