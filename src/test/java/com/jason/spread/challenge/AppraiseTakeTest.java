package com.jason.spread.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.challenge.ChallengeAppraiseActivity;
import com.jason.spread.mvp.view.activity.challenge.TakeChallengeActivity;
import com.jason.spread.mvp.view.fragment.ChallengeFragment;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** The publisher picks the top three entries, which ends the challenge; a designer joins a challenge. */
public class AppraiseTakeTest extends ChallengeJobs {

    private static List<Rec> entries(int chaId) {
        return StandInServer.store.find("challengeEntries", e -> e.is("challengeId", chaId));
    }

    @Test
    public void pickTheTopThree() {
        int id = published(loginAs("13700000231"), "卫生间干湿分离", false);
        // Four entries from four new users, so the appraise list has one row more than the three
        // places to fill.
        for (int i = 1; i <= 4; i++) {
            join(someone(), id, "方案" + i);
        }
        ChallengeAppraiseActivity a = start(ChallengeAppraiseActivity.class, new Intent().putExtra("chaId", id));
        // Tapping before the rows arrive would test an empty list, so the test waits for all four.
        waitUntil(() -> itemCount(a, R.id.appraise_recycler) == 4);
        click(a, R.id.appraise_sure);
        assertEquals("请选择前三名", lastToast());
        // Item 2 is tapped twice. A repeated tap neither counts it twice nor drops it, because the
        // ranking stored at 51 is exactly items 2, 0 and 3 in that order.
        for (int i : new int[]{2, 2, 0, 3}) {
            click(item(a, R.id.appraise_recycler, i), R.id.item_appraise_select);
        }
        assertEquals("选择完成", text(a, R.id.appraise_title));
        // With three places filled, a fourth pick is refused with a toast and the choice is not
        // changed.
        click(item(a, R.id.appraise_recycler, 1), R.id.item_appraise_select);
        assertEquals("大挑战只评选前三名，如需调整排名，请点击'重选'", lastToast());
        click(a, R.id.appraise_sure);
        waitForToast("评选成功");
        assertTrue(a.isFinishing());
        // Result code 1 is what the detail screen treats as "appraised" in ChallengeDetailTest.
        assertEquals(1, shadowOf(a).getResultCode());
        List<Rec> e = entries(id);
        assertEquals(List.of(e.get(2).str("id"), e.get(0).str("id"), e.get(3).str("id")),
                StandInServer.store.get("challenges", id).get("chosen"));
        // Rewards by store index: item 2 ranked first gets 149, item 0 second gets 89, item 3
        // third gets 59, and unpicked item 1 gets 0.
        assertEquals(List.of(89, 0, 149, 59), e.stream().map(r -> r.num("reward")).collect(Collectors.toList()));
        // The list shows it ended.
        View page = ((ChallengeFragment) page(1, true)).getView();
        // The newest challenge is row 0 of the list; once ranked it reads "已结束" and its join
        // button is gone.
        waitUntil(() -> "已结束".equals(text(item(page, R.id.challenge_tz_recycle, 0), R.id.tz_time)));
        assertEquals(View.GONE, item(page, R.id.challenge_tz_recycle, 0).findViewById(R.id.tz_take).getVisibility());
    }

    @Test
    public void joinWithTextAPictureAndAVideo() {
        // The app's user joins a challenge that a different user published.
        loginAs("13700000232");
        int id = published(someone(), "餐边柜", false);
        TakeChallengeActivity a = start(TakeChallengeActivity.class, new Intent().putExtra("chaId", id));
        type(a, R.id.issue_corner_desc, "餐边柜做到顶，中间留咖啡台");
        click(a, R.id.issue_corner_sure);
        // Text alone is refused; at least one picture or video is required.
        assertEquals("请添加图片或视频", lastToast());
        addMedia(a, R.id.issue_corner_recycle, R.id.item_issue_corner_iv, "balcony.png", "tour.mp4");
        // Two files give three rows, one more than the media added, so both files are in the list.
        waitUntil(() -> itemCount(a, R.id.issue_corner_recycle) == 3);
        click(a, R.id.issue_corner_sure);
        waitUntil(a::isFinishing);
        assertEquals(1, shadowOf(a).getResultCode());
        Rec entry = entries(id).get(0);
        assertEquals("餐边柜做到顶，中间留咖啡台", entry.str("description"));
        assertTrue(((List<?>) entry.get("picUrls")).get(0).toString().startsWith(server + "/files/"));
        assertEquals(1, ((List<?>) entry.get("videoUrls")).size());
    }
}
