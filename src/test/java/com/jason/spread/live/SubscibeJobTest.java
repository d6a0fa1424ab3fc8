package com.jason.spread.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.other.LiveWithOutActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.fragment.SubscibeFragment;
import com.jason.spread.server.StandInServer;
import com.tencent.live.LivePlayActivity;

import org.junit.Test;

public class SubscibeJobTest extends JobTest {

    /** The followed designers' rooms: the live one opens the player, the closed one the placeholder. */
    @Test
    public void watchLiveOrClosedRoom() {
        String token = loginAs("13911110001");
        post("attention/createAttention", "accessToken=" + token + "&passiveUserId=1");
        post("attention/createAttention", "accessToken=" + token + "&passiveUserId=2");
        SubscibeFragment page = LiveJobs.show(new SubscibeFragment());
        View root = page.getView();
        waitUntil(() -> ((RecyclerView) root.findViewById(R.id.sub_recycler_list)).getAdapter().getItemCount() == 2);
        View live = LiveJobs.item(root, R.id.sub_recycler_list, 1);
        assertEquals("陈默", ((TextView) live.findViewById(R.id.item_sub_list_name)).getText().toString());
        live.performClick();
        Intent play = LiveJobs.started(page.getActivity());
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(String.valueOf(StandInServer.store.userByToken(token).get("id")), play.getStringExtra("user_id"));
        assertEquals("2", play.getStringExtra("room_id"));
        assertEquals("陈默", play.getStringExtra("owner_name"));
        assertTrue(play.getBooleanExtra("owner_fav", false) && !play.getStringExtra("sign").isEmpty());

        LiveJobs.item(root, R.id.sub_recycler_list, 0).performClick();
        LiveWithOutActivity closed = start(LiveWithOutActivity.class, nextStarted(page.getActivity()));
        click(closed, R.id.live_with_out_bg);
        assertTrue(closed.isFinishing());
    }

    /** A replay opens in the video player; a search needs a keyword, then opens the search screen. */
    @Test
    public void replayAndSearch() {
        loginAs("13911110002");
        SubscibeFragment page = LiveJobs.show(new SubscibeFragment());
        View root = page.getView();
        waitUntil(() -> root.findViewById(R.id.buy_recycler_list).getVisibility() == View.VISIBLE);
        LiveJobs.item(root, R.id.buy_recycler_list, 0).performClick();
        Intent video = nextStarted(page.getActivity());
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("顺义别墅庭院讲解", video.getStringExtra("video_title"));
        assertEquals(server + "/files/replay1.mp4", video.getStringExtra("video_path"));

        EditText search = root.findViewById(R.id.common_search_edit);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app().getString(R.string.please_input_key_word), lastToast());
        search.setText("陈默");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity s = start(SearchActivity.class, nextStarted(page.getActivity()));
        assertEquals("陈默", ((TextView) s.findViewById(R.id.search_et)).getText().toString());
    }
}
