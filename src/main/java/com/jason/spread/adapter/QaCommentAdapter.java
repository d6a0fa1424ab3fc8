/*
 * Binds the comments under a Q&A answer: head image, name, text and a shortened time. The divider
 * line is hidden on the last row. The row count is read once in the constructor, so the last-row
 * test uses the list size at construction time.
 */
package com.jason.spread.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.QaDetailBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

public class QaCommentAdapter extends BaseQuickAdapter<QaDetailBean.DataBean.ExperienceQAVoChildListBean.CommentVoListBean, BaseViewHolder> {
    /**
     * Item count captured in the constructor. It requires a non-null data list.
     */
    private int size;

    public QaCommentAdapter(int layoutResId, @Nullable List<QaDetailBean.DataBean.ExperienceQAVoChildListBean.CommentVoListBean> data) {
        super(layoutResId, data);
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, QaDetailBean.DataBean.ExperienceQAVoChildListBean.CommentVoListBean item) {
        GlideUtil.load(item.getUserHeadUrl(), helper.getView(R.id.item_comment_parent_head));
        helper.setText(R.id.item_comment_parent_name, item.getUserName());
        helper.setText(R.id.item_comment_parent_desc, item.getCommentDesc());
        // Keeps characters 5 to 9 of the time string, so a yyyy-MM-dd HH:mm value shows as MM-dd.
        // The string needs at least 10 characters or substring throws.
        helper.setText(R.id.item_comment_parent_time, item.getCreateTime().substring(5, 10));

        // Only the row at position size - 1 gets its divider hidden. For example, with 3 comments
        // that is position 2.
        if (helper.getAdapterPosition() == size - 1) {
            helper.getView(R.id.item_comment_parent_line).setVisibility(View.GONE);
        }
    }
}
