/*
 * Drives the search, case-matching, share-sheet and picture-gallery screens under Robolectric
 * against the test store that JobTest provides. Each test builds its state through helpers such as
 * login, order placement and direct store writes. It starts screens directly, often with the
 * intent that the previous screen recorded, and uses waitUntil to wait for asynchronous loads. It
 * then checks view text, list counts and stored records. buyer and results are the shared setup:
 * buyer gives a signed-in user who has paid for case matching, and results opens the result screen
 * once its coupons have loaded.
 */
package com.jason.spread.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.corner.CornerDetailActivity;
import com.jason.spread.mvp.view.activity.designer.CaseMatchingActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.activity.designer.MatchingResultActivity;
import com.jason.spread.mvp.view.activity.other.BigImgActivity;
import com.jason.spread.mvp.view.activity.other.ImgListActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.server.Rec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Search (as Home opens it), case matching (after buying 案例匹配 in UserPay) with a designer picked through search,
 * its results, coupons and case zip, the share sheet, the picture gallery. */
public class SearchShareTest extends JobTest {

    /** A user who bought 案例匹配 (UserPay's first plan), signed in. */
    private static Rec buyer(String phone) {
        // loginAs returns the session token, and the order and payment calls below are made with
        // it.
        String token = loginAs(phone);
        // The plan's stock id is looked up by title instead of being fixed. The order is paid
        // straight away, so the purchase exists before any matching screen opens.
        payOrder(token, placeOrder(token, store().first("memberPlans", p -> p.is("title", "案例匹配")).num("stockId"), ""));
        // The store record is returned so tests can match its id against rows that are written
        // later, such as zip logs.
        return store().userByToken(token);
    }

    /**
     * Starts the result screen and returns only after its coupon list shows as many rows as the
     * store's coupons collection, so callers can take the first load as done.
     */
    private static MatchingResultActivity results(Intent extras) {
        MatchingResultActivity r = start(MatchingResultActivity.class, extras);
        waitUntil(() -> itemCount(r, R.id.matching_result_you_hui) == store().all("coupons").size());
        return r;
    }

