/*
 * Tests UserCenterActivity signed out and signed in, with various flags set on the user record. It
 * covers log-in redirects, the avatar change, where each row and grid button leads, the designer
 * grid after a shop is added, the member case download and sign-out. open signs in, sets the
 * flags, starts the activity into the field a and waits for the designer grid to hold three
 * buttons. leave unregisters a from the EventBus after each test. Opened screens are checked
 * through opened and nextStarted on a.
 */
package com.jason.spread.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.event.UserInfoChangeEvent;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.MainActivity;
import com.jason.spread.mvp.view.activity.designer.MatchingResultActivity;
import com.jason.spread.mvp.view.activity.user.AboutActivity;
import com.jason.spread.mvp.view.activity.user.AddProductActivity;
import com.jason.spread.mvp.view.activity.user.AddWorksActivity;
import com.jason.spread.mvp.view.activity.user.DesignerRegisterActivity;
import com.jason.spread.mvp.view.activity.user.EditUserInfoActivity;
import com.jason.spread.mvp.view.activity.user.PromoteActivity;
import com.jason.spread.mvp.view.activity.user.ResetPassActivity;
import com.jason.spread.mvp.view.activity.user.UserBuyActivity;
import com.jason.spread.mvp.view.activity.user.UserCenterActivity;
import com.jason.spread.mvp.view.activity.user.UserPayActivity;
import com.jason.spread.mvp.view.activity.user.UserSellActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.SharedUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;

/** UserCenterActivity (from the home page's head, no extras). */
public class UserCenterJobTest extends JobTest {
    /**
     * Set by open, or directly by a test; leave reads it after every test.
     */
    private UserCenterActivity a;

    /** Opens the centre and waits for the profile and the certification reply (the third designer button). */
    private Rec open(String phone, String... flags) {
        // A null phone leaves the centre signed out. Each flag is set true on the user before the
        // activity starts, so the first load already sees it.
        Rec user = phone == null ? null : loggedInUser(phone);
        for (String f : flags) {
            user.put(f, true);
        }
        a = start(UserCenterActivity.class, null);
        // Signed out, there is no profile reply to wait for.
        if (user != null) {
            waitUntil(() -> itemCount(a, R.id.user_designer_btn_recycler) == 3);
        }
        return user;
    }

    @After
    public void leave() {
        // The default bus is shared across tests, so the finished activity is removed from it
        // here.
        EventBus.getDefault().unregister(a);
    }

