/*
 * Binds ranking entries: name, brief introduction, a trend icon chosen from the entry's tag, and a
 * head image with 4dp rounded corners decoded at 38 x 38 dp. Taps on the row view are routed
 * through BaseQuickAdapter's child-click mechanism.
 */
package com.jason.spread.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.RankingBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<RankingBean.DataBean.ResultListBean, BaseViewHolder> {
    public RankListAdapter(int layoutResId, @Nullable List<RankingBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean.DataBean.ResultListBean item) {
        // Registers this view with the adapter's child-click listener, so taps reach whatever
        // listener was set on the adapter.
        helper.addOnClickListener(R.id.item_rank_list);
        helper.setText(R.id.item_rank_list_name, item.getNickName())
                .setText(R.id.item_rank_list_intro, item.getBriefIntroduction());
        // The tag must be an integer string or parseInt throws. A tag of 1 shows the up icon, 2
        // shows the down icon, and any other number, such as 0, shows the level icon.
        switch (Integer.parseInt(item.getTag())) {
            case 1:
                helper.setBackgroundRes(R.id.item_rank_list_status, R.drawable.icon_rank_up);
                break;
            case 2:
                helper.setBackgroundRes(R.id.item_rank_list_status, R.drawable.icon_rank_down);
                break;
            default:
                helper.setBackgroundRes(R.id.item_rank_list_status, R.drawable.icon_belance);
                break;
        }
        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(4));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = RequestOptions.bitmapTransform(transform)
                .override(PhoneInfoUtil.dp2px(38), PhoneInfoUtil.dp2px(38));
        Glide.with(MyApplication.getApplication()).load(item.getHeadUrl()).apply(options).into((ImageView) helper.getView(R.id.item_rank_list_head));
    }
}
