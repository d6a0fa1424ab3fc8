/*
 * Drives the app's first launch end to end under Robolectric with native graphics. The guide
 * screen is accepted, and the Intent it fires is fed to a real MainActivity. After two seconds of
 * main-looper time, the visible texts of the pager's current page are printed and the whole window
 * is drawn to a PNG. Control runs from the GuideJobTest helpers through nextStarted, then
 * waitUntil polling settle, then print's recursive walk. The static settledAt is the only shared
 * state and is set by settle's first call.
 */
package com.jason.spread;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jason.spread.mvp.view.activity.GuideActivity;
import com.jason.spread.mvp.view.activity.MainActivity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app as a user starts it, against the backend stand-in,
 * prints the texts MainActivity shows and saves a picture of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends JobTest {

    @Test
    public void start() throws Exception {
        // GuideJobTest.enter moves the guide on so that it starts its next screen, whose Intent
        // nextStarted then returns.
        GuideActivity guide = GuideJobTest.launch(R.id.pop_ys_sure);
        GuideJobTest.enter(guide);
        Intent next = nextStarted(guide);
        // Building MainActivity from the guide's own Intent keeps whatever extras the guide put in
        // it. setup runs create, start and resume, and visible attaches the window so its decor
        // view can be measured and drawn.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        View root = main.getWindow().getDecorView();
        // waitUntil keeps polling settle, so replies that arrive within two seconds reach the
        // views before they are printed.
        waitUntil(StartApp::settle);
        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The tag has the form FragmentPagerAdapter gives its pages, with the current item index
        // as the last part, so it finds the page on show.
        Fragment page = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pager.getCurrentItem());
        print(page.getView());
        // Measuring and laying out at exactly 1080 by 1920 fixes the picture size, and the bitmap
        // below has the same size so the draw fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress throws; FileOutputStream throws
        // FileNotFoundException if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/start.png");
    }

    /**
     * Deadline in epoch milliseconds for settle; zero means settle has not run yet.
     */
    private static long settledAt;

    /** Lets the first replies of the stand-in arrive: two seconds of running the main looper. */
    private static boolean settle() {
        // The first call fixes the deadline at now plus 2000 ms and later calls only compare. For
        // example, a first call at t=1000 makes settle true once the clock passes 3000.
        if (settledAt == 0) {
            settledAt = System.currentTimeMillis() + 2000;
        }
        return System.currentTimeMillis() > settledAt;
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so only text on
        // screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews, buttons and edit fields included, are left out, and each printed text
        // is indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Children are visited depth-first in child order, so texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
