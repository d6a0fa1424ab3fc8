/*
 * Binds ranking entries to rows showing rank number, nickname, praise-and-reward value, reward
 * money and head image.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.HomeRankBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

public class HomeRankAdapter extends BaseQuickAdapter<HomeRankBean.DataBean.ResultListBean, BaseViewHolder> {

    public HomeRankAdapter(int layoutResId, @Nullable List<HomeRankBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRankBean.DataBean.ResultListBean item) {
        // The rank shown is the adapter position plus 4, so the first row reads "4" and the second
        // "5". Header views, if any, shift this count too.
        helper.setText(R.id.item_home_rank_num, (helper.getAdapterPosition() + 4) + "");
        // Appending "" turns a null nickname into the text "null" rather than passing null to
        // setText.
        helper.setText(R.id.item_home_rank_name, item.getNickName() + "");
        helper.setText(R.id.item_home_rank_value, String.valueOf(item.getPraiseAndReward()));
        helper.setText(R.id.item_home_rank_money, String.valueOf(item.getRewardMoney()));
        GlideUtil.load(item.getHeadUrl(), helper.getView(R.id.item_home_rank_head));
    }
}
