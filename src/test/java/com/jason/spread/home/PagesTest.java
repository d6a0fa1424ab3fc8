/*
 * Checks the main pages against the store: Home (its card stack, ranking strip, header and
 * first-run overlay), Rankings, the designer directory, the ranking hub with an activity page, and
 * the old podium ranking. Home tests assign the `home` fragment first, because `v` and `children`
 * look up views inside it. `intro` must be waited out before Home's views are filled. Expected
 * values come from the store's hot ordering or from `data` fetched from the same endpoints the
 * pages use. Taps check which activity is opened and with which extras.
 */
package com.jason.spread.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.MainActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.activity.other.ActiveDetailActivity;
import com.jason.spread.mvp.view.activity.other.HomeRankActivity;
import com.jason.spread.mvp.view.activity.other.NewHomeRankActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.activity.user.UserCenterActivity;
import com.jason.spread.mvp.view.activity.user.UserPayActivity;
import com.jason.spread.mvp.view.fragment.DirectoriesFragment;
import com.jason.spread.mvp.view.fragment.HomeFragment;
import com.jason.spread.mvp.view.fragment.RankFragment;
import com.jason.spread.server.Rec;
import com.jason.spread.utils.other.SharedUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The pages Home (cards, ranking strip, header, first-run overlay), Rankings and Directories; the hub, an activity, the old designer ranking. */
public class PagesTest extends JobTest {
    /**
     * Home fragment of the running test; `v` and `children` fail until it is set.
     */
    private HomeFragment home;

    private View v(int id) {
        return home.getView().findViewById(id);
    }

    private int children(int id) {
        return ((ViewGroup) v(id)).getChildCount();
    }

    /** Lets Home's intro run to its end, where it asks for the ranking, the profile and the cards. */
    private void intro() {
        waitUntil(() -> {
            // Idling 100 ms on each check lets the intro animation advance until the header is
            // fully opaque and both the cards and the flipper have children.
            idleFor(100);
            return v(R.id.home_user_info).getAlpha() == 1f && children(R.id.card_home_parent) > 0 && children(R.id.home_vf) > 0;
        });
    }

    /** Taps card i (on top): a work or a designer, as the stand-in's card says. */
    private void tapCard(JsonObject card, int i) {
        // The card stack lies over the page, so the tap is aimed through it at card view `i`.
        tapOver(v(R.id.card_home_parent), v(R.id.card_home_parent).findViewById(i));
        boolean work = "001".equals(card.get("type").getAsString());
        Intent next = opened(home.getActivity(), work ? DesignerWorkDetailsActivity.class : DesignerActivity.class);
        // A work card opens its detail with `params` as the owner's `userId`; a designer card
        // passes no `userId`, which reads back as -1.
        assertEquals(card.get("id").getAsInt(), next.getIntExtra(work ? "miniShopStockId" : "userID", -1));
        assertEquals(work ? card.get("params").getAsInt() : -1, next.getIntExtra("userId", -1));
    }

    private static int designers(JsonObject book) {
        // Counts every designer in the letter-keyed book: for example groups of 2 and 3 give 5.
        return book.entrySet().stream().mapToInt(e -> e.getValue().getAsJsonArray().size()).sum();
    }

