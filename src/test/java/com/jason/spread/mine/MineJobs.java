package com.jason.spread.mine;

import static org.junit.Assert.assertEquals;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.MainActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.server.Store;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the Mine job tests. */
abstract class MineJobs extends JobTest {

    static Store db() {
        return com.jason.spread.server.StandInServer.store;
    }

    static Rec login(String phone) {
        return db().userByToken(loginAs(phone));
    }

    /** A new intermediary whose one referred user bought a work for 500 (50 to share). */
    static Rec intermediary(String phone) {
        Rec me = login(phone).with("intermediary", true);
        order(db().add("users", Rec.of("nickName", "推广用户", "inviterId", me.get("id"))).get("id"), 1, 500, 4);
        return me;
    }

    /** A new designer who has received one order of 1000 (900 to the seller). */
    static Rec seller(String phone) {
        Rec me = login(phone).with("isIdentification", true, "name", "设计师" + phone.substring(7));
        order(1, me.get("id"), 1000, 4);
        return me;
    }

    static Rec order(Object buyer, Object seller, int price, int status) {
        return db().add("orders", Rec.of("buyerId", buyer, "userId", seller, "goodsName", "测试作品", "totalPrice", price, "status", status,
                "headUrlList", List.of(server + "/files/work1.png")));
    }

    /** A work with one picture group and one video, as createProduct stores it. */
    static Rec work(Rec owner) {
        String pic = server + "/files/work1.png";
        return db().add("works", Rec.of("userId", owner.get("id"), "shopId", -1, "title", "湖景一居", "theDesc", "介绍", "params", "北欧",
                "apartmentOfProject", "两室", "areaOfProject", "80", "locationOfProject", "杭州", "customPrice", 100000, "headUrlList", List.of(pic),
                "partOfProjectVoList", List.of(Rec.of("title", "客厅", "theDesc", "采光好", "picUrlList", List.of(pic))),
                "videoVoListOfProject", List.of(Rec.of("videoUrl", server + "/files/replay1.mp4", "videoDesc", "漫游"))));
    }

    private static final List<ActivityController<MainActivity>> MAINS = new ArrayList<>();

    @After
    public void closeMain() {
        MAINS.forEach(m -> m.pause().stop().destroy());
        MAINS.clear();
    }

    /** MainActivity's page i (8 contacts, 9 mine), swiped to. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(int i) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MAINS.add(c);
        MainActivity main = c.get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (F) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
    }

    static View v(Activity a) {
        return a.getWindow().getDecorView();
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

    /** The screen the activity opens next, once the replies have led to it. */
    static Intent opens(Activity a, Class<?> screen) {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = nextStarted(a);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Answers the picker the activity opened last with a file of this name, as a gallery's content uri. */
    static void pick(Activity a, String name) {
        Uri uri = Uri.parse("content://gallery.test/" + name);
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(("file " + name).getBytes()));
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
