package com.jason.spread.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jason.spread.JobTest;
import com.jason.spread.server.Payments;
import com.jason.spread.server.StandInServer;
import com.jason.spread.server.Store;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Helpers shared by the home job tests: hosting a page, lists, texts, touches by screen position, purchases. */
abstract class HomeJobs extends JobTest {

    static Store db() {
        return StandInServer.store;
    }

    /** The page in an activity, made visible as the main pager makes it. */
    static <F extends Fragment> F show(F page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        return page;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int count(View root, int list) {
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    static View item(View root, int list, int i) {
        RecyclerView r = root.findViewById(list);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        r.layout(0, 0, 1080, r.getMeasuredHeight());
        return r.getChildAt(i);
    }

    /** Types into a field and presses the keyboard's search key. */
    static void search(View root, int field, String text) {
        TextView box = root.findViewById(field);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The screen a opened last, checked to be screen. */
    static Intent opens(Activity a, Class<?> screen) {
        Intent next = nextStarted(a);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lets the main looper's clock run on. */
    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger put on receiver at the screen point (x, y) and lifted at (x, y + dy) 50 ms later. */
    static void touch(View receiver, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        receiver.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        receiver.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        receiver.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on receiver (which hit-tests by screen position) over target. */
    static void tapOver(View receiver, View target) {
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        touch(receiver, at[0] + 10, at[1] + 10, 0);
    }

    /** The token's user buys the item (a work id or a plan's stockId) and WeChat reports it paid. */
    static void bought(String token, int item) {
        post("dealOrder/preCheckOut", "accessToken=" + token + "&count=1&sgId=" + item);
        int order = data("dealOrder/checkOut", "accessToken=" + token).getAsInt();
        data("dealOrder/getAppPayInfo", "accessToken=" + token + "&orderId=" + order);
        Payments.notifyPaid(Payments.lastPrepayId());
    }

    /** The "data" of the stand-in's reply to a form posted as another client would. */
    static JsonElement data(String path, String form) {
        return JsonParser.parseString(post(path, form)).getAsJsonObject().get("data");
    }
}
