package com.jason.spread.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jason.spread.server.Payments;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;
import com.jason.spread.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;

import java.util.List;

/** Helpers shared by the shop job tests. */
final class ShopJobs {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Row i of a RecyclerView, laid out afresh. */
    static View item(Activity a, int recycler, int i) {
        RecyclerView list = a.findViewById(recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's orders of a buyer. */
    static List<Rec> orders(Rec buyer) {
        return StandInServer.store.find("orders", o -> o.is("buyerId", buyer.get("id")));
    }

    /**
     * Plays WeChat after the screen's pay request: its server notifies the stand-in of the last prepay id,
     * its app hands WXPayEntryActivity a successful response, and the paying screen comes back to the front.
     */
    static void wechatPays(Activity screen) {
        assertTrue(Payments.notifyPaid(Payments.lastPrepayId()));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
