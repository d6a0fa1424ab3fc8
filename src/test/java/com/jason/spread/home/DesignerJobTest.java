package com.jason.spread.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.store.OtherStoreHomeActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** D1 DesignerActivity {userID}: card, business figures, works grid with paging, follow, shop, share. */
public class DesignerJobTest extends HomeJobs {
    private final List<Rec> added = new ArrayList<>();

    private static DesignerActivity open(int userId) {
        return start(DesignerActivity.class, new Intent().putExtra("userID", userId));
    }

    private static int works(DesignerActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler_work)).getAdapter().getItemCount();
    }

    private static String text(DesignerActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int careIcon(DesignerActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.work_designer_care)).getDrawable()).getCreatedFromResId();
    }

    @After
    public void dropAddedWorks() {
        added.forEach(w -> StandInServer.store.remove("works", w.get("id")));
    }

    @Test
    public void profileWorksFollowShopAndShare() {
        Rec me = StandInServer.store.userByToken(loginAs("13700000804")), d = StandInServer.store.get("users", 1);
        List<Rec> mine = StandInServer.store.find("works", w -> w.is("userId", 1) && !w.flag("isEntity"));
        DesignerActivity a = open(1);
        waitUntil(() -> d.str("name").equals(text(a, R.id.cd_name)) && works(a) == mine.size()
                && String.valueOf(mine.size()).equals(text(a, R.id.da_live_num)));
        assertEquals(d.str("wx"), text(a, R.id.cd_wechat));

        RecyclerView grid = a.findViewById(R.id.recycler_work);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(0).performClick();
        Intent work = nextStarted(a);
        assertEquals(DesignerWorkDetailsActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(1, work.getIntExtra("userId", -1));

        click(a, R.id.work_designer_care);
        waitForToast("关注成功");
        assertNotNull(StandInServer.store.first("attentions", r -> r.is("userId", me.get("id")) && r.is("passiveUserId", 1)));
        waitUntil(() -> careIcon(a) == R.drawable.icon_des_care_cancle);
        click(a, R.id.work_designer_care);
        waitForToast("取消关注");
        assertNull(StandInServer.store.first("attentions", r -> r.is("userId", me.get("id")) && r.is("passiveUserId", 1)));

        click(a, R.id.cd_image_btn_go_store);
        Intent shop = nextStarted(a);
        assertEquals(OtherStoreHomeActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(StandInServer.store.first("shops", s -> s.is("userId", 1)).num("id"), shop.getIntExtra("sId", -1));
        click(a, R.id.cd_image_btn_share);
        Intent share = nextStarted(a);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("1", share.getStringExtra("id"));
        assertEquals(d.str("name"), share.getStringExtra("shareTitle"));
    }

    @Test
    public void worksPageOnAndAShoplessDesignerSaysSo() {
        for (int i = 0; i < 11; i++) {
            added.add(StandInServer.store.add("works", Rec.of("userId", 4, "title", "草图 " + i, "headUrlList", List.of(),
                    "partOfProjectVoList", List.of(), "videoVoListOfProject", List.of())));
        }
        int all = StandInServer.store.find("works", w -> w.is("userId", 4) && !w.flag("isEntity")).size();
        DesignerActivity a = open(4);
        waitUntil(() -> works(a) == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.qa_swipe)).autoLoadMore();
        waitUntil(() -> {
            pass(100);
            return works(a) == all;
        });
        click(a, R.id.cd_image_btn_go_store);
        waitForToast("这个设计师还没有开店哦～");
    }
}
