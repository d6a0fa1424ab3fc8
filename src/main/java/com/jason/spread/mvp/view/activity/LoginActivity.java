/*
 * Lets a user sign in by SMS code, by password or through WeChat authorization, or register with
 * phone, code and password, and each form lives in its own ViewStub. initView inflates all three
 * stubs once and hides the register and password forms, so the code-login form shows first.
 * onClick switches between the forms and records the current mode in loginType, which sendCode and
 * getCodeSuccess read to pick the phone field, countdown and code field. Requests go to the
 * LoginPre and GetCodePre presenters, and the activity implements their view callbacks
 * loginSuccess, getCodeSuccess and failed.
 */
package com.jason.spread.mvp.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.jason.spread.R;
import com.jason.spread.bean.LoginBean;
import com.jason.spread.event.CloseLoginEvent;
import com.jason.spread.event.UserInfoChangeEvent;
import com.jason.spread.mvp.presenter.GetCodePre;
import com.jason.spread.mvp.presenter.LoginPre;
import com.jason.spread.mvp.presenter.impl.GetCodePreImpl;
import com.jason.spread.mvp.presenter.impl.LoginPreImpl;
import com.jason.spread.mvp.view.impl.GetCodeImpl;
import com.jason.spread.mvp.view.impl.LoginImpl;
import com.jason.spread.utils.other.LogUtils;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:登录页面 <br/>
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginImpl, GetCodeImpl {
    @BindView(R.id.stub_register)
    ViewStub stubRegister;
    @BindView(R.id.stub_pass_login)
    ViewStub stubPassLogin;
    @BindView(R.id.stub_ver_login)
    ViewStub stubVerLogin;
    @BindView(R.id.root_Login)
    LinearLayout rootLogin;

    /**
     * Copied from the login response in loginSuccess; it decides between opening the
     * profile-completion screen and posting a user-info refresh.
     */
    private boolean isFirstLogin = false;
    /**
     * Created in initData and used by both send buttons through sendCode.
     */
    private GetCodePreImpl getCodePre;
    /**
     * Created in initData and used by the code login, password login, register and WeChat paths.
     */
    private LoginPreImpl loginPre;

    private View verView;
    private EditText verPhone;
    private EditText verCode;
    private TextView verSend;
    /**
     * Started by countVerDown and cancelled in onDestroy; each send replaces this reference with a
     * new timer.
     */
    private CountDownTimer verTimer;

    private View passView;
    private EditText passPhone;
    private EditText passPass;

    private View regView;
    private EditText regPhone;
    private EditText regCode;
    private EditText regPass;
    private TextView regSend;
    /**
     * Counterpart of verTimer for the register form's send button.
     */
    private CountDownTimer regTimer;
    // 0 快捷登录 1 密码登录 2 注册
    private int loginType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        View decorView = getWindow().getDecorView();
        // This runs before initRegStub, so findViewById still returns the uninflated register stub
        // here.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(PhoneInfoUtil.getGlobalLayoutListener(decorView, findViewById(R.id.stub_register)));
        initRegStub();
        initPassStub();
        initVerStub();
        // Once a ViewStub has been inflated, its setVisibility is forwarded to the view it
        // inflated, which is how these stub fields keep switching the forms; the code-login form
        // stays visible for the initial mode 0.
        stubRegister.setVisibility(View.GONE);
        stubPassLogin.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        loginPre = new LoginPre(this);
        getCodePre = new GetCodePre(this);
    }

    /**
     * 注册stub
     */
    private void initRegStub() {
        // The null check limits inflation to one time, because an inflated ViewStub is detached
        // from its parent and cannot inflate again.
        if (regView == null) {
            regView = stubRegister.inflate();
            regPhone = regView.findViewById(R.id.reg_phone);
            regCode = regView.findViewById(R.id.reg_code);
            regPass = regView.findViewById(R.id.reg_pass);
            regSend = regView.findViewById(R.id.reg_send);
            // The submit card and the two switch icons are kept local because onClick tells them
            // apart only by view id.
            CardView regSure = regView.findViewById(R.id.reg_sure);
            ImageView regWx = regView.findViewById(R.id.login_by_reg_wx);
            ImageView regVer = regView.findViewById(R.id.login_by_reg_ver);
            regSend.setOnClickListener(this);
            regSure.setOnClickListener(this);
            regWx.setOnClickListener(this);
            regVer.setOnClickListener(this);
        }
    }

    /**
     * 快捷登录 stub
     */
    private void initVerStub() {
        if (verView == null) {
            verView = stubVerLogin.inflate();
            verPhone = verView.findViewById(R.id.login_by_ver_phone);
            verCode = verView.findViewById(R.id.login_by_ver_code);
            verSend = verView.findViewById(R.id.login_by_ver_send);
            CardView verSure = verView.findViewById(R.id.login_by_ver_sure);
            ImageView verWx = verView.findViewById(R.id.login_by_ver_wx);
            ImageView verPass = verView.findViewById(R.id.login_by_ver_pass);
            verSend.setOnClickListener(this);
            verSure.setOnClickListener(this);
            verWx.setOnClickListener(this);
            verPass.setOnClickListener(this);
        }
    }

    /**
     * 密码登录 stub
     */
    private void initPassStub() {
        if (passView == null) {
            passView = stubPassLogin.inflate();
            TextView passReg = passView.findViewById(R.id.login_by_pass_reg);
            passPhone = passView.findViewById(R.id.login_by_pass_phone);
            passPass = passView.findViewById(R.id.login_by_pass_pass);
            CardView passSure = passView.findViewById(R.id.login_by_pass_sure);
            ImageView passWx = passView.findViewById(R.id.login_by_pass_wx);
            ImageView passVer = passView.findViewById(R.id.login_by_pass_ver);
            passReg.setOnClickListener(this);
            passSure.setOnClickListener(this);
            passWx.setOnClickListener(this);
            passVer.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Every button of the three forms shares this handler; each form switch sets loginType
        // together with the visibility changes, so later sends and callbacks read the matching
        // form.
        switch (v.getId()) {
            case R.id.login_by_ver_pass://快捷 - 密码登录
                stubVerLogin.setVisibility(View.GONE);
                stubRegister.setVisibility(View.GONE);
                stubPassLogin.setVisibility(View.VISIBLE);
                loginType = 1;
                break;
            case R.id.reg_sure:
                reg();
                break;
            case R.id.login_by_ver_sure:
                loginByVer();
                break;
            case R.id.login_by_pass_sure:
                loginByPass();
                break;
            case R.id.reg_send:
            // Both send buttons share sendCode, which picks the form from loginType rather than
            // from the clicked view.
            case R.id.login_by_ver_send:
                sendCode();
                break;
            case R.id.login_by_pass_ver://密码 - 快捷登录
            case R.id.login_by_reg_ver:
                stubVerLogin.setVisibility(View.VISIBLE);
                stubRegister.setVisibility(View.GONE);
                stubPassLogin.setVisibility(View.GONE);
                loginType = 0;
                break;
            case R.id.login_by_pass_reg://密码 - 注册
                stubVerLogin.setVisibility(View.GONE);
                stubRegister.setVisibility(View.VISIBLE);
                stubPassLogin.setVisibility(View.GONE);
                loginType = 2;
                break;
            // All three WeChat icons start the same authorization.
            case R.id.login_by_reg_wx:
            case R.id.login_by_pass_wx:
            case R.id.login_by_ver_wx:
                loginByWx(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    /**
     * Reads the trimmed phone number of the current form, starts that form's 60-second countdown,
     * then requests a code. In mode 1 no field is read, so phone stays empty and only the prompt
     * toast appears. The countdown starts before the request result is known.
     */
    private void sendCode() {
        String phone = "";
        switch (loginType) {
            case 0:
                phone = verPhone.getText().toString().trim();
                break;
            case 2:
                phone = regPhone.getText().toString().trim();
                break;
        }
        if ("".equals(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        switch (loginType) {
            case 0:
                countVerDown();
                break;
            case 2:
                countRegDown();
                break;
        }
        HashMap<String, String> getCodeMap = new HashMap<>();
        getCodeMap.put("mobileNo", phone);
        getCodePre.getCode(getCodeMap);
    }

    private void countRegDown() {
        // Counts 60 s in 1 s ticks and shows whole seconds by integer division, e.g. 42500 ms left
        // shows 42. The button stays disabled until onFinish enables it again.
        regTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                regSend.setEnabled(false);
                regSend.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                regSend.setEnabled(true);
                regSend.setText("重新获取");
            }
        }.start();
    }

    private void countVerDown() {
        // Same countdown as countRegDown, applied to the code-login send button.
        verTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verSend.setEnabled(false);
                verSend.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                verSend.setEnabled(true);
                verSend.setText("重新获取");
            }
        }.start();
    }

    /**
     * 验证码登录
     */
    private void loginByVer() {
        // The text is checked untrimmed, so only a completely empty field is rejected here.
        String phone = verPhone.getText().toString();
        if ("".equals(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        String code = verCode.getText().toString();
        if ("".equals(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }

        HashMap<String, String> loginMap = new HashMap<>();
        loginMap.put("mobileNo", phone);
        loginMap.put("code", code);
        loginPre.login(loginMap);
    }

    /**
     * 密码登录
     */
    private void loginByPass() {
        String phone = passPhone.getText().toString();
        if ("".equals(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        String pass = passPass.getText().toString();
        if ("".equals(pass)) {
            ToastUtils.show("请输入密码");
            return;
        }
        loginPre.loginByPass(phone, pass);
    }

    /**
     * 注册
     */
    private void reg() {
        // The checks run in field order, so only the first empty field is reported.
        String phone = regPhone.getText().toString();
        if ("".equals(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        String code = regCode.getText().toString();
        if ("".equals(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        String pass = regPass.getText().toString();
        if ("".equals(pass)) {
            ToastUtils.show("请输入密码");
            return;
        }
        loginPre.regByPhone(phone, code, pass);
    }

    /**
     * Fetches the user's platform profile through the social SDK; its result reaches this listener
     * through the onActivityResult forwarding below.
     */
    private void loginByWx(final SHARE_MEDIA shareMedia) {
        UMShareAPI.get(this).getPlatformInfo(this, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Only WEIXIN is handled; its openid, access_token and unionid values go to
                // weChatLogin in the order token, open id, union id.
                if (shareMedia == SHARE_MEDIA.WEIXIN) {
                    String openId = data.get("openid");
                    String accessToken = data.get("access_token");
                    String unionId = data.get("unionid");
                    loginPre.weChatLogin(accessToken, openId, unionId);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors are only logged and show the user nothing, while a cancel shows a toast.
                LogUtils.i(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.show(getString(R.string.authority_dismiss));
            }
        });
    }

    @Override
    public void getCodeSuccess() {
        // Hides the keyboard and moves focus to the code field of the form that sent the request;
        // in mode 1 focus is left where it is.
        ToastUtils.show("验证码已发送");
        PhoneInfoUtil.hideKeyBoard(this, rootLogin);
        switch (loginType) {
            case 0:
                verCode.requestFocus();
                break;
            case 2:
                regCode.requestFocus();
                break;
        }
    }

    @Override
    public void loginSuccess(LoginBean.DataBean dataBean) {
        // Both tokens are stored before any navigation or event is posted.
        SharedUtil.set(SharedUtil.ACCESS_TOKEN, dataBean.getAccessToken());
        SharedUtil.set(SharedUtil.REFRESH_TOKEN, dataBean.getRefreshToken());
        isFirstLogin = dataBean.isFistLogin();
        // A first login opens PerfectInformationActivity, and otherwise UserInfoChangeEvent is
        // posted for subscribers; the activity finishes in both cases.
        if (isFirstLogin) {
            startActivity(new Intent(this, PerfectInformationActivity.class));
        }else {
            EventBus.getDefault().post(new UserInfoChangeEvent());
        }
        finish();
    }

    @Override
    public void failed(String err) {
        ToastUtils.show(err);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: CloseLoginEvent is posted before finishing, and returning true
        // keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new CloseLoginEvent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timers stops further onTick and onFinish calls that would otherwise touch
        // the send buttons after destruction.
        if (regTimer != null) {
            regTimer.cancel();
        }
        if (verTimer != null) {
            verTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The social SDK receives authorization results through this forwarding; without it the
        // listener in loginByWx would not be notified.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
