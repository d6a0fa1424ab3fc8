/*
 * Binds challenge list cards: cover with optional play button, title, reward, participant count
 * with up to three avatars, days left, and the first comment. The two actions, joining and playing
 * the video, go to the OnChaClick listener, which must be set before either view is tapped. Each
 * branch resets the views it touches, so recycled cards do not show stale avatars, covers or
 * comment blocks.
 */
package com.jason.spread.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.ChaListBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//挑战 挑战列表
public class ChaTZAdapters extends BaseQuickAdapter<ChaListBean.DataBean.ResultListBean, BaseViewHolder> {

    /**
     * Receives join and play taps; the click handlers call it without a null check.
     */
    private OnChaClick onChaClick;

    public void setOnChaClick(OnChaClick onChaClick) {
        this.onChaClick = onChaClick;
    }

    public ChaTZAdapters(int layoutResId, @Nullable List<ChaListBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChaListBean.DataBean.ResultListBean item) {
        // Cover thumbnails get 4 dp rounded corners on all sides and decode at 88 × 92 dp in
        // pixels.
        RoundedCornersTransform transformation = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(4));
        transformation.setNeedCorner(true, true, true, true);
        RequestOptions options = RequestOptions.bitmapTransform(transformation)
                .override(PhoneInfoUtil.dp2px(88), PhoneInfoUtil.dp2px(92));

        // The cover loads only when both lists are present, else it is cleared and the play button
        // hidden. Pictures win. With none, the first
        // video's first cover is used and the play button shows, so that item needs a video with a
        // cover.
        if (item.getPicUrlsList() != null && item.getVideoResponseList() != null) {
            Glide.with(MyApplication.getApplication())
                    .load(item.getPicUrlsList().size() > 0 ? item.getPicUrlsList().get(0) : item.getVideoResponseList().get(0).getVideoImageUrls().get(0))
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.tz_head));
            if (item.getPicUrlsList().size() > 0) {
                helper.getView(R.id.tz_play).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tz_play).setVisibility(View.VISIBLE);
            }
        } else {
            Glide.with(MyApplication.getApplication()).clear((ImageView) helper.getView(R.id.tz_head));
            helper.getView(R.id.tz_play).setVisibility(View.GONE);
        }

        helper.setText(R.id.tz_title, item.getTitle());
        // The reward is shown through String.valueOf, with no currency or formatting.
        helper.setText(R.id.tz_money, String.valueOf(item.getMoney()));

        // The participant list must be non-null; its length drives both the count text and the
        // avatar branch below.
        int size = item.getDesignerChallengeLogResponseList().size();
        // With 2 participants and a limit of 5, this reads "2/5".
        helper.setText(R.id.tz_person_count, size + "/" + item.getDesignerLimit());

        CircleImageView person1 = helper.getView(R.id.tz_person_1);
        CircleImageView person2 = helper.getView(R.id.tz_person_2);
        CircleImageView person3 = helper.getView(R.id.tz_person_3);
        TextView person4 = helper.getView(R.id.tz_person_4);

        // Up to three avatars are filled in order. The fourth view appears only when there are
        // more than three participants. Avatar slots beyond the count are cleared.
        if (size == 0) {
            Glide.with(MyApplication.getApplication()).clear(person1);
            Glide.with(MyApplication.getApplication()).clear(person2);
            Glide.with(MyApplication.getApplication()).clear(person3);
            person4.setVisibility(View.GONE);
        } else if (size == 1) {
            // Clearing slots 2 and 3 with Glide cancels pending loads, so a recycled card cannot
            // show another challenge's faces.
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(0).getHeadUrl(), person1);
            Glide.with(MyApplication.getApplication()).clear(person2);
            Glide.with(MyApplication.getApplication()).clear(person3);
            person4.setVisibility(View.GONE);
        } else if (size == 2) {
            person4.setVisibility(View.GONE);
            Glide.with(MyApplication.getApplication()).clear(person3);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(0).getHeadUrl(), person1);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(1).getHeadUrl(), person2);
        } else if (size == 3) {
            person4.setVisibility(View.GONE);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(0).getHeadUrl(), person1);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(1).getHeadUrl(), person2);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(2).getHeadUrl(), person3);
        } else {
            // With four or more participants, only the first three avatars are loaded; the fourth
            // view is just shown, and nothing here sets its text.
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(0).getHeadUrl(), person1);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(1).getHeadUrl(), person2);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(2).getHeadUrl(), person3);
            person4.setVisibility(View.VISIBLE);
        }

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date now = new Date();//当前时间
            // The end date's first ten characters are parsed as midnight, and the gap in
            // milliseconds is divided by 86,400,000, truncating toward zero, then 1 is added. End
            // midnight 30 hours ahead gives 1 + 1 = 2 days. Ten hours past gives 0 + 1 = 1, so the
            // end day still counts. Thirty hours past gives -1 + 1 = 0, which shows the ended
            // text.
            int time = (int) ((format.parse(item.getEndTime().substring(0, 10)).getTime() - now.getTime()) / (1000 * 60 * 60 * 24) + 1);
            helper.setText(R.id.tz_time, time <= 0 ? "已结束" : "距离结束还剩" + time + "天");
            // The join button is hidden once the challenge has ended, so joining is only offered
            // while time remains.
            helper.getView(R.id.tz_take).setVisibility(time <= 0 ? View.GONE : View.VISIBLE);
        } catch (ParseException e) {
            // On a parse failure, the time text and join button keep whatever state this view last
            // had.
            e.printStackTrace();
        }

        LinearLayout tz_pl = helper.getView(R.id.tz_pl);
        // Hidden first so a recycled card without comments does not show the previous card's
        // comment block.
        tz_pl.setVisibility(View.GONE);
        // The comment list must be non-null; only its first entry is shown, with the full comment
        // count beside it.
        if (item.getCommentVoList().size() > 0) {
            tz_pl.setVisibility(View.VISIBLE);
            GlideUtil.load(item.getCommentVoList().get(0).getUserHeadUrl(), helper.getView(R.id.tz_pl_head));
            helper.setText(R.id.tz_pl_name, item.getCommentVoList().get(0).getUserName());
            helper.setText(R.id.tz_pl_desc, "：" + item.getCommentVoList().get(0).getCommentDesc());
            helper.setText(R.id.tz_pl_num, item.getCommentNum() + "条评论");
        }

        //参与挑战
        helper.getView(R.id.tz_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the challenge id and its owner's user id.
                onChaClick.onJustNowClick(item.getId(), item.getUserId());
            }
        });
        //播放视频
        helper.getView(R.id.tz_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the first video; the button is visible only when the card has no pictures,
                // and video covers drive the thumbnail.
                onChaClick.onPlayClick(item.getVideoResponseList().get(0).getVideoUrl());
            }
        });

    }

    /**
     * Callbacks the host screen implements for the two card actions.
     */
    public interface OnChaClick {
        //参与挑战
        void onJustNowClick(int id,int userId);

        //播放视频
        void onPlayClick(String url);
    }
}
