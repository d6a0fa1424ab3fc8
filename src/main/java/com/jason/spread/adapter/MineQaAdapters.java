/*
 * Lists the user's Q&A entries in two layouts chosen per item. Items with no video cover images
 * use the picture layout (type 0) and all others use the video layout (type 1). The constructor
 * registers the type rule and the type-to-layout mapping, and convert branches on the holder's
 * view type to bind the matching view ids. Both branches bind title, author head and name,
 * description, follow state, vote icon and count, comment count and an optional first comment.
 * Vote and play clicks go to the MineQaClick set through setQaClick.
 */
package com.jason.spread.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.MineQaBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class MineQaAdapters extends BaseQuickAdapter<MineQaBean.DataBean.ResultListBean, BaseViewHolder> {
    private MineQaClick qaClick;

    public void setQaClick(MineQaClick qaClick) {
        this.qaClick = qaClick;
    }

    /**
     * No layout id is passed to super, so every row's layout comes from the multi-type delegate
     * registered below.
     */
    public MineQaAdapters(List<MineQaBean.DataBean.ResultListBean> data) {
        super(data);
        setMultiTypeDelegate(
                new MultiTypeDelegate<MineQaBean.DataBean.ResultListBean>() {
                    @Override
                    protected int getItemType(MineQaBean.DataBean.ResultListBean mineQaBean) {
                        // The layout is decided only by the video cover list. An item with covers
                        // but an empty video URL list still gets the video layout.
                        return mineQaBean.getVideoImageUrlList().size() == 0 ? 0 : 1;
                    }
                });
        // Each type value is mapped to its layout. These values must match what getItemType
        // returns and what convert tests.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_mine_qa_video)
                .registerItemType(0, R.layout.item_mine_qa_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineQaBean.DataBean.ResultListBean item) {
        // This is the type returned by getItemType, so type 0 rows hold picture-layout ids and any
        // other value holds video-layout ids.
        if (helper.getItemViewType() == 0) {
            TextView taskTitle = helper.getView(R.id.item_corner_pic_title);
            TextView userName = helper.getView(R.id.item_corner_pic_user_name);
            TextView careText = helper.getView(R.id.item_corner_pic_care_text);
            TextView qaDesc = helper.getView(R.id.item_corner_pic_desc);
            TextView collectNum = helper.getView(R.id.item_corner_pic_collect_text);
            TextView pl = helper.getView(R.id.item_corner_pic_pl);

            ImageView userHead = helper.getView(R.id.item_corner_pic_user_head);
            ImageView head = helper.getView(R.id.item_corner_pic_head);
            ImageView careImg = helper.getView(R.id.item_corner_pic_care_img);
            ImageView collectImg = helper.getView(R.id.item_corner_pic_collect_img);
            LinearLayout care = helper.getView(R.id.item_corner_pic_care);
            LinearLayout collect = helper.getView(R.id.item_corner_pic_collect);

            // This uses the same id as the video layout's comment preview, so the picture layout
            // must contain that id as well.
            TextView vdPl = helper.getView(R.id.item_corner_video_pl_content);

            taskTitle.setText(item.getTitle());
            GlideUtil.load(item.getUserHeadUrl(), userHead);
            userName.setText(item.getUserName());
            qaDesc.setText(item.getQaDesc());
            // Thumbnails use 4dp corners and an 86x64dp size, and are loaded only when a picture
            // exists.
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(4));
            roundedCornersTransform.setNeedCorner(true, true, true, true);//是否添加圆角
            RequestOptions options = RequestOptions.bitmapTransform(roundedCornersTransform)
                    .override(PhoneInfoUtil.dp2px(86), PhoneInfoUtil.dp2px(64));
            // Without pictures the thumbnail is hidden rather than left showing an image from a
            // recycled row.
            if (item.getQaPicUrlList().size() != 0) {
                head.setVisibility(View.VISIBLE);
                Glide.with(MyApplication.getApplication())
                        .load(item.getQaPicUrlList().get(0))
                        .apply(options)
                        .into(head);
            } else {
                head.setVisibility(View.GONE);
            }

            //是否已关注
            boolean isCare = item.isAttentionStatus();
            // The icon and label reflect the follow state, but the whole follow control is hidden
            // just below, so neither is visible.
            careImg.setImageResource(isCare ? R.drawable.icon_yellow_jian : R.drawable.icon_yellow_add);
            careText.setText(isCare ? "已关注" : "关注");
            care.setVisibility(View.GONE);
            collectImg.setImageResource(item.isQaVoteStatus() ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);
            collectNum.setText(String.valueOf(item.getQaVoteCount()));
            // The count is concatenated before valueOf, e.g. 5 becomes "5 评论".
            pl.setText(String.valueOf(item.getQaCommentCount() + " 评论"));

            //是否显示评论内容
            if (item.getParentId() == 0 || item.getCommentVoList().size() == 0) {
                vdPl.setVisibility(View.GONE);
            } else {
                vdPl.setVisibility(View.VISIBLE);
                vdPl.setText(item.getCommentVoList().get(0).getCommentDesc());
            }

            // The current vote state is passed so the receiver can tell a vote from an un-vote.
            // The type string is fixed.
            collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qaClick.onStarClick(item.getId(), item.isQaVoteStatus(), "问答");
                }
            });
        } else {
            TextView taskTitle = helper.getView(R.id.item_corner_video_title);
            TextView userName = helper.getView(R.id.item_corner_video_user_name);
            TextView careText = helper.getView(R.id.item_corner_video_care_text);
            TextView qaDesc = helper.getView(R.id.item_corner_video_desc);
            TextView collectNum = helper.getView(R.id.item_corner_video_collect_text);
            TextView pl = helper.getView(R.id.item_corner_video_pl);

            ImageView userHead = helper.getView(R.id.item_corner_video_user_head);
            ImageView head = helper.getView(R.id.item_corner_video_video);
            ImageView careImg = helper.getView(R.id.item_corner_video_care_img);
            ImageView collectImg = helper.getView(R.id.item_corner_video_collect_img);
            LinearLayout care = helper.getView(R.id.item_corner_video_care);
            LinearLayout collect = helper.getView(R.id.item_corner_video_collect);
            ImageView play = helper.getView(R.id.item_corner_video_play);
            TextView vdPl = helper.getView(R.id.item_corner_video_pl_content);

            taskTitle.setText(item.getTitle());
            GlideUtil.load(item.getUserHeadUrl(), userHead);
            userName.setText(item.getUserName());
            qaDesc.setText(item.getQaDesc());
            // The video layout uses 6dp corners and a 164dp height override, with the width passed
            // as -1.
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(6));
            roundedCornersTransform.setNeedCorner(true, true, true, true);//是否添加圆角
            RequestOptions options = RequestOptions.bitmapTransform(roundedCornersTransform)
                    .override(-1, PhoneInfoUtil.dp2px(164));
            // The cover list is non-empty here, because getItemType chose this layout only for a
            // non-empty list.
            Glide.with(MyApplication.getApplication())
                    .load(item.getVideoImageUrlList().get(0))
                    .apply(options)
                    .into(head);

            //是否已关注
            boolean isCare = item.isAttentionStatus();
            careImg.setImageResource(isCare ? R.drawable.icon_yellow_jian : R.drawable.icon_yellow_add);
            careText.setText(isCare ? "已关注" : "关注");
            // The follow control is hidden in the video layout too.
            care.setVisibility(View.GONE);
            collectImg.setImageResource(item.isQaVoteStatus() ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);
            collectNum.setText(String.valueOf(item.getQaVoteCount()));
            pl.setText(String.valueOf(item.getQaCommentCount() + " 评论"));

            //是否显示评论内容
            if (item.getParentId() == 0 || item.getCommentVoList().size() == 0) {
                vdPl.setVisibility(View.GONE);
            } else {
                vdPl.setVisibility(View.VISIBLE);
                vdPl.setText(item.getCommentVoList().get(0).getCommentDesc());
            }

            collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qaClick.onStarClick(item.getId(), item.isQaVoteStatus(), "问答");
                }
            });
            // Plays the first entry of the video URL list. That list is separate from the cover
            // list that chose this layout.
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qaClick.onPlayClick(item.getQaVideoUrlList().get(0));
                }
            });
        }

    }

    /**
     * Callback contract: onStarClick receives the id, the current vote state and a type label.
     * onPlayClick receives a video URL.
     */
    public interface MineQaClick {
        void onStarClick(int id, boolean star, String type);

        void onPlayClick(String url);

    }
}