    @Test
    public void loggedOutTheEntriesLeadToLogIn() {
        open(null);
        waitForToast("请先登录");
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_login).getVisibility());
        // Signed out, the first general row leads to log-in instead of its own screen.
        tap(item(a, R.id.user_general_btn_recycler, 0));
        opened(a, LoginActivity.class);
        click(a, R.id.user_login);
        opened(a, LoginActivity.class);
        // Tapping the log-in button also finishes the centre.
        assertTrue(a.isFinishing());
    }

    @Test
    public void changeAvatar() {
        Rec user = open("13507000121");
        answerPictureSelector(a, R.id.user_photo, true);
        waitForToast(a.getString(R.string.set_user_head_success));
        assertTrue(user.str("headUrl").startsWith(server + "/files/"));
    }

    @Test
    public void rowsMembershipAndDesignerSignUpOpenTheirScreens() {
        open("13507000122");
        // Rows 0 to 3 of the general grid, in order.
        Class<?>[] rows = {EditUserInfoActivity.class, ResetPassActivity.class, UserBuyActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(item(a, R.id.user_general_btn_recycler, i));
            opened(a, rows[i]);
        }
        click(a, R.id.user_members_image);
        opened(a, UserPayActivity.class);
        click(a, R.id.user_register_image);
        // A user who is not identified opens the register form without userID, that is, as a new
        // registration.
        assertFalse(nextStarted(a).hasExtra("userID"));
    }

    @Test
    public void theRegisterTapWaitsForTheProfile() {
        // No user owns this token, so the profile never loads and the register tap starts nothing.
        SharedUtil.set(SharedUtil.ACCESS_TOKEN, "stale");
        a = start(UserCenterActivity.class, null);
        waitForToast("请先登录");
        click(a, R.id.user_register_image);
        assertNull(nextStarted(a));
    }

    @Test
    public void designerGridKeepsThreeButtonsAcrossReloads() {
        // isIdentification makes the designer section visible and turns the register image into an
        // edit entry.
        Rec user = open("13507000123", "isIdentification");
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_designer).getVisibility());
        click(a, R.id.user_register_image);
        Intent edit = opened(a, DesignerRegisterActivity.class);
        // The user's id goes as the int userID extra, the form DesignerRegisterActivity takes for
        // editing.
        assertEquals(user.num("id"), edit.getIntExtra("userID", -1));
        tap(item(a, R.id.user_designer_btn_recycler, 0));
        opened(a, AddProductActivity.class);
        tap(item(a, R.id.user_designer_btn_recycler, 1));
        assertEquals(user.num("id"), opened(a, AddWorksActivity.class).getIntExtra("userID", -1));
        tap(item(a, R.id.user_designer_btn_recycler, 2));
        // Without a shop, the third designer button opens nothing.
        assertNull(nextStarted(a));

        // Adding a shop and posting UserInfoChangeEvent makes the centre reload. The third button
        // takes the seller label, the count stays at three, and the button now opens the sales
        // screen.
        store().add("shops", Rec.of("userId", user.get("id"), "shopName", "林间"));
        EventBus.getDefault().post(new UserInfoChangeEvent());
        waitUntil(() -> "我卖出的".equals(text(item(a, R.id.user_designer_btn_recycler, 2), R.id.item_user_btn_text)));
        assertEquals(3, itemCount(a, R.id.user_designer_btn_recycler));
        tap(item(a, R.id.user_designer_btn_recycler, 2));
        opened(a, UserSellActivity.class);
    }

    @Test
    public void mediationAndMemberGridsAndTheCaseDownload() {
        // The intermediary and member flags make the mediation and member grids usable.
        Rec user = open("13507000124", "intermediary", "member");
        tap(item(a, R.id.user_mediation_btn_recycler, 2));
        opened(a, PromoteActivity.class);
        tap(item(a, R.id.user_mediation_btn_recycler, 0));
        // The first mediation button opens no screen.
        assertNull(nextStarted(a));
        tap(item(a, R.id.user_members_btn_recycler, 0));
        Intent match = opened(a, MatchingResultActivity.class);
        // The first member button sends type 1 as an int extra.
        assertEquals(1, match.getIntExtra("type", 0));

        // Storage permissions are granted before the download so that no permission request stands
        // in its way.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(item(a, R.id.user_members_btn_recycler, 1));
        // With no zip for this user yet, the download button only reports that there is nothing to
        // fetch.
        waitForToast("没有资源可供下载");
        // A zip is made for this user by posting straight to the server, and its URL is then read
        // from the user's zipLogs record.
        post("design/model/downloadZip", "accessToken=" + SharedUtil.getAccessToken() + "&pdfUrls=" + server + "/files/head1.png");
        String zip = store().first("zipLogs", r -> r.is("userId", user.get("id"))).str("pdfUrl");
        tap(item(a, R.id.user_members_btn_recycler, 1));
        waitForToast("下载完成，请在文件管理器中查看");
        String name = zip.substring(zip.lastIndexOf('/') + 1);
        // The file written under DBUtil.DOWN_DIR_ROOT must be as long as the stored one, showing
        // the whole file arrived.
        assertEquals(store().file(name).bytes().length, new File(DBUtil.DOWN_DIR_ROOT, name).length());
    }

    @Test
    public void signOutClearsTheSessionAndReturnsToMain() {
        open("13507000125");
        click(a, R.id.sign_out);
        // Sign-out asks for confirmation, and nothing happens until the dialog is confirmed.
        confirmDialog();
        waitUntil(a::isFinishing);
        opened(a, MainActivity.class);
        // After sign-out the saved token is empty.
        assertEquals("", SharedUtil.getAccessToken());
    }
}
