/*
 * Lets a seller request a withdrawal and shows the earlier requests. initData asks the presenter
 * for the withdrawable amount and a single large page of past requests. getMoneySuccess stores the
 * amount and a time flag that later requests send back. The withdraw button checks the typed
 * amount and submits it with that flag. A successful request clears the input and reloads both the
 * amount and the list.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.adapter.UserSellDepositRequestAdapter;
import com.jason.spread.bean.UserSellMoneyBean;
import com.jason.spread.bean.UserSellRequestBean;
import com.jason.spread.mvp.presenter.UserSellDepositRequestPre;
import com.jason.spread.mvp.presenter.impl.UserSellDepositRequestPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.UserSellDepositRequestImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.List;

public class UserSellDepositRequestActivity extends BaseActivity implements UserSellDepositRequestImpl {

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
    @BindView(R.id.deposit_recycler)
    RecyclerView depositRecycler;
    private UserSellDepositRequestPreImpl pre;
    private UserSellDepositRequestAdapter requestAdapter;

    private int pageNum=0;
    /**
     * One page of up to 1000 rows is treated as the whole list; pageNum is only ever reset to 0,
     * never advanced.
     */
    private int pageSize=1000;

    /**
     * Both come from the last getMoneySuccess; they stay null until that callback arrives.
     */
    private String totalMoney,time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_sell_deposit_request;
    }

    @Override
    protected void initView() {
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(PhoneInfoUtil.getGlobalLayoutListener(decorView,rootDeposit));

        new CommonTitleUtil(rootDeposit).setTitle(this, getString(R.string.title_deposit), true);

        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        depositRecycler.setLayoutManager(manager);
        requestAdapter=new UserSellDepositRequestAdapter();
        depositRecycler.setAdapter(requestAdapter);
        depositRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // Sets the default result; the calling screen reloads its summary whatever result comes
        // back.
        setResult(RESULT_CANCELED);
        if(pre==null) {
            pre=new UserSellDepositRequestPre(this);
        }
        pre.getMoney();
        pre.getRequestList(pageNum,pageSize);
    }

    @OnClick({R.id.deposit_all_btn, R.id.deposit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deposit_all_btn:
                // Copies the last fetched net profit into the input as the amount to withdraw.
                depositTargetMoney.setText(totalMoney);
                break;
            case R.id.deposit_btn:
                // Trims the input, then treats it as invalid if it is empty, not a number, or not
                // above zero. For example, " 12.5 " passes as "12.5", while "abc" throws and "-3"
                // or "0" fail the check.
                String s=depositTargetMoney.getText().toString().trim();
                boolean invalid;
                try {
                    invalid="".equals(s)||Double.parseDouble(s)<=0;
                } catch (NumberFormatException e) {
                    invalid=true;
                }
                if(invalid) {
                    ToastUtils.show(getString(R.string.please_input_money));
                    return;
                }
                // Sends the trimmed text and the time flag from the latest amount fetch, then
                // hides the keyboard.
                pre.request(s,time);
                PhoneInfoUtil.hideKeyBoard(this,rootDeposit);
                break;
        }
    }

    @Override
    public void getRequestListSuccess(List<UserSellRequestBean.DataBean.ResultListBean> list) {
        // Replaces the adapter's contents with the full list instead of appending to it.
        requestAdapter.setList(list);
        requestAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMoneySuccess(UserSellMoneyBean.DataBean data) {
        depositTotalMoney.setText(String.valueOf(data.getNetProfit()));
        // The displayed amount and the amount used by the "all" button come from the same value.
        totalMoney=String.valueOf(data.getNetProfit());
        time=data.getTimeFlag();
    }

    @Override
    public void requestSuccess(String success) {
        ToastUtils.show(success);
        depositTargetMoney.setText("");
        pageNum=0;
        // Reloading the amount also refreshes the time flag sent with the next request.
        pre.getRequestList(pageNum,pageSize);
        pre.getMoney();
    }

    @Override
    public void failed(String error) {
        // Shows only a toast; the typed amount stays in the input so the user can retry.
        ToastUtils.show(error);
    }
}
