package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.UserIsDesignerBean;

import java.util.List;

/**
 * One button per UserIsDesignerBean. Only its label is shown.
 */
public class GeneralBtnAdapter extends BaseQuickAdapter<UserIsDesignerBean, BaseViewHolder> {

    public GeneralBtnAdapter(int layoutResId, @Nullable List<UserIsDesignerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIsDesignerBean item) {
        helper.setText(R.id.item_general_text, item.getLabel());
    }
}
