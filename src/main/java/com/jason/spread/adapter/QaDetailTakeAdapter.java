/*
 * Binds the answers to a Q&A question: author head and name, the answer text (hidden when empty),
 * one preview image, a short time, the like count and state, and whether the comments link shows.
 * A tap on the like area passes the answer id to the ObjectListener set through setObjectListener.
 */
package com.jason.spread.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.QaDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

/**
 * 经验博主的适配器
 * */
public class QaDetailTakeAdapter extends BaseQuickAdapter<QaDetailBean.DataBean.ExperienceQAVoChildListBean, BaseViewHolder> {
    private ObjectListener objectListener;

    public void setObjectListener(ObjectListener objectListener) {
        this.objectListener = objectListener;
    }

    public QaDetailTakeAdapter(int layoutResId, @Nullable List<QaDetailBean.DataBean.ExperienceQAVoChildListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaDetailBean.DataBean.ExperienceQAVoChildListBean item) {
        GlideUtil.load(item.getUserHeadUrl(), helper.getView(R.id.item_qa_detail_take_head));
        helper.setText(R.id.item_qa_detail_take_name, item.getUserName());
        helper.setText(R.id.item_qa_detail_take_title, item.getQaDesc());
        // GONE removes the title's space when the answer has no text.
        helper.getView(R.id.item_qa_detail_take_title).setVisibility(TextUtils.isEmpty(item.getQaDesc()) ? View.GONE : View.VISIBLE);
        // The preview block shows only when there is at least one picture or one video cover.
        if (item.getQaPicUrlList().size() != 0 || item.getVideoImageUrlList().size() != 0) {
            helper.getView(R.id.item_qa_detail_take_bg_parent).setVisibility(View.VISIBLE);
            // Pictures come first: the first picture URL is loaded, and the first video cover is
            // used only when the picture list is empty.
            GlideUtil.load((item.getQaPicUrlList().size() == 0 ? item.getVideoImageUrlList() : item.getQaPicUrlList()).get(0), helper.getView(R.id.item_qa_detail_take_bg));
            // The play icon marks a video preview, so it shows only when the image came from the
            // video cover list.
            helper.getView(R.id.item_qa_detail_take_play).setVisibility(item.getQaPicUrlList().size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.item_qa_detail_take_bg_parent).setVisibility(View.GONE);
        }
        // Keeps characters 5 to 10, so a yyyy-MM-dd HH:mm value shows as MM-dd plus the following
        // space. The string needs at least 11 characters.
        helper.setText(R.id.item_qa_detail_take_time, item.getCreateTime().substring(5, 11));
        helper.setText(R.id.item_qa_detail_take_like_num, String.valueOf(item.getQaVoteCount()));

        ((ImageView) helper.getView(R.id.item_qa_detail_take_like_img)).setImageResource(item.isQaVoteStatus() ?
                R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);
        helper.getView(R.id.item_qa_detail_take_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the answer id to the listener. This row does not change its own icon or
                // count here.
                objectListener.success(item.getId());
            }
        });
        // INVISIBLE keeps the view's space, unlike GONE, so rows have the same layout with or
        // without comments.
        helper.getView(R.id.item_qa_detail_see).setVisibility(item.getQaCommentCount() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
