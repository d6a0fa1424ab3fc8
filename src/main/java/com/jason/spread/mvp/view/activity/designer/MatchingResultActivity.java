/*
 * Shows a matching result screen with three lists (recommended designers, matching design cases
 * and coupons) and a download button. initView wires each RecyclerView to an adapter that shares
 * one of the list fields. initData reads the intent extras and asks the presenter for designers
 * and coupons, and for cases only when type is 0. The presenter answers through the
 * MatchingResultImpl callbacks, which append to the shared lists and refresh the adapters; the
 * case callback also rebuilds the pdf string that the download click needs. Tapping a coupon
 * launches a WeChat mini program.
 */
package com.jason.spread.mvp.view.activity.designer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jason.spread.R;
import com.jason.spread.adapter.MatchingCaseAdapter;
import com.jason.spread.adapter.MatchingResultAdapter;
import com.jason.spread.adapter.YouHuiAdapter;
import com.jason.spread.bean.MatchingCaseBean;
import com.jason.spread.bean.MembersRecommendedDesignerBean;
import com.jason.spread.bean.YouHuiBean;
import com.jason.spread.listener.DialogDismissListener;
import com.jason.spread.mvp.presenter.MatchingResultPre;
import com.jason.spread.mvp.presenter.impl.MatchingResultPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.user.UserCenterActivity;
import com.jason.spread.mvp.view.impl.MatchingResultImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.DialogUtils;
import com.jason.spread.utils.other.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class MatchingResultActivity extends BaseActivity implements MatchingResultImpl {
    @BindView(R.id.matching_result_designer_recycler)
    RecyclerView designerRecycler;
    @BindView(R.id.matching_result_down)
    TextView matchingResultDown;
    @BindView(R.id.root_matching_result)
    RelativeLayout rootMatchingResult;
    @BindView(R.id.matching_result_case_recycler)
    RecyclerView caseRecycler;
    @BindView(R.id.matching_result_you_hui)
    RecyclerView youHuiRecycler;
    /**
     * Each list is the same instance its adapter holds, so callbacks add to it in place and call
     * notifyDataSetChanged; assigning a new list to one of these fields would leave its adapter
     * showing the old one.
     */
    private List<MembersRecommendedDesignerBean.DataBean> designerList = new ArrayList<>();
    private List<MatchingCaseBean.DataBean.DesignBean> caseList = new ArrayList<>();
    private List<YouHuiBean.DataBean.ResultListBean> youHuiList=new ArrayList<>();
    private MatchingResultAdapter matchingResultAdapter;
    private MatchingCaseAdapter matchingCaseAdapter;
    private YouHuiAdapter youHuiAdapter;
    private MatchingResultPreImpl resultPre;
    /**
     * Comma-joined pdfUrl values of every loaded case. It stays null until the case callback runs,
     * and the download click treats null or empty as nothing to download.
     */
    private String pdf;
    /**
     * Copied from the "type" extra, 0 when missing. A value of 0 enables case loading and the zip
     * request; any other value skips both.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matching_result;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootMatchingResult).setTitle(this, "匹配案例", true);
        // Designers and cases both wrap their items into rows with flexbox and push them to the
        // row ends. Nested scrolling is turned off so these lists do not run their own nested
        // scroll.
        FlexboxLayoutManager designerLayoutManager = new FlexboxLayoutManager(this);
        designerLayoutManager.setFlexDirection(FlexDirection.ROW);
        designerLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        designerRecycler.setLayoutManager(designerLayoutManager);
        matchingResultAdapter = new MatchingResultAdapter(R.layout.item_matching_result, designerList);
        designerRecycler.setAdapter(matchingResultAdapter);
        designerRecycler.setNestedScrollingEnabled(false);

        FlexboxLayoutManager caseLayoutManager = new FlexboxLayoutManager(this);
        caseLayoutManager.setFlexDirection(FlexDirection.ROW);
        caseLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        caseRecycler.setLayoutManager(caseLayoutManager);
        // Cases reuse the designer item layout.
        matchingCaseAdapter = new MatchingCaseAdapter(R.layout.item_matching_result, caseList);
        caseRecycler.setAdapter(matchingCaseAdapter);
        caseRecycler.setNestedScrollingEnabled(false);


        LinearLayoutManager youHuiLayoutManager = new LinearLayoutManager(this);
        youHuiLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        youHuiRecycler.setLayoutManager(youHuiLayoutManager);
        youHuiAdapter=new YouHuiAdapter(R.layout.item_you_hui,youHuiList);
        youHuiRecycler.setAdapter(youHuiAdapter);
        youHuiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picks the mini program by couponId: 1 selects the first id and every other value
                // selects the second. The request opens the release type with an empty path.
                IWXAPI wxapi= WXAPIFactory.createWXAPI(MatchingResultActivity.this, "WX_APP_ID_PLACEHOLDER");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = youHuiList.get(position).getCouponId()==1?"MINI_PROGRAM_ID_PLACEHOLDER_1":"MINI_PROGRAM_ID_PLACEHOLDER_2";  // 填写微信小程序原始id
                req.path ="";              // 小程序页面路径;对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                wxapi.sendReq(req);
            }
        });
        youHuiRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        String params = getIntent().getStringExtra("params");
        // A missing userId extra reads as -1, which the case request below turns into an empty
        // string.
        int userId = getIntent().getIntExtra("userId", -1);
        String designPrice = getIntent().getStringExtra("designPrice");
        String areaOfProject = getIntent().getStringExtra("areaOfProject");
        type = getIntent().getIntExtra("type", 0);
        // The presenter is created once; a later initData call reuses it.
        if (resultPre == null)
            resultPre = new MatchingResultPre(this);
        // The designer request gets the type as a string, so 0 becomes "0".
        resultPre.getMembersRecommendedDesigner(String.valueOf(getIntent().getIntExtra("type", 0)));
        resultPre.getYouHuiQ();
        if (type == 0)
            resultPre.getMembersRecommendedCase(params, "design", 1, 100, userId == -1 ? "" : String.valueOf(userId), designPrice, areaOfProject);
    }

    @OnClick(R.id.matching_result_down)
    public void onClick() {
        // With type 0, a zip of the loaded cases' pdfs is requested and the dialog waits for
        // getZipUrlSuccess. An empty pdf, meaning no case urls were collected, only shows a toast
        // saying there are no matching cases to download. For any other type, the dialog is shown
        // at once with an empty url.
        if (type == 0) {
            if (TextUtils.isEmpty(pdf)) {
                ToastUtils.show("没有符合条件的案例可供下载");
            } else {
                resultPre.getZipUrl(pdf);
            }
        } else {
            getZipUrlSuccess("");
        }
    }

    @Override
    public void getMembersRecommendedDesignerSuccess(Object o) {
        // The presenter hands over an untyped Object, so this cast relies on it passing a designer
        // list. Results are appended rather than replacing earlier ones.
        List<MembersRecommendedDesignerBean.DataBean> list = (List<MembersRecommendedDesignerBean.DataBean>) o;
        designerList.addAll(list);
        matchingResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMembersRecommendedCaseSuccess(Object o) {
        List<MatchingCaseBean.DataBean.DesignBean> list = (List<MatchingCaseBean.DataBean.DesignBean>) o;
        caseList.addAll(list);
        matchingCaseAdapter.notifyDataSetChanged();
        // Builds pdf from the whole caseList, so a later callback includes earlier cases too. With
        // urls a and b, the loop gives "a,b," and the substring drops the last comma, leaving
        // "a,b". An empty list leaves p empty, so the trim is skipped.
        String p = "";
        for (MatchingCaseBean.DataBean.DesignBean b : caseList) {
            p += b.getPdfUrl() + ",";
        }
        if (!TextUtils.isEmpty(p)) {
            p = p.substring(0, p.length() - 1);
        }
        pdf = p;
    }

    @Override
    public void getZipUrlSuccess(String url) {
        // Tells the user that resources are being packed and can later be downloaded from the user
        // center via 'download works'. The dismiss listener opens UserCenterActivity.
        new DialogUtils.Build("正在打包资源，这可能需要一段时间，请稍后前往个人中心点击'下载作品'进行下载", this)
                .setCancelable(true).setType(DialogUtils.Type.TYPE_SURE_AND_DISMISS)
                .setButtonSure("我知道了").setButtonDismiss("前往个人中心")
                .setDismissListener(new DialogDismissListener() {
                    @Override
                    public void dismiss() {
                        startActivity(new Intent(MatchingResultActivity.this, UserCenterActivity.class));
                    }
                })
                .show();
    }

    @Override
    public void getYouHuiSuccess(Object data) {
        // Coupons arrive wrapped in a DataBean; only its resultList is appended.
        YouHuiBean.DataBean dataBean=(YouHuiBean.DataBean)data;
        youHuiList.addAll(dataBean.getResultList());
        youHuiAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String msg) {
        // Presenter failures surface as a toast with the given message.
        ToastUtils.show(msg);
    }
}
