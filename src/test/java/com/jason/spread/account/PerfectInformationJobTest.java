/*
 * Tests PerfectInformationActivity after a first log-in: skipping to main, an avatar upload that
 * accepts pictures and refuses other files, and saving name and intro with an empty-name check.
 * open waits until the name field shows the default name prefix, so every test acts on a loaded
 * profile.
 */
package com.jason.spread.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.MainActivity;
import com.jason.spread.mvp.view.activity.PerfectInformationActivity;
import com.jason.spread.server.Rec;

import org.junit.Test;

/** PerfectInformationActivity, opened after a first log-in (no extras). */
public class PerfectInformationJobTest extends JobTest {

    static PerfectInformationActivity open() {
        PerfectInformationActivity a = start(PerfectInformationActivity.class, null);
        // The name field only starts with that prefix once the profile reply has arrived, so the
        // wait orders typing after loading.
        waitUntil(() -> text(a, R.id.perfect_name).startsWith("用户"));
        return a;
    }

    @Test
    public void skipOpensMain() {
        loginAs("13507000111");
        PerfectInformationActivity a = open();
        click(a, R.id.perfect_continue);
        opened(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void avatarIsUploadedAndSetButAFileThatIsNoPictureIsRefused() {
        Rec user = loggedInUser("13507000112");
        PerfectInformationActivity a = open();
        // Passing true answers the picture selector with a picture; passing false answers it with
        // a file that is not one.
        answerPictureSelector(a, R.id.perfect_choose_head, true);
        waitForToast(a.getString(R.string.set_user_head_success));
        String head = user.str("headUrl");
        // The upload is served under the server's /files/ path, and the last path segment is the
        // stored file's name, which is used to look up its type.
        assertTrue(head.startsWith(server + "/files/"));
        assertEquals("image/*", store().file(head.substring(head.lastIndexOf('/') + 1)).type());
        answerPictureSelector(a, R.id.perfect_choose_head, false);
        waitForToast("头像须为图片");
        // The refused file leaves the stored avatar URL unchanged.
        assertEquals(head, user.str("headUrl"));
    }

    @Test
    public void savesNameAndIntroButNotAnEmptyName() {
        Rec user = loggedInUser("13507000113");
        PerfectInformationActivity a = open();
        // A single space must count as an empty name.
        type(a, R.id.perfect_name, " ");
        click(a, R.id.perfect_commit);
        waitForToast("请输入昵称");
        type(a, R.id.perfect_name, "小林");
        type(a, R.id.perfect_intro, "住宅设计");
        click(a, R.id.perfect_commit);
        waitForToast("设置成功");
        opened(a, MainActivity.class);
        assertEquals("小林", user.str("nickName"));
        assertEquals("住宅设计", user.str("selfIntroduction"));
    }
}
