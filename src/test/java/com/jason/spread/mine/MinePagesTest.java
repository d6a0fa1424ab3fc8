/*
 * Checks the Mine fragment hosted by page(9, true) and the contacts fragment hosted by page(8,
 * true), plus a message's detail screen. Data is seeded through the MineJobs fixtures and server
 * posts before each fragment loads. The tests wait for the fragment's lists, then check text and
 * the intents its taps record.
 */
package com.jason.spread.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.activity.other.MessageDetailActivity;
import com.jason.spread.mvp.view.activity.user.DepositCertificationActivity;
import com.jason.spread.mvp.view.activity.user.MediationDepositActivity;
import com.jason.spread.mvp.view.fragment.ContactsFragment;
import com.jason.spread.mvp.view.fragment.MineFragment;
import com.jason.spread.server.Rec;

import org.junit.Test;

/** MineFragment and its pages (results, Q&A, follows, collection); ContactsFragment and a message. */
public class MinePagesTest extends MineJobs {
    @Test
    public void anIntermediarySeesEarningsAndWithdrawalsAndWithdrawsAfterCertifying() {
        // The intermediary fixture gives a share of 50 from one referred purchase.
        Rec me = intermediary("13900001001");
        // A withdrawal of 20 is made before the page loads, so the page shows 50 − 20 = 30 still
        // available.
        post("intermediarySharing/initiateWithdrawal", "withdrawPice=20&accessToken=" + loginAs("13900001001"));
        MineFragment page = page(9, true);
        View v = page.getView();
        Activity host = page.getActivity();
        // An intermediary sees four tabs, while the ordinary user in the next test sees three.
        // There is one withdrawal row and one referred user.
        waitUntil(() -> itemCount(v, R.id.mine_tab_recycle) == 4 && itemCount(v, R.id.results_list_recycler) == 1 && "1".equals(text(v, R.id.results_num)));
        assertEquals("30.0", text(v, R.id.results_already_not_money));
        assertEquals("50.0", text(v, R.id.results_already_earnings));
        // The withdrawal row shows its amount with a leading plus.
        assertEquals("+20.0", text(item(v, R.id.results_list_recycler, 0), R.id.item_result_list_money));
        v.findViewById(R.id.results_go).performClick();
        // With no ID-card record, the button leads to certification.
        opened(host, DepositCertificationActivity.class);
        store().add("idCards", Rec.of("userId", me.get("id")));
        // The same button now opens the withdrawal screen, so the ID check is made at tap time and
        // not cached from the first load.
        v.findViewById(R.id.results_go).performClick();
        opened(host, MediationDepositActivity.class);
    }

    @Test
    public void aUserSwitchesToFollowsAndCollectionAndOpensThem() {
        String token = loginAs("13900001002");
        // The user follows designer 2 and saves goods 3 of shop 2. These become the single rows of
        // the follows and collection tabs.
        post("attention/createAttention", "passiveUserId=2&additionalEnum=角落&accessToken=" + token);
        post("app/fav/addProduction", "goodsId=3&shopId=2&accessToken=" + token);
        MineFragment page = page(9, true);
        View v = page.getView();
        Activity host = page.getActivity();
        waitUntil(() -> itemCount(v, R.id.mine_tab_recycle) == 3);
        // The tap goes to the tab's icon view, and tab 1 switches to follows.
        item(v, R.id.mine_tab_recycle, 1).findViewById(R.id.item_mine_tab_iv).performClick();
        waitUntil(() -> itemCount(v, R.id.mine_care_recycle) == 1);
        assertEquals("陈默", text(item(v, R.id.mine_care_recycle, 0), R.id.item_mine_care_name));
        item(v, R.id.mine_care_recycle, 0).performClick();
        assertEquals(2, opened(host, DesignerActivity.class).getIntExtra("userID", 0));
        item(v, R.id.mine_tab_recycle, 2).findViewById(R.id.item_mine_tab_iv).performClick();
        waitUntil(() -> itemCount(v, R.id.mine_collect_recycle) == 1);
        assertEquals("顺义别墅 · 山居", text(item(v, R.id.mine_collect_recycle, 0), R.id.item_mine_collect_title));
        item(v, R.id.mine_collect_recycle, 0).performClick();
        // The saved goodsId 3 comes back as miniShopStockId.
        assertEquals(3, opened(host, DesignerWorkDetailsActivity.class).getIntExtra("miniShopStockId", 0));
    }

    /**
     * Counts the direct children of a stack container, one per card.
     */
    private static int cards(View v, int stack) {
        return ((ViewGroup) v.findViewById(stack)).getChildCount();
    }

    @Test
    public void theStacksShowWhatTheUserKeepsAndATapOpensTheTopMessage() {
        String token = loginAs("13900002001");
        post("app/fav/addDesigner", "id=1&accessToken=" + token);
        post("app/fav/addProduction", "goodsId=2&shopId=1&accessToken=" + token);
        ContactsFragment page = page(8, true);
        View v = page.getView();
        // The message stack holds three cards from the existing messages, independent of what this
        // user saved.
        waitUntil(() -> cards(v, R.id.card_parent_sub) == 1 && cards(v, R.id.card_parent_msg) == 3 && cards(v, R.id.card_parent_collect) == 1);
        v.findViewById(R.id.contacts_2).performClick();
        ViewGroup stack = v.findViewById(R.id.card_parent_msg);
        // The last child is drawn on top, so it is the top card. The tap is aimed at it through
        // the stack's scroll view.
        tapOver(v.findViewById(R.id.scroll_view_msg), stack.getChildAt(stack.getChildCount() - 1));
        assertEquals(1, opened(page.getActivity(), MessageDetailActivity.class).getIntExtra("msgId", 0));
    }

    @Test
    public void aMessageShowsItsTextAndCountsAsRead() {
        Rec me = loggedInUser("13900002002");
        // Message 3 is opened directly, with no list in between.
        MessageDetailActivity a = start(MessageDetailActivity.class, new Intent().putExtra("msgId", 3));
        waitUntil(() -> "提现规则调整".equals(text(a, R.id.msg_detail_title)));
        assertEquals("提现将在3个工作日内到账，请确认已完成实名认证。", text(a, R.id.msg_detail_desc));
        // Opening the message stores a read row for this user and message id.
        assertNotNull(store().first("messageReads", r -> r.is("userId", me.get("id")) && r.is("messageId", 3)));
    }
}
