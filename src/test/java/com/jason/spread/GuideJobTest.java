/*
 * Drives GuideActivity as the launcher starts it. launch answers the consent dialog shown at
 * start, and enter pages to the last guide page and taps its enter text. Each test then checks
 * where that leads: agreeing must open MainActivity and finish the guide, while refusing must
 * start nothing and leave a dialog showing.
 */
package com.jason.spread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.jason.spread.mvp.view.activity.GuideActivity;
import com.jason.spread.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start path, from the launcher through the consent dialog into MainActivity. */
public class GuideJobTest extends JobTest {

    /** Starts the launcher activity as the launcher does and answers the consent dialog. */
    static GuideActivity launch(int answer) {
        // The manifest's launch intent gives the activity the same action and category it gets
        // from the launcher.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // setup runs the whole start-up, during which the consent dialog is shown.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // answer is the id of a view inside the dialog, such as R.id.pop_ys_sure to agree.
        tap(dialog.findViewById(answer));
        return guide;
    }

    /** Swipes to the last page and taps its "立即进入". */
    static void enter(GuideActivity guide) {
        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        // Jumps to item 3 without animation, then idles the looper so the page's views exist
        // before they are searched.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(findText(pager, "立即进入"));
    }

    @Test
    public void agreeingAndEnteringOpensMain() {
        GuideActivity guide = launch(R.id.pop_ys_sure);
        enter(guide);
        opened(guide, MainActivity.class);
        // Opening the main screen must also finish the guide.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void refusingKeepsTheUserOnTheGuide() {
        GuideActivity guide = launch(R.id.pop_ys_dismiss);
        enter(guide);
        // nextStarted takes the queued start, so null means the refusal started no screen.
        assertNull(nextStarted(guide));
        assertFalse(guide.isFinishing());
        // A dialog must be showing after the enter tap, whether it is the first one or a new one.
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }
}
