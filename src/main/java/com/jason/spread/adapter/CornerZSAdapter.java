/*
 * Binds one row of a ranking list through BaseQuickAdapter. The row's adapter position picks a
 * medal, and the entry supplies the avatar, name, role label, score, follow state and trend arrow.
 * Tapping follow forwards to the CornerListClick set through setCornerListClick.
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
import com.jason.spread.bean.CornerRankListBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class CornerZSAdapter extends BaseQuickAdapter<CornerRankListBean.DataBean.ResultListBean, BaseViewHolder> {

    private CornerListAdapters.CornerListClick cornerListClick;

    public void setCornerListClick(CornerListAdapters.CornerListClick cornerListClick) {
        this.cornerListClick = cornerListClick;
    }

    public CornerZSAdapter(int layoutResId, @Nullable List<CornerRankListBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CornerRankListBean.DataBean.ResultListBean item) {
        // Starts at the first-place drawable so the background call below always gets a valid
        // resource, even for rows whose icon is hidden.
        int medal = R.drawable.icon_corner_king;
        // recycled views may have been hidden at a lower rank
        helper.getView(R.id.item_corner_zs_icon).setVisibility(View.VISIBLE);
        // Only positions 0, 1 and 2 get a visible medal. From position 3 on, the default drawable
        // is still set but the view turns INVISIBLE, so it keeps its space and the row's
        // alignment.
        switch (helper.getAdapterPosition()) {
            case 0:
                medal = R.drawable.icon_corner_king;
                break;
            case 1:
                medal = R.drawable.icon_corner_silver;
                break;
            case 2:
                medal = R.drawable.icon_corner_copper;
                break;
            default:
                helper.getView(R.id.item_corner_zs_icon).setVisibility(View.INVISIBLE);
                break;
        }
        helper.setBackgroundRes(R.id.item_corner_zs_icon, medal);

        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(6));
        transform.setNeedCorner(true, true, true, true);
        // Avatars are scaled to 38x38dp with 6dp rounded corners.
        RequestOptions options = RequestOptions.bitmapTransform(transform).override(PhoneInfoUtil.dp2px(38), PhoneInfoUtil.dp2px(38));
        Glide.with(MyApplication.getApplication()).load(item.getHeadUrl()).apply(options).into((ImageView)helper.getView(R.id.item_corner_zs_head));
        helper.setText(R.id.item_corner_zs_name, item.getNickName());
        // A userTag of 1 shows the user label, and every other value shows the designer label.
        helper.setText(R.id.item_corner_zs_type, item.getUserTag() == 1 ? "用户" : "设计师");
        helper.setText(R.id.item_corner_zs_value, String.valueOf(item.getPraiseAndReward()));
        helper.setText(R.id.item_corner_zs_care_text, item.isIsFocus() ? "已关注" : "关注");
        helper.setImageResource(R.id.item_corner_zs_care_img, item.isIsFocus() ? R.drawable.icon_blue_jian : R.drawable.icon_blue_add);
        int arrow = 0;
//        1 代表上升
//        2 代表下降
//        0代表平行
        switch (item.getIsUp()) {
            case 1:
                arrow = R.drawable.icon_rank_up;
                break;
            case 2:
                arrow = R.drawable.icon_rank_down;
                break;
            default:
                arrow = R.drawable.icon_belance;
                break;
        }
        helper.setBackgroundRes(R.id.item_corner_zs_arrow, arrow);

        helper.getView(R.id.item_corner_zs_care).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current follow flag, leaving the follow or unfollow choice to the
                // listener. The listener must be set before the row can be tapped.
                cornerListClick.onCareClick(item.getUserId(), item.isIsFocus());
            }
        });
    }
}
