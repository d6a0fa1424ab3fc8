/*
 * Covers a challenge's detail screen as seen by its publisher and by a visitor, and then steps
 * through the entries one at a time. The publisher path checks the entry counter, hides the
 * appraise button after a result, and opens the comment and entry screens from their intents. The
 * entry screen's "next" button is checked for double taps and for hiding on the last entry. The
 * visitor path checks that joining needs a login, follows and unfollows the publisher, and returns
 * from the join screen to a reloaded entry pager.
 */
package com.jason.spread.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.challenge.ChallengeAppraiseActivity;
import com.jason.spread.mvp.view.activity.challenge.ChallengeDetailForSourceActivity;
import com.jason.spread.mvp.view.activity.challenge.ChallengeDetailForTakeActivity;
import com.jason.spread.mvp.view.activity.challenge.CommentActivity;
import com.jason.spread.mvp.view.activity.challenge.TakeChallengeActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

/** A challenge's detail for its publisher and for a visitor, and its entries one at a time. */
public class ChallengeDetailTest extends ChallengeJobs {

    /**
     * Starts the source detail for a challenge and waits until both loads have landed. The title
     * must match, and the comment heading must end in "条评论", which happens only once the comments
     * have been counted.
     */
    private static ChallengeDetailForSourceActivity open(int chaId, boolean self, String title) {
        ChallengeDetailForSourceActivity a = start(ChallengeDetailForSourceActivity.class,
                new Intent().putExtra("chaId", chaId).putExtra("isSelf", self));
        waitUntil(() -> text(a, R.id.cha_detail_source_title).equals(title) && text(a, R.id.cha_detail_comment_title).endsWith("条评论"));
        return a;
    }

    @Test
    public void publisherSeesEntriesAndOpensTheirScreens() {
        // The app's own user publishes, so opening the detail with isSelf true shows the
        // publisher's controls.
        int id = published(loginAs("13700000221"), "书房改造", false);
        for (int i = 1; i <= 3; i++) {
            join(someone(), id, "方案" + i);
        }
        ChallengeDetailForSourceActivity a = open(id, true, "书房改造");
        // "1/3" reads as the current entry over the number of entries joined above.
        assertEquals("1/3", text(a, R.id.cha_detail_take_num));
        assertEquals("全部0条评论", text(a, R.id.cha_detail_comment_title));
        assertTrue(a.findViewById(R.id.cha_detail_appraise).isShown());
        click(a, R.id.cha_detail_appraise);
        Intent appraise = opened(a, ChallengeAppraiseActivity.class);
        assertEquals(id, appraise.getIntExtra("chaId", 0));
        // Returning result code 1 from the appraise screen, as a finished ranking does, hides the
        // appraise button.
        shadowOf(a).receiveResult(appraise, 1, null);
        assertFalse(a.findViewById(R.id.cha_detail_appraise).isShown());
        click(a, R.id.cha_detail_comment_input);
        assertEquals(id, opened(a, CommentActivity.class).getIntExtra("chaId", 0));
        item(a, R.id.cha_detail_take_recycle, 0).performClick();
        // The take screen is started from the exact intent the detail sent, so it receives the
        // same extras.
        ChallengeDetailForTakeActivity t = start(ChallengeDetailForTakeActivity.class, opened(a, ChallengeDetailForTakeActivity.class));
        assertEquals("方案1", text(t, R.id.cha_detail_take_desc));
        // A second tap before the swap moves on once, not past the next entry. The frames wait,
        // so that the clock stays within the 200 ms between the taps.
        ShadowChoreographer.setPaused(true);
        click(t, R.id.cha_detail_next);
        click(t, R.id.cha_detail_next);
        ShadowChoreographer.setPaused(false);
        // 300 ms passes the 200 ms gap, so the one pending swap runs and the screen shows the
        // second entry.
        idleFor(300);
        assertEquals("方案2", text(t, R.id.cha_detail_take_desc));
        assertTrue(t.findViewById(R.id.cha_detail_next).isShown());
        click(t, R.id.cha_detail_next);
        idleFor(300);
        assertEquals("方案3", text(t, R.id.cha_detail_take_desc));
        // On the last of the three entries the next button is hidden.
        assertFalse(t.findViewById(R.id.cha_detail_next).isShown());
    }

    @Test
    public void visitorFollowsAndJoins() {
        int id = published(someone(), "玄关柜", false);
        ChallengeDetailForSourceActivity a = open(id, false, "玄关柜");
        // Joining while logged out sends the user to the login screen first.
        click(a, R.id.cha_detail_just_now);
        opened(a, LoginActivity.class);
        // The logged-in user's record supplies the id looked up in the attentions table below.
        Rec me = loggedInUser("13700000222");
        // A visitor never sees the appraise button, even after logging in.
        assertFalse(a.findViewById(R.id.cha_detail_appraise).isShown());
        click(a, R.id.cha_detail_source_care);
        waitForToast("关注成功");
        // Following writes an attentions row for this user.
        assertTrue(StandInServer.store.first("attentions", r -> r.is("userId", me.get("id"))) != null);
        // A second tap on the same button unfollows.
        click(a, R.id.cha_detail_source_care);
        waitForToast("取消关注");
        click(a, R.id.cha_detail_just_now);
        Intent take = opened(a, TakeChallengeActivity.class);
        // Another user joins while the take screen is open. Result code 1 then makes the detail
        // reload, and both the counter and the pager show that entry.
        join(someone(), id, "方案");
        shadowOf(a).receiveResult(take, 1, null);
        waitUntil(() -> text(a, R.id.cha_detail_take_num).equals("1/1"));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.cha_detail_view)).getAdapter().getCount());
    }
}
