/*
 * Runs the screen where the user ranks the first three entries of a design challenge, loaded by
 * the challenge id passed in the intent. initData asks the presenter for the challenge detail, and
 * getDetailSuccess fills the shared entry list that the adapter draws. Each pick appends an entry
 * id to idList, so the order of picks is the ranking order, and the title prompts for the next
 * place. Reset empties idList and clears every entry's selection. Confirm sends the id, with
 * idList as JSON, only once three ids are held, and commitSuccess then finishes with result code
 * 1.
 */
package com.jason.spread.mvp.view.activity.challenge;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jason.spread.R;
import com.jason.spread.adapter.AppraiseLIstAdapter;
import com.jason.spread.bean.ChallengeDetailBean;
import com.jason.spread.mvp.presenter.AppraisePre;
import com.jason.spread.mvp.presenter.impl.AppraisePreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.AppraiseImpl;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑战对象列表
 */
public class ChallengeAppraiseActivity extends BaseActivity implements AppraiseImpl {
    @BindView(R.id.appraise_title)
    TextView appraiseTitle;
    @BindView(R.id.appraise_reset)
    TextView appraiseReset;
    @BindView(R.id.appraise_recycler)
    RecyclerView appraiseRecycler;
    @BindView(R.id.appraise_sure)
    ImageView appraiseSure;
    @BindView(R.id.root_appraise)
    RelativeLayout rootAppraise;

    private AppraisePreImpl appraisePre;
    /**
     * Backs the adapter directly, so changing it and then calling notifyDataSetChanged is how the
     * rows refresh.
     */
    private List<ChallengeDetailBean.DataBean.DesignerChallengeLogResponseListBean> list = new ArrayList<>();
    private AppraiseLIstAdapter appraiseLIstAdapter;
    private int chaId;
    /**
     * Entry ids in pick order: index 0 is first place, 1 second, 2 third.
     */
    private List<String> idList = new ArrayList<>();


    @Override
    protected void initView() {
        new CommonTitleUtil(rootAppraise).setTitle(this, "设计大挑战评选", true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        appraiseRecycler.setLayoutManager(linearLayoutManager);
        appraiseLIstAdapter = new AppraiseLIstAdapter(R.layout.item_appraise, list);
        appraiseLIstAdapter.setAppraiseSelect(new AppraiseLIstAdapter.AppraiseSelect() {
            @Override
            public void onSelect(int position, int id) {
                // With three ids held, more picks are refused until Reset empties the list.
                if (idList.size() >= 3) {
                    ToastUtils.show("大挑战只评选前三名，如需调整排名，请点击'重选'");
                    return;
                }
                // The id is appended before the title is updated, so the size checks below count
                // this pick (after the first pick the size is 1 and the title asks for second
                // place).
                idList.add(String.valueOf(id));
                //更新列表状态
                list.get(position).setSelect(!list.get(position).isSelect());
                appraiseLIstAdapter.notifyDataSetChanged();
                if (idList.size() == 1) {
                    appraiseTitle.setText("请评选第二名");
                } else if (idList.size() == 2) {
                    appraiseTitle.setText("请评选第三名");
                } else if (idList.size() > 2) {
                    appraiseTitle.setText("选择完成");
                }
            }
        });
        appraiseLIstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the whole list through this static field, and only the
                // tapped index through the intent.
                DBUtil.CHALLENGE_TAKE_DETAIL_LIST = list;
                startActivity(new Intent(ChallengeAppraiseActivity.this, ChallengeDetailForTakeActivity.class)
                        .putExtra("currentPos", position)
                );
            }
        });
        appraiseRecycler.setAdapter(appraiseLIstAdapter);
        // The result stays cancelled unless commitSuccess replaces it with 1 before finishing.
        setResult(RESULT_CANCELED);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_challenge_appraise;
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the caller passes no "chaId".
        chaId = getIntent().getIntExtra("chaId", 0);
        // The presenter is built only once, so calling initData again reuses it.
        if (appraisePre == null) appraisePre = new AppraisePre(this);
        appraisePre.getDetail(chaId);
    }

    @Override
    public void getDetailSuccess(ChallengeDetailBean.DataBean dataBean) {
        // Cleared first so that a reload replaces the entries rather than appending to them.
        if (list.size() > 0) list.clear();
        list.addAll(dataBean.getDesignerChallengeLogResponseList());
        appraiseLIstAdapter.notifyDataSetChanged();
    }

    @Override
    public void commitSuccess() {
        ToastUtils.show("评选成功");
        setResult(1);
        finish();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @OnClick({R.id.appraise_reset, R.id.appraise_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appraise_reset:
                // Also clears every flag, so the row states and idList both start again from no
                // picks.
                idList.clear();
                for (ChallengeDetailBean.DataBean.DesignerChallengeLogResponseListBean bean : list) {
                    bean.setSelect(false);
                }
                appraiseLIstAdapter.notifyDataSetChanged();
                appraiseTitle.setText("请评选第一名");
                break;
            case R.id.appraise_sure:
                // Fewer than three picks only shows a hint; nothing is sent.
                if (idList.size() < 3) {
                    ToastUtils.show("请选择前三名");
                } else
                    appraisePre.commit(String.valueOf(chaId), new Gson().toJson(idList));
                break;
        }
    }
}
