/*
 * Lets the user set up and start a live broadcast in three server steps. initData asks for live
 * permission, and its success stores a sign and a userId and enables the confirm button.
 * Confirming with a non-empty title, non-empty content and the agreement ticked sends the live
 * info. That success opens the live, and the open success launches LivePushActivity with the
 * stored values. Any failure shows its message and disables the confirm button, and each restart
 * closes the live for the same userId.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.mvp.presenter.OpenLivePre;
import com.jason.spread.mvp.presenter.SetLiveInfoPre;
import com.jason.spread.mvp.presenter.impl.OpenLivePreImpl;
import com.jason.spread.mvp.presenter.impl.SetLiveInfoPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.OpenLiveImpl;
import com.jason.spread.mvp.view.impl.SetLiveInfoImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.tencent.live.LivePushActivity;

public class OpenLiveActivity extends BaseActivity implements OpenLiveImpl, SetLiveInfoImpl {


    @BindView(R.id.open_live_title)
    EditText openLiveTitle;
    @BindView(R.id.open_live_content)
    EditText openLiveContent;
    @BindView(R.id.open_live_sure)
    Button openLiveSure;
    @BindView(R.id.root_open_live)
    LinearLayout rootOpenLive;
    @BindView(R.id.open_live_agree)
    ImageView openLiveAgree;
    @BindView(R.id.open_live_tips)
    TextView openLiveTips;

    private OpenLivePreImpl openLivePre;
    private SetLiveInfoPreImpl setLiveInfoPre;

    /**
     * Stays false until getPerMissionSuccess and drops back to false on any failure, which makes
     * the confirm button do nothing.
     */
    private boolean isCanLive = false;
    /**
     * Agreement starts ticked; tapping the agree image flips it.
     */
    private boolean isAgree = true;

    private String sign;
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_live;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootOpenLive).setTitle(this, getString(R.string.title_open_live), true);
    }

    @Override
    protected void initData() {
        openLivePre = new OpenLivePre(this);
        setLiveInfoPre = new SetLiveInfoPre(this);

        // 获取直播权限
        openLivePre.getLivePerMission();
    }

    @OnClick({R.id.open_live_sure, R.id.open_live_agree, R.id.open_live_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_live_sure: {
                // Returns without a toast, unlike the checks below.
                if (!isCanLive) return;
                // trim makes a title or content of only spaces count as empty.
                String title = openLiveTitle.getText().toString().trim();
                String content = openLiveContent.getText().toString().trim();

                if ("".equals(title)) {
                    ToastUtils.show("请输入直播标题");
                    return;
                }
                if ("".equals(content)) {
                    ToastUtils.show("请输入直播内容");
                    return;
                }
                if (!isAgree) {
                    ToastUtils.show("请先阅读并同意直播行为规范");
                    return;
                }
                setLiveInfoPre.setLiveInfo(userId, title, content);
            }
            break;

            case R.id.open_live_agree: {
                isAgree = !isAgree;
                openLiveAgree.setImageResource(isAgree ? R.drawable.icon_agree_yes : R.drawable.icon_agree_no);
            }
            break;

            case R.id.open_live_tips: {
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", 0));
            }
            break;
        }
    }

    @Override
    public void getPerMissionSuccess(String... ps) {
        isCanLive = true;
        sign = ps[0];
        userId = ps[1];
    }

    @Override
    public void setLiveInfoSuccess() {
        // Checked again because a failed callback between confirming and this reply clears
        // isCanLive.
        if (isCanLive) openLivePre.openLive(userId);
    }

    @Override
    public void openLiveSuccess() {
        Intent intent = new Intent(this, LivePushActivity.class);
        intent.putExtra("user_id", userId);
        // The user id doubles as the room id.
        intent.putExtra("room_id", userId);
        intent.putExtra("sign", sign);
        startActivity(intent);
    }

    @Override
    public void closeLiveSuccess() {
    }

    @Override
    public void failed(String failedInfo) {
        isCanLive = false;
        ToastUtils.show(failedInfo);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart also runs when coming back from the agreement screen, not only from the push
        // screen, so closeLive is requested then too.
        openLivePre.closeLive(userId);
    }

}
