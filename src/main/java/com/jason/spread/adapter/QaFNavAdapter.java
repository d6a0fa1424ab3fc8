/*
 * Binds Q&A category names into the top navigation bar and draws the selected entry in fake bold.
 */
package com.jason.spread.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.QaClassBean;

import java.util.List;

// 经验频道的上方导航
public class QaFNavAdapter extends BaseQuickAdapter<QaClassBean.DataBean, BaseViewHolder> {
    public QaFNavAdapter(int layoutResId, @Nullable List<QaClassBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaClassBean.DataBean item) {
        TextView textView = helper.getView(R.id.item_qa_f_nav_tv);
        textView.setText(item.getDictName());
        // Bold is set to true or false on every bind, so a recycled row never keeps an earlier
        // entry's bold state.
        textView.getPaint().setFakeBoldText(item.isSelect());
    }
}
