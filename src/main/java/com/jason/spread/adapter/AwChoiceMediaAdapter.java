/*
 * Shows the picked LocalMedia list as a grid with one extra tile after the last item. getItemCount
 * reports the list size plus one, and onBindViewHolder treats the position equal to the size as
 * the add tile. With two items, positions 0 and 1 show media and position 2 shows the add button.
 * The list is shared with the caller by reference through setList and getData. A delete removes
 * from that same list, so the caller sees the change without a callback.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.utils.other.GlideUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked media, each with a delete button, and a trailing add tile that calls
 * onAddPicClick.
 */
public class AwChoiceMediaAdapter extends RecyclerView.Adapter<AwChoiceMediaAdapter.ViewHolder> {
    private final Context context;
    private final onAddPicClickListener onAddPicClickListener;
    /**
     * Starts empty, so until setList is called the grid shows only the add tile.
     */
    private List<LocalMedia> list = new ArrayList<>();

    public AwChoiceMediaAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.onAddPicClickListener = onAddPicClickListener;
    }

    /**
     * Kept by reference; the caller notifies.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_aw_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The position equal to the size is the add tile; with an empty list that is position 0.
        if (position == list.size()) {
            holder.iv.setImageResource(R.drawable.icon_add);
            holder.delete.setVisibility(View.GONE);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        GlideUtil.load(list.get(position).getPath(), holder.iv);
        // A recycled add tile had its delete button hidden, so it must be shown again here.
        holder.delete.setVisibility(View.VISIBLE);
        // Holders are recycled, so the add tile's click handler is cleared when a holder comes
        // back as media.
        holder.iv.setOnClickListener(null);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time. notifyDataSetChanged rebinds every tile, so
                // the add tile moves back to the new last slot.
                list.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_aw_media_iv);
            delete = itemView.findViewById(R.id.item_aw_media_delete);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
