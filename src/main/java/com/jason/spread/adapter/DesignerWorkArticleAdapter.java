/*
 * Binds each project part of a work to a row with its title, its description and a horizontal
 * strip of its pictures. DesignerWorkPicAdapter renders that strip in a nested RecyclerView, and
 * taps on the row's click view reach the host through BaseQuickAdapter's child-click callback.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.WorkDetailsBean;
import com.jason.spread.custom.NoSlideLayoutManager;

import java.util.List;

public class DesignerWorkArticleAdapter extends BaseQuickAdapter<WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean, BaseViewHolder> {

    public DesignerWorkArticleAdapter(int layoutResId, @Nullable List<WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean> data) {
        super(layoutResId, data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean bean) {
        baseViewHolder.setText(R.id.item_work_article_title, bean.getTitle());
        baseViewHolder.setText(R.id.item_work_article_desc, bean.getTheDesc());
        RecyclerView recyclerView = baseViewHolder.getView(R.id.item_work_article_recycler);
        // A fresh layout manager and picture adapter are created on every bind, so a recycled row
        // shows only the current part's getPicUrlList pictures.
        NoSlideLayoutManager manager = new NoSlideLayoutManager(MyApplication.getApplication());
        manager.setScrollEnabled(false);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new DesignerWorkPicAdapter(bean.getPicUrlList()));

        // Registers this child view for BaseQuickAdapter's item-child click callback, which
        // reports the row's position when tapped.
        baseViewHolder.addOnClickListener(R.id.item_work_article_click);
    }
}
