/*
 * Binds rows of the overall challenge ranking: a rounded avatar, the nickname, four numeric stats
 * and an arrow for rank movement. Share and admire taps go to the OnZsClick listener, which must
 * be set before any tap.
 */
package com.jason.spread.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.ChaRankBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

//挑战 总榜
public class ChaZSAdapter extends BaseQuickAdapter<ChaRankBean.DataBean.ResultListBean, BaseViewHolder> {

    /**
     * Called from the share and admire click handlers without a null check.
     */
    private OnZsClick onZsClick;

    public void setOnZsClick(OnZsClick onZsClick) {
        this.onZsClick = onZsClick;
    }

    public ChaZSAdapter(int layoutResId, @Nullable List<ChaRankBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChaRankBean.DataBean.ResultListBean item) {
        // Avatars get 6 dp rounded corners and decode at 38 × 38 dp in pixels.
        RoundedCornersTransform transformation = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(6));
        transformation.setNeedCorner(true, true, true, true);
        RequestOptions options = RequestOptions.bitmapTransform(transformation)
                .override(PhoneInfoUtil.dp2px(38), PhoneInfoUtil.dp2px(38));
        Glide.with(MyApplication.getApplication())
                .load(item.getHeadUrl())
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_cha_zs_head));

        helper.setText(R.id.item_cha_zs_name, item.getNickName());
        // Challenge count, reward, shares and praise total are all shown as raw values through
        // String.valueOf.
        helper.setText(R.id.item_cha_zs_count, String.valueOf(item.getChallengeNum()));
        helper.setText(R.id.item_cha_zs_money, String.valueOf(item.getRewardMoney()));
        helper.setText(R.id.item_cha_zs_share, String.valueOf(item.getSharedNum()));
        helper.setText(R.id.item_cha_zs_flower, String.valueOf(item.getPraiseAndReward()));

        //排名变化
        int arrow = R.drawable.icon_belance;
        // 1 shows the up arrow, 2 the down arrow, and any other value keeps the level icon.
        switch (item.getIsUp()) {
            case 1:
                arrow = R.drawable.icon_rank_up;
                break;
            case 2:
                arrow = R.drawable.icon_rank_down;
                break;
        }
        ((ImageView) helper.getView(R.id.item_cha_zs_arrow)).setImageResource(arrow);

        // The whole share area is clickable and passes the user id, avatar URL and nickname, so
        // the receiver does not need to look the user up again.
        helper.getView(R.id.item_cha_zs_share_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZsClick.onShareClick(item.getUserId(), item.getHeadUrl(), item.getNickName());
            }
        });

        // Admiring passes only the ranked user's id.
        helper.getView(R.id.item_cha_zs_admire).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZsClick.onAdmireClick(item.getUserId());
            }
        });

    }

    /**
     * Callbacks the ranking screen implements; the id in both is the ranked user's id.
     */
    public interface OnZsClick {
        void onShareClick(int id, String head, String name);

        void onAdmireClick(int id);
    }
}
