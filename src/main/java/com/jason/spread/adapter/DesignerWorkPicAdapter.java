/*
 * Shows a list of picture URLs as images, each sized from the screen width with a fixed ratio
 * before GlideUtil loads it. DesignerWorkArticleAdapter creates one for each article row.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class DesignerWorkPicAdapter extends RecyclerView.Adapter<DesignerWorkPicAdapter.PicHolder> {

    private Context context;
    private List<String> pics = new ArrayList<>();

    public DesignerWorkPicAdapter(List<String> pics) {
        this.pics = pics;
    }

    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new PicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_article_child, parent, false));
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        // Width is (screen width minus 21dp in px) divided by 2.7 and truncated, and height keeps
        // a 93:129 ratio with integer division. For a 1080 px screen where dp2px(21) gives 63, w =
        // 1017 / 2.7 = 376 and h = 376 × 93 / 129 = 271.
        int w = (int) ((PhoneInfoUtil.getPhoneWidth() - PhoneInfoUtil.dp2px(21)) / 2.7);
        int h = w * 93 / 129;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
        holder.iv.setLayoutParams(layoutParams);
        GlideUtil.load(pics.get(position), holder.iv);
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, which replaces the initial empty
        // list.
        return pics.size();
    }

    static class PicHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public PicHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_work_article_pic);
        }
    }
}
