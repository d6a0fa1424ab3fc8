package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

/**
 * Each item is an image URL, and list order is display order. The list holds no other data.
 */
public class GoodsDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.load(item, helper.getView(R.id.item_goods_detail_img));
    }
}
