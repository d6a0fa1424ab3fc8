/*
 * Covers what a designer uploads and manages: a PDF case, a work built from a video and a picture
 * group, the studio, one's own work, and step one of designer sign-up. Forms are filled through
 * the JobTest helpers. File picks are answered with named test files, and each upload ends before
 * the next step through awaitUpload. Submissions are checked in the store and through the intents
 * of the screens they lead to.
 */
package com.jason.spread.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkBuyActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.activity.other.ImgListActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.store.DesignerInStepOneActivity;
import com.jason.spread.mvp.view.activity.user.AddProductActivity;
import com.jason.spread.mvp.view.activity.user.AddWorksActivity;
import com.jason.spread.mvp.view.activity.user.MyStudioActivity;
import com.jason.spread.mvp.view.activity.user.MyWorkDetailActivity;
import com.jason.spread.server.Rec;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Cases and works uploaded, the studio, one's own work, designer sign-up. */
public class UploadTest extends MineJobs {
    /**
     * The click goes to the row's item_aw_style_tv view and not to the row itself.
     */
    static void choose(Activity a, int list, int i) {
        item(a, list, i).findViewById(R.id.item_aw_style_tv).performClick();
    }

    @Test
    public void aDesignerUploadsAPdfCaseWithTags() {
        // The identification flag is set so the user can add a case.
        Rec me = loggedInUser("13900005001").with("isIdentification", true);
        // Both storage permissions are granted on the application shadow, so picking the PDF goes
        // ahead without a permission request.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AddProductActivity a = start(AddProductActivity.class, null);
        // The screen is ready once its type options, three of them, have loaded.
        waitUntil(() -> itemCount(a, R.id.ap_lx_recycler_view) == 3);
        click(a, R.id.ap_tag_add);
        // An empty custom tag is refused. The second tap adds 收纳, which comes last in the stored
        // params.
        assertEquals("请输入自定义标签", lastToast());
        type(a, R.id.ap_tag, "收纳");
        click(a, R.id.ap_tag_add);
        type(a, R.id.ap_title, "小户型收纳方案");
        click(a, R.id.ap_submit);
        // The PDF is required even though the size, layout and other fields are still empty at
        // this point.
        assertEquals("请上传PDF", lastToast());
        click(a, R.id.ap_pdf_load);
        answerGallery(a, "case.pdf");
        awaitUpload();
        type(a, R.id.ap_mj, "60");
        type(a, R.id.ap_hx, "一室一厅");
        type(a, R.id.ap_hf, "8万");
        type(a, R.id.ap_intro, "墙面做满收纳柜");
        choose(a, R.id.ap_style_recycler_view, 0);
        choose(a, R.id.ap_lx_recycler_view, 0);
        choose(a, R.id.ap_js_recycler_view, 1);
        click(a, R.id.ap_submit);
        waitUntil(a::isFinishing);
        Rec d = store().first("designs", r -> r.is("userId", me.get("id")));
        // The stored params join the chosen labels and the custom tag with commas.
        assertEquals("现代简约,住宅,两居,收纳", d.str("params"));
        // The file name is the last path segment of pdfUrl, and its bytes show the picked PDF was
        // the one stored.
        assertEquals("file case.pdf", new String(store().file(d.str("pdfUrl").replaceAll(".*/", "")).bytes()));
    }

