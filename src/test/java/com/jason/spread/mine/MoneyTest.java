/*
 * Covers the seller and intermediary money screens: earnings lists, price changes, withdrawals, ID
 * verification and referrals. Balances come from the MineJobs fixtures, 900 for a seller and 50
 * for an intermediary. Each withdrawal is checked three ways: the new balance on screen, the
 * refusal of a second request above what is left, and the withdrawal rows in the store. withdrawn
 * totals what a user has taken out.
 */
package com.jason.spread.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.user.DepositActivity;
import com.jason.spread.mvp.view.activity.user.DepositCertificationActivity;
import com.jason.spread.mvp.view.activity.user.MediationDepositActivity;
import com.jason.spread.mvp.view.activity.user.PromoteActivity;
import com.jason.spread.mvp.view.activity.user.ShopWaterActivity;
import com.jason.spread.mvp.view.activity.user.UserSellActivity;
import com.jason.spread.mvp.view.activity.user.UserSellDepositActivity;
import com.jason.spread.mvp.view.activity.user.UserSellDepositRequestActivity;
import com.jason.spread.server.Rec;

import org.junit.Test;

/** Earnings, withdrawals, ID verification and referrals. */
public class MoneyTest extends MineJobs {
    /**
     * Adds up netProfit over this user's withdrawals whose type is the string "0". The total is 0
     * when there are none.
     */
    private static double withdrawn(Rec me) {
        return store().find("withdrawals", w -> w.is("userId", me.get("id")) && w.is("type", "0")).stream().mapToDouble(w -> w.dbl("netProfit")).sum();
    }

    @Test
    public void aSellerChangesAnUnpaidOrdersPriceAndGoesOnToWithdraw() {
        Rec me = seller("13900003001");
        // A second order of 300 is added with status 0 and held as unpaid.
        Rec unpaid = order(2, me.get("id"), 300, 0);
        UserSellActivity a = start(UserSellActivity.class, null);
        // The balance stays 900.0, so the 300 order does not count toward it.
        waitUntil(() -> itemCount(a, R.id.user_sell_recycler) == 2 && "900.0".equals(text(a, R.id.user_sell_money_make)));
        // Row 0 is the unpaid order, since its price is the one changed below.
        item(a, R.id.user_sell_recycler, 0).findViewById(R.id.item_user_sell_btn).performClick();
        click(a, R.id.user_sell_change_price_sure);
        // An empty price is refused and the panel stays open.
        assertEquals("请输入要修改的价格", lastToast());
        type(a, R.id.user_sell_change_price_input, "250");
        click(a, R.id.user_sell_change_price_sure);
        // The new price is read from the record that order returned. The panel hides once the
        // change succeeds.
        waitUntil(() -> unpaid.dbl("totalPrice") == 250 && a.findViewById(R.id.user_sell_change_price).getVisibility() == View.GONE);
        click(a, R.id.user_sell_money_disport_btn);
        opened(a, DepositCertificationActivity.class);
        store().add("idCards", Rec.of("userId", me.get("id")));
        // Once an ID-card record exists, the same withdrawal button leads on to the deposit
        // screens instead of certification.
        click(a, R.id.user_sell_money_disport_btn);
        opened(a, UserSellDepositActivity.class);
    }

    @Test
    public void theEarningsHistoryLeadsToAWithdrawalThatLowersTheBalance() {
        Rec me = seller("13900003002");
        UserSellDepositActivity history = start(UserSellDepositActivity.class, null);
        waitUntil(() -> itemCount(history, R.id.user_sell_deposit_history_list) == 1 && "900.0".equals(text(history, R.id.user_sell_deposit_not_money)));
        // The history row shows the 900 earned from the fixture order.
        assertEquals("+900.0", text(item(history, R.id.user_sell_deposit_history_list, 0), R.id.item_bill_list_money));
        click(history, R.id.user_sell_deposit_btn);
        opened(history, UserSellDepositRequestActivity.class);

        UserSellDepositRequestActivity a = start(UserSellDepositRequestActivity.class, null);
        waitUntil(() -> "900.0".equals(text(a, R.id.deposit_total_money)));
        // Zero and a bare point are both refused with the same message.
        for (String notAnAmount : new String[] {"0", "."}) {
            type(a, R.id.deposit_target_money, notAnAmount);
            click(a, R.id.deposit_btn);
            assertEquals(a.getString(R.string.please_input_money), lastToast());
        }
        type(a, R.id.deposit_target_money, "600");
        click(a, R.id.deposit_btn);
        // 900 − 600 = 300 is left, and the request appears as one row.
        waitUntil(() -> "300.0".equals(text(a, R.id.deposit_total_money)) && itemCount(a, R.id.deposit_recycler) == 1);
        assertEquals("提现申请已提交", lastToast());
        type(a, R.id.deposit_target_money, "600");
        click(a, R.id.deposit_btn);
        // A second 600 is more than the 300 left and is refused. The total of 600 below shows that
        // no second row was written.
        waitForToast("可提现金额不足");
        assertEquals(600, withdrawn(me), 0);
    }

