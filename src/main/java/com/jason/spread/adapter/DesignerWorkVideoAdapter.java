/*
 * Binds each video of a work to a row, writing its description and pointing the row's
 * JCVideoPlayerStandard at the video URL with an empty title.
 */
package com.jason.spread.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.WorkDetailsBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class DesignerWorkVideoAdapter extends BaseQuickAdapter<WorkDetailsBean.DataBean.GoodsVoBean.VideoVoListOfProjectBean, BaseViewHolder> {

    public DesignerWorkVideoAdapter(int layoutResId, @Nullable List<WorkDetailsBean.DataBean.GoodsVoBean.VideoVoListOfProjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkDetailsBean.DataBean.GoodsVoBean.VideoVoListOfProjectBean bean) {
        baseViewHolder.setText(R.id.item_work_video_title, bean.getVideoDesc());
        JCVideoPlayerStandard playerStandard = baseViewHolder.getView(R.id.item_work_video_player);
        playerStandard.setUp(bean.getVideoUrl(), 0, "");
        // Hidden on every bind, because recycled rows reuse the same player view along with its
        // button state.
        playerStandard.fullscreenButton.setVisibility(View.GONE);
    }
}
