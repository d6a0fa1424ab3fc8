/*
 * Binds each result to a row: a 44 dp square head image with 2 dp rounded corners on all four
 * sides, the user name, and the mobile value. The mobile value is split into groups with spaces
 * only when NetUtils.isNotPhoneNum returns false, and is shown unchanged otherwise.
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
import com.jason.spread.bean.MineCareBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.net.NetUtils;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

public class MIneCareAdapter extends BaseQuickAdapter<MineCareBean.DataBean.ResultListBean, BaseViewHolder> {

    public MIneCareAdapter(int layoutResId, @Nullable List<MineCareBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCareBean.DataBean.ResultListBean item) {
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(2));
        roundedCornersTransform.setNeedCorner(true, true, true, true);
        // The image is decoded at 44 by 44 dp in pixels, with the radius set above.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCornersTransform).override(PhoneInfoUtil.dp2px(44), PhoneInfoUtil.dp2px(44));
        Glide.with(MyApplication.getApplication())
                .load(item.getUserHeadUrl())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.item_mine_care_head));
        helper.setText(R.id.item_mine_care_name, item.getUserName());
        // The value must be non-null, because new StringBuilder(null) throws NullPointerException.
        String phone = item.getMobile();
        StringBuilder stringBuilder = new StringBuilder(phone);
        // Spaces are added only when isNotPhoneNum returns false. Values of 7 characters or more
        // are needed, or the second insert goes out of range.
        if (!NetUtils.isNotPhoneNum(phone)) {
            // group the number as 3-4-4
            stringBuilder.insert(3, " ");
            // Index 8 counts the space already added at index 3. For example, "12345678901"
            // becomes "123 45678901" and then "123 4567 8901".
            stringBuilder.insert(8, " ");
            phone = stringBuilder.toString();
        }
        // phone holds either the spaced value or the original string, depending on the check
        // above.
        helper.setText(R.id.item_mine_care_phone, phone);
    }
}
