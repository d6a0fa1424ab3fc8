/*
 * Checks two paid flows: buying a designer's work, with a subscription to that designer on the
 * same screen, and buying a membership. Each flow places an order on the button press, stops at
 * the install toast, pays through wechatPays, then checks the order and user records in the store.
 */
package com.jason.spread.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.designer.CaseMatchingActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkBuyActivity;
import com.jason.spread.mvp.view.activity.user.UserPayActivity;
import com.jason.spread.server.Rec;

import org.junit.Test;

/** Buy a work and subscribe to its designer; membership. */
public class WorkBuyJobTest extends JobTest {

    @Test
    public void buyAWorkAndSubscribe() {
        Rec me = loggedInUser("13700000921");
        // The ids go in as strings, and the designer starts unsubscribed so the subscribe button
        // can be pressed.
        Intent extras = new Intent().putExtra("miniShopStockId", "2").putExtra("userId", "1").putExtra("isIsFocusDesigner", false);
        DesignerWorkBuyActivity buy = start(DesignerWorkBuyActivity.class, extras);
        waitUntil(() -> "浦东两居 · 小".equals(text(buy, R.id.work_buy_name_1)));
        click(buy, R.id.work_buy_subscribe);
        waitForToast("订阅成功");
        assertEquals("已订阅", text(buy, R.id.work_buy_subscribe));
        // The record names designer 1, the userId passed in the extras.
        assertNotNull(store().first("favDesigners", r -> r.is("userId", me.get("id")) && r.is("designerId", 1)));

        click(buy, R.id.work_buy_sure);
        waitForToast("请先安装微信");
        Rec o = ShopJobs.orders(me).get(0);
        assertEquals(599, o.num("totalPrice"));
        assertEquals(0, o.num("status"));
        // The buy screen stays open until the order is paid.
        assertTrue(!buy.isFinishing());
        wechatPays(buy);
        assertEquals(4, o.num("status"));
        assertEquals(17, shadowOf(buy).getResultCode());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void membershipOpensCaseMatching() {
        Rec me = loggedInUser("13700000922");
        UserPayActivity pay = start(UserPayActivity.class, null);
        waitUntil(JobTest::requestsEnded);
        // Runs the tasks queued after the plans arrived, so the buy button acts on them.
        idleFor(0); // the plans have come
        click(pay, R.id.buy_members_now);
        waitForToast("请先安装微信");
        Rec o = ShopJobs.orders(me).get(0);
        assertEquals("年度会员", o.str("goodsName"));
        // Placing the order does not set the member flag; only payment does.
        assertTrue(!me.flag("member"));
        wechatPays(pay);
        assertTrue(me.flag("member"));
        assertEquals(1, opened(pay, CaseMatchingActivity.class).getIntExtra("type", -1));
    }
}
