/*
 * Uses the same slot layout, bind logic and callbacks as IssueCornerAdapter, but counts slots
 * differently. When the first item is type 1, the grid shows only that one slot and no add slot.
 * Otherwise it shows the items plus an add slot, up to nine slots. An empty list shows only the
 * add slot. setImgArr must come before the first count request, because getItemCount dereferences
 * data.
 */
package com.jason.spread.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.bean.IssueCornerTypeBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.HashMap;
import java.util.List;

public class IssueQaAdapter extends RecyclerView.Adapter<IssueQaAdapter.IssueCornerHolder> {
    private List<IssueCornerTypeBean> data;
    private OnIssueAddClick onIssueAddClick;
    /**
     * A side length in pixels, applied as both the width and the height of each slot's image.
     */
    private int w;

    public IssueQaAdapter(int w) {
        this.w = w;
    }

    public void setOnIssueAddClick(OnIssueAddClick onIssueAddClick) {
        this.onIssueAddClick = onIssueAddClick;
    }

    public void setImgArr(List<IssueCornerTypeBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public IssueCornerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new IssueCornerHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_issue_corner_img, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IssueCornerHolder viewHolder, final int position) {
        // The layout params are cast to RelativeLayout.LayoutParams, so the image must sit inside
        // a RelativeLayout in the row layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.iv.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w;
        viewHolder.iv.setLayoutParams(layoutParams);
        // Positions below data.size() are items. The position equal to data.size() is the add
        // slot, and it exists only when getItemCount returned data.size() + 1.
        if (position < data.size()) {
            if (data.get(position).getType() == 0) {
                GlideUtil.load(data.get(position).getPath(), viewHolder.iv);
                viewHolder.play.setVisibility(View.GONE);
            } else {
                // When a type 1 item is first in the list, it is the only slot rendered, and this
                // branch draws its frame on the binding thread with a play icon.
                viewHolder.iv.setImageBitmap(getNetVideoBitmap(data.get(position).getPath()));
                viewHolder.play.setVisibility(View.VISIBLE);
            }
            viewHolder.delete.setVisibility(View.VISIBLE);

        } else {
            // trailing slot shows the "add" button
            viewHolder.iv.setImageResource(R.drawable.icon_add);
            viewHolder.delete.setVisibility(View.GONE);
            viewHolder.play.setVisibility(View.GONE);
        }
        // One callback covers both items and the add slot. The receiver compares the position with
        // its list size to tell which was tapped. The listener must be set before any tap.
        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIssueAddClick.onIssueAddClick(position);
            }
        });
        // The delete and play icons are gone on the add slot, so these fire only for item
        // positions.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIssueAddClick.onIssueDelete(position);
            }
        });
        viewHolder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIssueAddClick.onIssuePlayClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Examples: an empty list gives 1, a first item of type 1 gives 1 whatever the size, 3
        // images give 4, and 9 or more give 9. Only the first item's type is checked, so a type 1
        // item further down counts as an ordinary slot.
        if (data.size() > 0) {
            // a video occupies the only slot
            if (data.get(0).getType() == 1) {
                return 1;
            }
            if (data.size() <= 8) {
                return data.size() + 1;
            }
            return 9;
        }
        return 1;
    }

    static class IssueCornerHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView delete;
        ImageView play;

        IssueCornerHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_issue_corner_iv);
            delete = itemView.findViewById(R.id.item_issue_corner_delete);
            play = itemView.findViewById(R.id.item_issue_corner_play);
        }
    }

    public interface OnIssueAddClick {
        void onIssueAddClick(int position);

        void onIssueDelete(int position);

        void onIssuePlayClick(int position);
    }

    /**
     * Returns a frame of the video, or null if the retriever fails. Runs on the calling thread.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        // A new retriever is made on every call, and the finally block releases it.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The empty HashMap is the request headers argument. A RuntimeException thrown here or
            // by the frame read is caught below, and the method then returns null.
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // release is declared to throw IOException, so it is wrapped in its own try.
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
