/*
 * Walks the confirm-order screen from a pre-checkout through choosing an address and paying, and
 * walks the address screen through adding, editing and deleting. Each step checks both the views
 * and the records in the server's store. The address screen is started separately, so its finish
 * result is passed to the order screen by hand.
 */
package com.jason.spread.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.store.AddAddressActivity;
import com.jason.spread.mvp.view.activity.store.ConfirmOrderActivity;
import com.jason.spread.mvp.view.activity.store.PaySuccessActivity;
import com.jason.spread.server.Rec;

import org.junit.Test;

/** Confirm order: add, edit and delete an address, pick it, and pay the goods. */
public class OrderJobTest extends JobTest {

    @Test
    public void addAnAddressThenPayTheGoods() {
        String token = loginAs("13700000911");
        Rec me = store().userByToken(token);
        Rec lamp = store().get("works", 8);
        // Both counts are read before checkout. Stock falls by 2 as soon as the order is made, but
        // sales rise by 2 only after payment.
        int stock = lamp.num("stock"), sold = lamp.num("sellNumber");
        post("dealOrder/preCheckOut", "accessToken=" + token + "&count=2&sgId=8");
        ConfirmOrderActivity order = start(ConfirmOrderActivity.class, null);
        waitUntil(() -> (lamp.str("title") + "  ×2").equals(text(order, R.id.confirm_order_goods)));
        assertEquals("合计：¥918", text(order, R.id.confirm_order_total));
        click(order, R.id.confirm_order_pay);
        waitForToast("请选择收货地址");

        click(order, R.id.confirm_order_add);
        Intent add = nextStarted(order);
        // addressId 0 asks for a new address; the -1 default sets a missing extra apart from 0.
        assertEquals(0, add.getIntExtra("addressId", -1));
        AddAddressActivity address = start(AddAddressActivity.class, add);
        click(address, R.id.add_address_save);
        assertEquals("请填写收货人姓名", lastToast());
        type(address, R.id.add_address_name, "李雷");
        type(address, R.id.add_address_phone, "13700000911");
        type(address, R.id.add_address_desc, "人民路1号");
        click(address, R.id.add_address_city);
        // Confirming the area picker dialog without turning it fills the area with the first
        // choice in each column.
        tapInDialog("确定");
        click(address, R.id.add_address_save);
        waitUntil(address::isFinishing);
        assertEquals(1001, shadowOf(address).getResultCode());
        // Robolectric does not pass results between activities the test started separately, so the
        // result is delivered here under the same request intent.
        shadowOf(order).receiveResult(add, 1001, null);
        waitUntil(() -> item(order, R.id.confirm_order_address, 0) != null);
        View row = item(order, R.id.confirm_order_address, 0);
        // The bullet marks the only address as the one picked.
        assertEquals("●", text(row, R.id.item_address_check));
        assertTrue(text(row, R.id.item_address_detail).endsWith("人民路1号"));

        type(order, R.id.confirm_order_remark, "工作日送");
        click(order, R.id.confirm_order_pay);
        waitForToast("请先安装微信");
        Rec o = ShopJobs.orders(me).get(0);
        // The order exists before payment, at status 0.
        assertEquals(0, o.num("status"));
        assertEquals(918, o.num("totalPrice"));
        assertEquals("工作日送", o.str("remark"));
        assertEquals(stock - 2, lamp.num("stock"));
        wechatPays(order);
        assertEquals(2, o.num("status"));
        assertEquals(sold + 2, lamp.num("sellNumber"));
        opened(order, PaySuccessActivity.class);
        assertTrue(order.isFinishing());
    }

    @Test
    public void editThenDeleteAnAddress() {
        String token = loginAs("13700000912");
        post("design/client/insertAddress", "accessToken=" + token + "&userName=韩梅&mobile=13700000912&area=北京-北京-东城区&address=一号院&defaultAddress=1");
        Rec saved = store().first("addresses", a -> a.is("mobile", "13700000912"));
        Intent edit = new Intent().putExtra("addressId", saved.num("id"));
        AddAddressActivity address = start(AddAddressActivity.class, edit);
        waitUntil(() -> "韩梅".equals(text(address, R.id.add_address_name)));
        assertEquals("北京-北京-东城区", text(address, R.id.add_address_city_value));
        type(address, R.id.add_address_desc, "二号院");
        click(address, R.id.add_address_save);
        waitUntil(address::isFinishing);
        // saved is the record fetched before the edit, so these checks pass only if saving updates
        // it in place; the default flag set at insert survives the edit.
        assertEquals("二号院", saved.str("address"));
        assertEquals(1, saved.num("defaultAddress"));

        AddAddressActivity again = start(AddAddressActivity.class, edit);
        click(again, R.id.add_address_delete);
        waitUntil(again::isFinishing);
        assertEquals(1001, shadowOf(again).getResultCode());
        // Deleting returns the same 1001 result as a save and removes the record from the store.
        assertNull(store().get("addresses", saved.get("id")));
    }
}