    @Test
    public void aDesignerCreatesAWorkFromAVideoAndAPictureGroupAndSharesIt() {
        Rec me = seller("13900005002");
        AddWorksActivity a = start(AddWorksActivity.class, null);
        // The screen is ready once its four fee options have loaded.
        waitUntil(() -> itemCount(a, R.id.aw_product_fee) == 4);
        click(a, R.id.aw_submit_video);
        // Submitting a video needs its description first.
        assertEquals("请填写视频介绍", lastToast());
        type(a, R.id.aw_video_title, "全屋漫游");
        addMedia(a, R.id.aw_choice_video_recycle_view, R.id.item_aw_media_iv, "tour.mp4");
        click(a, R.id.aw_submit_video);
        // Each part is uploaded when it is submitted, so the second upload waits for a new dialog.
        awaitUpload();
        type(a, R.id.aw_image_title, "客厅");
        type(a, R.id.aw_image_msg, "整面书墙");
        addMedia(a, R.id.aw_choice_image_recycle_view, R.id.item_aw_media_iv, "room.png");
        click(a, R.id.aw_submit_image);
        awaitUpload();
        // After both uploads the fee section is hidden, so the work below is submitted without a
        // fee choice.
        assertEquals(View.GONE, a.findViewById(R.id.aw_product_fee_parent).getVisibility());
        type(a, R.id.aw_works_name, "书香两居");
        type(a, R.id.aw_pro_address, "杭州市西湖区");
        type(a, R.id.aw_pro_area_measure, "89");
        type(a, R.id.aw_apartment_layout, "两室一厅");
        type(a, R.id.aw_renovation_costs, "150000");
        type(a, R.id.aw_product_intro, "以书为核心的家");
        choose(a, R.id.aw_style_recycler_view, 0);
        // The reprint icon starts out showing icon_chioce. The next click toggles it before
        // submitting.
        assertEquals(R.drawable.icon_chioce, shadowOf(((ImageView) a.findViewById(R.id.aw_is_agree_reprint_image)).getDrawable()).getCreatedFromResId());
        click(a, R.id.aw_is_agree_reprint);
        click(a, R.id.aw_submit_works);
        // A dialog after submitting marks that the work has been stored.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Rec w = store().first("works", r -> r.is("userId", me.get("id")));
        // Option 0 of this screen's style list is 北欧, so the lists differ from
        // AddProductActivity's.
        assertEquals("北欧", w.str("params"));
        assertFalse(w.flag("isEditPrice"));
        assertEquals(1, ((List<?>) w.get("videoVoListOfProject")).size());
        tapInDialog("去分享");
        Intent share = opened(a, ShareActivity.class);
        assertEquals(((List<?>) w.get("headUrlList")).get(0), share.getStringExtra("shareImg"));
        // The share sheet receives the work's first cover picture and its id as a string.
        assertEquals(w.str("id"), share.getStringExtra("miniShopStockId"));

        // Its detail and buy screens show its video by its cover.
        DesignerWorkDetailsActivity d = start(DesignerWorkDetailsActivity.class, new Intent().putExtra("miniShopStockId", w.num("id")).putExtra("userId", me.num("id")));
        waitUntil(() -> "书香两居".equals(text(d, R.id.work_title)));
        // The detail's first content row sums up the single video.
        assertEquals("1个视频", text(item(d, R.id.work_content_recycler, 0), R.id.item_work_content_desc));
        assertEquals("视频介绍", text(item(d, R.id.work_unfold_recycler, 0), R.id.item_work_unfold_title));
        // The buy screen is given the ids as strings, while the detail screen above was given
        // ints.
        DesignerWorkBuyActivity buy = start(DesignerWorkBuyActivity.class, new Intent().putExtra("miniShopStockId", w.str("id")).putExtra("userId", me.str("id")));
        waitUntil(() -> item(buy, R.id.work_buy_recycle, 0) != null);
    }

