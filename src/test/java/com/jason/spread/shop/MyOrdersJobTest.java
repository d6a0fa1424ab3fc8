package com.jason.spread.shop;

import static com.jason.spread.shop.ShopJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.user.OrderManagerActivity;
import com.jason.spread.mvp.view.activity.user.UserBuyActivity;
import com.jason.spread.mvp.view.activity.user.UserBuySearchActivity;
import com.jason.spread.server.Payments;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import org.junit.Test;

/** J56/J57 order list and pay; J59-J61 my purchases by state, pay, confirm receipt; J62/J63 search them. */
public class MyOrdersJobTest extends JobTest {

    /** An unpaid order of the item, placed through the stand-in as the app's pay chain places it. */
    private static int order(String token, int sgId, String more) {
        post("dealOrder/preCheckOut", "accessToken=" + token + "&count=1&sgId=" + sgId);
        return JsonParser.parseString(post("dealOrder/checkOut", "accessToken=" + token + more)).getAsJsonObject().get("data").getAsInt();
    }

    private static Rec order(int id) {
        return StandInServer.store.get("orders", id);
    }

    @Test
    public void orderManagerPaysTheListedOrder() {
        String token = loginAs("13700000931");
        int id = order(token, 1, "");
        OrderManagerActivity list = start(OrderManagerActivity.class, null);
        waitUntil(() -> ShopJobs.item(list, R.id.order_manager_recycle, 0) != null);
        View row = ShopJobs.item(list, R.id.order_manager_recycle, 0);
        assertEquals("静安三居室 · 留白之家", text(row, R.id.item_order_manager_pay_name));
        ShopJobs.tap(row.findViewById(R.id.item_order_manager_pay));
        waitForToast("请先安装微信");
        assertTrue(Payments.notifyPaid(Payments.lastPrepayId()));
        assertEquals(4, order(id).num("status"));
        assertEquals(1, ShopJobs.orders(StandInServer.store.userByToken(token)).size());
    }

    @Test
    public void myPurchasesByStatePayAndConfirmReceipt() {
        String token = loginAs("13700000932");
        post("design/client/insertAddress", "accessToken=" + token + "&userName=王五&mobile=13700000932&area=上海-上海-黄浦区&address=南京路2号");
        Object address = StandInServer.store.first("addresses", a -> a.is("mobile", "13700000932")).get("id");
        int goods = order(token, 9, "&shippingId=" + address);
        int work = order(token, 3, "");
        post("dealOrder/getAppPayInfo", "accessToken=" + token + "&orderId=" + goods);
        assertTrue(Payments.notifyPaid(Payments.lastPrepayId()));
        assertEquals(2, order(goods).num("status"));
        order(goods).put("status", 3); // the seller ships it: no screen of the app does that

        UserBuyActivity buy = start(UserBuyActivity.class, null);
        waitUntil(() -> ShopJobs.item(buy, R.id.user_buy_list, 1) != null);
        ShopJobs.tap(ShopJobs.item(buy, R.id.user_buy_navigation, 1));
        waitUntil(() -> ShopJobs.item(buy, R.id.user_buy_list, 1) == null);
        View row = ShopJobs.item(buy, R.id.user_buy_list, 0);
        assertEquals("待支付", text(row, R.id.item_user_buy_list_status));
        ShopJobs.tap(row.findViewById(R.id.item_user_buy_list_btn));
        waitForToast("请先安装微信");
        ShopJobs.wechatPays(buy);
        assertEquals(4, order(work).num("status"));
        waitUntil(() -> ShopJobs.item(buy, R.id.user_buy_list, 0) == null);

        ShopJobs.tap(ShopJobs.item(buy, R.id.user_buy_navigation, 3));
        waitUntil(() -> ShopJobs.item(buy, R.id.user_buy_list, 0) != null);
        row = ShopJobs.item(buy, R.id.user_buy_list, 0);
        assertEquals("确认收货", text(row, R.id.item_user_buy_list_btn));
        ShopJobs.tap(row.findViewById(R.id.item_user_buy_list_btn));
        waitUntil(() -> ShopJobs.item(buy, R.id.user_buy_list, 0) == null);
        assertEquals(4, order(goods).num("status"));

        click(buy, R.id.user_buy_search);
        assertEquals(UserBuySearchActivity.class.getName(), nextStarted(buy).getComponent().getClassName());
    }

    @Test
    public void searchMyOrdersByGoodsName() {
        String token = loginAs("13700000933");
        order(token, 5, "");
        order(token, 4, "");
        UserBuySearchActivity search = start(UserBuySearchActivity.class, null);
        EditText box = search.findViewById(R.id.user_buy_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", lastToast());
        box.setText("北欧");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> ShopJobs.item(search, R.id.user_buy_list, 0) != null);
        assertEquals("南山 58㎡ · 北欧一居", text(ShopJobs.item(search, R.id.user_buy_list, 0), R.id.item_user_buy_list_title));
        assertNull(ShopJobs.item(search, R.id.user_buy_list, 1));
    }
}
