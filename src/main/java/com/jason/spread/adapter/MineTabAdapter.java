/*
 * Shows a row of tab icons, one per entry of the Boolean array given to setData. A true entry
 * shows the selected drawable at that index and a false entry shows the normal one. Tapping an
 * icon reports its index to the OnMineTabClick set through setOnMineTabClick.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;

import java.util.ArrayList;
import java.util.List;

public class MineTabAdapter extends RecyclerView.Adapter<MineTabAdapter.MineTabHolder> {
    private OnMineTabClick onMineTabClick;
    private List<Integer> norList = new ArrayList<>();
    private List<Integer> selList = new ArrayList<>();
    private Context context;

    public void setOnMineTabClick(OnMineTabClick onMineTabClick) {
        this.onMineTabClick = onMineTabClick;
    }

    /**
     * The lists are used as given and must hold at least as many drawable ids as the type array
     * has entries.
     */
    public MineTabAdapter(List<Integer> norList, List<Integer> selList) {
        this.norList = norList;
        this.selList = selList;
    }

    /**
     * Call this before the RecyclerView asks for the item count, because the array's length sets
     * that count. Entries must be non-null, since they are unboxed when bound.
     */
    public void setData(Boolean[] type) {
        this.type = type;
    }

    private Boolean[] type;

    @Override
    public MineTabHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_tab, viewGroup, false);
        return new MineTabHolder(view);
    }

    @Override
    public void onBindViewHolder(MineTabHolder viewHolder, final int i) {
        // For example, with type {true, false}, item 0 uses selList.get(0) and item 1 uses
        // norList.get(1).
        viewHolder.imageView.setImageResource(type[i] ? selList.get(i) : norList.get(i));
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this row was bound at.
                onMineTabClick.onMineTabClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return type.length;
    }


    static class MineTabHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MineTabHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_mine_tab_iv);
        }
    }

    public interface OnMineTabClick {
        void onMineTabClick(int index);
    }
}
