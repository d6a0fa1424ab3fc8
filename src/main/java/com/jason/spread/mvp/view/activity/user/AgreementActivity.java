/*
 * Reads the "type" extra once in initView and uses it as an index into two parallel arrays. One
 * array holds the title bar text, the other the page name appended to the base URL.
 */
package com.jason.spread.mvp.view.activity.user;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.utils.other.CommonTitleUtil;

/**
 * Shows one of the app's web pages, picked by the "type" extra: 0 the live rules, 1 the user
 * registration agreement, 2 about us.
 */
public class AgreementActivity extends BaseActivity {
    private static final String[] TITLES = {"直播行为规范", "用户注册协议", "关于我们"};
    /**
     * Kept in step with TITLES: index i of both arrays belongs to the same page.
     */
    private static final String[] PAGES = {"live_rules.html", "service.html", "about_us.html"};

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.root_agree)
    LinearLayout rootAgree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        // A missing extra means 0. A value outside 0 to 2 throws ArrayIndexOutOfBoundsException at
        // the array lookups below.
        int type = getIntent().getIntExtra("type", 0);
        new CommonTitleUtil(rootAgree).setTitle(this, TITLES[type], true);
        webView.loadUrl("https://app-site.example/frontend/" + PAGES[type]);
    }

    @Override
    protected void initData() {
    }
}
