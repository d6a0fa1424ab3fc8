/*
 * Screen that shows the available net profit, lets the user enter an amount and request it, save a
 * wx account string, and view a list of past requests. A DepositPre presenter issues the requests
 * and answers through the DepositImpl callbacks. getDepositMoneySuccess stores timeFlag and
 * netProfit, which the click handler reads later, so the "all" button and the request rely on that
 * callback having arrived. A successful request reloads the history and sets result code 17.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.adapter.DepositHistoryAdapter;
import com.jason.spread.bean.DepositHistoryBean;
import com.jason.spread.bean.DepositInfoBean;
import com.jason.spread.mvp.presenter.DepositPre;
import com.jason.spread.mvp.presenter.impl.DepositPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.DepositImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.List;

/**
 * View fields are filled by DepositActivity_ViewBinding; the click handler is wired there too.
 */
public class DepositActivity extends BaseActivity implements DepositImpl {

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
    @BindView(R.id.root_deposit)
    LinearLayout rootDeposit;

    /**
     * Created in initData; onViewClicked calls it, so clicks are handled only after initData has
     * run.
     */
    private DepositPreImpl depositPre;
    /**
     * Defaults to 0.0 until getDepositMoneySuccess runs. Pressing "all" before then writes "0.0",
     * which the deposit check rejects.
     */
    private double netProfit;
    /**
     * Set only by getDepositMoneySuccess and sent unchanged with each request; it is null before
     * that callback.
     */
    private String timeFlag;

    private DepositHistoryAdapter historyAdapter;

    @Override
    protected void initView() {
        View decorView = getWindow().getDecorView();
        // PhoneInfoUtil builds the listener from the decor view and rootDeposit. It is registered
        // on the decor view's tree observer, so it fires on each global layout of the window.
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = PhoneInfoUtil.getGlobalLayoutListener(decorView, rootDeposit);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        new CommonTitleUtil(rootDeposit).setTitle(this, getString(R.string.title_deposit), true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        depositRecycler.setLayoutManager(linearLayoutManager);

        // Created here but attached to the RecyclerView only once a non-empty history arrives.
        historyAdapter = new DepositHistoryAdapter();
    }

    @Override
    protected void initData() {
        depositPre = new DepositPre(this);
        // The results of both calls come back through getDepositMoneySuccess,
        // getDepositHistorySuccess or failed.
        depositPre.getDepositMoney();
        depositPre.getDepositHistory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @OnClick({R.id.deposit_all_btn, R.id.deposit_btn, R.id.deposit_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deposit_all_btn:
                // For example, a netProfit of 12.5 fills the field with "12.5", which the user can
                // still edit.
                depositTargetMoney.setText(String.valueOf(netProfit));
                break;
            case R.id.deposit_btn:
                // Trimmed, so " 5 " becomes "5". This string, not the parsed double, is what gets
                // sent.
                String target = depositTargetMoney.getText().toString().trim();
                // The empty check comes first, so parseDouble never sees "". Amounts such as
                // "0" and "-3" are rejected.
                double amount;
                try {
                    amount = "".equals(target) ? 0 : Double.parseDouble(target);
                } catch (NumberFormatException e) {
                    // Non-numeric text such as "abc" is treated as 0 and gets the same prompt.
                    amount = 0;
                }
                if (amount <= 0) {
                    ToastUtils.show(getString(R.string.please_input_money));
                    return;
                }
                // Sends the trimmed text together with timeFlag. The keyboard is hidden only after
                // an amount passes the check.
                depositPre.requestDeposit(target, timeFlag);
                PhoneInfoUtil.hideKeyBoard(this, rootDeposit);
                break;
            case R.id.deposit_commit:
                String account = depositWx.getText().toString().trim();
                // Only empty or whitespace-only input is rejected; the account text gets no format
                // check.
                if ("".equals(account)) {
                    ToastUtils.show(getString(R.string.please_input_wx));
                    return;
                }
                depositPre.saveWxAccount(account);
                break;
            default:
                break;
        }
    }

    @Override
    public void getDepositMoneySuccess(DepositInfoBean.DataBean dataBean) {
        timeFlag = dataBean.getTimeFlag();
        netProfit = dataBean.getNetProfit();
        depositTotalMoney.setText(String.valueOf(netProfit));
    }

    @Override
    public void requestDepositSuccess(String msg) {
        ToastUtils.show(msg);
        depositPre.getDepositHistory();
        // Result code 17 is set after each successful request, and the history is reloaded.
        setResult(17);
    }

    @Override
    public void getDepositHistorySuccess(List<DepositHistoryBean.DataBean> dataBeans) {
        // An empty list leaves any earlier list on screen, and on the first load it leaves the
        // adapter unattached.
        if (dataBeans.size() > 0) {
            historyAdapter.setList(dataBeans);
            // The adapter is set again on every non-empty result.
            depositRecycler.setAdapter(historyAdapter);
            depositRecycler.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void saveWxAccountSuccess(int data) {
        // The returned int is not used; only a fixed message is shown.
        ToastUtils.show(getString(R.string.save_wx_success));
    }

    @Override
    public void failed(String msg) {
        // Every presenter failure is shown as a toast, with no retry.
        ToastUtils.show(msg);
    }
}