    @Test
    public void theShopFlowWithdrawsAndSavesTheWeChatAccount() {
        Rec me = seller("13900003003");
        ShopWaterActivity water = start(ShopWaterActivity.class, null);
        waitUntil(() -> itemCount(water, R.id.water_recycler) == 1);
        assertEquals("900.0", text(water, R.id.water_money));
        click(water, R.id.water_deposit);
        opened(water, DepositActivity.class);

        DepositActivity a = start(DepositActivity.class, null);
        waitUntil(() -> "900.0".equals(text(a, R.id.deposit_total_money)));
        type(a, R.id.deposit_target_money, ".");
        click(a, R.id.deposit_btn);
        assertEquals(a.getString(R.string.please_input_money), lastToast());
        type(a, R.id.deposit_target_money, "100");
        click(a, R.id.deposit_btn);
        waitUntil(() -> itemCount(a, R.id.deposit_recycler) == 1);
        assertEquals("提现申请已提交", lastToast());
        // A successful request sets result code 17 on the screen.
        assertEquals(17, shadowOf(a).getResultCode());
        assertEquals(100, withdrawn(me), 0);
        type(a, R.id.deposit_wx, "wx_seller");
        click(a, R.id.deposit_commit);
        waitForToast(a.getString(R.string.save_wx_success));
        // Saving the WeChat account writes it onto the user record under weChatReal.
        assertEquals("wx_seller", me.str("weChatReal"));
    }

    @Test
    public void idVerificationUploadsBothSidesAndLeadsToWithdrawal() {
        Rec me = intermediary("13900004001");
        DepositCertificationActivity a = start(DepositCertificationActivity.class, null);
        click(a, R.id.deposit_certification_commit);
        // The name is checked first, before any other field.
        assertEquals("请输入姓名", lastToast());
        type(a, R.id.deposit_certification_name, "赵敏");
        type(a, R.id.deposit_certification_card, "11010519900307123X");
        click(a, R.id.deposit_certification_img_person);
        // The front side is picked through the person-image button, and awaitUpload waits for that
        // upload to end.
        answerGallery(a, "front.png");
        awaitUpload();
        click(a, R.id.deposit_certification_country);
        // The back side uses the other button. The second upload waits separately because the
        // dialog was reset.
        answerGallery(a, "back.png");
        awaitUpload();
        click(a, R.id.deposit_certification_commit);
        opened(a, MediationDepositActivity.class);
        Rec card = store().first("idCards", c -> c.is("userId", me.get("id")));
        assertEquals("11010519900307123X", card.str("idCardNo"));
        // The regex keeps only the part after the last '/'. The stored bytes read "file back.png",
        // which shows that idCardPic2 holds the back side.
        assertEquals("file back.png", new String(store().file(card.str("idCardPic2").replaceAll(".*/", "")).bytes()));
    }

    @Test
    public void anIntermediaryWithdrawsPartOfTheShareAndNotMoreThanIsLeft() {
        Rec me = intermediary("13900004002");
        MediationDepositActivity a = start(MediationDepositActivity.class, null);
        waitUntil(() -> "50.0".equals(text(a, R.id.deposit_total_money)));
        click(a, R.id.deposit_all_btn);
        // The all button copies the whole 50.0 balance into the amount field.
        assertEquals("50.0", text(a, R.id.deposit_target_money));
        type(a, R.id.deposit_target_money, ".");
        click(a, R.id.deposit_btn);
        assertEquals(a.getString(R.string.please_input_money), lastToast());
        type(a, R.id.deposit_target_money, "30");
        click(a, R.id.deposit_btn);
        // 50 − 30 = 20 is left.
        waitUntil(() -> "20.0".equals(text(a, R.id.deposit_total_money)));
        type(a, R.id.deposit_target_money, "30");
        click(a, R.id.deposit_btn);
        waitForToast("可提现金额不足");
        // The refused second request leaves exactly one withdrawal of kind promote.
        assertEquals(1, store().find("withdrawals", w -> w.is("userId", me.get("id")) && w.is("kind", "promote")).size());
    }

    @Test
    public void theReferralPageCountsAndListsTheReferredUsers() {
        intermediary("13900004003");
        PromoteActivity a = start(PromoteActivity.class, null);
        waitUntil(() -> itemCount(a, R.id.promote_recycler) == 1 && "1".equals(text(a, R.id.promote_num)));
        assertEquals("1", text(a, R.id.promote_month_num));
        // The referral was just created, so the total, this month's and today's counts are all 1.
        assertEquals("1", text(a, R.id.promote_day_num));
        assertEquals("推广用户", text(item(a, R.id.promote_recycler, 0), R.id.item_promote_named));
    }
}
