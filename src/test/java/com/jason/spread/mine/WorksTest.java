package com.jason.spread.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.user.AddProductActivity;
import com.jason.spread.mvp.view.activity.user.AddWorksActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J25-J32: a PDF case and a work with a video and a picture group. */
public class WorksTest extends MineJobs {

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps item i of a choice list (styles, types, prices). */
    static void choose(Activity a, int list, int i) {
        row(root(a), list, i).findViewById(R.id.item_aw_style_tv).performClick();
    }

    /** Taps a media grid's add tile and answers the gallery with a file of this name. */
    static void addMedia(Activity a, int grid, String name) {
        row(root(a), grid, rows(root(a), grid) - 1).findViewById(R.id.item_aw_media_iv).performClick();
        pick(a, name);
    }

    @Test
    public void aDesignerUploadsAPdfCaseWithTags() {
        Rec me = login("13900005001").with("isIdentification", true);
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AddProductActivity a = start(AddProductActivity.class, null);
        waitUntil(() -> rows(root(a), R.id.ap_lx_recycler_view) == 3);
        click(a, R.id.ap_tag_add);
        assertEquals("请输入自定义标签", lastToast());
        type(a, R.id.ap_tag, "收纳");
        click(a, R.id.ap_tag_add);
        type(a, R.id.ap_title, "小户型收纳方案");
        click(a, R.id.ap_submit);
        assertEquals("请上传PDF", lastToast());
        click(a, R.id.ap_pdf_load);
        pick(a, "case.pdf");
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
        Rec d = StandInServer.store.first("designs", r -> r.is("userId", me.get("id")));
        assertEquals("现代简约,住宅,两居,收纳", d.str("params"));
        assertEquals("file case.pdf", new String(StandInServer.store.file(d.str("pdfUrl").replaceAll(".*/", "")).bytes()));
    }

    @Test
    public void aDesignerCreatesAWorkFromAVideoAndAPictureGroupAndSharesIt() {
        Rec me = seller("13900005002");
        AddWorksActivity a = start(AddWorksActivity.class, null);
        waitUntil(() -> rows(root(a), R.id.aw_product_fee) == 4);
        click(a, R.id.aw_submit_video);
        assertEquals("请填写视频介绍", lastToast());
        type(a, R.id.aw_video_title, "全屋漫游");
        addMedia(a, R.id.aw_choice_video_recycle_view, "tour.mp4");
        click(a, R.id.aw_submit_video);
        awaitUpload();
        type(a, R.id.aw_image_title, "客厅");
        type(a, R.id.aw_image_msg, "整面书墙");
        addMedia(a, R.id.aw_choice_image_recycle_view, "room.png");
        click(a, R.id.aw_submit_image);
        awaitUpload();
        assertEquals(View.GONE, root(a).findViewById(R.id.aw_product_fee_parent).getVisibility());
        type(a, R.id.aw_works_name, "书香两居");
        type(a, R.id.aw_pro_address, "杭州市西湖区");
        type(a, R.id.aw_pro_area_measure, "89");
        type(a, R.id.aw_apartment_layout, "两室一厅");
        type(a, R.id.aw_renovation_costs, "150000");
        type(a, R.id.aw_product_intro, "以书为核心的家");
        choose(a, R.id.aw_style_recycler_view, 0);
        click(a, R.id.aw_is_agree_reprint);
        click(a, R.id.aw_submit_works);
        waitUntil(() -> StandInServer.store.first("works", w -> w.is("userId", me.get("id"))) != null);
        Rec w = StandInServer.store.first("works", r -> r.is("userId", me.get("id")));
        assertEquals("北欧", w.str("params"));
        assertFalse(w.flag("isEditPrice"));
        assertEquals("全屋漫游", ((Rec) ((List<?>) w.get("videoVoListOfProject")).get(0)).str("videoDesc"));
        String picture = (String) ((List<?>) ((Rec) ((List<?>) w.get("partOfProjectVoList")).get(0)).get("picUrlList")).get(0);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        tapInDialog("去分享");
        Intent share = nextStarted(a);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(picture, share.getStringExtra("shareImg"));
        assertEquals(w.str("id"), share.getStringExtra("miniShopStockId"));
    }
}
