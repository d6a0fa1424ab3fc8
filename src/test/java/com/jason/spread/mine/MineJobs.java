package com.jason.spread.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.spread.JobTest;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Helpers of the Mine job tests. */
abstract class MineJobs extends JobTest {

    /** Logs the phone's user in and returns its stand-in record. */
    static Rec login(String phone) {
        return StandInServer.store.userByToken(loginAs(phone));
    }

    /** A new user (by phone) made an intermediary, with one referred user who bought a work for 500 (50 to share). */
    static Rec intermediary(String phone) {
        Rec me = login(phone).with("intermediary", true);
        Rec buyer = StandInServer.store.add("users", Rec.of("mobileNo", "1" + phone.substring(1, 10) + "9", "nickName", "推广用户", "inviterId", me.get("id")));
        order(buyer.get("id"), 1, 500, 4);
        return me;
    }

    /** A new user (by phone) made a designer with a shop that has received one order of 1000 (900 to the seller). */
    static Rec seller(String phone) {
        Rec me = login(phone).with("isIdentification", true);
        StandInServer.store.add("shops", Rec.of("userId", me.get("id"), "shopName", "测试店铺"));
        order(1, me.get("id"), 1000, 4);
        return me;
    }

    static Rec order(Object buyer, Object seller, int price, int status) {
        return StandInServer.store.add("orders", Rec.of("buyerId", buyer, "userId", seller, "goodsName", "测试作品", "totalPrice", price,
                "status", status, "orderNo", "T" + price, "headUrlList", java.util.List.of(server + "/files/work1.png")));
    }

    /** A page shown as a pager shows it: added to an activity, then made visible. */
    static <F extends Fragment> F show(F page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        return page;
    }

    /** Row i of a list, laid out afresh. */
    static View row(View root, int list, int i) {
        RecyclerView r = root.findViewById(list);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, 1080, r.getMeasuredHeight());
        return r.getChildAt(i);
    }

    static int rows(View root, int list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(list)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Answers the picker the activity opened last with a file of this name, as a gallery's content uri. */
    static void pick(Activity a, String name) {
        Uri uri = Uri.parse("content://gallery.test/" + name);
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(("file " + name).getBytes(StandardCharsets.UTF_8)));
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Waits for the upload the screen started: its loading dialog shown, then dismissed. */
    static void awaitUpload() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.reset();
    }

    /** Taps the button with this text in the dialog shown last. */
    static void tapInDialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
