/*
 * Shows a row of tab labels and underlines the selected one. The selected index is kept in the
 * static DBUtil.SUB_TAB_TYPE, so it survives a rebind and is shared with any other code that reads
 * that field. A click writes the new index there, tells the OnSubTabClick listener, and then moves
 * the underline by hiding every recorded line view and showing the one that was clicked.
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
import java.util.Iterator;
import java.util.List;

public class SubTabAdapter extends RecyclerView.Adapter<SubTabAdapter.ViewHolder> {
    private String[] tabs;
    /**
     * Underline views collected from bound holders, so a click can hide the other tabs' lines
     * without rebinding.
     */
    private List<View> lines = new ArrayList<>();
    /**
     * Must be set before a tab is clicked, because the click handler calls it without a check.
     */
    private OnSubTabClick onSubTabClick;

    public interface OnSubTabClick {
        void onSubTabClick(int tabIndex);
    }

    public void setOnSubTabClick(OnSubTabClick onSubTabClick) {
        this.onSubTabClick = onSubTabClick;
    }

    public SubTabAdapter(String[] tab) {
        this.tabs = tab;
    }

    @NonNull
    @Override
    public SubTabAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_tab, parent, false);
        return new SubTabAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubTabAdapter.ViewHolder viewHolder, int position) {
        // Collection stops once it reaches one entry per tab; with 3 tabs, only the lines of the
        // first 3 binds are recorded.
        if (lines.size() < tabs.length) {
            lines.add(viewHolder.tabLine);
        }
        viewHolder.tabTv.setText(tabs[position]);
        // On bind, the underline is visible only when this position matches the stored selection.
        viewHolder.tabLine.setVisibility(position == DBUtil.SUB_TAB_TYPE ? View.VISIBLE : View.INVISIBLE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static selection is updated first, so later binds underline this tab.
                DBUtil.SUB_TAB_TYPE = position;
                onSubTabClick.onSubTabClick(position);
                // Every recorded line is hidden before the clicked tab's own line is shown,
                // leaving one visible underline.
                Iterator<View> it = lines.iterator();
                while (it.hasNext()) {
                    View next = it.next();
                    next.setVisibility(View.INVISIBLE);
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

        public ViewHolder(View view) {
            super(view);
            tabTv = view.findViewById(R.id.rank_tab_tv);
            tabLine = view.findViewById(R.id.rank_tab_line);
        }
    }
}
