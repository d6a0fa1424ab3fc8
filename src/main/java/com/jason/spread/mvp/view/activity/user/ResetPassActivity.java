/*
 * Resets a password by phone number using two presenters. GetCodePre sends a verification code for
 * the entered number, and ResetPre submits the number, the code and the new password typed twice.
 * Both report back through this activity and share failed, which only shows the message. Pressing
 * send starts a 60-second countdown that disables the send button, and a successful reset closes
 * the screen. The click handlers use the presenters created in initData.
 */
package com.jason.spread.mvp.view.activity.user;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.mvp.presenter.GetCodePre;
import com.jason.spread.mvp.presenter.ResetPre;
import com.jason.spread.mvp.presenter.impl.GetCodePreImpl;
import com.jason.spread.mvp.presenter.impl.ResetPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.GetCodeImpl;
import com.jason.spread.mvp.view.impl.ResetImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.HashMap;

public class ResetPassActivity extends BaseActivity implements GetCodeImpl, ResetImpl {


    @BindView(R.id.root_reset)
    LinearLayout rootReset;
    @BindView(R.id.reset_phone)
    EditText resetPhone;
    @BindView(R.id.reset_send)
    TextView resetSend;
    @BindView(R.id.reset_code)
    EditText resetCode;
    @BindView(R.id.reset_pass)
    EditText resetPass;
    @BindView(R.id.reset_pass_again)
    EditText resetPassAgain;
    @BindView(R.id.reset_sure)
    CardView resetSure;

    private GetCodePreImpl codePre;
    private ResetPreImpl resetPre;
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pass;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootReset).setTitle(this, getString(R.string.title_reset_pass), true);

        View root = getWindow().getDecorView();
        // Each global layout pass of the window runs the listener that PhoneInfoUtil builds from
        // the decor view and the confirm button.
        root.getViewTreeObserver().addOnGlobalLayoutListener(PhoneInfoUtil.getGlobalLayoutListener(root, findViewById(R.id.reset_sure)));

    }

    @Override
    protected void initData() {
        codePre = new GetCodePre(this);
        resetPre = new ResetPre(this);
    }


    @OnClick({R.id.reset_send, R.id.reset_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_send:
                sendCode();
                break;
            case R.id.reset_sure:
                reset();
                break;
        }
    }


    private void sendCode() {
        String phoneNum = resetPhone.getText().toString().trim();
        // After trimming, only an empty number stops here, and any other text is sent under the
        // key mobileNo.
        if ("".equals(phoneNum)) {
            ToastUtils.show("请输入手机号");
        } else {
            // The countdown starts before the request is made, so the button is already disabled
            // while the request is pending.
            countDown();
            HashMap<String,String>map=new HashMap<>();
            map.put("mobileNo",phoneNum);
            codePre.getCode(map);
        }
    }

    private void countDown() {
        // Counts 60 s in 1 s steps. The shown seconds are truncated, so a tick with 59999 ms left
        // shows 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                resetSend.setEnabled(false);
                resetSend.setText("已发送(" + l / 1000 + ")");
            }

            @Override
            public void onFinish() {
                resetSend.setEnabled(true);
                resetSend.setText("重新获取");
            }
        };
        timer.start();
    }

    /**
     * Checks the phone, code, password and repeated password in that order, and stops at the first
     * empty one with its own toast. Both passwords go to the presenter trimmed, so leading or
     * trailing spaces are dropped.
     */
    private void reset() {
        String phoneNum = resetPhone.getText().toString().trim();
        if ("".equals(phoneNum)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        String code = resetCode.getText().toString().trim();
        if ("".equals(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        String pass = resetPass.getText().toString().trim();
        if ("".equals(pass)) {
            ToastUtils.show("请输入新密码");
            return;
        }
        String passAgain = resetPassAgain.getText().toString().trim();
        if ("".equals(passAgain)) {
            ToastUtils.show("请再次输入密码");
            return;
        }
        resetPre.reset(phoneNum,code,pass,passAgain);
    }

    @Override
    public void getCodeSuccess() {
        ToastUtils.show("验证码已发送");
        // Hides the keyboard and moves focus to the code field so the received code can be typed
        // next.
        PhoneInfoUtil.hideKeyBoard(this,rootReset);
        resetCode.requestFocus();
    }

    @Override
    public void resetSuccess() {
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to the send button after the activity is
        // destroyed. timer is still null if no code was ever requested.
        if(timer!=null){
           timer.cancel();
        }
    }
}
