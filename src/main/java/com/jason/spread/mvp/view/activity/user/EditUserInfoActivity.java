/*
 * Lets the user edit their nickname and self introduction. On start it asks a user-info presenter
 * for the current profile and prefills both fields, and on commit it sends the trimmed texts to an
 * edit presenter. Success shows a toast and posts a UserInfoChangeEvent on the default EventBus
 * before the screen closes; a failure only shows the returned message.
 */
package com.jason.spread.mvp.view.activity.user;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.UserInfoBean;
import com.jason.spread.event.UserInfoChangeEvent;
import com.jason.spread.mvp.presenter.EditUserInfoPre;
import com.jason.spread.mvp.presenter.UserInfoPre;
import com.jason.spread.mvp.presenter.impl.EditUserInfoPreImpl;
import com.jason.spread.mvp.presenter.impl.UserInfoPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.EditUserInfoImpl;
import com.jason.spread.mvp.view.impl.UserInfoImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class EditUserInfoActivity extends BaseActivity implements EditUserInfoImpl, UserInfoImpl {

    /**
     * Edit presenter; it is created in initData, so onClick relies on initData having run.
     */
    private EditUserInfoPreImpl pre;
    private UserInfoPreImpl userInfoPre;
    @BindView(R.id.root_edit_user_info)
    LinearLayout rootEditUserInfo;
    @BindView(R.id.edit_info_name)
    EditText editInfoName;
    @BindView(R.id.edit_info_signature)
    EditText editInfoSignature;
    @BindView(R.id.edit_info_commit)
    Button editInfoCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootEditUserInfo).setTitle(this, getString(R.string.title_edit_user_info), true);
    }

    @Override
    protected void initData() {
        // Both presenters receive this activity as their view callback, since it implements both
        // view interfaces.
        pre = new EditUserInfoPre(this);
        userInfoPre = new UserInfoPre(this);
        userInfoPre.getUserInfo();
    }

    @OnClick(R.id.edit_info_commit)
    public void onClick() {
        // The map keys are the request parameter names; both values are trimmed, so
        // whitespace-only input is sent as an empty string.
        HashMap<String, String> map = new HashMap<>();
        map.put("nickName", getNickName());
        map.put("selfIntroduction", getSignature());
        pre.editInfo(map);
    }

    @Override
    public void setUserHeadSuccess() {

    }

    @Override
    public String getNickName() {
        return editInfoName.getText().toString().trim();
    }

    @Override
    public String getSignature() {
        return editInfoSignature.getText().toString().trim();
    }

    @Override
    public void editSuccess() {
        ToastUtils.show(getString(R.string.edit_user_info_success));
        // Tells any subscribers that the profile changed, before this screen closes.
        EventBus.getDefault().post(new UserInfoChangeEvent());
        finish();
    }

    @Override
    public void failed(String code) {
        ToastUtils.show(code);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.DataBean info) {
        // Prefills the fields from the fetched profile; if it arrives after the user has started
        // typing, it overwrites their input.
        editInfoName.setText(info.getNickName());
        editInfoSignature.setText(info.getSelfIntroduction());
    }

    @Override
    public void getIsCertificationSuccess(CertificationBean.DataBean bean) {

    }

}
