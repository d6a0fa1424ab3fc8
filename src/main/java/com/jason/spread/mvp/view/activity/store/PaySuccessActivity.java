/*
 * Shows a payment-success screen whose only setup is a title bar built on the bound root layout;
 * initData does nothing.
 */
package com.jason.spread.mvp.view.activity.store;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.utils.other.CommonTitleUtil;

public class PaySuccessActivity extends BaseActivity
{
    @BindView(R.id.common_title_root)
    LinearLayout commonTitleRoot;
    @BindView(R.id.root_pay_success)
    LinearLayout rootPaySuccess;

    /**
     * Relies on rootPaySuccess already being bound when this runs, because CommonTitleUtil is
     * built on it.
     */
    @Override
    protected void initView()
    {     new CommonTitleUtil(rootPaySuccess).setTitle(this,"支付成功",true);
    }

    @Override
    protected int getLayoutId()
    {return R.layout.activity_pay_success;}

    @Override
    protected void initData()
    {

    }

}
