package com.jason.spread.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.user.DepositCertificationActivity;
import com.jason.spread.mvp.view.activity.user.MediationDepositActivity;
import com.jason.spread.mvp.view.activity.user.PromoteActivity;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import org.junit.Test;

/** J50-J52 and J64: ID verification, an intermediary's withdrawal and referrals. */
public class IntermediaryTest extends MineJobs {

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void idVerificationUploadsBothSidesAndLeadsToWithdrawal() {
        Rec me = intermediary("13900004001");
        DepositCertificationActivity a = start(DepositCertificationActivity.class, null);
        click(a, R.id.deposit_certification_commit);
        assertEquals("请输入姓名", lastToast());
        type(a, R.id.deposit_certification_name, "赵敏");
        type(a, R.id.deposit_certification_card, "11010519900307123X");
        click(a, R.id.deposit_certification_img_person);
        pick(a, "front.png");
        awaitUpload();
        click(a, R.id.deposit_certification_country);
        pick(a, "back.png");
        awaitUpload();
        click(a, R.id.deposit_certification_commit);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MediationDepositActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        Rec card = StandInServer.store.first("idCards", c -> c.is("userId", me.get("id")));
        assertEquals("11010519900307123X", card.str("idCardNo"));
        assertNotNull(StandInServer.store.file(card.str("idCardPic2").replaceAll(".*/", "")));
    }

    @Test
    public void anIntermediaryWithdrawsPartOfTheShareAndNotMoreThanIsLeft() {
        Rec me = intermediary("13900004002");
        MediationDepositActivity a = start(MediationDepositActivity.class, null);
        waitUntil(() -> "50.0".equals(text(root(a), R.id.deposit_total_money)));
        click(a, R.id.deposit_all_btn);
        assertEquals("50.0", text(root(a), R.id.deposit_target_money));
        type(a, R.id.deposit_target_money, "30");
        click(a, R.id.deposit_btn);
        waitUntil(() -> "20.0".equals(text(root(a), R.id.deposit_total_money)));
        type(a, R.id.deposit_target_money, "30");
        click(a, R.id.deposit_btn);
        waitForToast("可提现金额不足");
        assertEquals(1, StandInServer.store.find("withdrawals", w -> w.is("userId", me.get("id")) && w.is("kind", "promote")).size());
    }

    @Test
    public void theReferralPageCountsAndListsTheReferredUsers() {
        intermediary("13900004003");
        PromoteActivity a = start(PromoteActivity.class, null);
        waitUntil(() -> rows(root(a), R.id.promote_recycler) == 1 && "1".equals(text(root(a), R.id.promote_num)));
        assertEquals("1", text(root(a), R.id.promote_month_num));
        assertEquals("1", text(root(a), R.id.promote_day_num));
        assertEquals("推广用户", text(row(root(a), R.id.promote_recycler, 0), R.id.item_promote_named));
    }
}
