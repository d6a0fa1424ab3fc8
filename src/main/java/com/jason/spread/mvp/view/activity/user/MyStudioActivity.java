/*
 * Shows a designer's own studio page for the id passed in the "userID" int extra: a profile
 * header, three counters and a two-column grid of works. initView builds the shared designer-info
 * header, its share button and the finger-share view. initData sends three presenter requests
 * whose results come back through getDesignerInfoSuccess, designerBusInfoSuccess and
 * getDesignerWorksSuccess, which fill those views. The share button reads the name, introduction
 * and head image saved by the info callback, so before that callback they are still null.
 * onRestart repeats the counter and works requests each time the activity returns to the
 * foreground.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.adapter.DesignerWorksAdapter;
import com.jason.spread.bean.DesignerBusInfoBean;
import com.jason.spread.bean.DesignerInfoBean;
import com.jason.spread.bean.DesignerWorksBean;
import com.jason.spread.custom.MyFrameLayout;
import com.jason.spread.mvp.presenter.DesignerBusInfoPre;
import com.jason.spread.mvp.presenter.DesignerInfoPre;
import com.jason.spread.mvp.presenter.DesignerWorksPre;
import com.jason.spread.mvp.presenter.impl.DesignerBusInfoPreImpl;
import com.jason.spread.mvp.presenter.impl.DesignerInfoPreImpl;
import com.jason.spread.mvp.presenter.impl.DesignerWorksPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.impl.DesignerBusInfoImpl;
import com.jason.spread.mvp.view.impl.DesignerInfoImpl;
import com.jason.spread.mvp.view.impl.DesignerWorksImpl;
import com.jason.spread.utils.other.CommonDesignerInfo;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.ShareWithFingerUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的工作室
 */

