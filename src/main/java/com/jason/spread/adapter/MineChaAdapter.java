/*
 * Binds one challenge entry per row of a BaseQuickAdapter list: a rounded cover (first picture,
 * else the first video's cover), title, reward, participant count with up to three avatars, days
 * remaining and an own-entry badge. convert runs for each bound row and attaches new take and play
 * listeners each time, so they act on that row's current item. Both clicks go to the OnChaClick
 * set through setOnChaClick, which is read only when a click happens.
 */
package com.jason.spread.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class MineChaAdapter extends BaseQuickAdapter<ChaListBean.DataBean.ResultListBean, BaseViewHolder> {
    private OnChaClick onChaClick;

    public void setOnChaClick(OnChaClick onChaClick) {
        this.onChaClick = onChaClick;
    }

    public MineChaAdapter(int layoutResId, List<ChaListBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChaListBean.DataBean.ResultListBean item) {
        // A new transform with 4dp corners and an 88x92dp size override is built on every bind,
        // with all four corners rounded.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(4));
        roundedCornersTransform.setNeedCorner(true, true, true, true);//是否添加圆角
        RequestOptions options = RequestOptions.bitmapTransform(roundedCornersTransform)
                .override(PhoneInfoUtil.dp2px(88), PhoneInfoUtil.dp2px(92));
        // With any picture, the first picture URL is loaded. With none, the first cover URL of the
        // first video is loaded, so an item without pictures needs at least one video with one
        // cover image.
        Glide.with(MyApplication.getApplication())
                .load(item.getPicUrlsList().size() > 0 ? item.getPicUrlsList().get(0) :
                        item.getVideoResponseList().get(0).getVideoImageUrls().get(0))
                .apply(options)
                .into((ImageView) helper.getView(R.id.tz_head));
        // The play icon shows exactly when the cover came from a video, that is, when the picture
        // list is empty.
        helper.getView(R.id.tz_play).setVisibility(item.getPicUrlsList().size() > 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tz_title, item.getTitle());
        helper.setText(R.id.tz_money, String.valueOf(item.getMoney()));
        // The participant count is shown against the limit, e.g. 2 entries with a limit of 5 gives
        // "2/5".
        int size = item.getDesignerChallengeLogResponseList().size();
        helper.setText(R.id.tz_person_count, size + "/" + item.getDesignerLimit());
        CircleImageView head_1 = helper.getView(R.id.tz_person_1);
        CircleImageView head_2 = helper.getView(R.id.tz_person_2);
        CircleImageView head_3 = helper.getView(R.id.tz_person_3);
        TextView head_4 = helper.getView(R.id.tz_person_4);
        // Avatar slots 1 to 3 are shown for as many participants as exist, up to three. The
        // branches below load images only into the visible slots.
        head_1.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        head_2.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        head_3.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
        if (size == 0) {
            head_4.setVisibility(View.GONE);
        } else if (size == 1) {
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(0).getHeadUrl(), head_1);
            head_4.setVisibility(View.GONE);
        } else if (size == 2) {
            head_4.setVisibility(View.GONE);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(0).getHeadUrl(), head_1);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(1).getHeadUrl(), head_2);
        } else if (size == 3) {
            head_4.setVisibility(View.GONE);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(0).getHeadUrl(), head_1);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(1).getHeadUrl(), head_2);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(2).getHeadUrl(), head_3);
        } else {
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(0).getHeadUrl(), head_1);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(1).getHeadUrl(), head_2);
            GlideUtil.load(item.getDesignerChallengeLogResponseList().get(2).getHeadUrl(), head_3);
            head_4.setVisibility(View.VISIBLE);
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            // Only the first 10 characters of endTime are parsed, so it must start with a
            // yyyy-MM-dd date. The result is midnight of that day in the default time zone.
            Date parse = format.parse(item.getEndTime().substring(0, 10));
            // Milliseconds become whole days by truncating toward zero, then one is added. At
            // 10:00 with the end date two days ahead, 38h gives 1, so 2 days are shown. With the
            // end date today, -10h gives 0, so 1 day is shown and the last day still counts. With
            // the end date yesterday, -34h gives -1, so the result is 0 and the row shows ended.
            int timeDifference = (int) ((parse.getTime() - date.getTime()) / (24 * 60 * 60 * 1000) + 1);
            helper.setText(R.id.tz_time, timeDifference <= 0 ? "已结束" : "距离结束还剩" + timeDifference + "天");
            // Once the challenge has ended, the take button is hidden so no join click can fire.
            helper.getView(R.id.tz_take).setVisibility(timeDifference <= 0 ? View.GONE : View.VISIBLE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The badge shows only when the item is the current user's own.
        helper.getView(R.id.tz_is_mine).setVisibility(item.isSelf() ? View.VISIBLE : View.GONE);
        // The join click sends the challenge id.
        helper.getView(R.id.tz_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //参与挑战
                onChaClick.onJustNowClick(item.getId());
            }
        });
        // The play click sends the first video's URL. The icon is visible only for items without
        // pictures, and those items already needed a video to supply the cover.
        helper.getView(R.id.tz_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放视频
                onChaClick.onPlayClick(item.getVideoResponseList().get(0).getVideoUrl());
            }
        });
    }

    /**
     * Callback contract: onJustNowClick receives the challenge id and onPlayClick receives a video
     * URL.
     */
    public interface OnChaClick {
        void onJustNowClick(int id);

        void onPlayClick(String url);
    }
}
