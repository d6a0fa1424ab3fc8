/*
 * Shows one official activity's detail (header image, title, description and publish day) with a
 * short comment preview and a comment input. initData reads activeId, fetches the detail directly
 * through BaseRequest, and asks the comment presenter for the list under the official-activity
 * category. The presenter answers through getCommentSuccess, sendCommentSuccess and failed.
 * Sending and reloading use the same presenter and activeId, so the preview refreshes after each
 * successful send. The see-all link hands activeId to CommentActivity.
 */
package com.jason.spread.mvp.view.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.spread.R;
import com.jason.spread.adapter.ChaCommentAdapter;
import com.jason.spread.bean.ActiveDetailBean;
import com.jason.spread.bean.CommentBean;
import com.jason.spread.custom.NoSlideLayoutManager;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.presenter.CommentPre;
import com.jason.spread.mvp.presenter.impl.CommentPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.challenge.CommentActivity;
import com.jason.spread.mvp.view.impl.CommentImpl;
import com.jason.spread.utils.net.BaseRequest;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class ActiveDetailActivity extends BaseActivity implements CommentImpl {
    @BindView(R.id.active_head)
    ImageView activeHead;
    @BindView(R.id.active_title)
    TextView activeTitle;
    @BindView(R.id.active_desc)
    TextView activeDesc;
    @BindView(R.id.active_time)
    TextView activeTime;
    @BindView(R.id.corner_detail_comment_input)
    EditText cornerDetailCommentInput;
    @BindView(R.id.corner_detail_comment_send)
    TextView cornerDetailCommentSend;
    @BindView(R.id.corner_detail_comment_ll)
    LinearLayout cornerDetailCommentLl;
    @BindView(R.id.root_active_detail)
    LinearLayout rootActiveDetail;
    @BindView(R.id.corner_detail_comment_title)
    TextView cornerDetailCommentTitle;
    @BindView(R.id.corner_detail_comment_recycle)
    RecyclerView cornerDetailCommentRecycle;
    @BindView(R.id.corner_detail_comment_see_all)
    TextView cornerDetailCommentSeeAll;
    @BindView(R.id.corner_detail_placeholder)
    View cornerDetailPlaceholder;
    /**
     * Read from the "activeId" extra, 0 when missing. It is used for the detail request, both
     * comment calls and the see-all intent.
     */
    private int activeId;
    private CommentPreImpl commentPre;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_detail;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootActiveDetail).setTitle(this, "活动详情", true);
        // Comments are listed vertically with nested scrolling off. The adapter is only set once a
        // non-empty comment list arrives.
        NoSlideLayoutManager m = new NoSlideLayoutManager(this);
        m.setOrientation(RecyclerView.VERTICAL);
        cornerDetailCommentRecycle.setLayoutManager(m);
        cornerDetailCommentRecycle.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // activeId must be set before getData and the comment request, since both read it.
        activeId = getIntent().getIntExtra("activeId", 0);
        getData();
        if (commentPre == null)
            commentPre = new CommentPre(this);
        commentPre.getCommentList("官方活动", activeId);
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(activeId));
        // The reply is parsed with Gson. An error field of "200" counts as success; anything else
        // shows the reply's message.
        BaseRequest.post(params, "officialActivity/getDetails", new ObjectListener() {
            @Override
            public void success(Object result) {
                ActiveDetailBean activeDetailBean = new Gson().fromJson(result.toString(), ActiveDetailBean.class);
                if (activeDetailBean.getError().equals("200")) {
                    GlideUtil.load(activeDetailBean.getData().getHeadUrl(), activeHead);
                    activeTitle.setText(activeDetailBean.getData().getTitle());
                    activeDesc.setText(activeDetailBean.getData().getActivityDesc());
                    // Takes characters 5–6 and 8–9 of createTime, which for a yyyy-MM-dd timestamp
                    // are the month and day. They are shown as "published on M月D日".
                    activeTime.setText("发布于：" + activeDetailBean.getData().getCreateTime().substring(5, 7) + "月" + activeDetailBean.getData().getCreateTime().substring(8, 10) + "日");
                } else {
                    ToastUtils.show(activeDetailBean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void getCommentSuccess(CommentBean.DataBean data) {
        // The total comes from the first item's commentNo, not from the list size: two items whose
        // first commentNo is 15 read as 15 comments in all. At most the first two comments are
        // previewed, so five items give subList(0, 2) and one item is shown as is. An empty list
        // shows zero and hides the see-all link.
        if (data.getResultList().size() == 0) {
            cornerDetailCommentTitle.setText("全部0条评论");
            cornerDetailCommentSeeAll.setVisibility(View.GONE);
        } else {
            cornerDetailCommentTitle.setText("全部" + data.getResultList().get(0).getCommentNo() + "条评论");
            cornerDetailCommentSeeAll.setVisibility(View.VISIBLE);
            cornerDetailCommentSeeAll.setText("查看全部" + data.getResultList().get(0).getCommentNo() + "条评论");

            List<CommentBean.DataBean.ResultListBean> list = data.getResultList();
            cornerDetailCommentRecycle.setAdapter(new ChaCommentAdapter(R.layout.item_cha_comment, list.size() > 2 ? list.subList(0, 2) : list));
        }
    }

    @Override
    public void sendCommentSuccess() {
        ToastUtils.show("发送成功");
        // Clears the input and reloads the list, so the count and the preview include the new
        // comment.
        cornerDetailCommentInput.setText("");
        commentPre.getCommentList("官方活动", activeId);
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @OnClick({R.id.corner_detail_comment_send, R.id.corner_detail_comment_see_all})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.corner_detail_comment_send:                   //发送评论
                // Input is trimmed, so whitespace alone counts as empty and only prompts for
                // content. A non-empty comment is sent under the official-activity category with
                // the two trailing arguments set to 0, and the keyboard is then hidden.
                String s = cornerDetailCommentInput.getText().toString().trim();
                if (TextUtils.isEmpty(s))
                    ToastUtils.show("请输入评论内容");
                else {
                    commentPre.sendComment("官方活动", activeId, s, 0, 0);
                    PhoneInfoUtil.hideKeyBoard(this, rootActiveDetail);
                }
                break;
            case R.id.corner_detail_comment_see_all:           //查看全部评论
                // Opens the full comment list with request code 0, passing activeId under the same
                // extra key this screen reads.
                startActivityForResult(new Intent(this, CommentActivity.class)
                        .putExtra("activeId", activeId), 0);
                break;
        }
    }
}
