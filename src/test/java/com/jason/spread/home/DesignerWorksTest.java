/*
 * Exercises a designer's page and the page for one of their works against the store. It checks
 * that the page's counts, follow state, shop link and share title match stored rows. The works
 * list is filled past its first page, and the shop button is tried on a designer with no shop.
 * Work detail is covered as seen by a visitor (collect, buy, share, video), by a buyer
 * (permission-gated download into storage and the media store), and by its owner (edit and
 * delete). Works a test inserts are kept in `added` and removed after each test, so seed counts
 * stay as they were for the next one.
 */
package com.jason.spread.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkBuyActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.activity.store.OtherStoreHomeActivity;
import com.jason.spread.mvp.view.activity.user.AddWorksActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.utils.net.DBUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** DesignerActivity {userID}; DesignerWorkDetailsActivity {miniShopStockId, userId[, isSelf]} and its video. */
public class DesignerWorksTest extends JobTest {
    /**
     * Rows added by the running test. `dropAddedWorks` removes them after each test so counts of a
     * designer's works are not inflated.
     */
    private final List<Rec> added = new ArrayList<>();

    private static DesignerActivity designer(int userId) {
        return start(DesignerActivity.class, new Intent().putExtra("userID", userId));
    }

    /** Work 3 (seed) is 陈默's villa: one picture group and one video. */
    private static DesignerWorkDetailsActivity work(Rec w, boolean self) {
        DesignerWorkDetailsActivity a = start(DesignerWorkDetailsActivity.class, new Intent().putExtra("miniShopStockId", w.num("id"))
                .putExtra("userId", w.num("userId")).putExtra("isSelf", self));
        // The designer's rank label is filled separately from the title, so both must be non-empty
        // before the page is used.
        waitUntil(() -> w.str("title").equals(text(a, R.id.work_title)) && !text(a, R.id.work_designer_no).isEmpty());
        return a;
    }

    /**
     * True when the table has a row for the current user whose `key` column equals `id`, such as a
     * follow of user 1 or a favourite of work 3.
     */
    private static boolean has(String table, Rec me, String key, int id) {
        return store().first(table, r -> r.is("userId", me.get("id")) && r.is(key, id)) != null;
    }

    @After
    public void dropAddedWorks() {
        added.forEach(w -> store().remove("works", w.get("id")));
    }

    @Test
    public void designerWorksFollowShopAndShare() {
        Rec me = loggedInUser("13700000804"), d = store().get("users", 1);
        // The designer page lists only works whose `isEntity` flag is off, so that count is what
        // both the list and the count label must show.
        int works = store().find("works", w -> w.is("userId", 1) && !w.flag("isEntity")).size();
        DesignerActivity a = designer(1);
        waitUntil(() -> d.str("name").equals(text(a, R.id.cd_name)) && itemCount(a, R.id.recycler_work) == works
                && String.valueOf(works).equals(text(a, R.id.da_live_num)));
        item(a, R.id.recycler_work, 0).performClick();
        // Opening a work from the list passes the designer's id as an int `userId` extra.
        assertEquals(1, opened(a, DesignerWorkDetailsActivity.class).getIntExtra("userId", -1));

        click(a, R.id.work_designer_care);
        waitForToast("关注成功");
        // Once followed, the care button's drawable is the cancel icon, which is the visible sign
        // the follow has landed.
        waitUntil(() -> shadowOf(((ImageView) a.findViewById(R.id.work_designer_care)).getDrawable()).getCreatedFromResId() == R.drawable.icon_des_care_cancle);
        assertEquals(true, has("attentions", me, "passiveUserId", 1));
        click(a, R.id.work_designer_care);
        waitForToast("取消关注");
        assertEquals(false, has("attentions", me, "passiveUserId", 1));

        click(a, R.id.cd_image_btn_go_store);
        assertEquals(store().first("shops", s -> s.is("userId", 1)).num("id"), opened(a, OtherStoreHomeActivity.class).getIntExtra("sId", -1));
        click(a, R.id.cd_image_btn_share);
        assertEquals(d.str("name"), opened(a, ShareActivity.class).getStringExtra("shareTitle"));
    }

