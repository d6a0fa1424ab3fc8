/*
 * Shows the user's withdrawable balance and lets them request a withdrawal of an entered amount.
 * initData asks the deposit presenter for the balance, and getMoneySuccess stores it as text,
 * shows it and clears the amount field. The deposit button validates the amount and sends it
 * through the presenter. When that request succeeds, the balance is fetched again and a
 * MediationDepositEvent is posted on the default EventBus.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.bean.DepositHistoryBean;
import com.jason.spread.bean.MineKanBanBean;
import com.jason.spread.event.MediationDepositEvent;
import com.jason.spread.mvp.presenter.MediationDepositPre;
import com.jason.spread.mvp.presenter.impl.MediationDepositPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.MediationDepositImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MediationDepositActivity extends BaseActivity implements MediationDepositImpl {


    @BindView(R.id.root_deposit)
    LinearLayout rootDeposit;
    @BindView(R.id.deposit_target_money)
    EditText depositTargetMoney;
    @BindView(R.id.deposit_total_money)
    TextView depositTotalMoney;
    @BindView(R.id.deposit_all_btn)
    TextView depositAllBtn;
    @BindView(R.id.deposit_btn)
    TextView depositBtn;
    @BindView(R.id.deposit_wx)
    EditText depositWx;
    @BindView(R.id.deposit_commit)
    TextView depositCommit;
    @BindView(R.id.deposit_recycler)
    RecyclerView depositRecycler;

    private MediationDepositPreImpl depositPre;
    /**
     * Balance as displayed text; it is null until the first getMoneySuccess and is reused by the
     * fill-all button.
     */
    private String totalMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mediation_deposit;
    }

    @Override
    protected void initView() {
        View decorView = getWindow().getDecorView();
        ViewTreeObserver observer = decorView.getViewTreeObserver();
        // Registers a layout listener built by PhoneInfoUtil from the decor view and root layout,
        // so the window's global layout passes trigger it.
        observer.addOnGlobalLayoutListener(PhoneInfoUtil.getGlobalLayoutListener(decorView, rootDeposit));
        new CommonTitleUtil(rootDeposit).setTitle(this, getString(R.string.title_deposit), true);
    }

    @Override
    protected void initData() {
        // Created lazily so that a repeated initData reuses the same presenter instead of building
        // another.
        if (depositPre == null) {
            depositPre = new MediationDepositPre(this);
        }
        depositPre.getDepositMoney();
    }

    @OnClick({R.id.deposit_all_btn, R.id.deposit_btn, R.id.deposit_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deposit_all_btn:
                // Copies the last loaded balance into the amount field to withdraw everything;
                // before any balance has loaded, totalMoney is null.
                depositTargetMoney.setText(totalMoney);
                break;
            case R.id.deposit_btn:
                String targetStr = depositTargetMoney.getText().toString().trim();
                // Empty text, text that fails to parse and amounts at or below zero are refused:
                // "abc" parses to 0 and "-5" to -5.0, both rejected, while "12.5" passes.
                if ("".equals(targetStr) || parseAmount(targetStr) <= 0) {
                    ToastUtils.show(getString(R.string.please_input_money));
                    return;
                }
                // The trimmed string is sent rather than the parsed number, so the presenter
                // receives exactly what was typed minus surrounding spaces.
                depositPre.requestDeposit(targetStr);
                PhoneInfoUtil.hideKeyBoard(this,rootDeposit);
                break;
            case R.id.deposit_commit:
                break;
        }
    }

    /**
     * Maps any unparseable text to 0, so the caller's single <= 0 check also covers malformed
     * input.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void getMoneySuccess(MineKanBanBean.DataBean bean) {
        // Concatenating with an empty string turns the bean's value into its string form for
        // display and later reuse.
        totalMoney = bean.getNotWithdrawn() + "";
        depositTotalMoney.setText(totalMoney);
        // Clears any typed amount whenever a balance is delivered.
        depositTargetMoney.setText("");
    }

    @Override
    public void requestDepositSuccess(String money) {
        // Reloads the balance so the displayed figure reflects the withdrawal.
        depositPre.getDepositMoney();
        // Lets other subscribers know that a withdrawal request succeeded.
        EventBus.getDefault().post(new MediationDepositEvent());
    }

    @Override
    public void failed(String code) {
        ToastUtils.show(code);
    }

    @Override
    public void getDepositHistorySuccess(List<DepositHistoryBean.DataBean> list) {

    }

    @Override
    public void saveWxAccountSuccess(int position) {

    }
}
