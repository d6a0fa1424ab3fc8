/*
 * Binds one row per string in the given array, reusing the rank tab item layout, with the count
 * taken from the array length. The array is kept by reference, so edits to it show after a notify.
 * The underline is decided by position alone on every bind, so another tab can be marked only by
 * changing this method.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;

/**
 * The buy section's tab row: its labels, the first one underlined. Nothing listens to it.
 */
public class BuyTabAdapter extends RecyclerView.Adapter<BuyTabAdapter.ViewHolder> {
    private final String[] tabs;

    public BuyTabAdapter(String[] tabs) {
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.tabTv.setText(tabs[position]);
        // INVISIBLE rather than GONE keeps the line's space, so every tab keeps the same height.
        viewHolder.tabLine.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return tabs.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tabTv;
        View tabLine;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tabTv = itemView.findViewById(R.id.rank_tab_tv);
            tabLine = itemView.findViewById(R.id.rank_tab_line);
        }
    }
}
