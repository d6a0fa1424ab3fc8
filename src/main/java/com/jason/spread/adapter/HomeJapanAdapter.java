/*
 * Binds designers to ranking rows with a head image, name and tag, and gives the tag view one of
 * two backgrounds by row parity. The Context passed in is used to fetch those drawables.
 */
package com.jason.spread.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.DesignerListBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

public class HomeJapanAdapter extends BaseQuickAdapter<DesignerListBean.DataBean.ResultListBean, BaseViewHolder> {

    private int[] iconList = new int[]{R.drawable.icon_king, R.drawable.icon_celever, R.drawable.icon_tong};

    private Context context;

    public HomeJapanAdapter(int layoutResId, List<DesignerListBean.DataBean.ResultListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignerListBean.DataBean.ResultListBean item) {
        // Uses the holder's adapter position, so even positions (0, 2, …) get bg_rank_japan_type_1
        // and odd ones type_2. Any header views BaseQuickAdapter places before the data are
        // counted too.
        int position = helper.getAdapterPosition();
        helper.getView(R.id.item_rank_japan_tag).setBackground(context.getResources().getDrawable(position % 2 == 0 ? R.drawable.bg_rank_japan_type_1 : R.drawable.bg_rank_japan_type_2));
        GlideUtil.load(item.getHeadUrl(), helper.getView(R.id.item_rank_japan_head));
        helper.setText(R.id.item_rank_japan_name, item.getName());
        helper.setText(R.id.item_rank_japan_tag, item.getTag());
    }
}
