package com.jason.spread.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.other.ActiveDetailActivity;
import com.jason.spread.mvp.view.activity.other.HomeRankActivity;
import com.jason.spread.mvp.view.activity.other.NewHomeRankActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import java.util.List;

import org.junit.Test;

/** O4 the rankings and activities hub (from Home's strip), O1 an activity with its comments, O3 the old ranking. */
public class RankScreensTest extends HomeJobs {

    private static int count(View root, int list) {
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void hubOpensDesignersAndAnActivityWithComments() {
        NewHomeRankActivity h = start(NewHomeRankActivity.class, null);
        View hub = h.getWindow().getDecorView();
        List<Rec> hot = StandInServer.store.designersByHot();
        long recommended = hot.stream().filter(u -> u.flag("recommend")).count();
        JsonObject act = data("officialActivity/getList", "pageNum=0&pageSize=10").getAsJsonObject().getAsJsonArray("resultList").get(0).getAsJsonObject();
        waitUntil(() -> count(hub, R.id.home_recommended_recycler) == recommended && count(hub, R.id.home_japan_recycler) == Math.min(10, hot.size())
                && count(hub, R.id.home_design_active) > 0);
        assertEquals(hot.get(0).str("name"), text(item(hub, R.id.home_japan_recycler, 0), R.id.item_rank_japan_name));
        item(hub, R.id.home_japan_recycler, 0).performClick();
        Intent designer = nextStarted(h);
        assertEquals(DesignerActivity.class.getName(), designer.getComponent().getClassName());
        assertEquals(hot.get(0).num("id"), designer.getIntExtra("userID", -1));
        assertEquals(act.get("title").getAsString(), text(item(hub, R.id.home_design_active, 0), R.id.item_home_design_title));
        item(hub, R.id.home_design_active, 0).performClick();
        Intent open = nextStarted(h);
        assertEquals(act.get("id").getAsInt(), open.getIntExtra("activeId", -1));

        loginAs("13700000803");
        ActiveDetailActivity a = start(ActiveDetailActivity.class, open);
        Rec stored = StandInServer.store.get("activities", act.get("id").getAsInt());
        waitUntil(() -> stored.str("title").equals(text(a.getWindow().getDecorView(), R.id.active_title)));
        assertEquals("发布于：" + stored.str("createTime").substring(5, 7) + "月" + stored.str("createTime").substring(8, 10) + "日",
                ((TextView) a.findViewById(R.id.active_time)).getText().toString());
        int before = StandInServer.store.find("comments", c -> c.is("additionalEnum", "官方活动") && c.is("relationId", stored.get("id"))).size();
        waitUntil(() -> ((TextView) a.findViewById(R.id.corner_detail_comment_title)).getText().toString().equals("全部" + before + "条评论"));
        type(a, R.id.corner_detail_comment_input, "  ");
        click(a, R.id.corner_detail_comment_send);
        waitForToast("请输入评论内容");
        type(a, R.id.corner_detail_comment_input, "我报名了");
        click(a, R.id.corner_detail_comment_send);
        waitForToast("发送成功");
        waitUntil(() -> ((TextView) a.findViewById(R.id.corner_detail_comment_title)).getText().toString().equals("全部" + (before + 1) + "条评论"));
        assertTrue(StandInServer.store.first("comments", c -> c.is("additionalEnum", "官方活动") && c.is("commentDesc", "我报名了")) != null);
    }

    @Test
    public void oldRankingPodiumOpensTheFirst() {
        HomeRankActivity r = start(HomeRankActivity.class, null);
        List<Rec> hot = StandInServer.store.designersByHot();
        waitUntil(() -> hot.get(0).str("nickName").equals(((TextView) r.findViewById(R.id.home_rank_first_name)).getText().toString()));
        assertEquals(Math.min(10, hot.size()) - 3, count(r.getWindow().getDecorView(), R.id.home_rank_recycle));
        click(r, R.id.home_rank_first);
        assertEquals(hot.get(0).num("id"), nextStarted(r).getIntExtra("userID", -1));
    }
}
