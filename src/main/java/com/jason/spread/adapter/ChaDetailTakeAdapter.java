/*
 * Binds works entered in a challenge: a rounded cover image and the work's description. The cover
 * is the first picture, or the first video's first cover image when there are no pictures.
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
import com.jason.spread.bean.ChallengeDetailBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.utils.other.PhoneInfoUtil;

import java.util.List;

//挑战详情，参与作品列表
public class ChaDetailTakeAdapter extends BaseQuickAdapter<ChallengeDetailBean.DataBean.DesignerChallengeLogResponseListBean, BaseViewHolder> {

    public ChaDetailTakeAdapter(int layoutResId, @Nullable List<ChallengeDetailBean.DataBean.DesignerChallengeLogResponseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeDetailBean.DataBean.DesignerChallengeLogResponseListBean item) {
        // Rounds all four corners with a 4 dp radius, converted to pixels.
        RoundedCornersTransform transformation = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(4));
        transformation.setNeedCorner(true, true, true, true);
        // Decodes the image at 325 × 200 dp in pixels, not at the view's measured size.
        RequestOptions options = RequestOptions.bitmapTransform(transformation)
                .override(PhoneInfoUtil.dp2px(325), PhoneInfoUtil.dp2px(200));

        // Needs a non-null picture list; when it is empty, the first video must have at least one
        // cover URL, or get(0) throws.
        Glide.with(MyApplication.getApplication())
                .load(item.getPicUrlsList().size() == 0 ? item.getVideoResponseList().get(0).getVideoImageUrls().get(0) : item.getPicUrlsList().get(0))
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_cha_detail_take_bg));

        helper.setText(R.id.item_cha_detail_take_desc, item.getDescription());
    }


}
