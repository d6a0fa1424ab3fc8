/*
 * Binds top-level challenge comments: avatar through GlideUtil, name, text and a short date. It
 * hides the divider on the row whose position is one less than the list size counted at
 * construction.
 */
package com.jason.spread.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.CommentBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

//挑战详情，评论列表
public class ChaCommentAdapter extends BaseQuickAdapter<CommentBean.DataBean.ResultListBean, BaseViewHolder> {

    private int size;

    public ChaCommentAdapter(int layoutResId, @Nullable List<CommentBean.DataBean.ResultListBean> data) {
        super(layoutResId, data);
        // Calls size() on data, so the list passed in must be non-null; the count is the length at
        // this moment.
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean.ResultListBean item) {
        GlideUtil.load(item.getUserHeadUrl(), helper.getView(R.id.item_comment_parent_head));
        helper.setText(R.id.item_comment_parent_name, item.getUserName());
        helper.setText(R.id.item_comment_parent_desc, item.getCommentDesc());
        // Takes characters 5 to 9 of the creation time, the MM-dd part of a yyyy-MM-dd string; a
        // shorter string throws StringIndexOutOfBoundsException.
        helper.setText(R.id.item_comment_parent_time, item.getCreateTime().substring(5, 10));

        // With 5 comments, size is 5 and the row at position 4 loses its divider.
        if (helper.getAdapterPosition() == size - 1) {
            helper.getView(R.id.item_comment_parent_line).setVisibility(View.GONE);
        }
    }
}
