/*
 * Shows a list of subscribed designers as cards, each with a rounded head image, a name and a
 * self-introduction, and reports the tapped card's designer user id to a listener. The list is set
 * with setData. onCreateViewHolder takes the Context from the parent, and onBindViewHolder reuses
 * it to build the image transform. The listener given to setMyFSubItemClick is called on every
 * card tap.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.SubDesignerBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFSubAdapter extends RecyclerView.Adapter<MyFSubAdapter.InBoxHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called.
     */
    private List<SubDesignerBean.DataBean> data = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder. This works because RecyclerView
     * creates a holder before it binds it.
     */
    private Context context;

    public void setMyFSubItemClick(MyFSubItemClick myFSubItemClick) {
        this.myFSubItemClick = myFSubItemClick;
    }

    private MyFSubItemClick myFSubItemClick;

    public MyFSubAdapter() {
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must call a
     * notify method before the new rows appear.
     */
    public void setData(List<SubDesignerBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public InBoxHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new InBoxHolder(LayoutInflater.from(context).inflate(R.layout.item_my_f_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InBoxHolder holder, int position) {
        // A new 4dp corner transform is built on every bind, and the four flags choose which
        // corners are rounded.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, PhoneInfoUtil.dp2px(4));
        transform.setNeedCorner(true, false, true, false);
        // override makes Glide decode the image at 234 x 291 dp converted to pixels, instead of at
        // the view's measured size.
        RequestOptions options = RequestOptions.bitmapTransform(transform)
                .override(PhoneInfoUtil.dp2px(234), PhoneInfoUtil.dp2px(291));
        Glide.with(MyApplication.getApplication()).load(data.get(position).getDesignerInfo().getHeadUrl()).apply(options).into(holder.img);
        holder.name.setText(data.get(position).getDesignerInfo().getName());
        holder.desc.setText(data.get(position).getDesignerInfo().getSelfIntroduction());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the designer's user id to the listener set by setMyFSubItemClick, not the
                // list position.
                myFSubItemClick.onMyFSubItemClick(data.get(position).getDesignerInfo().getUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class InBoxHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView desc;

        public InBoxHolder(@NonNull View view) {
            super(view);
            img = view.findViewById(R.id.item_my_f_sub_bg);
            name = view.findViewById(R.id.item_my_f_sub_title);
            desc = view.findViewById(R.id.item_my_f_sub_desc);
        }
    }

    /**
     * Callback for a card tap; it receives the designer's user id.
     */
    public interface MyFSubItemClick {
        void onMyFSubItemClick(int id);
    }
}