    @Test
    public void designerWorksPageOnAndAShoplessOneSaysSo() {
        // Eleven added works, plus any seed works of user 4, give more than the first page of 10.
        for (int i = 0; i < 11; i++) {
            added.add(store().add("works", Rec.of("userId", 4, "title", "草图 " + i, "headUrlList", List.of(), "partOfProjectVoList", List.of(), "videoVoListOfProject", List.of())));
        }
        int all = store().find("works", w -> w.is("userId", 4) && !w.flag("isEntity")).size();
        DesignerActivity a = designer(4);
        waitUntil(() -> itemCount(a, R.id.recycler_work) == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.qa_swipe)).autoLoadMore();
        // Each check idles 100 ms, so the load-more request can finish and the list can grow to
        // every non-entity work.
        waitUntil(() -> {
            idleFor(100);
            return itemCount(a, R.id.recycler_work) == all;
        });
        click(a, R.id.cd_image_btn_go_store);
        // User 4 has no shop row, so the shop button only shows a toast instead of opening a
        // store.
        waitForToast("这个设计师还没有开店哦～");
    }

    @Test
    public void workDetailsCollectBuyEntryShareAndVideo() {
        Rec me = loggedInUser("13700000805");
        DesignerWorkDetailsActivity a = work(store().get("works", 3), false);
        // The label is the designer's 1-based place in hot order: index 0 in `designersByHot`
        // reads 第1名.
        assertEquals("第" + (store().designersByHot().indexOf(store().get("users", 2)) + 1) + "名", text(a, R.id.work_designer_no));
        // The logged-in user has not bought this work, so the bottom button offers to buy it.
        assertEquals("立即购买", text(a, R.id.work_detail_pop_buy));
        click(a, R.id.work_collect_btn);
        // Collecting is stored asynchronously, so the favourite row is waited for, then its
        // removal after the second tap.
        waitUntil(() -> has("favWorks", me, "workId", 3));
        click(a, R.id.work_collect_btn);
        waitUntil(() -> !has("favWorks", me, "workId", 3));

        click(a, R.id.work_see_more);
        // The buy page is started for a result, so it is read from the for-result queue rather
        // than through `opened`.
        Intent buy = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(DesignerWorkBuyActivity.class.getName(), buy.getComponent().getClassName());
        // Here the work id travels as a string, while the detail page itself was given an int.
        assertEquals("3", buy.getStringExtra("miniShopStockId"));
        click(a, R.id.common_title_share);
        assertEquals(1, opened(a, ShareActivity.class).getIntExtra("source", -1));

        // The first unfolded item is the work's video, the only item expected to show a play
        // button.
        View play = item(a, R.id.work_unfold_recycler, 0).findViewById(R.id.item_work_unfold_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        VideoPlayActivity v = start(VideoPlayActivity.class, opened(a, VideoPlayActivity.class));
        assertEquals(server + "/files/replay1.mp4", shadowOf((VideoView) v.findViewById(R.id.video_play)).getVideoPath());
        assertEquals("视频", text(v, R.id.title_text));
    }

    @Test
    public void aBoughtWorkDownloadsItsPicturesAndVideo() throws IOException {
        String token = loginAs("13700000806");
        // Ordering and paying for work 3 turns the bottom button into a download button.
        payOrder(token, placeOrder(token, 3, ""));
        DesignerWorkDetailsActivity a = work(store().get("works", 3), false);
        assertEquals("立即下载", text(a, R.id.work_detail_pop_buy));
        click(a, R.id.work_detail_pop_buy);
        // A denied storage permission is delivered straight to `onRequestPermissionsResult`, and
        // the page answers with the ask-for-permission toast and no download.
        a.onRequestPermissionsResult(0x21, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("请打开权限后下载");

        // With both storage permissions granted, the second click downloads without asking.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.work_detail_pop_buy);
        waitForToast("下载完成，请到相册内查看");
        // Pictures land as exactly one jpg in the external storage root.
        assertEquals(1, Environment.getExternalStorageDirectory().listFiles((dir, n) -> n.endsWith(".jpg")).length);
        // The video is written under `DBUtil.DOWN_DIR_ROOT` and must match the served file byte
        // for byte.
        File video = new File(DBUtil.DOWN_DIR_ROOT).listFiles((dir, n) -> n.endsWith(".mp4"))[0];
        assertArrayEquals(store().file("replay1.mp4").bytes(), Files.readAllBytes(video.toPath()));
        // The gallery lists the media store's copy.
        try (Cursor c = a.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID}, null, null, null)) {
            // At least one video row must exist; its id gives the content URI whose bytes are
            // compared with the served file.
            assertTrue(c.moveToFirst());
            Uri saved = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
            assertArrayEquals(store().file("replay1.mp4").bytes(), a.getContentResolver().openInputStream(saved).readAllBytes());
        }
    }

    @Test
    public void theOwnerEditsAndDeletesAWork() {
        loginAs("13800000002");
        Rec w = store().add("works", Rec.of("userId", 2, "shopId", 2, "title", "茶室草案", "sellPrice", 0,
                "headUrlList", List.of(server + "/files/work4.png"), "partOfProjectVoList", List.of(), "videoVoListOfProject", List.of()));
        // `isSelf` true with the owner logged in shows the edit and delete controls instead of
        // buy.
        DesignerWorkDetailsActivity a = work(w, true);
        click(a, R.id.work_my_edit);
        // The edit page gets the work's id as a string.
        assertEquals(w.str("id"), opened(a, AddWorksActivity.class).getStringExtra("miniShopStockId"));
        click(a, R.id.work_my_delete);
        confirmDialog();
        waitUntil(a::isFinishing);
        // The work is deleted only after the dialog is confirmed, and the page then closes.
        assertNull(store().get("works", w.get("id")));
    }
}
