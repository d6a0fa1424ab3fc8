/*
 * Renders a RecyclerView list of Q&A entries in one of three layouts, picked per row from the
 * media the entry carries. getItemViewType sorts each entry into code 0, 1 or 2.
 * onCreateViewHolder inflates the matching layout and holder for that code. onBindViewHolder then
 * fills the holder by testing its class, so the three codes and the three holder classes must stay
 * paired. Every layout shows the same author, follow, favourite and comment fields, and only the
 * video and picture rows add a rounded image. Taps are not handled here but are forwarded to the
 * CornerListClick set through setQaClick.
 */
package com.jason.spread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.QAListBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class CornerQaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference, because the constructor replaces this empty default.
     * Later edits to that list appear in rows once the caller notifies the adapter, and
     * getItemCount reads its size directly.
     */
    private List<QAListBean.DataBean.ResultListBean> data = new ArrayList<>();
    /**
     * Receives every tap from every row. It is read only when a tap happens, not during binding,
     * so it must be set before the user can tap a row.
     */
    private CornerListAdapters.CornerListClick qaClick;

    public CornerQaAdapter(List<QAListBean.DataBean.ResultListBean> data) {
        this.data = data;
    }

    public void setQaClick(CornerListAdapters.CornerListClick qaClick) {
        this.qaClick = qaClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Video wins over pictures, so an entry with both a video cover list and a picture list
        // gets type 0. For example, an empty cover list and one picture give 1, and both empty
        // give 2. Both lists are read with no null check, so each entry must carry non-null lists.
        if (data.get(position).getVideoImageUrlList().size() != 0) {
            return 0;
        } else if (data.get(position).getQaPicUrlList().size() != 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than 0 or 1 falls to the text-only layout, mirroring the final else in
        // getItemViewType.
        if (viewType == 0) {
            return new CornerQaVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corner_qa_video, parent, false));
        } else if (viewType == 1) {
            return new CornerQaOicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corner_qa_pic, parent, false));
        } else {
            return new CornerQaTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corner_qa_no, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's class rather than the view type. Each branch repeats the shared
        // text, follow, favourite and comment binding, then wires that layout's own tap targets.
        if (holder instanceof CornerQaVideoHolder) {
            ((CornerQaVideoHolder) holder).title.setText(data.get(position).getTitle());
            GlideUtil.load(data.get(position).getUserHeadUrl(), ((CornerQaVideoHolder) holder).userHead);          //头像
            ((CornerQaVideoHolder) holder).userName.setText(data.get(position).getUserName());                        //名字
            ((CornerQaVideoHolder) holder).desc.setText(data.get(position).getQaDesc());                              //描述
            //视频封面样式
            RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(6));
            // All four corners are rounded with a 6dp radius, and a new transform and options
            // object is built on every bind.
            transform.setNeedCorner(true, true, true, true);
            // The height is fixed at 164dp, converted to pixels for this device; the width
            // argument is passed as -1 unchanged.
            RequestOptions options = RequestOptions.bitmapTransform(transform).override(-1, PhoneInfoUtil.dp2px(164));
            // Always shows the first cover URL, which exists because type 0 is only given when the
            // cover list is non-empty.
            Glide.with(MyApplication.getApplication()).load(data.get(position).getVideoImageUrlList().get(0)).apply(options).into(((CornerQaVideoHolder) holder).video);
            //关注状态
            ((CornerQaVideoHolder) holder).careImg.setImageResource(!data.get(position).isAttentionStatus() ? R.drawable.icon_yellow_add : R.drawable.icon_yellow_jian);
            ((CornerQaVideoHolder) holder).careText.setText(!data.get(position).isAttentionStatus() ? "关注" : "已关注");
            //收藏状态
            ((CornerQaVideoHolder) holder).collectImg.setImageResource(!data.get(position).isQaVoteStatus() ? R.drawable.icon_corner_collect_nor : R.drawable.icon_corner_collect_sel);
            ((CornerQaVideoHolder) holder).collectText.setText(String.valueOf(data.get(position).getQaVoteCount()));
            //评论
            ((CornerQaVideoHolder) holder).plText.setText(String.valueOf(data.get(position).getQaCommentCount() + " " + "评论"));

            ((CornerQaVideoHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row type passes the entry id with the fixed second argument 1. The
                    // position used is the one this bind call received.
                    qaClick.onCornerClick(data.get(position).getId(), 1);
                }
            });
            ((CornerQaVideoHolder) holder).play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plays the first URL of the video URL list, which is a separate list from the
                    // cover list used for the thumbnail.
                    qaClick.onPlayClick(data.get(position).getQaVideoUrlList().get(0));
                }
            });
            ((CornerQaVideoHolder) holder).careRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the current follow state rather than the wanted one, so the receiver
                    // decides whether to follow or unfollow. The icon and text only change after
                    // the entry's data changes and the row is bound again.
                    qaClick.onCareClick(data.get(position).getUserId(), data.get(position).isAttentionStatus());
                }
            });
            ((CornerQaVideoHolder) holder).collectRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works the same way for favourites: it passes the current vote state plus a
                    // fixed category label string.
                    qaClick.onStarClick(data.get(position).getId(), data.get(position).isQaVoteStatus(), "问答");
                }
            });
        } else if (holder instanceof CornerQaOicHolder) {
            ((CornerQaOicHolder) holder).title.setText(data.get(position).getTitle());
            GlideUtil.load(data.get(position).getUserHeadUrl(), ((CornerQaOicHolder) holder).userHead);          //头像
            ((CornerQaOicHolder) holder).userName.setText(data.get(position).getUserName());                        //名字
            ((CornerQaOicHolder) holder).desc.setText(data.get(position).getQaDesc());                              //描述
            //配图样式
            RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(4));
            transform.setNeedCorner(true, true, true, true);
            // Picture rows use a smaller 4dp corner and a fixed 86x64dp thumbnail.
            RequestOptions options = RequestOptions.bitmapTransform(transform).override(PhoneInfoUtil.dp2px(86), PhoneInfoUtil.dp2px(64));
            // The thumbnail is the first picture URL, which exists because type 1 is only given
            // when the picture list is non-empty.
            Glide.with(MyApplication.getApplication()).load(data.get(position).getQaPicUrlList().get(0)).apply(options).into(((CornerQaOicHolder) holder).head);
            //关注状态
            ((CornerQaOicHolder) holder).careImg.setImageResource(!data.get(position).isAttentionStatus() ? R.drawable.icon_yellow_add : R.drawable.icon_yellow_jian);
            ((CornerQaOicHolder) holder).careText.setText(!data.get(position).isAttentionStatus() ? "关注" : "已关注");
            //收藏状态
            ((CornerQaOicHolder) holder).collectImg.setImageResource(!data.get(position).isQaVoteStatus() ? R.drawable.icon_corner_collect_nor : R.drawable.icon_corner_collect_sel);
            ((CornerQaOicHolder) holder).collectText.setText(String.valueOf(data.get(position).getQaVoteCount()));
            //评论
            ((CornerQaOicHolder) holder).plText.setText(String.valueOf(data.get(position).getQaCommentCount() + " " + "评论"));

            ((CornerQaOicHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qaClick.onCornerClick(data.get(position).getId(), 1);
                }
            });
            ((CornerQaOicHolder) holder).careRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qaClick.onCareClick(data.get(position).getUserId(), data.get(position).isAttentionStatus());
                }
            });
            ((CornerQaOicHolder) holder).collectRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qaClick.onStarClick(data.get(position).getId(), data.get(position).isQaVoteStatus(), "问答");
                }
            });
        } else {
            ((CornerQaTextHolder) holder).title.setText(data.get(position).getTitle());
            // Text-only rows bind the same fields but load no content image and have no play
            // button.
            GlideUtil.load(data.get(position).getUserHeadUrl(), ((CornerQaTextHolder) holder).userHead);          //头像
            ((CornerQaTextHolder) holder).userName.setText(data.get(position).getUserName());                        //名字
            ((CornerQaTextHolder) holder).desc.setText(data.get(position).getQaDesc());                              //描述
            //关注状态
            ((CornerQaTextHolder) holder).careImg.setImageResource(!data.get(position).isAttentionStatus() ? R.drawable.icon_yellow_add : R.drawable.icon_yellow_jian);
            ((CornerQaTextHolder) holder).careText.setText(!data.get(position).isAttentionStatus() ? "关注" : "已关注");
            //收藏状态
            ((CornerQaTextHolder) holder).collectImg.setImageResource(!data.get(position).isQaVoteStatus() ? R.drawable.icon_corner_collect_nor : R.drawable.icon_corner_collect_sel);
            ((CornerQaTextHolder) holder).collectText.setText(String.valueOf(data.get(position).getQaVoteCount()));
            //评论
            ((CornerQaTextHolder) holder).plText.setText(String.valueOf(data.get(position).getQaCommentCount() + " " + "评论"));

            ((CornerQaTextHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qaClick.onCornerClick(data.get(position).getId(), 1);
                }
            });
            ((CornerQaTextHolder) holder).careRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qaClick.onCareClick(data.get(position).getUserId(), data.get(position).isAttentionStatus());
                }
            });
            ((CornerQaTextHolder) holder).collectRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qaClick.onStarClick(data.get(position).getId(), data.get(position).isQaVoteStatus(), "问答");
                }
            });
        }

    }

    /**
     * One row per entry, so an empty list shows nothing and getItemViewType is never called.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holder for type 0. It looks up every view once at creation so each bind reuses the cached
     * references.
     */
    static class CornerQaVideoHolder extends RecyclerView.ViewHolder {
        TextView title, userName, careText, desc, collectText,plText;
        ImageView userHead, video, careImg, collectImg,play;
        LinearLayout careRow, collectRow;

        CornerQaVideoHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_corner_video_title);
            userName = itemView.findViewById(R.id.item_corner_video_user_name);
            careText = itemView.findViewById(R.id.item_corner_video_care_text);
            desc = itemView.findViewById(R.id.item_corner_video_desc);
            collectText = itemView.findViewById(R.id.item_corner_video_collect_text);
            plText = itemView.findViewById(R.id.item_corner_video_pl);

            userHead = itemView.findViewById(R.id.item_corner_video_user_head);
            video = itemView.findViewById(R.id.item_corner_video_video);
            careImg = itemView.findViewById(R.id.item_corner_video_care_img);
            collectImg = itemView.findViewById(R.id.item_corner_video_collect_img);
            play = itemView.findViewById(R.id.item_corner_video_play);

            careRow = itemView.findViewById(R.id.item_corner_video_care);
            collectRow = itemView.findViewById(R.id.item_corner_video_collect);
        }
    }

    /**
     * Holder for type 1. It has the same fields as the video holder, except the content image is
     * the head view and there is no play button.
     */
    static class CornerQaOicHolder extends RecyclerView.ViewHolder {
        TextView title, userName, careText, desc, collectText,plText;
        ImageView userHead, head, careImg, collectImg;
        LinearLayout careRow, collectRow;

        CornerQaOicHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_corner_pic_title);
            userName = itemView.findViewById(R.id.item_corner_pic_user_name);
            careText = itemView.findViewById(R.id.item_corner_pic_care_text);
            desc = itemView.findViewById(R.id.item_corner_pic_desc);
            collectText = itemView.findViewById(R.id.item_corner_pic_collect_text);
            plText = itemView.findViewById(R.id.item_corner_pic_pl);

            userHead = itemView.findViewById(R.id.item_corner_pic_user_head);
            head = itemView.findViewById(R.id.item_corner_pic_head);
            careImg = itemView.findViewById(R.id.item_corner_pic_care_img);
            collectImg = itemView.findViewById(R.id.item_corner_pic_collect_img);

            careRow = itemView.findViewById(R.id.item_corner_pic_care);
            collectRow = itemView.findViewById(R.id.item_corner_pic_collect);

        }
    }

    /**
     * Holder for type 2. It looks up the item_corner_pic_* ids, so the item_corner_qa_no layout
     * must define those same ids, or findViewById returns null for the missing ones.
     */
    static class CornerQaTextHolder extends RecyclerView.ViewHolder {
        TextView title, userName, careText, desc, collectText,plText;
        ImageView userHead, careImg, collectImg;
        LinearLayout careRow, collectRow;

        CornerQaTextHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_corner_pic_title);
            userName = itemView.findViewById(R.id.item_corner_pic_user_name);
            careText = itemView.findViewById(R.id.item_corner_pic_care_text);
            desc = itemView.findViewById(R.id.item_corner_pic_desc);
            collectText = itemView.findViewById(R.id.item_corner_pic_collect_text);
            plText = itemView.findViewById(R.id.item_corner_pic_pl);

            userHead = itemView.findViewById(R.id.item_corner_pic_user_head);
            careImg = itemView.findViewById(R.id.item_corner_pic_care_img);
            collectImg = itemView.findViewById(R.id.item_corner_pic_collect_img);

            careRow = itemView.findViewById(R.id.item_corner_pic_care);
            collectRow = itemView.findViewById(R.id.item_corner_pic_collect);

        }
    }
}
