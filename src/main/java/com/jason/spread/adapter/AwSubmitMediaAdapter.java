/*
 * Binds each map of the shared list to a tile. The "media" value must be a LocalMedia, whose path
 * feeds the image, and "title" is shown under it. The list is held by reference, so setList and
 * getData give the caller and this adapter one list. A delete removes the entry and refreshes
 * before OnDelClick is told. By then the list is already shorter, and the reported position holds
 * whatever entry moved into that slot.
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

import com.jason.spread.R;
import com.jason.spread.utils.other.GlideUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Grid of the uploaded groups waiting to be submitted: each shows its "media" cover and "title".
 * A tap reports the entry; the delete button removes it and then reports its position.
 */
public class AwSubmitMediaAdapter extends RecyclerView.Adapter<AwSubmitMediaAdapter.ViewHolder> {
    private final Context context;
    /**
     * Empty until setList is called, which gives a grid with no tiles; unlike the choice grid
     * there is no extra add tile.
     */
    private List<HashMap<String, Object>> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnDelClick onDelClick;

    public AwSubmitMediaAdapter(Context context) {
        this.context = context;
    }

    /**
     * Kept by reference; the caller notifies.
     */
    public void setList(List<HashMap<String, Object>> list) {
        this.list = list;
    }

    public List<HashMap<String, Object>> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnDelClick(OnDelClick onDelClick) {
        this.onDelClick = onDelClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_aw_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        HashMap<String, Object> entry = list.get(position);
        // The cast throws ClassCastException if "media" holds anything other than a LocalMedia,
        // and a missing key gives a NullPointerException.
        GlideUtil.load(((LocalMedia) entry.get("media")).getPath(), holder.iv);
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(String.valueOf(entry.get("title")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read once before removing, because after the removal and refresh the holder's
                // position no longer refers to the removed entry. The same number is then passed
                // to the listener.
                int pos = holder.getAdapterPosition();
                list.remove(pos);
                notifyDataSetChanged();
                onDelClick.onDelClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView delete;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_aw_media_iv);
            delete = itemView.findViewById(R.id.item_aw_media_delete);
            title = itemView.findViewById(R.id.item_aw_media_title);
        }
    }

    public interface OnDelClick {
        void onDelClick(int position);
    }
}
