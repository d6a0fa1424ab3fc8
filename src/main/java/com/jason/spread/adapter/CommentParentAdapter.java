/*
 * Shows a list of top-level comments, each row with the commenter's avatar, name, text and a short
 * time, plus a nested, non-scrolling list of its replies. onBindViewHolder fills a row and wires
 * two controls to the OnCommentParentClick listener: the see control reports the row position, and
 * the chat icon reports the comment id and user id. Reply visibility is read from the item's
 * isShowChild flag on every bind, so expanding a row means changing that flag and binding again.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.bean.CommentBean;
import com.jason.spread.custom.NoSlideLayoutManager;
import com.jason.spread.utils.other.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentParentAdapter extends RecyclerView.Adapter<CommentParentAdapter.CommentParentHolder> {

    /**
     * Taken from the parent in onCreateViewHolder; RecyclerView creates a holder before binding
     * it, so this is set by the time onBindViewHolder builds the child layout manager.
     */
    private Context context;
    private List<CommentBean.DataBean.ResultListBean> data = new ArrayList<>();
    private OnCommentParentClick onCommentParentClick;

    public void setOnCommentParentClick(OnCommentParentClick onCommentParentClick) {
        this.onCommentParentClick = onCommentParentClick;
    }

    /**
     * Swaps the list reference without any change notification, so the caller must trigger the
     * refresh; a null list makes getItemCount throw.
     */
    public void setData(List<CommentBean.DataBean.ResultListBean> data) {
        this.data = data;
    }

    @Override
    public CommentParentAdapter.CommentParentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new CommentParentAdapter.CommentParentHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentParentHolder holder, int position) {

        CommentBean.DataBean.ResultListBean item = data.get(position);
        GlideUtil.load(item.getUserHeadUrl(),holder.head);
        holder.name.setText(item.getUserName());
        holder.desc.setText(item.getCommentDesc());
        // Keeps characters 5 to 9 of the creation time, so the string must be at least 10
        // characters long or substring throws.
        holder.time.setText(item.getCreateTime().substring(5,10));
        // the divider is hidden only under the last comment
        holder.parentLine.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);

        // A fresh layout manager and child adapter are built on every bind, because a recycled
        // holder may still hold another row's replies.
        NoSlideLayoutManager manager = new NoSlideLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        holder.childRecycler.setLayoutManager(manager);
        holder.childRecycler.setNestedScrollingEnabled(false);
        CommentChildAdapter adapter = new CommentChildAdapter(R.layout.item_comment_child,item.getCommentChildVoList());
        holder.childRecycler.setAdapter(adapter);
        holder.childRecycler.setVisibility(item.isShowChild() ? View.VISIBLE : View.GONE);


        // INVISIBLE rather than GONE keeps the control's space; it shows only when replies exist
        // and are still collapsed.
        holder.see.setVisibility(item.getCommentChildVoList().size() == 0 || item.isShowChild() ? View.INVISIBLE : View.VISIBLE);
        holder.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no replies the click is dropped, so onSeeClick fires only for rows that
                // have something to expand.
                if (item.getCommentChildVoList().size() <= 0){
                    return;
                }
                // Uses the position captured at bind time; the listener must be set before any
                // click or this call throws.
                onCommentParentClick.onSeeClick(position);
            }
        });

        holder.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommentParentClick.onChatClick(item.getId(),item.getUserId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class CommentParentHolder extends RecyclerView.ViewHolder{

        TextView name;
        TextView desc;
        TextView time;
        TextView see;
        ImageView chat;
        ImageView head;
        View parentLine;
        RecyclerView childRecycler;

        public CommentParentHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_comment_parent_name);
            desc = itemView.findViewById(R.id.item_comment_parent_desc);
            time = itemView.findViewById(R.id.item_comment_parent_time);
            see = itemView.findViewById(R.id.item_comment_parent_see);
            parentLine = itemView.findViewById(R.id.item_comment_parent_line);
            chat = itemView.findViewById(R.id.item_comment_parent_chat);
            head = itemView.findViewById(R.id.item_comment_parent_head);
            childRecycler = itemView.findViewById(R.id.item_comment_parent_recycler);
        }
    }

    public interface OnCommentParentClick{
        void onSeeClick(int position);
        /**
         * Receives the parent comment's id and its author's user id.
         */
        void onChatClick(int parentCommentId,int userId);
    }
}
