/*
 * Checks the buyer's order screens against the orders table in the server's store. The order list
 * pays an order, and the my-purchases screen filters orders by state, pays a work and confirms
 * receipt of shipped goods. The search screen matches orders by title. Orders are placed and paid
 * through helper requests so each screen starts from known data, and statuses are read straight
 * from the store.
 */
package com.jason.spread.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.user.OrderManagerActivity;
import com.jason.spread.mvp.view.activity.user.UserBuyActivity;
import com.jason.spread.mvp.view.activity.user.UserBuySearchActivity;
import com.jason.spread.server.Payments;
import com.jason.spread.server.Rec;

import org.junit.Test;

/** Order list and pay; my purchases by state, pay, confirm receipt; search them. */
public class MyOrdersJobTest extends JobTest {

    /**
     * The order is looked up by id at each call, so every check sees its status as it is at that
     * moment.
     */
    private static Rec order(int id) {
        return store().get("orders", id);
    }

    @Test
    public void orderManagerPaysTheListedOrder() {
        String token = loginAs("13700000931");
        int id = placeOrder(token, 1, "");
        OrderManagerActivity list = start(OrderManagerActivity.class, null);
        waitUntil(() -> item(list, R.id.order_manager_recycle, 0) != null);
        View row = item(list, R.id.order_manager_recycle, 0);
        assertEquals("静安三居室 · 留白之家", text(row, R.id.item_order_manager_pay_name));
        tap(row.findViewById(R.id.item_order_manager_pay));
        waitForToast("请先安装微信");
        // The app stops at the install toast, so the payment is reported directly with the last
        // prepay id; true means the notice was accepted.
        assertTrue(Payments.notifyPaid(Payments.lastPrepayId()));
        assertEquals(4, order(id).num("status"));
        // Paying adds no second order for this buyer.
        assertEquals(1, ShopJobs.orders(store().userByToken(token)).size());
    }

    @Test
    public void myPurchasesByStatePayAndConfirmReceipt() {
        String token = loginAs("13700000932");
        post("design/client/insertAddress", "accessToken=" + token + "&userName=王五&mobile=13700000932&area=上海-上海-黄浦区&address=南京路2号");
        Object address = store().first("addresses", a -> a.is("mobile", "13700000932")).get("id");
        // The order given a shipping address is the goods order; the one without is the work
        // order.
        int goods = placeOrder(token, 9, "&shippingId=" + address);
        int work = placeOrder(token, 3, "");
        payOrder(token, goods);
        // A paid goods order reaches status 2, while the work order below reaches 4 when paid.
        assertEquals(2, order(goods).num("status"));
        order(goods).put("status", 3); // the seller ships it: no screen of the app does that

        UserBuyActivity buy = start(UserBuyActivity.class, null);
        waitUntil(() -> item(buy, R.id.user_buy_list, 1) != null);
        tap(item(buy, R.id.user_buy_navigation, 1));
        // Tab 1 narrows the list to a single row: the unpaid work order.
        waitUntil(() -> item(buy, R.id.user_buy_list, 1) == null);
        View row = item(buy, R.id.user_buy_list, 0);
        assertEquals("待支付", text(row, R.id.item_user_buy_list_status));
        tap(row.findViewById(R.id.item_user_buy_list_btn));
        waitForToast("请先安装微信");
        wechatPays(buy);
        assertEquals(4, order(work).num("status"));
        // Once paid, the work order leaves this tab, so the list empties.
        waitUntil(() -> item(buy, R.id.user_buy_list, 0) == null);

        // Tab 3 lists the goods order that was set to status 3 above.
        tap(item(buy, R.id.user_buy_navigation, 3));
        waitUntil(() -> item(buy, R.id.user_buy_list, 0) != null);
        row = item(buy, R.id.user_buy_list, 0);
        assertEquals("确认收货", text(row, R.id.item_user_buy_list_btn));
        tap(row.findViewById(R.id.item_user_buy_list_btn));
        waitUntil(() -> item(buy, R.id.user_buy_list, 0) == null);
        // Confirming receipt moves the order from 3 to 4 and drops it from the tab.
        assertEquals(4, order(goods).num("status"));

        click(buy, R.id.user_buy_search);
        opened(buy, UserBuySearchActivity.class);
    }

    @Test
    public void searchMyOrdersByGoodsName() {
        String token = loginAs("13700000933");
        placeOrder(token, 5, "");
        placeOrder(token, 4, "");
        UserBuySearchActivity search = start(UserBuySearchActivity.class, null);
        search(root(search), R.id.user_buy_search, "");
        // An empty keyword is met with this toast.
        assertEquals("请输入关键字", lastToast());
        search(root(search), R.id.user_buy_search, "北欧");
        waitUntil(() -> item(search, R.id.user_buy_list, 0) != null);
        assertEquals("南山 58㎡ · 北欧一居", text(item(search, R.id.user_buy_list, 0), R.id.item_user_buy_list_title));
        // Only the order whose title holds the keyword is listed.
        assertNull(item(search, R.id.user_buy_list, 1));
    }
}