public class MyStudioActivity extends BaseActivity implements DesignerInfoImpl, DesignerBusInfoImpl,
        DesignerWorksImpl , DesignerWorksAdapter.OnDesignerWorkClick{

    private CommonDesignerInfo commonDesignerInfo;
    /**
     * Each presenter is created with this activity as its view, so its results arrive at the
     * matching callback methods further down.
     */
    private DesignerInfoPreImpl designerInfoPre=new DesignerInfoPre(this);
    private DesignerBusInfoPreImpl designerBusInfoPre=new DesignerBusInfoPre(this);
    private DesignerWorksPreImpl designerWorksPre=new DesignerWorksPre(this);

    @BindView(R.id.root_my_studio)
    MyFrameLayout rootMyStudio;
    @BindView(R.id.ms_studio_num)
    TextView studioNumTV;
    @BindView(R.id.ms_live_num)
    TextView liveNumTV;
    @BindView(R.id.ms_works_num)
    TextView worksNumTV;
    @BindView(R.id.ms_trans_image)
    ImageView arrowIv;

    @BindView(R.id.recycler_work)
    RecyclerView recyclerWork;

    private DesignerWorksAdapter worksAdapter;


    /**
     * -1 stands for no id passed; initData then returns before sending any request, while
     * onRestart sends its requests without this check.
     */
    private int userID=-1;
    /**
     * Whether the header's extra lines are expanded; flipped by each tap on ms_trans_ll and used
     * to choose the arrow image.
     */
    private boolean isShowMore=false;
    /**
     * Set by getDesignerInfoSuccess and read only by the share button; null until that callback
     * has run.
     */
    private String shareName,shareDesc,shareImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_studio;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootMyStudio).setTitle(this,getString(R.string.title_my_studio),true);

        commonDesignerInfo=new CommonDesignerInfo(this,rootMyStudio);
        commonDesignerInfo.setCdBtnImageResources(R.drawable.icon_des_share);
        // Both lines start hidden, matching isShowMore being false.
        commonDesignerInfo.isTopLineShow(false);
        commonDesignerInfo.isBottomLineShow(false);

        commonDesignerInfo.cdBtnClick(new CommonDesignerInfo.CdBtnClickInterface() {
            @Override
            public void btnClick(View view) {
                // The id goes out as a String, not an int, and source 0 sets this share request
                // apart from the work-detail screen, which sends 1.
                startActivity(new Intent(MyStudioActivity.this,ShareActivity.class)
                        .putExtra("id",userID+"")
                        .putExtra("source",0)
                        .putExtra("","")
                        .putExtra("shareTitle",shareName)
                        .putExtra("shareDesc",shareDesc)
                        .putExtra("shareImg",shareImg));
            }

            @Override
            public void onGoStoreClick(View view) {

            }
        });

        // Read here so the finger-share view gets the id when it is built; initData reads the same
        // extra again.
        userID=getIntent().getIntExtra("userID",-1);
        new ShareWithFingerUtil.Build(this,rootMyStudio,userID,null,0)
                .createView();

        // The animated arrow marks the collapsed state; onClick swaps it for a static up icon
        // while expanded.
        GlideUtil.loadGif(arrowIv);

    }

    @OnClick({R.id.ms_start_live,R.id.ms_add_works,R.id.ms_trans_ll})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ms_start_live:
                ToastUtils.show("敬请期待");
                break;

            case R.id.ms_add_works:
                // Passes the id on as an int extra under the same "userID" key.
                startActivity(new Intent(this,AddWorksActivity.class)
                        .putExtra("userID",userID));
                break;

            case R.id.ms_trans_ll:
                // Each tap toggles the state: from the start, the first tap sets isShowMore to
                // true, shows both lines and sets the up icon; a second tap sets it false, hides
                // them and restores the animated arrow.
                commonDesignerInfo.transShowMsg();
                isShowMore=!isShowMore;
                commonDesignerInfo.isTopLineShow(isShowMore);
                commonDesignerInfo.isBottomLineShow(isShowMore);

                if (isShowMore){//显示
                    arrowIv.setImageResource(R.drawable.icon_up);
                }else {//隐藏
                    GlideUtil.loadGif(arrowIv);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        userID=getIntent().getIntExtra("userID",-1);
        // Without an id, no header, counters or works are requested, and the views keep their
        // layout defaults.
        if (userID==-1){return;}

        //获取设计师基本信息
        HashMap<String,String> params=new HashMap<>();
        params.put("id",String.valueOf(userID));
        designerInfoPre.getDesignerInfo(params);

        //设计师的商业数据
        HashMap<String,String> map=new HashMap<>();
        map.put("userId",String.valueOf(userID));
        designerBusInfoPre.designerBusInfo(map);

        //作品列表
        designerWorksPre.getDesignerWorks(map);

    }

    @Override
    public void getDesignerInfoSuccess(DesignerInfoBean.DataBean dataBean) {
        commonDesignerInfo.setData(dataBean);

        shareName=dataBean.getName();
        shareDesc=dataBean.getIntroduction();
        shareImg=dataBean.getHeadUrl();
    }

    @Override
    public void designerBusInfoSuccess(DesignerBusInfoBean.DataBean dataBean) {
        studioNumTV.setText(String.valueOf(dataBean.getBrowseCount()));
        liveNumTV.setText(String.valueOf(dataBean.getWorksCount()));
        worksNumTV.setText(String.valueOf(dataBean.getWorksCount()));
    }

    @Override
    public void getDesignerWorksSuccess(DesignerWorksBean.DataBean dataBean) {
        // With an empty product list nothing is changed, so any adapter from an earlier load, such
        // as one shown before onRestart, stays in place.
        if (dataBean.getProductList().size()>0){
            // Two vertical columns of uneven height; nested scrolling is turned off for the grid.
            StaggeredGridLayoutManager manager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
            recyclerWork.setLayoutManager(manager);
            recyclerWork.setNestedScrollingEnabled(false);

            // Every non-empty result gets a fresh adapter that replaces the old one, with this
            // activity as its click handler.
            worksAdapter=new DesignerWorksAdapter();
            worksAdapter.setOnDesignerWorkClick(this);
            worksAdapter.setProductListBeans(dataBean.getProductList());
            recyclerWork.setAdapter(worksAdapter);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        //重新获取商业数据和作品列表
        HashMap<String,String> map=new HashMap<>();
        map.put("userId",String.valueOf(userID));
        designerBusInfoPre.designerBusInfo(map);
        designerWorksPre.getDesignerWorks(map);
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void goWorkDetails(int miniShopStockID) {
        startActivity(new Intent(this,DesignerWorkDetailsActivity.class)
                .putExtra("isSelf",true)
                .putExtra("miniShopStockId",miniShopStockID)
                .putExtra("userId",userID));
    }
}