    @Test
    public void theStudioSharesAddsAndOpensTheDesignersWorks() {
        Rec me = seller("13900006001"), w = work(me);
        MyStudioActivity a = start(MyStudioActivity.class, new Intent().putExtra("userID", me.num("id")));
        // The studio is ready once the single stored work is listed and counted.
        waitUntil(() -> itemCount(a, R.id.recycler_work) == 1 && "1".equals(text(a, R.id.ms_works_num)));
        click(a, R.id.ms_start_live);
        // The live button only shows a coming-soon toast.
        assertEquals("敬请期待", lastToast());
        click(a, R.id.cd_image_btn);
        // The studio opens the share sheet with source 0.
        assertEquals(0, opened(a, ShareActivity.class).getIntExtra("source", -1));
        click(a, R.id.ms_add_works);
        assertEquals(me.num("id"), opened(a, AddWorksActivity.class).getIntExtra("userID", 0));
        click(a, R.id.ms_trans_ll);
        // The tab switch shows the top line.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cd_top_line).getVisibility());
        item(a, R.id.recycler_work, 0).performClick();
        Intent detail = opened(a, DesignerWorkDetailsActivity.class);
        // Works opened from one's own studio are flagged isSelf.
        assertTrue(detail.getBooleanExtra("isSelf", false));
        assertEquals(w.num("id"), detail.getIntExtra("miniShopStockId", 0));
    }

    @Test
    public void myWorkShowsItsPicturesIsEditedSharedAndDeleted() {
        Rec me = seller("13900006002"), w = work(me);
        MyWorkDetailActivity a = start(MyWorkDetailActivity.class, new Intent().putExtra("miniShopStockId", w.num("id")).putExtra("userId", me.num("id")));
        waitUntil(() -> "湖景一居".equals(text(a, R.id.work_title)));
        item(a, R.id.work_recycler_article, 0).findViewById(R.id.item_work_article_click).performClick();
        // The one picture group opens the gallery with its one picture.
        assertEquals(1, opened(a, ImgListActivity.class).getStringArrayExtra("imgArr").length);
        click(a, R.id.cd_image_btn);
        assertEquals(w.str("id"), opened(a, ShareActivity.class).getStringExtra("miniShopStockId"));

        click(a, R.id.work_collect_btn);
        // On one's own work the collect button opens the editor filled with the work.
        AddWorksActivity edit = start(AddWorksActivity.class, opened(a, AddWorksActivity.class));
        assertEquals("湖景一居", text(edit, R.id.aw_works_name));
        type(edit, R.id.aw_works_name, "湖景一居（改）");
        click(edit, R.id.aw_submit_works);
        // Saving updates the stored work's title in place and shows a dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && "湖景一居（改）".equals(w.str("title")));

        click(a, R.id.work_buy_btn);
        tapInDialog("确定");
        waitUntil(a::isFinishing);
        // The buy button deletes the work once the deletion is confirmed, and the screen closes.
        assertNull(store().get("works", w.get("id")));
    }

    /**
     * Taps submit and checks the toast. Each call reports the first field that is still missing.
     */
    private static void submitShows(Activity a, String toast) {
        click(a, R.id.designer_step_one_sure);
        assertEquals(toast, lastToast());
    }

    @Test
    public void stepOneUploadsTheAvatarAndChecksEachField() {
        loginAs("13900007001");
        DesignerInStepOneActivity a = start(DesignerInStepOneActivity.class, null);
        // The avatar is checked before every other field.
        submitShows(a, "请选择图片");
        answerPictureSelector(a, R.id.designer_step_one_head, true);
        awaitUpload();
        submitShows(a, "请输入姓名");
        type(a, R.id.designer_step_one_name, "林晓");
        submitShows(a, "请选择性别");
        click(a, R.id.designer_step_one_sex);
        tapInDialog("确定");
        // Confirming the sex picker as it opens gives 男.
        assertEquals("男", text(a, R.id.designer_step_one_sex_value));
        submitShows(a, "请选择城市");
        click(a, R.id.designer_step_one_city);
        tapInDialog("确定");
        // Confirming the city picker as it opens fills in some city.
        assertTrue(text(a, R.id.designer_step_one_city_value).length() > 0);
        submitShows(a, "请输入手机号码");
        type(a, R.id.designer_step_one_phone, "13900007001");
        // The test ends at the WeChat check and never submits the step.
        submitShows(a, "请输入微信号");
    }
}
