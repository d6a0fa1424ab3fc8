/*
 * Fills each button item from a UserIsDesignerBean, setting its icon resource on
 * item_user_btn_icon and its label on item_user_btn_text.
 */
package com.jason.spread.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.UserIsDesignerBean;

import java.util.List;

public class DesignerBtnAdapter extends BaseQuickAdapter<UserIsDesignerBean, BaseViewHolder> {

    public DesignerBtnAdapter(int layoutResId, @Nullable List<UserIsDesignerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIsDesignerBean item) {
        ((ImageView)helper.getView(R.id.item_user_btn_icon)).setImageResource(item.getIcon());
        // The icon is set directly on the ImageView because getIcon supplies a drawable resource
        // id rather than a URL.
        helper.setText(R.id.item_user_btn_text, item.getLabel());
    }
}
