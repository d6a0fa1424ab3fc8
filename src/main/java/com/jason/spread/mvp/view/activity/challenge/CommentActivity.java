/*
 * Lists and posts comments for one item, picked by whichever of four intent extras is non-zero:
 * chaId, cornerId, aId or activeId. Each id is paired with its fixed type label in every
 * getCommentList and sendComment call to the CommentPre presenter. The presenter reports back
 * through getCommentSuccess, sendCommentSuccess or failed. A successful send reloads the list, and
 * the indices of threads the user expanded are kept so those threads reopen after the reload.
 * Replying to a comment goes through onChatClick, which stores the parent ids used by the next
 * send.
 */
package com.jason.spread.mvp.view.activity.challenge;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.adapter.CommentParentAdapter;
import com.jason.spread.bean.CommentBean;
import com.jason.spread.mvp.presenter.CommentPre;
import com.jason.spread.mvp.presenter.impl.CommentPreImpl;
import com.jason.spread.mvp.view.impl.CommentImpl;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends AppCompatActivity implements CommentImpl, CommentParentAdapter.OnCommentParentClick {

    @BindView(R.id.comment_close)
    ImageView commentClose;
    @BindView(R.id.comment_title)
    TextView commentTitle;
    @BindView(R.id.comment_title_mini)
    TextView commentTitleMini;
    @BindView(R.id.comment_recycle)
    RecyclerView commentRecycle;
    @BindView(R.id.comment_input)
    EditText commentInput;
    @BindView(R.id.comment_send)
    TextView commentSend;
    @BindView(R.id.comment_input_parent)
    LinearLayout commentInputParent;
    @BindView(R.id.root_comment)
    LinearLayout rootComment;
    private CommentPreImpl commentPre;
    private CommentParentAdapter commentParentAdapter;
    private List<CommentBean.DataBean.ResultListBean> commentList = new ArrayList<>();
    /**
     * These four target ids default to 0 when the extra is missing, and 0 means unused. If more
     * than one is non-zero, every matching request is made.
     */
    private int chaId;
    private int cornerId;
    private int aId;
    private int activeId;
    /**
     * The parent comment and parent user for the next send; onChatClick sets them and a successful
     * send resets both to 0.
     */
    private int parentID = 0;
    private int parentUserID = 0;
    /**
     * Positions of comments whose child lists the user opened; they are re-applied after every
     * reload. Entries are list indices, not comment ids.
     */
    private List<Integer> currentPos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // The default result is "cancelled" when the activity closes; nothing in this class
        // changes it.
        setResult(RESULT_CANCELED);
        chaId = getIntent().getIntExtra("chaId", 0);
        cornerId = getIntent().getIntExtra("cornerId", 0);
        aId = getIntent().getIntExtra("aId", 0);
        activeId = getIntent().getIntExtra("activeId", 0);
        if (commentPre == null) {
            commentPre = new CommentPre(this);
        }
        //获取评论列表
        if (chaId != 0) {
            // Only the challenge target shows the input row right away; for the other targets it
            // appears when onChatClick is triggered.
            commentPre.getCommentList("挑战", chaId);
            commentInputParent.setVisibility(View.VISIBLE);
        }
        if (cornerId != 0) {
            commentPre.getCommentList("角落", cornerId);
        }
        if (aId != 0) {
            commentPre.getCommentList("问答", aId);
        }
        if (activeId != 0) {
            commentPre.getCommentList("官方活动", activeId);
        }

        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecycle.setLayoutManager(layout);
        // Nested scrolling is turned off so the list does not take part in a parent's scroll
        // handling.
        commentRecycle.setNestedScrollingEnabled(false);
        commentParentAdapter = new CommentParentAdapter();
        commentParentAdapter.setOnCommentParentClick(this);
        commentRecycle.setAdapter(commentParentAdapter);
        // Any change in scroll state, including the start of a drag, hides the soft keyboard.
        commentRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                PhoneInfoUtil.hideKeyBoard(CommentActivity.this, rootComment);
            }
        });
    }

    @Override
    public void getCommentSuccess(CommentBean.DataBean data) {
        // The total count is read from the first result's getCommentNo. An empty result shows 0
        // instead of indexing into an empty list.
        commentTitle.setText("全部" + (data.getResultList().size() == 0 ? 0 : data.getResultList().get(0).getCommentNo()) + "条评论");
        commentTitleMini.setText("评论(" + (data.getResultList().size() == 0 ? 0 : data.getResultList().get(0).getCommentNo()) + ")");
        if (commentList.size() > 0) {
            commentList.clear();
        }
        commentList.addAll(data.getResultList());
        // Every comment is collapsed first and then re-expanded if its index is in currentPos. For
        // example, after expanding index 2 and sending a reply, the reloaded item at index 2 opens
        // again.
        for (int i = 0; i < commentList.size(); i++) {
            CommentBean.DataBean.ResultListBean bean = commentList.get(i);
            bean.setShowChild(false);
            for (int m = 0; m < currentPos.size(); m++) {
                if (i == currentPos.get(m)) {
                    bean.setShowChild(true);
                }
            }
        }
        commentParentAdapter.setData(commentList);
        commentParentAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendCommentSuccess() {
        // Refreshes the list for the same targets used to send, so the new comment appears in it.
        if (chaId != 0) {
            commentPre.getCommentList("挑战", chaId);
        }
        if (cornerId != 0) {
            commentPre.getCommentList("角落", cornerId);
        }
        if (aId != 0) {
            commentPre.getCommentList("问答", aId);
        }
        if (activeId != 0) {
            commentPre.getCommentList("官方活动", activeId);
        }
        ToastUtils.show("发送成功");
        PhoneInfoUtil.hideKeyBoard(this, rootComment);
        commentInput.setText("");
        // Clearing the reply target means the next send again uses 0 for both parent ids.
        parentID = 0;
        parentUserID = 0;
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onChatClick(int parentID, int parentUserID) {
        commentInputParent.setVisibility(View.VISIBLE);
        commentInput.setFocusable(true);
        commentInput.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden; HIDE_NOT_ALWAYS lets a later toggle
        // close it unless the user opened it explicitly.
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        this.parentID = parentID;
        this.parentUserID = parentUserID;
    }

    @Override
    public void onSeeClick(int position) {
        // The expansion is recorded in currentPos so it survives a later reload. Repeated taps may
        // add the same index again, which only sets the same flag twice.
        commentList.get(position).setShowChild(true);
        commentParentAdapter.setData(commentList);
        commentParentAdapter.notifyDataSetChanged();
        currentPos.add(position);
    }

    @OnClick(R.id.comment_send)
    public void onViewClicked() {
        // Input is trimmed, so text made only of whitespace counts as empty and is rejected before
        // any request is made.
        String content = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入评论内容");
            return;
        }
        if (chaId != 0) {
            commentPre.sendComment("挑战", chaId, content, parentID, parentUserID);
        }
        if (cornerId != 0) {
            commentPre.sendComment("角落", cornerId, content, parentID, parentUserID);
        }
        if (aId != 0) {
            commentPre.sendComment("问答", aId, content, parentID, parentUserID);
        }
        if (activeId != 0) {
            commentPre.sendComment("官方活动", activeId, content, parentID, parentUserID);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng's MobclickAgent session tracking expects a pause call for each resume call, so the
        // two lifecycle hooks are kept paired.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
