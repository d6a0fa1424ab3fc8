/*
 * Shows a list of image URLs through GlideUtil, gives alternate items a 4dp margin on opposite
 * sides, and reports the tapped index through OnImgListClick.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class ImgListAdapter extends RecyclerView.Adapter<ImgListAdapter.ViewHolder> {

    private List<String> list;

    public ImgListAdapter(List<String> list) {
        this.list = list;
        notifyItemInserted(list.size());
    }

    public interface OnImgListClick {
        void onImgClick(int pos);
    }

    private OnImgListClick onImgListClick;

    public void setOnImgListClick(OnImgListClick onImgListClick) {
        this.onImgListClick = onImgListClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GlideUtil.setImgWidthCornerAndValue(list.get(position), holder.img, 40, 0.5f, 1.1616766f, 2);
        // The cast requires the image's parent to be a LinearLayout; the existing params object is
        // edited in place and then set back.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.img.getLayoutParams();
        // Both margins are set every time, because a recycled holder may move between even and odd
        // positions. Position 0 gets 4dp on the right and position 1 gets 4dp on the left, so
        // pairs (0,1) and (2,3) are 8dp apart when shown side by side.
        if ((position + 1) % 2 == 1) {
            layoutParams.rightMargin = PhoneInfoUtil.dp2px(4);
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = PhoneInfoUtil.dp2px(4);
            layoutParams.rightMargin = 0;
        }
        holder.img.setLayoutParams(layoutParams);
        // The tap reports the position captured at bind, and setOnImgListClick must be called
        // first because the listener is used directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImgListClick.onImgClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_img_list_iv);
        }
    }
}
