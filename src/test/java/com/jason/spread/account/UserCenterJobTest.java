package com.jason.spread.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.jason.spread.server.StandInServer;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.SharedUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J12-J20: UserCenterActivity (from the home page's head, no extras). */
public class UserCenterJobTest extends JobTest {
    private UserCenterActivity a;

    /** Opens the centre and waits for the profile and the certification reply (the third designer button). */
    private Rec open(String phone, String... flags) {
        Rec user = phone == null ? null : AccountJobs.user(loginAs(phone));
        for (String f : flags) {
            user.put(f, true);
        }
        a = start(UserCenterActivity.class, null);
        if (user != null) {
            waitUntil(() -> designerButtons().getItemCount() == 3);
        }
        return user;
    }

    private RecyclerView.Adapter<?> designerButtons() {
        return ((RecyclerView) a.findViewById(R.id.user_designer_btn_recycler)).getAdapter();
    }

    private void assertOpens(Class<?> screen) {
        Intent next = nextStarted(a);
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @After
    public void leave() {
        EventBus.getDefault().unregister(a);
    }

    @Test
    public void loggedOutTheEntriesLeadToLogIn() {
        open(null);
        waitForToast("请先登录");
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_login).getVisibility());
        AccountJobs.tapItem(a, R.id.user_general_btn_recycler, 0);
        assertOpens(LoginActivity.class);
        click(a, R.id.user_login);
        assertOpens(LoginActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void changeAvatar() {
        Rec user = open("13507000121");
        AccountJobs.pick(a, R.id.user_photo, true);
        waitForToast(a.getString(R.string.set_user_head_success));
        assertTrue(user.str("headUrl").startsWith(server + "/files/"));
    }

    @Test
    public void rowsMembershipAndDesignerSignUpOpenTheirScreens() {
        open("13507000122");
        Class<?>[] rows = {EditUserInfoActivity.class, ResetPassActivity.class, UserBuyActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            AccountJobs.tapItem(a, R.id.user_general_btn_recycler, i);
            assertOpens(rows[i]);
        }
        click(a, R.id.user_members_image);
        assertOpens(UserPayActivity.class);
        click(a, R.id.user_register_image);
        assertFalse(nextStarted(a).hasExtra("userID"));
    }

    @Test
    public void designerGridKeepsThreeButtonsAcrossReloads() {
        Rec user = open("13507000123", "isIdentification");
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_designer).getVisibility());
        click(a, R.id.user_register_image);
        Intent edit = nextStarted(a);
        assertEquals(DesignerRegisterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(user.num("id"), edit.getIntExtra("userID", -1));
        AccountJobs.tapItem(a, R.id.user_designer_btn_recycler, 0);
        assertOpens(AddProductActivity.class);
        AccountJobs.tapItem(a, R.id.user_designer_btn_recycler, 1);
        assertOpens(AddWorksActivity.class);
        AccountJobs.tapItem(a, R.id.user_designer_btn_recycler, 2);
        assertNull(nextStarted(a));

        StandInServer.store.add("shops", Rec.of("userId", user.get("id"), "shopName", "林间"));
        EventBus.getDefault().post(new UserInfoChangeEvent());
        waitUntil(() -> "我卖出的".contentEquals(((TextView) AccountJobs.item(a, R.id.user_designer_btn_recycler, 2)
                .findViewById(R.id.item_user_btn_text)).getText()));
        assertEquals(3, designerButtons().getItemCount());
        AccountJobs.tapItem(a, R.id.user_designer_btn_recycler, 2);
        assertOpens(UserSellActivity.class);
    }

    @Test
    public void mediationAndMemberGridsAndTheCaseDownload() {
        Rec user = open("13507000124", "intermediary", "member");
        AccountJobs.tapItem(a, R.id.user_mediation_btn_recycler, 2);
        assertOpens(PromoteActivity.class);
        AccountJobs.tapItem(a, R.id.user_mediation_btn_recycler, 0);
        assertNull(nextStarted(a));
        AccountJobs.tapItem(a, R.id.user_members_btn_recycler, 0);
        Intent match = nextStarted(a);
        assertEquals(MatchingResultActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(1, match.getIntExtra("type", 0));

        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AccountJobs.tapItem(a, R.id.user_members_btn_recycler, 1);
        waitForToast("没有资源可供下载");
        post("design/model/downloadZip", "accessToken=" + SharedUtil.getAccessToken() + "&pdfUrls=" + server + "/files/head1.png");
        String zip = StandInServer.store.first("zipLogs", r -> r.is("userId", user.get("id"))).str("pdfUrl");
        AccountJobs.tapItem(a, R.id.user_members_btn_recycler, 1);
        waitForToast("下载完成，请在文件管理器中查看");
        String name = zip.substring(zip.lastIndexOf('/') + 1);
        assertEquals(StandInServer.store.file(name).bytes().length, new File(DBUtil.DOWN_DIR_ROOT, name).length());
    }

    @Test
    public void signOutClearsTheSessionAndReturnsToMain() {
        open("13507000125");
        click(a, R.id.sign_out);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(a::isFinishing);
        assertOpens(MainActivity.class);
        assertEquals("", SharedUtil.getAccessToken());
    }
}
