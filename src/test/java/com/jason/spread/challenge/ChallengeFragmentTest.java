package com.jason.spread.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.challenge.ChallengeDetailForSourceActivity;
import com.jason.spread.mvp.view.activity.challenge.IssueChallengActivity;
import com.jason.spread.mvp.view.activity.challenge.TakeChallengeActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.fragment.ChallengeFragment;
import com.jason.spread.mvp.view.fragment.mine.MineChallengeFragment;
import com.jason.spread.server.CornerApi;
import com.jason.spread.server.StandInServer;

import org.junit.Test;

/** The challenge page: totals, the challenge list and the designer ranking with their controls; and "my challenges". */
public class ChallengeFragmentTest extends ChallengeJobs {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String started(ChallengeFragment f) {
        Intent next = nextStarted(f.getActivity());
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void totalsRefreshListAndItsControls() {
        ChallengeFragment f = show(new ChallengeFragment());
        View v = f.getView();
        waitUntil(() -> !text(v, R.id.challenge_cha_count).isEmpty());
        String token = someone();
        int id = published(token, "图片挑战", false);
        published(token, "x", true);
        refresh(v.findViewById(R.id.challenge_swipe));
        long paid = StandInServer.store.find("challenges", c -> c.flag("paid")).size();
        assertEquals(String.valueOf(paid), text(v, R.id.challenge_cha_count));
        assertEquals("x", text(item(v, R.id.challenge_tz_recycle, 0), R.id.tz_title));
        tap(v, R.id.challenge_tz_recycle, 0, R.id.tz_play);
        assertEquals(server + "/files/v.mp4", nextStarted(f.getActivity()).getStringExtra("video_path"));
        tap(v, R.id.challenge_tz_recycle, 1, R.id.tz_take);
        Intent take = nextStarted(f.getActivity());
        assertEquals(TakeChallengeActivity.class.getName(), take.getComponent().getClassName());
        assertEquals(id, take.getIntExtra("chaId", 0));
        item(v, R.id.challenge_tz_recycle, 1).performClick();
        Intent detail = nextStarted(f.getActivity());
        assertEquals(ChallengeDetailForSourceActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("chaId", 0));
    }

    @Test
    public void rankingShareAdmireAndOpen() {
        loginAs("13700000201");
        ChallengeFragment f = show(new ChallengeFragment());
        View v = f.getView();
        RecyclerView ranks = v.findViewById(R.id.challenge_zs_recycle);
        waitUntil(() -> ranks.getAdapter().getItemCount() > 0);
        click(f.getActivity(), R.id.challenge_tab_zsb);
        View row = item(v, R.id.challenge_zs_recycle, 0);
        String name = text(row, R.id.item_cha_zs_name);
        int userId = StandInServer.store.first("users", u -> u.is("nickName", name)).num("id");
        tap(v, R.id.challenge_zs_recycle, 0, R.id.item_cha_zs_share_parent);
        Intent share = nextStarted(f.getActivity());
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(String.valueOf(userId), share.getStringExtra("id"));
        assertEquals(name, share.getStringExtra("shareTitle"));
        int votes = CornerApi.votes("设计师", userId);
        tap(v, R.id.challenge_zs_recycle, 0, R.id.item_cha_zs_admire);
        waitUntil(() -> CornerApi.votes("设计师", userId) == votes + 1);
        waitUntil(() -> text(item(v, R.id.challenge_zs_recycle, 0), R.id.item_cha_zs_flower).equals(String.valueOf(votes + 1)));
        item(v, R.id.challenge_zs_recycle, 0).performClick();
        assertEquals(userId, nextStarted(f.getActivity()).getIntExtra("userID", 0));
    }

    @Test
    public void startNeedsLogIn() {
        ChallengeFragment f = show(new ChallengeFragment());
        click(f.getActivity(), R.id.challenge_start);
        assertEquals(LoginActivity.class.getName(), started(f));
        loginAs("13700000202");
        click(f.getActivity(), R.id.challenge_start);
        assertEquals(IssueChallengActivity.class.getName(), started(f));
    }

    @Test
    public void myChallenges() {
        String token = loginAs("13700000203");
        published(token, "我的挑战", false);
        join(token, published(someone(), "别人的挑战", false), "参与");
        MineChallengeFragment f = show(new MineChallengeFragment());
        RecyclerView list = f.getView().findViewById(R.id.mine_cha_recycle);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("别人的挑战", text(item(list, R.id.mine_cha_recycle, 0), R.id.tz_title));
        assertFalse(item(list, R.id.mine_cha_recycle, 0).findViewById(R.id.tz_is_mine).isShown());
        assertTrue(item(list, R.id.mine_cha_recycle, 1).findViewById(R.id.tz_is_mine).isShown());
    }
}
