package com.jason.spread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jason.spread.mvp.view.activity.GuideActivity;
import com.jason.spread.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** J1: the start path, from the launcher through the consent dialog into MainActivity. */
public class GuideJobTest extends JobTest {

    /** Starts the launcher activity as the launcher does and answers the consent dialog. */
    static GuideActivity launch(int answer) {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    /** Swipes to the last page and taps its "立即进入". */
    static void enter(GuideActivity guide) {
        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        findText(pager, "立即进入").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void agreeingAndEnteringOpensMain() {
        GuideActivity guide = launch(R.id.pop_ys_sure);
        enter(guide);
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void refusingKeepsTheUserOnTheGuide() {
        GuideActivity guide = launch(R.id.pop_ys_dismiss);
        enter(guide);
        assertNull(nextStarted(guide));
        assertFalse(guide.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }
}
