/*
 * Report screen: reads the report type, content id and user id from the launching Intent, checks
 * that some report text was entered, and sends all four values through a presenter. The presenter
 * answers through reportSuccess or failed, which show a toast, and on success the screen closes.
 */
package com.jason.spread.mvp.view.activity.corner;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.mvp.presenter.ReportPre;
import com.jason.spread.mvp.presenter.impl.ReportPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.ReportImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.ToastUtils;

public class ReportActivity extends BaseActivity implements ReportImpl {

    @BindView(R.id.report_content)
    EditText reportContent;
    @BindView(R.id.report_sure)
    ImageView reportSure;
    @BindView(R.id.root_report)
    LinearLayout rootReport;

    /**
     * Created on the first valid submit and reused for later submits.
     */
    private ReportPreImpl pre;
    private String type;
    private int contentId;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {

        // Sets the shared title bar inside the root layout with a fixed title; the true flag is
        // passed as given.
        new CommonTitleUtil(rootReport).setTitle(this, "举报", true);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Both ids fall back to 0 when the extra is missing.
        contentId = intent.getIntExtra("contentId", 0);
        userId = intent.getIntExtra("userId", 0);
    }

    @OnClick(R.id.report_sure)
    public void onViewClicked() {

        // Trimmed so input made only of spaces counts as empty and shows the prompt instead of
        // being sent.
        String s = reportContent.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {

            ToastUtils.show("请输入举报内容");
            return;
        }

        if (pre== null) {

            // The activity is passed in as the callback target for the result.
            pre = new ReportPre(this);
        }

        pre.report(type,contentId,userId,s);
    }

    @Override
    public void reportSuccess() {

            ToastUtils.show("举报成功");
            // The screen closes only on success; on failure it stays open so the text can be sent
            // again.
            finish();

    }

    @Override
    public void failed(String s) {

        ToastUtils.show(s);
    }
}
