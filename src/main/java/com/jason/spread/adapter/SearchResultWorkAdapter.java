/*
 * Binds each product search result into a list row: a rounded-corner thumbnail loaded with Glide,
 * plus the product title and description. BaseQuickAdapter calls convert once for each bound row,
 * so all per-row work happens there.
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
import com.jason.spread.bean.SearchBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class SearchResultWorkAdapter extends BaseQuickAdapter<SearchBean.DataBean.ProductBean, BaseViewHolder> {
    public SearchResultWorkAdapter(int layoutResId, @Nullable List<SearchBean.DataBean.ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean.ProductBean item) {
        // A new transform with a 2 dp radius is built on every bind, and all four corner flags are
        // switched on.
        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(2));
        transform.setNeedCorner(true, true, true, true);
        // The override makes Glide size the image to 44 by 44 dp (dp2px values), and the corner
        // transform is then applied to that bitmap.
        RequestOptions options = RequestOptions
                .bitmapTransform(transform)
                .override(PhoneInfoUtil.dp2px(44), PhoneInfoUtil.dp2px(44));
        // The request uses the application context, so it is not tied to the lifecycle of the
        // screen that shows the list.
        Glide.with(MyApplication.getApplication()).load(item.getProductHeadUrls()).apply(options).into((ImageView) helper.getView(R.id.item_search_head));
        helper.setText(R.id.item_search_title, item.getProductTitle());
        helper.setText(R.id.item_search_desc, item.getProductDesc());
    }
}
