/*
 * Binds store goods into list rows through BaseQuickAdapter. Each row gets a 1dp rounded image, a
 * title after a fixed prefix, the sell price and the number already bought.
 */
package com.jason.spread.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.StoreGoodsBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class OshTypeOneAdapter extends BaseQuickAdapter<StoreGoodsBean.DataBean, BaseViewHolder> {
    public OshTypeOneAdapter(int layoutResId, @Nullable List<StoreGoodsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsBean.DataBean item) {
        // With all four corner flags set, a 1dp transform rounds every corner. The image is then
        // decoded at 140 x 123 dp converted to pixels.
        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(1));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = RequestOptions.bitmapTransform(transform)
                .override(PhoneInfoUtil.dp2px(140), PhoneInfoUtil.dp2px(123));
        // Only the first head URL is used, so the list must hold at least one entry or get(0)
        // throws.
        Glide.with(MyApplication.getApplication()).load(item.getHeadUrlList().get(0)).apply(options).into((ImageView) helper.getView(R.id.item_osh_goods_head));

        // A null or empty title leaves only the fixed prefix in the row.
        helper.setText(R.id.item_osh_goods_name, "【品牌直供】" + (TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle()));
        helper.setText(R.id.item_osh_goods_price, TextUtils.isEmpty(String.valueOf(item.getSellPrice())) ? "" : String.valueOf(item.getSellPrice()));
        // The count is shown with a fixed suffix after it.
        helper.setText(R.id.item_osh_goods_num, TextUtils.isEmpty(String.valueOf(item.getSellNumber())) ? "" : item.getSellNumber() + "已购买");
    }
}
