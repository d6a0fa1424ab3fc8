/*
 * Covers the open-live screen: its rules link, the title check, going live and ending the
 * broadcast. goLiveAndEnd drives lifecycles by hand with ActivityController. This lets the open
 * screen be paused while the push screen runs and resumed after it closes. The room's state is
 * read from the server through a follower's live-designer list.
 */
package com.jason.spread.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.user.AgreementActivity;
import com.jason.spread.mvp.view.activity.user.OpenLiveActivity;
import com.tencent.live.LivePushActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class OpenLiveJobTest extends JobTest {

    /** The rules link opens the live rules. */
    @Test
    public void readRules() {
        loginAs("13911110003");
        OpenLiveActivity a = start(OpenLiveActivity.class, null);
        click(a, R.id.open_live_tips);
        // nextStarted returns the intent the screen launched, and starting it shows the rules
        // page.
        AgreementActivity rules = start(AgreementActivity.class, nextStarted(a));
        assertEquals("直播行为规范", text(rules, R.id.common_title_text));
    }

    /** No title is refused; then the room is live until the push screen is left, and a follower's list shows it. */
    @Test
    public void goLiveAndEnd() {
        String fan = loginAs("13911110004"), token = loginAs("13911110005");
        Object me = store().userByToken(token).get("id");
        // The fan follows the streamer before the broadcast, so the streamer's room appears in the
        // fan's live list.
        post("attention/createAttention", "accessToken=" + fan + "&passiveUserId=" + me);
        ActivityController<OpenLiveActivity> open = Robolectric.buildActivity(OpenLiveActivity.class).setup();
        OpenLiveActivity a = open.get();
        // The submit is retried on every poll until the empty-title toast appears, so the test
        // does not depend on when the screen is ready to take the tap.
        waitUntil(() -> {
            click(a, R.id.open_live_sure);
            return "请输入直播标题".equals(lastToast());
        });
        type(a, R.id.open_live_title, "老房改造直播");
        type(a, R.id.open_live_content, "两居室拆改答疑");
        click(a, R.id.open_live_sure);
        Intent push = opened(a, LivePushActivity.class);
        // The room id is the streamer's user id sent as a string.
        assertEquals(String.valueOf(me), push.getStringExtra("room_id"));
        // The room is reported open right after submitting, before any push screen has started.
        assertTrue(liveFor(fan));

        // Pausing and stopping the open screen reproduces it being covered by the push screen.
        open.pause().stop();
        ActivityController<LivePushActivity> pushing = Robolectric.buildActivity(LivePushActivity.class, push).setup();
        click(pushing.get(), R.id.live_push_close);
        assertTrue(pushing.get().isFinishing());
        // The push screen is taken through destroy so that its own teardown runs.
        pushing.pause().stop().destroy();
        // Once the open screen is back in front, the server closes the room after a delay, hence
        // the wait.
        open.restart().start().resume();
        waitUntil(() -> !liveFor(fan));
    }

    /** Whether the first room in the follower's live list is open. */
    private static boolean liveFor(String fan) {
        // The fan follows only this streamer, so entry 0 is this room. An empty list would make
        // get(0) throw.
        return data("app/fav/getLiveDesignerList", "accessToken=" + fan).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("liveInfo").get("isOpen").getAsBoolean();
    }
}
