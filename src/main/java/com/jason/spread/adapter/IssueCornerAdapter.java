/*
 * Lays out picked media items (IssueCornerTypeBean) as square slots, followed by one trailing add
 * slot, with at most nine slots. A type 0 item loads its path through GlideUtil. Any other type
 * shows a frame read from the path by getNetVideoBitmap, plus a play icon. Taps on the image, the
 * delete icon and the play icon all go to one OnIssueAddClick listener along with the slot
 * position. setImgArr must be called before the RecyclerView first asks for the count, because
 * getItemCount reads data without a null check.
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

public class IssueCornerAdapter extends RecyclerView.Adapter<IssueCornerAdapter.IssueCornerHolder> {
    private List<IssueCornerTypeBean> data;
    private OnIssueAddClick onIssueAddClick;
    /**
     * A side length in pixels, used as both the width and the height of every slot's image.
     */
    private int w;

    public IssueCornerAdapter(int w) {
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
        // The cast needs the image's parent in item_issue_corner_img to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.iv.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w;
        viewHolder.iv.setLayoutParams(layoutParams);
        // Positions below data.size() are real items, and the position equal to data.size() is the
        // add slot. With 9 items the count is capped at 9, so no add slot is shown.
        if (position < data.size()) {
            if (data.get(position).getType() == 0) {
                GlideUtil.load(data.get(position).getPath(),viewHolder.iv);
                viewHolder.play.setVisibility(View.GONE);
            } else {
                // The frame is read on the binding thread on every bind. A null result clears the
                // image.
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
        // Items and the add slot use the same callback. The receiver tells them apart by comparing
        // the position with its own list size.
        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIssueAddClick.onIssueAddClick(position);
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete and play icons are only visible on item slots, so these callbacks
                // only fire for item positions.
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
        // one extra slot for the add button, at most 9 slots
        if (data.size() <= 8) {
            return data.size() + 1;
        }
        return 9;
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
     * Catches any RuntimeException from opening or decoding the path and returns null in that
     * case. The empty HashMap is passed as the request headers.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // release is declared to throw IOException, which is why it has its own try inside
                // finally. It runs whether or not extraction succeeded.
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
