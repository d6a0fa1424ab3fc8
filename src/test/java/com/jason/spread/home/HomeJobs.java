package com.jason.spread.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jason.spread.JobTest;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Helpers shared by the home job tests: hosting a page, list items, touches by screen position. */
abstract class HomeJobs extends JobTest {

    /** The page in an activity, made visible as the main pager makes it. */
    static <F extends Fragment> F show(F page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        return page;
    }

    /** Item i of a list, laid out afresh. */
    static View item(View root, int list, int i) {
        RecyclerView r = root.findViewById(list);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        r.layout(0, 0, 1080, r.getMeasuredHeight());
        return r.getChildAt(i);
    }

    /** Lets the main looper's clock run on (animations, delayed posts). */
    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger put on receiver at the screen point (x, y) and lifted at (x, y + dy) 50 ms later. */
    static void touch(View receiver, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        receiver.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dy != 0) {
            receiver.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        }
        receiver.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on receiver over the middle of target's top-left 20 px. */
    static void tapOver(View receiver, View target) {
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        touch(receiver, at[0] + 10, at[1] + 10, 0);
    }

    /** The "data" of the stand-in's reply to a form posted as another client would. */
    static JsonElement data(String path, String form) {
        return JsonParser.parseString(post(path, form)).getAsJsonObject().get("data");
    }
}
