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
import com.jason.spread.utils.net.NetUtils;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class SearchResultDesignerAdapter extends BaseQuickAdapter<SearchBean.DataBean.DesignerBean, BaseViewHolder> {
    public SearchResultDesignerAdapter(int layoutResId, @Nullable List<SearchBean.DataBean.DesignerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean.DesignerBean item) {
        // 2 dp radius on all corners, decoded at 44 x 44 dp.
        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(2));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = RequestOptions.bitmapTransform(transform)
                .override(PhoneInfoUtil.dp2px(44), PhoneInfoUtil.dp2px(44));
        Glide.with(MyApplication.getApplication()).load(item.getDesignerHeadUrl()).apply(options).into((ImageView) helper.getView(R.id.item_search_head));

        helper.setText(R.id.item_search_title, item.getDesignerName());

        String phone = item.getDesignerMobileNumber();
        // When the number is null, the description is cleared so a recycled holder does not
        // keep what it last showed.
        if (phone != null) {
            StringBuilder str = new StringBuilder(phone);
            // Spaces go in when isNotPhoneNum returns false. For example, 13812345678 becomes "138
            // 1234 5678": the second insert at 8 counts the first space. The value needs at least
            // 7 characters, or insert throws.
            if (!NetUtils.isNotPhoneNum(phone)) {
                str.insert(3, " ");
                str.insert(8, " ");
                phone = str.toString();
            }
            helper.setText(R.id.item_search_desc, phone);
        } else {
            helper.setText(R.id.item_search_desc, "");
        }
    }
}
