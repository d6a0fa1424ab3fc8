/*
 * Checks TestActivity's tap animation. After the centre is tapped and two seconds pass, the centre
 * must be scaled to zero and turned 540 degrees, one and a half turns. Both panels must hold their
 * final colours as ColorDrawables.
 */
package com.jason.spread.account;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.TestActivity;

import org.junit.Test;

/** The demo animation of TestActivity. */
public class TestActivityJobTest extends JobTest {

    @Test
    public void tapPopsAndSpinsTheCentreAwayWhileThePanelsTurnColour() {
        TestActivity a = start(TestActivity.class, null);
        click(a, R.id.home_anim_center);
        // Two seconds of idle time is enough for the whole animation to end, so the values read
        // below are the final ones.
        idleFor(2000);
        View centre = a.findViewById(R.id.home_anim_center);
        assertEquals(0f, centre.getScaleX(), 0f);
        assertEquals(540f, centre.getRotation(), 0f);
        assertEquals(0xffb99e87, ((ColorDrawable) a.findViewById(R.id.home_anim_top).getBackground()).getColor());
        assertEquals(0xff393c7a, ((ColorDrawable) a.findViewById(R.id.home_anim_bottom).getBackground()).getColor());
    }
}
