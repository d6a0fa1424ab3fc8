/*
 * Shows the about screen: a title bar plus two rows that each open AgreementActivity, differing
 * only in the integer "type" extra they pass.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.utils.other.CommonTitleUtil;

/**
 * Description: 关于我们的界面
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_us)
    LinearLayout aboutUs;
    @BindView(R.id.about_zc)
    LinearLayout aboutZc;
    @BindView(R.id.root_about)
    LinearLayout rootAbout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title text comes from the about string resource; the title bar is built on the bound
        // root layout.
        new CommonTitleUtil(rootAbout).setTitle(this, getString(R.string.about), true);

    }

    /**
     * Both rows share this handler and are told apart by view id: about_us sends type 2 and
     * about_zc sends type 1. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.about_us, R.id.about_zc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", 2));
                break;
            case R.id.about_zc:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", 1));
                break;
        }
    }
}
