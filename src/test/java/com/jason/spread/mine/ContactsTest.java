package com.jason.spread.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.other.MessageDetailActivity;
import com.jason.spread.mvp.view.fragment.ContactsFragment;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import org.junit.Test;

/** ContactsFragment (subscribed designers, system messages, collected works) and O6 a message. */
public class ContactsTest extends MineJobs {

    private static int cards(View v, int stack) {
        return ((ViewGroup) v.findViewById(stack)).getChildCount();
    }

    @Test
    public void theStacksShowWhatTheUserKeepsAndATapOpensTheTopMessage() {
        String token = loginAs("13900002001");
        post("app/fav/addDesigner", "id=1&accessToken=" + token);
        post("app/fav/addProduction", "goodsId=2&shopId=1&accessToken=" + token);
        ContactsFragment page = show(new ContactsFragment());
        View v = page.getView();
        waitUntil(() -> cards(v, R.id.card_parent_sub) == 1 && cards(v, R.id.card_parent_msg) == 3 && cards(v, R.id.card_parent_collect) == 1);
        v.findViewById(R.id.contacts_2).performClick();
        ViewGroup stack = v.findViewById(R.id.card_parent_msg);
        int[] at = new int[2];
        stack.getChildAt(stack.getChildCount() - 1).getLocationOnScreen(at);
        View scroll = v.findViewById(R.id.scroll_view_msg);
        long t = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        Intent next = nextStarted(page.getActivity());
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("msgId", 0));
    }

    @Test
    public void aMessageShowsItsTextAndCountsAsRead() {
        Rec me = login("13900002002");
        MessageDetailActivity a = start(MessageDetailActivity.class, new Intent().putExtra("msgId", 3));
        waitUntil(() -> "提现规则调整".equals(text(a.getWindow().getDecorView(), R.id.msg_detail_title)));
        assertEquals("提现将在3个工作日内到账，请确认已完成实名认证。", text(a.getWindow().getDecorView(), R.id.msg_detail_desc));
        assertNotNull(StandInServer.store.first("messageReads", r -> r.is("userId", me.get("id")) && r.is("messageId", 3)));
    }
}
