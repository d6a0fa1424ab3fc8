package com.jason.spread.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.activity.user.DepositCertificationActivity;
import com.jason.spread.mvp.view.activity.user.MediationDepositActivity;
import com.jason.spread.mvp.view.fragment.MineFragment;
import com.jason.spread.server.Rec;
import com.jason.spread.server.StandInServer;

import org.junit.Test;

/** MineFragment and its pages: results (intermediaries), Q&A, follows, collection. */
public class MinePageTest extends MineJobs {

    private static Intent opened(MineFragment page) {
        waitUntil(() -> shadowOf(page.getActivity()).peekNextStartedActivity() != null);
        return nextStarted(page.getActivity());
    }

    @Test
    public void anIntermediarySeesEarningsAndWithdrawalsAndWithdrawsAfterCertifying() {
        Rec me = intermediary("13900001001");
        post("intermediarySharing/initiateWithdrawal", "withdrawPice=20&accessToken=" + loginAs("13900001001"));
        MineFragment page = show(new MineFragment());
        View v = page.getView();
        waitUntil(() -> rows(v, R.id.mine_tab_recycle) == 4 && rows(v, R.id.results_list_recycler) == 1 && "1".equals(text(v, R.id.results_num)));
        assertEquals("30.0", text(v, R.id.results_already_not_money));
        assertEquals("50.0", text(v, R.id.results_already_earnings));
        assertEquals("+20.0", text(row(v, R.id.results_list_recycler, 0), R.id.item_result_list_money));
        v.findViewById(R.id.results_go).performClick();
        assertEquals(DepositCertificationActivity.class.getName(), opened(page).getComponent().getClassName());
        StandInServer.store.add("idCards", Rec.of("userId", me.get("id")));
        v.findViewById(R.id.results_go).performClick();
        assertEquals(MediationDepositActivity.class.getName(), opened(page).getComponent().getClassName());
    }

    @Test
    public void aUserSwitchesToFollowsAndCollectionAndOpensThem() {
        String token = loginAs("13900001002");
        post("attention/createAttention", "passiveUserId=2&additionalEnum=角落&accessToken=" + token);
        post("app/fav/addProduction", "goodsId=3&shopId=2&accessToken=" + token);
        MineFragment page = show(new MineFragment());
        View v = page.getView();
        waitUntil(() -> rows(v, R.id.mine_tab_recycle) == 3);
        row(v, R.id.mine_tab_recycle, 1).findViewById(R.id.item_mine_tab_iv).performClick();
        waitUntil(() -> rows(v, R.id.mine_care_recycle) == 1);
        assertEquals("陈默", text(row(v, R.id.mine_care_recycle, 0), R.id.item_mine_care_name));
        row(v, R.id.mine_care_recycle, 0).performClick();
        Intent designer = opened(page);
        assertEquals(DesignerActivity.class.getName(), designer.getComponent().getClassName());
        assertEquals(2, designer.getIntExtra("userID", 0));
        row(v, R.id.mine_tab_recycle, 2).findViewById(R.id.item_mine_tab_iv).performClick();
        waitUntil(() -> rows(v, R.id.mine_collect_recycle) == 1);
        assertEquals("顺义别墅 · 山居", text(row(v, R.id.mine_collect_recycle, 0), R.id.item_mine_collect_title));
        row(v, R.id.mine_collect_recycle, 0).performClick();
        Intent work = opened(page);
        assertEquals(DesignerWorkDetailsActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(3, work.getIntExtra("miniShopStockId", 0));
    }
}
