/*
 * Binds reply rows under a challenge comment: avatar through GlideUtil, name, reply text and a
 * short date taken from the creation time.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.CommentBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

//挑战详情，子回复列表
public class CommentChildAdapter extends BaseQuickAdapter<CommentBean.DataBean.ResultListBean.CommentChildVoListBean, BaseViewHolder> {

    private int size;

    public CommentChildAdapter(int layoutResId, @Nullable List<CommentBean.DataBean.ResultListBean.CommentChildVoListBean> data) {
        super(layoutResId, data);
        // Calls size() on data, so the reply list passed in must be non-null.
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean.ResultListBean.CommentChildVoListBean item) {
        GlideUtil.load(item.getUserHeadUrl(), helper.getView(R.id.item_comment_child_head));
        helper.setText(R.id.item_comment_child_name, item.getUserName());
        helper.setText(R.id.item_comment_child_desc, item.getCommentDesc());
        // Characters 5 to 9 are the MM-dd part of a yyyy-MM-dd time; a shorter string throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.item_comment_child_time, item.getCreateTime().substring(5, 10));

    }
}
