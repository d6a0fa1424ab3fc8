/*
 * Shows the second step of designer sign-up: it binds its views, sets the shared title bar in
 * initView and routes clicks on three text buttons through one switch on the view ID.
 */
package com.jason.spread.mvp.view.activity.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.utils.other.CommonTitleUtil;

public class DesignerInStepTwoActivity extends BaseActivity {

    @BindView(R.id.designer_step_tow_more)
    TextView designerStepTowMore;
    @BindView(R.id.designer_step_tow_recycler)
    RecyclerView designerStepTowRecycler;
    @BindView(R.id.designer_step_tow_jump)
    TextView designerStepTowJump;
    @BindView(R.id.designer_step_tow_now)
    TextView designerStepTowNow;
    @BindView(R.id.root_designer_step_two)
    RelativeLayout rootDesignerStepTwo;
    /**
     * This title root is bound from the same layout that CommonTitleUtil fills from
     * rootDesignerStepTwo.
     */
    @BindView(R.id.common_title_root)
    LinearLayout commonTitleRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_designer_in_step_two;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootDesignerStepTwo).setTitle(this, "设计师入驻", true);

    }

    @Override
    protected void initData() {

    }

    /**
     * The three IDs listed here are the same views the binding class attaches listeners to, so
     * adding a case means adding its ID here as well.
     */
    @OnClick({R.id.designer_step_tow_more, R.id.designer_step_tow_jump, R.id.designer_step_tow_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.designer_step_tow_more:
                break;
            case R.id.designer_step_tow_jump:
                break;
            case R.id.designer_step_tow_now:
                break;
            default:
                break;
        }
    }

}
