/*
 * Publishes a challenge through the publish screen with a title, text, two media files and a
 * price. It pays it and checks that the challenge list shows it only after payment. An unpaid
 * challenge that is newer than another user's paid one must leave that paid one on top until
 * payment completes.
 */
package com.jason.spread.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.challenge.IssueChallengActivity;
import com.jason.spread.mvp.view.fragment.ChallengeFragment;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import java.util.List;

import org.junit.Test;

/** Publish a challenge with a picture and a price, pay it, and see it listed only once paid. */
public class IssueChallengeTest extends ChallengeJobs {

    /**
     * Title of the first row, or the text of whatever row 0 currently holds.
     */
    private static String top(View page) {
        return text(item(page, R.id.challenge_tz_recycle, 0), R.id.tz_title);
    }

    @Test
    public void publishPayThenListed() {
        loginAs("13700000211");
        View page = ((ChallengeFragment) page(1, true)).getView();
        IssueChallengActivity a = start(IssueChallengActivity.class, null);
        type(a, R.id.issue_corner_title, "阳台花园");
        type(a, R.id.issue_corner_desc, "朝南阳台6平，想种菜也想喝茶");
        addMedia(a, R.id.issue_corner_recycle, R.id.item_issue_corner_iv, "balcony.png", "tour.mp4");
        // Three rows means both files were added plus the extra add cell.
        waitUntil(() -> itemCount(a, R.id.issue_corner_recycle) == 3);
        click(a, R.id.issue_corner_sure);
        assertEquals("请选择价格", lastToast());
        // Price row 2 maps to money 488, the value checked on the stored record below.
        item(a, R.id.issue_money_recycle, 2).performClick();
        // Another user's paid challenge is created now. It should lead the list while the app's
        // challenge is still unpaid.
        published(someone(), "别人的挑战", false);
        click(a, R.id.issue_corner_sure);
        // The order is created before this toast appears, so the record below already exists.
        waitForToast(a.getString(R.string.WeChat_is_empty));
        Rec cha = StandInServer.store.first("challenges", r -> r.is("title", "阳台花园"));
        assertEquals(488, cha.num("money"));
        assertTrue(((List<?>) cha.get("picUrls")).get(0).toString().startsWith(server + "/files/"));
        assertEquals(1, ((List<?>) cha.get("videoUrls")).size());
        // Created but not yet paid.
        assertFalse(cha.flag("paid"));
        // After the refresh the unpaid challenge is still absent from the top.
        refresh(page.findViewById(R.id.challenge_swipe));
        waitUntil(() -> "别人的挑战".equals(top(page)));

        // Completing the payment closes the publish screen. The list then shows the new challenge
        // on top without another pull.
        wechatPays(a);
        assertTrue(a.isFinishing());
        waitUntil(() -> "阳台花园".equals(top(page)));
    }
}
