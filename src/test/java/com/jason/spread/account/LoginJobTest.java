/*
 * Checks LoginActivity's three ways in against the StandInServer: code log-in, registration
 * followed by password log-in, and the WeChat button. sendCode and signedInPhone are shared with
 * the other account tests. sendCode drives a screen's phone field and send button, then reads the
 * last code the server issued for that phone. signedInPhone reads the phone of the user who owns
 * the saved access token. The password test clears the saved token between its two activities so
 * that the second one starts signed out.
 */
package com.jason.spread.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.PerfectInformationActivity;
import com.jason.spread.server.AccountApi;
import com.jason.spread.server.StandInServer;
import com.jason.spread.utils.other.SharedUtil;

import org.junit.Test;

/** LoginActivity (started with no extras). */
public class LoginJobTest extends JobTest {

    /** Types the phone, taps the send button and waits for the stand-in's SMS; returns the code. */
    static String sendCode(Activity a, int phoneField, int send, String phone) {
        type(a, phoneField, phone);
        click(a, send);
        // Waiting for the sent toast makes sure the server has answered before AccountApi.lastCode
        // is read for that phone.
        waitForToast("验证码已发送");
        return AccountApi.lastCode(phone);
    }

    static String signedInPhone() {
        // The saved access token is looked up in the server's store, so this needs a user who owns
        // that token.
        return StandInServer.store.userByToken(SharedUtil.getAccessToken()).str("mobileNo");
    }

    @Test
    public void codeLogInNeedsAPhoneAndAPendingCodeThenRegistersTheNewUser() {
        LoginActivity a = start(LoginActivity.class, null);
        // Sending with no phone typed must only raise the phone-needed toast.
        click(a, R.id.login_by_ver_send);
        assertEquals("请输入手机号", lastToast());
        String code = sendCode(a, R.id.login_by_ver_phone, R.id.login_by_ver_send, "13507000101");
        // Appending a digit makes a wrong code, e.g. 123456 becomes 1234569, and the server
        // rejects it. The right code still works afterwards, so a failed try does not use it up.
        type(a, R.id.login_by_ver_code, code + "9");
        click(a, R.id.login_by_ver_sure);
        waitForToast("验证码错误");
        type(a, R.id.login_by_ver_code, code);
        click(a, R.id.login_by_ver_sure);
        waitUntil(a::isFinishing);
        // A new user signing in by code for the first time is sent on to
        // PerfectInformationActivity.
        opened(a, PerfectInformationActivity.class);
        assertEquals("13507000101", signedInPhone());
    }

    @Test
    public void aLogInThatCannotReachTheServerSaysSo() {
        LoginActivity a = start(LoginActivity.class, null);
        // The server is cut off only after the activity is up, so the log-in request is the call
        // that fails.
        serverUnreachable();
        type(a, R.id.login_by_ver_phone, "13507000109");
        type(a, R.id.login_by_ver_code, "123456");
        click(a, R.id.login_by_ver_sure);
        // Any toast counts here; the point is that the screen stays open.
        waitUntil(() -> lastToast() != null);
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerThenLogInWithThePassword() {
        LoginActivity reg = start(LoginActivity.class, null);
        // These two taps switch to password mode and then show the register form inside the same
        // activity.
        click(reg, R.id.login_by_ver_pass);
        click(reg, R.id.login_by_pass_reg);
        String code = sendCode(reg, R.id.reg_phone, R.id.reg_send, "13507000102");
        type(reg, R.id.reg_code, code);
        type(reg, R.id.reg_pass, "pw1234");
        click(reg, R.id.reg_sure);
        waitUntil(reg::isFinishing);
        opened(reg, PerfectInformationActivity.class);

        // Emptying the token signs out locally, so the second LoginActivity starts without a
        // session.
        SharedUtil.set(SharedUtil.ACCESS_TOKEN, "");
        LoginActivity a = start(LoginActivity.class, null);
        click(a, R.id.login_by_ver_pass);
        type(a, R.id.login_by_pass_phone, "13507000102");
        type(a, R.id.login_by_pass_pass, "pw12345");
        click(a, R.id.login_by_pass_sure);
        waitForToast("密码错误");
        type(a, R.id.login_by_pass_pass, "pw1234");
        click(a, R.id.login_by_pass_sure);
        waitUntil(a::isFinishing);
        // A returning user who logs in by password opens no next screen, unlike the first-time
        // path above.
        assertNull(nextStarted(a));
        assertEquals("13507000102", signedInPhone());
    }

    @Test
    public void weChatSignInEndsWithoutWeChatAndBackLeaves() {
        LoginActivity a = start(LoginActivity.class, null);
        // The user count is taken before the tap so the test can show that no account was made.
        int users = StandInServer.store.all("users").size();
        click(a, R.id.login_by_ver_wx);
        assertFalse(a.isFinishing());
        assertEquals(users, StandInServer.store.all("users").size());
        // No token was saved either, so the WeChat tap ended without a session.
        assertEquals("", SharedUtil.getAccessToken());
        // Only a key-down event is sent, and that back press alone must finish the activity.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
