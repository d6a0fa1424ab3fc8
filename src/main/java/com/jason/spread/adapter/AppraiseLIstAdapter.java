/*
 * Binds each challenge entry to a row with its avatar, name, description and a select button whose
 * label follows the entry's select flag. A tap on an unselected entry hands its adapter position
 * and id to the AppraiseSelect listener. The adapter never sets the flag itself, so the listener
 * must call setSelect and notify before the label changes.
 */
package com.jason.spread.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.ChallengeDetailBean;
import com.jason.spread.utils.other.GlideUtil;

import java.util.List;

//挑战评选，参与作品列表
public class AppraiseLIstAdapter extends BaseQuickAdapter<ChallengeDetailBean.DataBean.DesignerChallengeLogResponseListBean, BaseViewHolder> {

    /**
     * Set through setAppraiseSelect before rows can be tapped; the click handler calls it
     * directly.
     */
    private AppraiseSelect appraiseSelect;

    public AppraiseLIstAdapter(int layoutResId, @Nullable List<ChallengeDetailBean.DataBean.DesignerChallengeLogResponseListBean> data) {
        super(layoutResId, data);
    }

    public void setAppraiseSelect(AppraiseSelect appraiseSelect) {
        this.appraiseSelect = appraiseSelect;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChallengeDetailBean.DataBean.DesignerChallengeLogResponseListBean item) {
        GlideUtil.load(item.getHeadUrl(), helper.getView(R.id.item_appraise_head));
        helper.setText(R.id.item_appraise_name, item.getNickName());
        helper.setText(R.id.item_appraise_desc, item.getDescription());
        helper.setText(R.id.item_appraise_select, item.isSelect() ? "已选" : "选择");
        // An entry already chosen is not reported again, so each id is ranked once.
        helper.getView(R.id.item_appraise_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after rows move.
                if (!item.isSelect()) appraiseSelect.onSelect(helper.getAdapterPosition(), item.getId());
            }
        });
    }

    public interface AppraiseSelect {
        void onSelect(int position, int id);
    }
}
