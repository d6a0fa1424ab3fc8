package com.jason.spread.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jason.spread.R;
import com.jason.spread.event.DismissAnimEvent;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.activity.other.NewHomeRankActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.activity.user.UserCenterActivity;
import com.jason.spread.mvp.view.activity.user.UserPayActivity;
import com.jason.spread.mvp.view.fragment.HomeFragment;
import com.jason.spread.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;

/** HomeFragment (page 0): the card stack, the ranking strip, the own header, the first-run overlay. */
public class HomeFragmentTest extends HomeJobs {
    private HomeFragment home;

    private View v(int id) {
        return home.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    /** Shows Home and lets its intro run to its end, where it asks for the ranking, the profile and the cards. */
    private void open() {
        home = show(new HomeFragment());
        waitUntil(() -> {
            pass(100);
            return ((ViewGroup) v(R.id.card_home_parent)).getChildCount() > 0 && ((ViewGroup) v(R.id.home_vf)).getChildCount() > 0;
        });
    }

    private Intent opened() {
        return nextStarted(home.getActivity());
    }

    /** Taps the card on top and checks the screen it opens against the stand-in's card. */
    private void tapTopCard(JsonObject card, int index) {
        tapOver(v(R.id.card_home_parent), v(R.id.card_home_parent).findViewById(index));
        Intent next = opened();
        if ("001".equals(card.get("type").getAsString())) {
            assertEquals(DesignerWorkDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(card.get("id").getAsInt(), next.getIntExtra("miniShopStockId", -1));
            assertEquals(card.get("params").getAsInt(), next.getIntExtra("userId", -1));
        } else {
            assertEquals(DesignerActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(card.get("id").getAsInt(), next.getIntExtra("userID", -1));
        }
    }

    @After
    public void leave() {
        EventBus.getDefault().unregister(home);
    }

    @Test
    public void cardsBrowseAndOpenWorksAndDesigners() {
        loginAs("13700000801");
        open();
        JsonArray cards = data("app/com/indexRecommend", "pageNum=0&pageSize=20").getAsJsonArray();
        assertEquals(Math.min(10, cards.size()), ((ViewGroup) v(R.id.card_home_parent)).getChildCount());
        JsonObject top = cards.get(0).getAsJsonObject();
        assertEquals(top.get("secondDesc").getAsString(), text(R.id.home_intro));
        tapTopCard(top, 0);

        // Swiping down moves to the next card until one of the other kind is on top.
        int i = 0;
        while (cards.get(i).getAsJsonObject().get("type").equals(top.get("type"))) {
            touch(v(R.id.card_home_parent), 200, 300, 300);
            pass(600);
            i++;
            assertEquals(cards.get(i).getAsJsonObject().get("secondDesc").getAsString(), text(R.id.home_intro));
        }
        tapTopCard(cards.get(i).getAsJsonObject(), i);
    }

    @Test
    public void headerStripAndFirstRunOverlay() {
        loginAs("13700000802");
        open();
        assertEquals(Math.min(5, StandInServer.store.designersByHot().size()), ((ViewGroup) v(R.id.home_vf)).getChildCount());
        assertEquals(StandInServer.store.designersByHot().get(0).str("nickName"), ((TextView) ((ViewGroup) v(R.id.home_vf)).getChildAt(0).findViewById(R.id.item_vf_name)).getText().toString());
        assertEquals("用户0802", text(R.id.home_user_name));
        assertEquals(1f, v(R.id.home_registered).getAlpha(), 0f);

        View cards = v(R.id.card_home_parent);
        tapOver(cards, v(R.id.home_vf));
        assertEquals(NewHomeRankActivity.class.getName(), opened().getComponent().getClassName());
        tapOver(cards, v(R.id.home_user_head));
        assertEquals(UserCenterActivity.class.getName(), opened().getComponent().getClassName());
        tapOver(cards, v(R.id.home_registered));
        assertEquals(UserPayActivity.class.getName(), opened().getComponent().getClassName());
        tapOver(cards, v(R.id.home_user_go));
        Intent search = opened();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("all", search.getStringExtra("type"));

        // The first run shows the tutorial until MainActivity's first page change closes it; then never again.
        assertEquals(View.VISIBLE, v(R.id.gif_parent).getVisibility());
        EventBus.getDefault().post(new DismissAnimEvent());
        assertEquals(View.GONE, v(R.id.gif_parent).getVisibility());
        EventBus.getDefault().unregister(home);
        open();
        assertEquals(View.GONE, v(R.id.gif_parent).getVisibility());
    }
}
