/*
 * Checks that a live designer can be watched from their profile and followed from the player. The
 * test opens the profile, waits for its live section, starts the player with the intent the
 * profile recorded, and then toggles follow twice. After each toggle it checks both the button
 * label and the stored follow relation through CornerApi.follows.
 */
package com.jason.spread.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.server.CornerApi;
import com.jason.spread.server.Rec;
import com.tencent.live.LivePlayActivity;

import org.junit.Test;

public class LivePlayJobTest extends JobTest {

    /** A live designer's profile opens the player, which shows the owner and follows and unfollows them. */
    @Test
    public void watchFromProfileAndFollow() {
        Rec me = loggedInUser("13911110006");
        DesignerActivity d = start(DesignerActivity.class, new Intent().putExtra("userID", 2));
        // The live section becomes visible only after the profile has loaded and found designer 2
        // live.
        waitUntil(() -> d.findViewById(R.id.work_live_ll).getVisibility() == View.VISIBLE);
        click(d, R.id.watch_live_work);
        LivePlayActivity p = start(LivePlayActivity.class, opened(d, LivePlayActivity.class));
        assertEquals("陈默", text(p, R.id.live_play_name));
        assertEquals("关注", text(p, R.id.live_play_care));
        // Each tap flips the follow state, and the label alternates between 关注 and 已关注. The first
        // tap follows and the second unfollows.
        click(p, R.id.live_play_care);
        waitForToast("关注成功");
        assertTrue(CornerApi.follows(me, 2) && "已关注".equals(text(p, R.id.live_play_care)));
        click(p, R.id.live_play_care);
        waitForToast("取消关注");
        // The store no longer holds the relation after the unfollow, so the label reverts to 关注.
        assertFalse(CornerApi.follows(me, 2));
        assertEquals("关注", text(p, R.id.live_play_care));
    }
}
