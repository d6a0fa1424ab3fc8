package com.jason.spread.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.NumberPicker;

import com.jason.spread.JobTest;
import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.user.DesignerRegisterActivity;
import com.jason.spread.server.Rec;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** DesignerRegisterActivity, new (no extras) or editing (int "userID"); its city picker fills the city. */
public class DesignerRegisterJobTest extends JobTest {

    /** Turns the first wheel of the picker shown last to the entry, as a finger does. */
    private static void turnFirstWheel(String entry) {
        // Searches the last dialog's views and takes the first NumberPicker found.
        NumberPicker wheel = (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        // The index in the displayed values is used as the value, which matches only when the
        // wheel's minimum is 0.
        int from = wheel.getValue(), to = Arrays.asList(wheel.getDisplayedValues()).indexOf(entry);
        wheel.setValue(to);
        // NumberPicker.setValue does not notify the listener, so the change a swipe would report
        // is sent by hand.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, from, to);
    }

    @Test
    public void sendCode() {
        loginAs("13507000141");
        DesignerRegisterActivity a = start(DesignerRegisterActivity.class, null);
        click(a, R.id.dr_send_code);
        assertEquals("请输入手机号", lastToast());
        // The server pads codes to six digits (for example, 4217 becomes "004217"), so the length
        // is always 6.
        assertEquals(6, LoginJobTest.sendCode(a, R.id.dr_phone_num_edit, R.id.dr_send_code, "13507000141").length());
    }

    @Test
    public void submitThenEditTheRegistration() {
        Rec user = loggedInUser("13507000142");
        DesignerRegisterActivity a = start(DesignerRegisterActivity.class, null);
        type(a, R.id.dr_name_edit, "周宁");
        type(a, R.id.dr_phone_num_edit, "13507000142");
        type(a, R.id.dr_phone_code_edit, "x");
        type(a, R.id.dr_wechat_edit, "zhouning");
        click(a, R.id.dr_city_edit);
        turnFirstWheel("四川省");
        tapInDialog("确定");
        type(a, R.id.dr_self_intro_edit, "专注小户型");
        click(a, R.id.dr_submit);
        // Every other field is filled, so the missing email stops the first submit; the toast is
        // read without waiting.
        assertEquals("请输入邮箱", lastToast());
        type(a, R.id.dr_email_edit, "zn@example.com");
        click(a, R.id.dr_submit);
        // "x" is not the code that was sent, so the server rejects it and the flag stays false.
        waitForToast("验证码错误");
        assertFalse(user.flag("isIdentification"));
        type(a, R.id.dr_phone_code_edit, LoginJobTest.sendCode(a, R.id.dr_phone_num_edit, R.id.dr_send_code, "13507000142"));
        click(a, R.id.dr_submit);
        waitForToast("提交成功");
        assertTrue(a.isFinishing());
        assertTrue(user.flag("isIdentification"));

        // The user's id opens the saved card; the name appears only once loading finishes.
        DesignerRegisterActivity e = start(DesignerRegisterActivity.class, new Intent().putExtra("userID", user.num("id")));
        waitUntil(() -> "周宁".equals(text(e, R.id.dr_name_edit)));
        // Only the province wheel was turned, yet the saved city is 成都市.
        assertEquals("成都市", text(e, R.id.dr_city_edit));
        assertEquals("专注小户型", text(e, R.id.dr_self_intro_edit));
        // The first submit used up the earlier code, so editing asks for a new one.
        type(e, R.id.dr_phone_code_edit, LoginJobTest.sendCode(e, R.id.dr_phone_num_edit, R.id.dr_send_code, "13507000142"));
        type(e, R.id.dr_wechat_edit, "zn_design");
        click(e, R.id.dr_submit);
        waitUntil(e::isFinishing);
        assertEquals("zn_design", user.str("wx"));
        // The server overwrites every card field, with "" for any that is not sent, so this shows
        // the loaded introduction was sent back.
        assertEquals("专注小户型", user.str("introduction"));
    }
}
