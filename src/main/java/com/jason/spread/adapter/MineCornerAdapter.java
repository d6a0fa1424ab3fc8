/*
 * Binds one corner post per row: a rounded 100x124dp cover, title, content, praise count and
 * praise icon. Play and praise click handlers report to the OnMinePlayClick set through
 * setOnMinePlayClick. A post with any video uses the first video's cover and shows the play icon.
 * Otherwise the first picture is used and the icon is hidden.
 */
package com.jason.spread.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class MineCornerAdapter extends BaseQuickAdapter<CornerListBean.DataBean.ResultListBean, BaseViewHolder> {
    private OnMinePlayClick onMinePlayClick;

    public void setOnMinePlayClick(OnMinePlayClick onMinePlayClick) {
        this.onMinePlayClick = onMinePlayClick;
    }

    public MineCornerAdapter(int layoutResId, List<CornerListBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CornerListBean.DataBean.ResultListBean item) {
        String picUrl;
        // Videos take precedence over pictures when choosing the cover image.
        if (item.getVideoResponseList().size() == 0) {
            helper.getView(R.id.item_corner_play).setVisibility(View.GONE);
            // picUrl is null when the post has neither videos nor pictures.
            picUrl = item.getPicList().size() > 0 ? item.getPicList().get(0) : null;
        } else {
            helper.getView(R.id.item_corner_play).setVisibility(View.VISIBLE);
            // This requires the first video to carry at least one cover URL.
            picUrl = item.getVideoResponseList().get(0).getVideoImageUrls().get(0);
        }
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(8));
        roundedCornersTransform.setNeedCorner(true, true, true, true);//是否添加圆角
        RequestOptions options = RequestOptions.bitmapTransform(roundedCornersTransform)
                .override(PhoneInfoUtil.dp2px(100), PhoneInfoUtil.dp2px(124));
        Glide.with(MyApplication.getApplication())
                .load(picUrl)
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_corner_head));
        helper.setText(R.id.item_corner_title, item.getTitle());
        helper.setText(R.id.item_corner_desc, item.getContent());
        helper.setText(R.id.item_corner_admire_num, String.valueOf(item.getPraisePeopleNum()));
        // The selected icon shows when the current user has praised the post, the normal icon
        // otherwise.
        helper.setImageResource(R.id.item_corner_admire_img, item.isPraise() ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);
        // The listener is attached even when the play icon is hidden. It can only be tapped while
        // the icon is visible, which happens only when the video list is non-empty.
        helper.getView(R.id.item_corner_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMinePlayClick.onMinePlayClick(item.getVideoResponseList().get(0).getVideoUrl());
            }
        });
        // Only the post id is reported. The praise icon and count on screen are not changed here.
        helper.getView(R.id.item_corner_admire).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMinePlayClick.onAdmireClick(item.getId());
            }
        });
    }

    public interface OnMinePlayClick {
        void onMinePlayClick(String url);

        void onAdmireClick(int id);
    }
}