    @Test
    public void homeCardsOpenWorksAndDesigners() {
        loginAs("13700000801");
        home = page(0, true);
        intro();
        JsonArray cards = data("app/com/indexRecommend", "pageNum=0&pageSize=20").getAsJsonArray();
        // The stack shows at most 10 of the fetched cards: 20 cards give 10 views, 4 give 4.
        assertEquals(Math.min(10, cards.size()), children(R.id.card_home_parent));
        tapCard(cards.get(0).getAsJsonObject(), 0);
        // Swiping down brings the next card up, until one of the other kind is on top.
        int i = 0;
        while (cards.get(i).getAsJsonObject().get("type").equals(cards.get(0).getAsJsonObject().get("type"))) {
            // Before each swipe the intro text shows the top card's `secondDesc`.
            assertEquals(cards.get(i).getAsJsonObject().get("secondDesc").getAsString(), text(home.getView(), R.id.home_intro));
            touch(v(R.id.card_home_parent), 200, 300, 300);
            // The 600 ms idle after each drag lets the next card settle on top before it is read.
            idleFor(600);
            i++;
        }
        tapCard(cards.get(i).getAsJsonObject(), i);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeHeaderAndRankingStrip() {
        // A member whose long intro must leave the head and the arrow on screen.
        loginAs("13800000001");
        // Holding the store's lock keeps the server's replies back while the 3.1 s idle passes.
        synchronized (store()) {
            // The replies wait while the host's clock passes 3 s: the ranking strip flips only once it has entries.
            home = page(0, true);
            idleFor(3100);
        }
        intro();
        // The flipper's first entry is the hottest designer.
        assertEquals(store().designersByHot().get(0).str("nickName"), text(((ViewGroup) v(R.id.home_vf)).getChildAt(0), R.id.item_vf_name));
        waitUntil(() -> "林晓设计".equals(text(home.getView(), R.id.home_user_name)));
        View cards = v(R.id.card_home_parent);
        // Each header control sits under the card stack, so it is tapped through it.
        tapOver(cards, v(R.id.home_vf));
        opened(home.getActivity(), NewHomeRankActivity.class);
        tapOver(cards, v(R.id.home_user_head));
        opened(home.getActivity(), UserCenterActivity.class);
        tapOver(cards, v(R.id.home_registered));
        opened(home.getActivity(), UserPayActivity.class);
        tapOver(cards, v(R.id.home_user_go));
        assertEquals("all", opened(home.getActivity(), SearchActivity.class).getStringExtra("type"));
    }

    @Test
    public void firstRunOverlayClosesOnLeavingHomeAndStaysClosed() {
        // Two launches of a fresh main screen: the overlay shows on the first and stays gone on
        // the second, because closing it on the first launch is remembered.
        for (int run = 0; run < 2; run++) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            home = (HomeFragment) main.get().getSupportFragmentManager().getFragments().get(0);
            intro();
            assertEquals(run == 0 ? View.VISIBLE : View.GONE, v(R.id.gif_parent).getVisibility());
            // Swiping to the directory (page 4), whose lists are let to arrive before the screen closes.
            ((ViewPager) main.get().findViewById(R.id.view_pager)).setCurrentItem(4);
            // Changing the page closes the overlay at once.
            assertEquals(View.GONE, v(R.id.gif_parent).getVisibility());
            waitUntil(() -> itemCount(main.get(), R.id.indexes_recycler) > 0);
            // The fragments are copied before teardown, and any still on the event bus are
            // unregistered, so the second launch's pages are the only subscribers.
            List<Object> pages = new ArrayList<>(main.get().getSupportFragmentManager().getFragments());
            main.pause().stop().destroy();
            pages.stream().filter(EventBus.getDefault()::isRegistered).forEach(EventBus.getDefault()::unregister);
        }
    }

    @Test
    public void continueEndsTheFirstRunOverlay() {
        home = page(0, true);
        intro();
        assertEquals(View.VISIBLE, v(R.id.gif_parent).getVisibility());
        // The overlay's animation must be loaded before continue is tapped.
        waitUntil(() -> ((LottieAnimationView) v(R.id.main_gif)).getComposition() != null);
        tap(v(R.id.gif_continue));
        assertEquals(View.GONE, v(R.id.gif_parent).getVisibility());
        // Ending the overlay saves the first-login flag as the string "false".
        assertEquals("false", SharedUtil.get(SharedUtil.IS_FIRST_LOGIN));
    }

    /** The main screen brought back by a screen that changed the user (singleTask): its Home page then. */
    private static HomeFragment back(ActivityController<MainActivity> main) {
        main.newIntent(new Intent(app(), MainActivity.class));
        // A zero idle lets the work posted by the new intent run before Home is fetched again.
        idleFor(0);
        return page(main.get(), 0);
    }

