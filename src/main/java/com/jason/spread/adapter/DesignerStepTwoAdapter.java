/*
 * Binds each store goods item to a row. The first head image goes to the head view through
 * GlideUtil, and the title, custom price and profit are written as text, the last two prefixed
 * with "¥".
 */
package com.jason.spread.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.StoreGoodsBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

class DesignerStepTwoAdapter extends BaseQuickAdapter<StoreGoodsBean.DataBean, BaseViewHolder> {

    public DesignerStepTwoAdapter(int layoutResId, @Nullable List<StoreGoodsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsBean.DataBean item) {
        // Only the first entry of getHeadUrlList is used, so each item needs at least one head URL
        // or get(0) throws.
        GlideUtil.loadToBitmap(item.getHeadUrlList().get(0), helper.getView(R.id.designer_step_two_head), 36, 0.5f);
        // TextUtils.isEmpty treats a null title like an empty one, so such an item shows only the
        // bracketed prefix.
        helper.setText(R.id.designer_step_two_title, "【品牌直供】" + (TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle()));
        helper.setText(R.id.designer_step_two_price, "¥" + (TextUtils.isEmpty(String.valueOf(item.getCustomPrice())) ? "" : String.valueOf(item.getCustomPrice())));
        helper.setText(R.id.designer_step_two_profits, "¥" + (TextUtils.isEmpty(String.valueOf(item.getProfit())) ? "" : String.valueOf(item.getProfit())));
    }
}
