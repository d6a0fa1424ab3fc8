/*
 * Drives the challenge tab of the main page. It checks the paid-challenge total after a pull to
 * refresh, and the list rows' play, join and open actions. It checks the designer ranking tab's
 * share, admire and open actions, and that publishing a challenge needs a login. Each action is
 * verified by the intent it starts or by text read back from the row.
 */
package com.jason.spread.challenge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.challenge.ChallengeDetailForSourceActivity;
import com.jason.spread.mvp.view.activity.challenge.IssueChallengActivity;
import com.jason.spread.mvp.view.activity.challenge.TakeChallengeActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.fragment.ChallengeFragment;
import com.jason.spread.server.CornerApi;
import com.jason.spread.server.StandInServer;

import org.junit.Test;

/** The challenge page: totals, the challenge list and the designer ranking with their controls. */
public class ChallengeFragmentTest extends ChallengeJobs {

    @Test
    public void totalsRefreshListAndItsControls() {
        ChallengeFragment f = page(1, true);
        View v = f.getView();
        // The first totals must be shown before new challenges are published. Otherwise the wait
        // below could pass on the first load rather than on the refresh.
        waitUntil(() -> !text(v, R.id.challenge_cha_count).isEmpty());
        String token = someone();
        // One user publishes a picture challenge and then a video challenge. The later one, "x",
        // becomes row 0 and the picture one row 1.
        int id = published(token, "图片挑战", false);
        published(token, "x", true);
        refresh(v.findViewById(R.id.challenge_swipe));
        // The expected total counts every paid challenge in the store, including ones from earlier
        // tests, and both challenges above are paid by published.
        String paid = String.valueOf(StandInServer.store.find("challenges", c -> c.flag("paid")).size());
        waitUntil(() -> text(v, R.id.challenge_cha_count).equals(paid) && text(item(v, R.id.challenge_tz_recycle, 0), R.id.tz_title).equals("x"));
        click(item(v, R.id.challenge_tz_recycle, 0), R.id.tz_play);
        // The play button hands the row's video URL to the player.
        assertEquals(server + "/files/v.mp4", opened(f.getActivity(), VideoPlayActivity.class).getStringExtra("video_path"));
        // Row 1's join button opens the join screen for the picture challenge's id.
        click(item(v, R.id.challenge_tz_recycle, 1), R.id.tz_take);
        assertEquals(id, opened(f.getActivity(), TakeChallengeActivity.class).getIntExtra("chaId", 0));
        item(v, R.id.challenge_tz_recycle, 1).performClick();
        assertEquals(id, opened(f.getActivity(), ChallengeDetailForSourceActivity.class).getIntExtra("chaId", 0));
    }

    @Test
    public void rankingShareAdmireAndOpen() {
        loginAs("13700000201");
        ChallengeFragment f = page(1, true);
        View v = f.getView();
        // Rankings are loaded before the tab is switched, so row 0 exists when it is read.
        waitUntil(() -> itemCount(v, R.id.challenge_zs_recycle) > 0);
        click(f.getActivity(), R.id.challenge_tab_zsb);
        String name = text(item(v, R.id.challenge_zs_recycle, 0), R.id.item_cha_zs_name);
        // The row's nickname is matched to its store record to learn the designer's id.
        int userId = StandInServer.store.first("users", u -> u.is("nickName", name)).num("id");
        click(item(v, R.id.challenge_zs_recycle, 0), R.id.item_cha_zs_share_parent);
        Intent share = opened(f.getActivity(), ShareActivity.class);
        // The share screen gets the id as a string and the nickname as its title.
        assertEquals(String.valueOf(userId), share.getStringExtra("id"));
        assertEquals(name, share.getStringExtra("shareTitle"));
        // Votes are read before admiring. The row's flower count must then read one more than
        // that.
        int votes = CornerApi.votes("设计师", userId);
        click(item(v, R.id.challenge_zs_recycle, 0), R.id.item_cha_zs_admire);
        waitUntil(() -> text(item(v, R.id.challenge_zs_recycle, 0), R.id.item_cha_zs_flower).equals(String.valueOf(votes + 1)));
        item(v, R.id.challenge_zs_recycle, 0).performClick();
        // Tapping the row opens the designer page with the id under "userID".
        assertEquals(userId, opened(f.getActivity(), DesignerActivity.class).getIntExtra("userID", 0));
    }

    @Test
    public void startNeedsLogIn() {
        ChallengeFragment f = page(1, true);
        // Logged out, the start button leads to login; once logged in, the same button opens the
        // publish screen.
        click(f.getActivity(), R.id.challenge_start);
        opened(f.getActivity(), LoginActivity.class);
        loginAs("13700000202");
        click(f.getActivity(), R.id.challenge_start);
        opened(f.getActivity(), IssueChallengActivity.class);
    }
}