    @Test
    public void theHeaderFollowsALogInAndASignOut() {
        ActivityController<MainActivity> main = main();
        home = page(main.get(), 0);
        intro();
        // With nobody logged in, the header name is empty.
        assertEquals("", text(home.getView(), R.id.home_user_name));
        loginAs("13700000804");
        home = back(main);
        intro();
        waitUntil(() -> "用户0804".equals(text(home.getView(), R.id.home_user_name)));
        // Clearing the `info` preferences signs the user out, so Home shows an empty name again.
        app().getSharedPreferences("info", Context.MODE_PRIVATE).edit().clear().commit();
        home = back(main);
        intro();
        assertEquals("", text(home.getView(), R.id.home_user_name));
    }

    @Test
    public void rankingsOpenADesignerAndSearchDesigners() {
        RankFragment rank = page(5, true);
        View root = rank.getView();
        List<Rec> hot = store().designersByHot();
        // Both the hot list and the side list hold the top 10 designers, or all of them if there
        // are fewer.
        waitUntil(() -> itemCount(root, R.id.hot_rank_recycler_list) == Math.min(10, hot.size()) && itemCount(root, R.id.sub_rank_recycle_list) == itemCount(root, R.id.hot_rank_recycler_list));
        assertEquals(hot.get(0).str("nickName"), text(item(root, R.id.hot_rank_recycler_list, 0), R.id.item_rank_list_name));
        // The second tab shows the newest list in place of the hot one.
        item(root, R.id.rank_recycler_tab, 1).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.new_swipeRefreshLayout).getVisibility());
        // Newest is chosen by `createTime` compared as strings.
        Rec newest = hot.stream().max(Comparator.comparing(u -> u.str("createTime"))).get();
        waitUntil(() -> newest.str("nickName").equals(text(item(root, R.id.new_rank_recycle_list, 0), R.id.item_rank_list_name)));
        item(root, R.id.new_rank_recycle_list, 0).performClick();
        assertEquals(newest.num("id"), opened(rank.getActivity(), DesignerActivity.class).getIntExtra("userID", -1));

        // Padded spaces are typed on purpose; the trimmed name must match exactly one designer.
        search(root, R.id.common_search_edit, " 陈默 ");
        Intent next = opened(rank.getActivity(), SearchActivity.class);
        // The ranking page sends no `type`, where Home sends "all" and the directory "designer".
        assertNull(next.getStringExtra("type"));
        SearchActivity s = start(SearchActivity.class, next);
        waitUntil(() -> itemCount(s, R.id.search_designer_recycler) == 1);
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void directoryLettersCardsAndSearch() {
        JsonObject book = data("app/fav/getDesignerAddressBook", "").getAsJsonObject();
        List<Rec> stars = store().designersByHot();
        stars.removeIf(u -> !u.flag("recommend"));
        DirectoriesFragment dir = page(4, true);
        View root = dir.getView();
        // The carousel holds the recommended designers first, then every designer in the book.
        waitUntil(() -> itemCount(root, R.id.in_box_recycle) == stars.size() + designers(book));
        List<String> keys = new ArrayList<>(book.keySet());
        assertEquals(keys.size(), itemCount(root, R.id.indexes_recycler));
        // The last letter brings its group's first designer, the list's last, to the carousel's
        // centre (a phone's height shows several designers), and its letter is the one highlighted.
        int last = keys.size() - 1;
        // The last group starts after all earlier entries: with 2 stars and groups of 3 and 4, it
        // starts at 2 + 7 − 4 = 5.
        int at = stars.size() + designers(book) - book.get(keys.get(last)).getAsJsonArray().size();
        item(root, R.id.indexes_recycler, last).performClick();
        assertEquals(keys.get(last), text(root, R.id.box_char_tips));
        idleFor(50);
        CarouselLayoutManager carousel = (CarouselLayoutManager) ((RecyclerView) root.findViewById(R.id.in_box_recycle)).getLayoutManager();
        assertEquals(at, carousel.getCenterItemPosition());
        assertEquals(book.get(keys.get(last)).getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString(), text(carousel.findViewByPosition(at), R.id.item_in_box_name));
        // The tapped letter gets the highlighted background.
        assertEquals(R.drawable.bg_char, shadowOf(item(root, R.id.indexes_recycler, last).findViewById(R.id.item_char).getBackground()).getCreatedFromResId());

        // The star brings the first star designer back to the centre.
        click(root, R.id.box_char_star);
        idleFor(50);
        // The star returns the carousel to position 0, the first recommended designer.
        assertEquals(0, carousel.getCenterItemPosition());
        carousel.findViewByPosition(0).performClick();
        assertEquals(stars.get(0).num("id"), opened(dir.getActivity(), DesignerActivity.class).getIntExtra("userID", -1));
        // A blank query is rejected with a toast and opens nothing.
        search(root, R.id.et_search, " ");
        waitForToast("请输入关键字");
        search(root, R.id.et_search, "林晓");
        assertEquals("designer", opened(dir.getActivity(), SearchActivity.class).getStringExtra("type"));
    }

    @Test
    public void hubOpensDesignersAndAnActivityWithComments() {
        NewHomeRankActivity h = start(NewHomeRankActivity.class, null);
        List<Rec> hot = store().designersByHot();
        // The hub needs the recommended designers, the top 10 by hotness, and at least one
        // activity.
        waitUntil(() -> itemCount(h, R.id.home_recommended_recycler) == hot.stream().filter(u -> u.flag("recommend")).count()
                && itemCount(h, R.id.home_japan_recycler) == Math.min(10, hot.size()) && itemCount(h, R.id.home_design_active) > 0);
        assertEquals(hot.get(0).str("name"), text(item(h, R.id.home_japan_recycler, 0), R.id.item_rank_japan_name));
        item(h, R.id.home_japan_recycler, 0).performClick();
        assertEquals(hot.get(0).num("id"), opened(h, DesignerActivity.class).getIntExtra("userID", -1));
        item(h, R.id.home_design_active, 0).performClick();
        Intent open = opened(h, ActiveDetailActivity.class);
        Rec act = store().get("activities", open.getIntExtra("activeId", -1));

        loginAs("13700000803");
        ActiveDetailActivity a = start(ActiveDetailActivity.class, open);
        // Comments on this activity already in the store, to compare against the count label
        // before and after sending.
        int before = store().find("comments", c -> c.is("additionalEnum", "官方活动") && c.is("relationId", act.get("id"))).size();
        waitUntil(() -> act.str("title").equals(text(a, R.id.active_title)) && text(a, R.id.corner_detail_comment_title).equals("全部" + before + "条评论"));
        // The date shown is the month and day taken from characters 5–7 and 8–10 of `createTime`.
        assertEquals("发布于：" + act.str("createTime").substring(5, 7) + "月" + act.str("createTime").substring(8, 10) + "日", text(a, R.id.active_time));
        // A whitespace-only comment is refused with a toast.
        type(a, R.id.corner_detail_comment_input, "  ");
        click(a, R.id.corner_detail_comment_send);
        waitForToast("请输入评论内容");
        type(a, R.id.corner_detail_comment_input, "我报名了");
        click(a, R.id.corner_detail_comment_send);
        waitForToast("发送成功");
        waitUntil(() -> text(a, R.id.corner_detail_comment_title).equals("全部" + (before + 1) + "条评论"));
    }

    @Test
    public void oldRankingPodiumOpensTheFirst() {
        HomeRankActivity r = start(HomeRankActivity.class, null);
        List<Rec> hot = store().designersByHot();
        waitUntil(() -> hot.get(0).str("nickName").equals(text(r, R.id.home_rank_first_name)));
        // The podium shows the top three, and the list holds the rest of the top 10: 10 hot
        // designers leave 7 rows.
        assertEquals(Math.min(10, hot.size()) - 3, itemCount(r, R.id.home_rank_recycle));
        click(r, R.id.home_rank_first);
        assertEquals(hot.get(0).num("id"), opened(r, DesignerActivity.class).getIntExtra("userID", -1));
    }
}
