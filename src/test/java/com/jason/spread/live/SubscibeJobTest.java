/*
 * Exercises the subscription page hosted by page(6, true): followed designers' rooms, replays and
 * its search box. Follows are posted to the server before the fragment loads, so its lists reflect
 * them. Each tap records the next activity intent. The test either checks that intent's extras or
 * starts it to test the next screen.
 */
package com.jason.spread.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.other.LiveWithOutActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.fragment.SubscibeFragment;
import com.tencent.live.LivePlayActivity;

import org.junit.Test;

public class SubscibeJobTest extends JobTest {

    /** The followed designers' rooms: the live one opens the player, the closed one the placeholder. */
    @Test
    public void watchLiveOrClosedRoom() {
        String token = loginAs("13911110001");
        // Following users 1 and 2 gives the two rows counted below.
        post("attention/createAttention", "accessToken=" + token + "&passiveUserId=1");
        post("attention/createAttention", "accessToken=" + token + "&passiveUserId=2");
        SubscibeFragment page = page(6, true);
        View root = page.getView();
        waitUntil(() -> itemCount(root, R.id.sub_recycler_list) == 2);
        // Row 1 belongs to designer 2, who is live. Row 0 belongs to user 1, whose room is closed.
        View live = item(root, R.id.sub_recycler_list, 1);
        assertEquals("陈默", text(live, R.id.item_sub_list_name));
        live.performClick();
        Intent play = opened(page.getActivity(), LivePlayActivity.class);
        // The player receives the viewer's id and the room id as strings, with room "2" being the
        // owner's own id.
        assertEquals(String.valueOf(store().userByToken(token).get("id")), play.getStringExtra("user_id"));
        assertEquals("2", play.getStringExtra("room_id"));
        assertEquals("陈默", play.getStringExtra("owner_name"));
        // owner_fav is true because the viewer follows the owner, and a non-empty sign is sent
        // along.
        assertTrue(play.getBooleanExtra("owner_fav", false) && !play.getStringExtra("sign").isEmpty());

        item(root, R.id.sub_recycler_list, 0).performClick();
        // A closed room opens a placeholder screen instead of the player. Tapping its background
        // closes it.
        LiveWithOutActivity closed = start(LiveWithOutActivity.class, nextStarted(page.getActivity()));
        click(closed, R.id.live_with_out_bg);
        assertTrue(closed.isFinishing());
    }

    /** A replay opens in the video player; a search needs a keyword, then opens the search screen. */
    @Test
    public void replayAndSearch() {
        loginAs("13911110002");
        SubscibeFragment page = page(6, true);
        View root = page.getView();
        // The replay list becomes visible only once its data arrives.
        waitUntil(() -> root.findViewById(R.id.buy_recycler_list).getVisibility() == View.VISIBLE);
        item(root, R.id.buy_recycler_list, 0).performClick();
        Intent video = opened(page.getActivity(), VideoPlayActivity.class);
        assertEquals("顺义别墅庭院讲解", video.getStringExtra("video_title"));
        // The video path is the full URL on the test server, not a bare file name.
        assertEquals(server + "/files/replay1.mp4", video.getStringExtra("video_path"));

        // An empty keyword gives the string-resource toast and opens no screen.
        search(root, R.id.common_search_edit, "");
        assertEquals(app().getString(R.string.please_input_key_word), lastToast());
        search(root, R.id.common_search_edit, "陈默");
        // The keyword is passed on, and the search screen fills its box with it.
        SearchActivity s = start(SearchActivity.class, nextStarted(page.getActivity()));
        assertEquals("陈默", text(s, R.id.search_et));
    }
}
