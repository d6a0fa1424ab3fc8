package com.jason.spread.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.user.DepositActivity;
import com.jason.spread.mvp.view.activity.user.DepositCertificationActivity;
import com.jason.spread.mvp.view.activity.user.ShopWaterActivity;
import com.jason.spread.mvp.view.activity.user.UserSellActivity;
import com.jason.spread.mvp.view.activity.user.UserSellDepositActivity;
import com.jason.spread.mvp.view.activity.user.UserSellDepositRequestActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import org.junit.Test;

/** J45-J49, J53-J55: a seller's orders, earnings and withdrawals. */
public class SellTest extends MineJobs {

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static double withdrawn(Rec me) {
        return StandInServer.store.find("withdrawals", w -> w.is("userId", me.get("id")) && w.is("type", "0")).stream().mapToDouble(w -> w.dbl("netProfit")).sum();
    }

    private static void assertOpens(Activity a, Class<?> screen) {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void aSellerChangesAnUnpaidOrdersPriceAndGoesOnToWithdraw() {
        Rec me = seller("13900003001");
        Rec unpaid = order(2, me.get("id"), 300, 0);
        UserSellActivity a = start(UserSellActivity.class, null);
        waitUntil(() -> rows(root(a), R.id.user_sell_recycler) == 2);
        assertEquals("900.0", text(root(a), R.id.user_sell_money_make));
        row(root(a), R.id.user_sell_recycler, 0).findViewById(R.id.item_user_sell_btn).performClick();
        click(a, R.id.user_sell_change_price_sure);
        assertEquals("请输入要修改的价格", lastToast());
        type(a, R.id.user_sell_change_price_input, "250");
        click(a, R.id.user_sell_change_price_sure);
        waitUntil(() -> unpaid.dbl("totalPrice") == 250 && root(a).findViewById(R.id.user_sell_change_price).getVisibility() == View.GONE);
        click(a, R.id.user_sell_money_disport_btn);
        assertOpens(a, DepositCertificationActivity.class);
        StandInServer.store.add("idCards", Rec.of("userId", me.get("id")));
        click(a, R.id.user_sell_money_disport_btn);
        assertOpens(a, UserSellDepositActivity.class);
    }

    @Test
    public void theEarningsHistoryLeadsToAWithdrawalThatLowersTheBalance() {
        Rec me = seller("13900003002");
        UserSellDepositActivity history = start(UserSellDepositActivity.class, null);
        waitUntil(() -> rows(root(history), R.id.user_sell_deposit_history_list) == 1 && "900.0".equals(text(root(history), R.id.user_sell_deposit_not_money)));
        assertEquals("+900.0", text(row(root(history), R.id.user_sell_deposit_history_list, 0), R.id.item_bill_list_money));
        click(history, R.id.user_sell_deposit_btn);
        assertOpens(history, UserSellDepositRequestActivity.class);

        UserSellDepositRequestActivity a = start(UserSellDepositRequestActivity.class, null);
        waitUntil(() -> "900.0".equals(text(root(a), R.id.deposit_total_money)));
        type(a, R.id.deposit_target_money, "0");
        click(a, R.id.deposit_btn);
        assertEquals(a.getString(R.string.please_input_money), lastToast());
        type(a, R.id.deposit_target_money, "600");
        click(a, R.id.deposit_btn);
        waitUntil(() -> "300.0".equals(text(root(a), R.id.deposit_total_money)) && rows(root(a), R.id.deposit_recycler) == 1);
        assertEquals("提现申请已提交", lastToast());
        click(a, R.id.deposit_all_btn);
        type(a, R.id.deposit_target_money, "600");
        click(a, R.id.deposit_btn);
        waitForToast("可提现金额不足");
        assertEquals(600, withdrawn(me), 0);
    }

    @Test
    public void theShopFlowWithdrawsAndSavesTheWeChatAccount() {
        Rec me = seller("13900003003");
        ShopWaterActivity water = start(ShopWaterActivity.class, null);
        waitUntil(() -> rows(root(water), R.id.water_recycler) == 1);
        assertEquals("900.0", text(root(water), R.id.water_money));
        click(water, R.id.water_deposit);
        assertOpens(water, DepositActivity.class);

        DepositActivity a = start(DepositActivity.class, null);
        waitUntil(() -> "900.0".equals(text(root(a), R.id.deposit_total_money)));
        type(a, R.id.deposit_target_money, "100");
        click(a, R.id.deposit_btn);
        waitUntil(() -> rows(root(a), R.id.deposit_recycler) == 1);
        assertEquals("提现申请已提交", lastToast());
        assertEquals(17, shadowOf(a).getResultCode());
        assertEquals(100, withdrawn(me), 0);
        type(a, R.id.deposit_wx, "wx_seller");
        click(a, R.id.deposit_commit);
        waitForToast(a.getString(R.string.save_wx_success));
        assertEquals("wx_seller", me.str("weChatReal"));
    }
}