    @Test
    public void filtersAndAPickedDesignerFindCasesToDownload() throws IOException {
        // The buyer has to exist first, because the matching screen is opened for a user who holds
        // the plan.
        Rec me = buyer("13700000807");
        CaseMatchingActivity c = start(CaseMatchingActivity.class, new Intent().putExtra("type", 0));
        View root = root(c);
        // The first filter group's label appears only after the filter data has loaded, so the
        // clicks below wait for it.
        waitUntil(() -> "项目类型".equals(text(root, R.id.matching_top_parent)));
        item(root, R.id.recycler_view_top_parent, 0).performClick();
        item(root, R.id.recycler_view_top_child, 2).performClick();
        // Each pair is a filter row and an option inside that row: row 0 option 0, row 1 option 2
        // and row 3 option 1. Row 2 is left unpicked. Together with the two top picks, these form
        // the params string that is checked after matching starts.
        for (int[] pick : new int[][]{{0, 0}, {1, 2}, {3, 1}}) {
            item(item(root, R.id.recycler_view, pick[0]), R.id.item_matching_recycler, pick[1]).performClick();
        }
        click(c, R.id.qa_f_search);
        // The designer search was started for a result. This intent is kept so the answer can be
        // sent back on it.
        Intent pick = shadowOf(c).getNextStartedActivityForResult().intent;
        // Starting the search with the matching screen's own intent puts it in picker mode.
        SearchActivity s = start(SearchActivity.class, pick);
        search(root(s), R.id.search_et, "林晓");
        waitUntil(() -> itemCount(s, R.id.search_designer_recycler) == 1);
        item(s, R.id.search_designer_recycler, 0).performClick();
        // In picker mode a tap on a designer closes the search. Compare searchDesignersAndWorks,
        // where the same tap opens the profile.
        assertTrue(s.isFinishing());
        // Robolectric does not deliver results by itself. The result carries no data, yet the
        // designer's name still shows, so the choice reaches the matching screen by some means
        // other than the result intent.
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals("林晓", text(root, R.id.matching_designer_name));

        click(c, R.id.matching_start);
        Intent found = opened(c, MatchingResultActivity.class);
        // The picks are sent as one comma-joined string, and the searched designer's id travels as
        // userId.
        assertEquals("住宅,三居,现代简约,120㎡以上,1000-5000元", found.getStringExtra("params"));
        assertEquals(1, found.getIntExtra("userId", -1));
        MatchingResultActivity r = results(found);
        waitUntil(() -> itemCount(r, R.id.matching_result_case_recycler) == 1);
        click(r, R.id.matching_result_down);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The zip log stores a URL. Its last path segment is the file's name in the store, for
        // example ".../x.zip" gives "x.zip".
        String zip = store().first("zipLogs", z -> z.is("userId", me.get("id"))).str("pdfUrl");
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(store().file(zip.substring(zip.lastIndexOf('/') + 1)).bytes()))) {
            // Only the first entry is read: the single matching case is packed as "1-case1.pdf".
            assertEquals("1-case1.pdf", in.getNextEntry().getName());
        }
    }

    @Test
    public void withNoMatchingCaseThereIsNothingToDownload() {
        buyer("13700000808");
        // The result screen is opened directly with params that no case carries and with no
        // userId, so the case list stays empty.
        MatchingResultActivity r = results(new Intent().putExtra("params", "别墅,北欧").putExtra("type", 0));
        click(r, R.id.matching_result_down);
        waitForToast("没有符合条件的案例可供下载");
    }
    /**
     * Only source varies. The post id is sent as an int, while id and miniShopStockId are sent as
     * strings.
     */
    private static ShareActivity share(int source) {
        return start(ShareActivity.class, new Intent().putExtra("source", source).putExtra("cornerId", 1).putExtra("id", "2").putExtra("miniShopStockId", "3"));
    }

    @Test
    public void searchDesignersAndWorks() {
        SearchActivity s = start(SearchActivity.class, new Intent().putExtra("keyWord", "").putExtra("type", "all"));
        // A keyword of spaces only is refused just like an empty one.
        search(root(s), R.id.search_et, "   ");
        waitForToast("请输入关键字");
        search(root(s), R.id.search_et, "林晓");
        waitUntil(() -> itemCount(s, R.id.search_designer_recycler) == 1);
        assertEquals("林晓", text(item(s, R.id.search_designer_recycler, 0), R.id.item_search_title));
        item(s, R.id.search_designer_recycler, 0).performClick();
        // Outside picker mode the tap opens the profile, with the id sent under "userID".
        assertEquals(1, opened(s, DesignerActivity.class).getIntExtra("userID", -1));

        click(s, R.id.work_btn);
        // The expected works are worked out from the store: works not flagged isEntity whose
        // params contain the keyword. Index 0 is compared below, which assumes the screen lists
        // them in store order.
        List<Rec> works = store().find("works", w -> !w.flag("isEntity") && w.str("params").contains("新中式"));
        search(root(s), R.id.search_et, "新中式");
        waitUntil(() -> itemCount(s, R.id.search_work_recycler) == works.size());
        item(s, R.id.search_work_recycler, 0).performClick();
        Intent work = opened(s, DesignerWorkDetailsActivity.class);
        // The work's id goes out as miniShopStockId and its owner's id as userId.
        assertEquals(works.get(0).num("id"), work.getIntExtra("miniShopStockId", -1));
        assertEquals(works.get(0).num("userId"), work.getIntExtra("userId", -1));
    }

    @Test
    public void aShareAnswersAndTheSheetCloses() {
        // Source 3 hides the delete row and source 2 shows it.
        assertEquals(View.GONE, share(3).findViewById(R.id.delete).getVisibility());
        ShareActivity s = share(2);
        assertEquals(View.VISIBLE, s.findViewById(R.id.delete).getVisibility());
        click(s, R.id.share_wx);
        // The WeChat share cannot succeed here. The sheet still closes and reports the failure in
        // a toast.
        waitUntil(s::isFinishing);
        assertEquals("分享失败", lastToast());
    }

    @Test
    public void deleteReachesTheScreenUnderTheSheet() {
        loginAs("13800000001");
        Intent post = new Intent().putExtra("cornerId", 1);
        CornerDetailActivity under = start(CornerDetailActivity.class, post);
        // A later post screen, closed since, no longer answers the sheet's delete row.
        start(CornerDetailActivity.class, post).finish();
        ShareActivity s = share(2);
        click(s, R.id.delete);
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping delete closes the sheet at once and shows a confirmation dialog on another
        // screen.
        assertTrue(asked.isShowing() && s.isFinishing());
        // The dialog's base context is the first post screen, the most recent one still open, and
        // not the finished one started after it.
        assertSame(under, ((ContextWrapper) asked.getContext()).getBaseContext());
        under.finish();
    }

    @Test
    public void galleryOpensAPictureFullScreen() {
        String[] urls = {server + "/files/work1.png", server + "/files/work2.png", server + "/files/work3.png"};
        ImgListActivity list = start(ImgListActivity.class, new Intent().putExtra("imgArr", urls).putExtra("title", "客厅").putExtra("intro", "开放式客餐厅"));
        // The gallery's title adds 部分 to the title extra: 客厅 becomes 客厅部分.
        assertEquals("客厅部分", text(list, R.id.common_title_text));
        item(list, R.id.img_list_recycle, 1).performClick();
        BigImgActivity b = start(BigImgActivity.class, opened(list, BigImgActivity.class));
        // The position counter counts from 1: the tapped picture at index 1 shows "2/3".
        assertEquals("2/3", text(b, R.id.big_current_index));
        assertEquals("开放式客餐厅", text(b, R.id.big_intro));
        ((ViewPager) b.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Paging to index 2, the last page, updates the counter. The right arrow becomes
        // INVISIBLE, so it keeps its layout space.
        assertEquals("3/3", text(b, R.id.big_current_index));
        assertEquals(View.INVISIBLE, b.findViewById(R.id.big_right_arrow).getVisibility());
    }
}
