/*
 * Drives the settings screens one at a time: editing the profile, resetting the password with a
 * matching confirm entry, and the About page's links to agreement pages. Results are checked in
 * the stored user record. For the password, they are checked by posting log-in requests straight
 * to the server after the screen has closed.
 */
package com.jason.spread.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.user.AboutActivity;
import com.jason.spread.mvp.view.activity.user.AgreementActivity;
import com.jason.spread.mvp.view.activity.user.EditUserInfoActivity;
import com.jason.spread.mvp.view.activity.user.ResetPassActivity;
import com.jason.spread.server.Rec;

import org.junit.Test;

/** The centre's rows: edit profile, reset password, about and its pages. */
public class SettingsJobTest extends JobTest {

    @Test
    public void editProfile() {
        Rec user = loggedInUser("13507000131");
        EditUserInfoActivity a = start(EditUserInfoActivity.class, null);
        // The expected name ends with the phone's last four digits (0131 here), and waiting for it
        // shows the profile loaded before editing starts.
        waitUntil(() -> "用户0131".equals(text(a, R.id.edit_info_name)));
        type(a, R.id.edit_info_name, "阿青");
        type(a, R.id.edit_info_signature, "做旧房改造");
        click(a, R.id.edit_info_commit);
        waitForToast(a.getString(R.string.edit_user_info_success));
        assertTrue(a.isFinishing());
        assertEquals("阿青", user.str("nickName"));
        assertEquals("做旧房改造", user.str("selfIntroduction"));
    }

    @Test
    public void resetPasswordNeedsTwoEqualEntriesThenOnlyTheNewOneLogsIn() {
        // The old password is written straight into the store so the test can show it stops
        // working.
        loggedInUser("13507000132").put("pwd", "old111");
        ResetPassActivity a = start(ResetPassActivity.class, null);
        click(a, R.id.reset_send);
        assertEquals("请输入手机号", lastToast());
        // The code is requested and then typed into the code field in a single step.
        type(a, R.id.reset_code, LoginJobTest.sendCode(a, R.id.reset_phone, R.id.reset_send, "13507000132"));
        type(a, R.id.reset_pass, "new222");
        // Entries that differ by one character must be refused with the mismatch toast.
        type(a, R.id.reset_pass_again, "new223");
        click(a, R.id.reset_sure);
        waitForToast("两次输入的密码不一致");
        type(a, R.id.reset_pass_again, "new222");
        click(a, R.id.reset_sure);
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        // A log-in that works carries error 200 in the reply; the old password now gets the
        // wrong-password reply.
        assertTrue(post("authz/account/loginMobilePwd", "mobileNo=13507000132&pwd=new222").contains("\"error\":\"200\""));
        assertTrue(post("authz/account/loginMobilePwd", "mobileNo=13507000132&pwd=old111").contains("密码错误"));
    }

    @Test
    public void aboutOpensTheAgreementPages() {
        AboutActivity about = start(AboutActivity.class, null);
        click(about, R.id.about_us);
        // The about-us row sends type 2 as an int extra.
        assertEquals(2, nextStarted(about).getIntExtra("type", -1));
        click(about, R.id.about_zc);
        // The Intent the About page fired is replayed to start AgreementActivity, so its extras
        // select the registration agreement.
        AgreementActivity a = start(AgreementActivity.class, opened(about, AgreementActivity.class));
        assertEquals("用户注册协议", text(a, R.id.common_title_text));
        assertEquals("https://app-site.example/frontend/service.html", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
