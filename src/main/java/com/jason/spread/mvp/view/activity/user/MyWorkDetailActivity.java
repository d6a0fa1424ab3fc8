/*
 * Shows the details of one of the user's own works and lets them edit, delete or share it.
 * onCreate sets the layout, binds views and styles the status bar, then runs initView and
 * initData; initData asks for the work by its "miniShopStockId" extra and for the designer profile
 * by "userId". getDetailSuccess fills the house fields, title, description and the article and
 * video lists, and saves goodsId and shopId for the edit and delete buttons, which stay null until
 * then. After a confirmed delete, deleteSuccess closes the screen. Videos are released on pause
 * and destroy, and the back key goes to the player first.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jason.spread.R;
import com.jason.spread.adapter.DesignerWorkArticleAdapter;
import com.jason.spread.adapter.DesignerWorkVideoAdapter;
import com.jason.spread.bean.DesignerInfoBean;
import com.jason.spread.bean.WorkDetailsBean;
import com.jason.spread.custom.MyFrameLayout;
import com.jason.spread.listener.DialogSureListener;
import com.jason.spread.listener.JustOkListener;
import com.jason.spread.mvp.presenter.DesignerInfoPre;
import com.jason.spread.mvp.presenter.DesignerWorkDetailsPre;
import com.jason.spread.mvp.presenter.impl.DesignerInfoPreImpl;
import com.jason.spread.mvp.presenter.impl.DesignerWorkDetailsPreImpl;
import com.jason.spread.mvp.view.activity.other.ImgListActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.impl.DesignerInfoImpl;
import com.jason.spread.mvp.view.impl.DesignerWorkDetailsImpl;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.CommonDesignerInfo;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.DialogUtils;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.ShareWithFingerUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的作品详情
 */

public class MyWorkDetailActivity extends AppCompatActivity implements DesignerWorkDetailsImpl, JustOkListener ,DesignerInfoImpl{

    @BindView(R.id.root_my_work_detail)
    MyFrameLayout rootMyWorkDetail;
    //    House
    @BindView(R.id.house_hx)
    TextView houseHx;
    @BindView(R.id.house_fw)
    TextView houseFw;
    @BindView(R.id.house_hf)
    TextView houseHf;
    @BindView(R.id.house_mj)
    TextView houseMj;
    @BindView(R.id.house_fg)
    TextView houseFg;
    @BindView(R.id.work_head)
    ImageView workHead;
    @BindView(R.id.work_title)
    TextView workTitle;
    @BindView(R.id.work_desc)
    TextView workDesc;
    @BindView(R.id.work_recycler_article)
    RecyclerView workRecyclerArticle;
    @BindView(R.id.work_recycler_video)
    RecyclerView workRecyclerVideo;
    @BindView(R.id.work_show_more_iv)
    ImageView workShowMoreIv;
    //    设计师
    @BindView(R.id.cd_name)
    TextView cdName;
    @BindView(R.id.cd_photo)
    ImageView cdPhoto;
    @BindView(R.id.cd_self_intro)
    TextView cdSelfIntro;
    @BindView(R.id.cd_top_line)
    TextView cdTopLine;
    @BindView(R.id.cd_phone_num)
    TextView cdPhoneNum;
    @BindView(R.id.cd_wechat)
    TextView cdWechat;
    @BindView(R.id.cd_email)
    TextView cdEmail;
    @BindView(R.id.cd_company)
    TextView cdCompany;
    @BindView(R.id.cd_company_address)
    TextView cdCompanyAddress;
    @BindView(R.id.cd_self_intro1)
    TextView cdSelfIntro1;
    @BindView(R.id.cd_phone_num1)
    TextView cdPhoneNum1;
    @BindView(R.id.cd_phone_num1_btn)
    TextView cdPhoneNum1Btn;
    @BindView(R.id.cd_wechat_btn)
    TextView cdWechatBtn;
    @BindView(R.id.cd_email_btn)
    TextView cdEmailBtn;
    @BindView(R.id.cd_company_btn)
    TextView cdCompanyBtn;
    @BindView(R.id.cd_company_address_btn)
    TextView cdCompanyAddressBtn;
    @BindView(R.id.cd_msg_detail)
    LinearLayout cdMsgDetail;
    @BindView(R.id.work_show_more_ll)
    LinearLayout workShowMoreLl;
    @BindView(R.id.cd_image_btn)
    ImageView cdImageBtn;
    //    底部按钮
    @BindView(R.id.work_collect_btn)
    TextView workCollectBtn;
    @BindView(R.id.work_buy_btn)
    TextView workBuyBtn;

    /**
     * Created in initData; the delete dialog's confirm action also uses it.
     */
    private DesignerWorkDetailsPreImpl pre;
    /**
     * Both are set only by getDetailSuccess as decimal strings of the work's ids.
     */
    private String goodsId, shopId;
    /**
     * Starts as the intent extra and is replaced by the value in the loaded detail.
     */
    private int miniShopStockId;
    private int userId;
    /**
     * Rebuilt from the tapped article part on each click and passed to ImgListActivity.
     */
    private String[] imgArr;
    private CommonDesignerInfo commonDesignerInfo;
    /**
     * Stays null until initData runs; the null check lets the profile request go out only on the
     * first run.
     */
    private DesignerInfoPreImpl designerInfoPre;

    private boolean isShowMore = false;
    private List<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView, and binding must come after
        // it so the views exist.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_work_detail);
        ButterKnife.bind(this);

        // White status bar, with the icon colour chosen to contrast with it and content kept clear
        // of the system bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // initView runs first so the header helper and the list layout managers exist before any
        // presenter callback fills them.
        initView();
        initData();
    }

    protected void initView() {
        new CommonTitleUtil(rootMyWorkDetail).setTitle(this, getString(R.string.title_work_details), true);

        commonDesignerInfo = new CommonDesignerInfo(this, rootMyWorkDetail);
        commonDesignerInfo.setCdBtnImageResources(R.drawable.icon_btn_share);
        // Only the top line is hidden here; the bottom line is left as the helper sets it.
        commonDesignerInfo.isTopLineShow(false);
        commonDesignerInfo.cdBtnClick(new CommonDesignerInfo.CdBtnClickInterface() {
            @Override
            public void btnClick(View view) {
                // Both ids go out as strings with source 1; no title, description or image is
                // sent, unlike the studio share.
                startActivity(new Intent(MyWorkDetailActivity.this, ShareActivity.class)
                        .putExtra("id", userId + "")
                        .putExtra("miniShopStockId", miniShopStockId + "")
                        .putExtra("source", 1));
            }

            @Override
            public void onGoStoreClick(View view) {

            }
        });

        userId = getIntent().getIntExtra("userId", -1);
        miniShopStockId = getIntent().getIntExtra("miniShopStockId", -1);
        // A missing extra makes this "-1", since -1 + "" is "-1".
        new ShareWithFingerUtil.Build(this, rootMyWorkDetail, userId, miniShopStockId + "", 1)
                .createView();

        GlideUtil.loadGif(workShowMoreIv);

        //设置属性
        JCVideoPlayerStandard.ACTION_BAR_EXIST = false;
        JCVideoPlayerStandard.TOOL_BAR_EXIST = false;
        JCVideoPlayerStandard.SAVE_PROGRESS = false;

        // Both lists are vertical and have nested scrolling turned off.
        LinearLayoutManager articleManager = new LinearLayoutManager(this);
        articleManager.setOrientation(RecyclerView.VERTICAL);
        workRecyclerArticle.setLayoutManager(articleManager);
        workRecyclerArticle.setNestedScrollingEnabled(false);

        LinearLayoutManager videoManager = new LinearLayoutManager(this);
        videoManager.setOrientation(RecyclerView.VERTICAL);
        workRecyclerVideo.setLayoutManager(videoManager);
        workRecyclerVideo.setNestedScrollingEnabled(false);
    }

    protected void initData() {
        // A missing extra is sent to the presenter as "-1".
        String designerWorksID = String.valueOf(getIntent().getIntExtra("miniShopStockId", -1));
        pre = new DesignerWorkDetailsPre(this);
        pre.getDetails(designerWorksID);

        userId = getIntent().getIntExtra("userId", -1);

        // Repeated runs re-request the work detail but not the designer profile.
        if (designerInfoPre==null){
            designerInfoPre=new DesignerInfoPre(this);
            //获取设计师信息
            HashMap<String,String> map=new HashMap<>();
            map.put("id",String.valueOf(userId));
            designerInfoPre.getDesignerInfo(map);
        }
    }

    @OnClick({R.id.work_show_more_ll, R.id.work_collect_btn, R.id.work_buy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_show_more_ll:
                // Unlike the studio screen, only the detail block is toggled here; the header
                // lines are not changed.
                commonDesignerInfo.transShowMsg();

                isShowMore = !isShowMore;

                if (isShowMore) {//显示
                    workShowMoreIv.setImageResource(R.drawable.icon_up);
                } else {//隐藏
                    GlideUtil.loadGif(workShowMoreIv);
                }
                break;
            // This button deletes the work after a confirmation dialog; the confirm action calls
            // pre.delete with the ids from the last loaded detail, and deleteSuccess then finishes
            // the activity.
            case R.id.work_buy_btn:
                new DialogUtils.Build(getString(R.string.is_sure_delete), MyWorkDetailActivity.this)
                        .setCancelable(true)
                        .setType(DialogUtils.Type.TYPE_SURE_AND_DISMISS)
                        .setSureListener(new DialogSureListener() {
                            @Override
                            public void ok() {
                                pre.delete(goodsId, shopId);
                            }
                        })
                        .show();
                break;
            case R.id.work_collect_btn:
                // Opens the add-works screen in edit mode; goodsId goes under the key
                // "miniShopStockId" as a String extra.
                startActivity(new Intent(this, AddWorksActivity.class)
                        .putExtra("isEdit", true)
                        .putExtra("miniShopStockId", goodsId));
                break;
        }
    }

    /**
     * @param infoBean 获取设计师信息 成功
     */
    @Override
    public void getDesignerInfoSuccess(DesignerInfoBean.DataBean infoBean) {
        commonDesignerInfo.setData(infoBean);
    }

    @Override
    public void getDetailSuccess(WorkDetailsBean.DataBean dataBean) {
        WorkDetailsBean.DataBean.GoodsVoBean goodsVo = dataBean.getGoodsVo();
        // Kept in a static field on DBUtil, shared across the process and replaced on every
        // successful load.
        DBUtil.GOODS_DATA = goodsVo;

        // Numeric ids become strings here, so an id of 42 is stored as "42".
        goodsId = goodsVo.getId() + "";
        shopId = goodsVo.getShopId() + "";
        // Replaces the intent value, so later share taps use the id from the server response.
        miniShopStockId = goodsVo.getMiniShopStockId();

        // Only the first head image is shown. An empty list shows no head image.
        if (!goodsVo.getHeadUrlList().isEmpty()) {
            GlideUtil.load(goodsVo.getHeadUrlList().get(0), workHead);
        }

        houseHx.setText(goodsVo.getApartmentOfProject());
        houseFw.setText(goodsVo.getLocationOfProject());
        // String.valueOf turns the numbers into text; passing a bare int to setText would be read
        // as a string resource id.
        houseHf.setText(String.valueOf(goodsVo.getCustomPrice()));
        houseMj.setText(String.valueOf(goodsVo.getAreaOfProject()));
        houseFg.setText(goodsVo.getParams());

        workTitle.setText(goodsVo.getTitle());
        workDesc.setText(goodsVo.getTheDesc());

        // Each row is one part of the project; a child-view tap reads the part at that position
        // from the same list.
        DesignerWorkArticleAdapter workArticleAdapter = new DesignerWorkArticleAdapter(R.layout.item_work_article, goodsVo.getPartOfProjectVoList());
        workArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                imgList = goodsVo.getPartOfProjectVoList().get(position).getPicUrlList();
                // The URL list is copied into an array because the Intent carries it as a
                // String[]; a part with three pictures gives an array of length three.
                imgArr = new String[imgList.size()];
                for (int i = 0; i < imgList.size(); i++) {
                    imgArr[i] = imgList.get(i);
                }

                // The gallery gets the tapped part's pictures, title and description.
                startActivity(new Intent(MyWorkDetailActivity.this, ImgListActivity.class)
                        .putExtra("imgArr", imgArr)
                        .putExtra("title", goodsVo.getPartOfProjectVoList().get(position).getTitle())
                        .putExtra("intro", goodsVo.getPartOfProjectVoList().get(position).getTheDesc())
                );
            }
        });
        workRecyclerArticle.setAdapter(workArticleAdapter);

        // Videos get their own vertical list, whose layout manager was set in initView.
        DesignerWorkVideoAdapter workVideoAdapter = new DesignerWorkVideoAdapter(R.layout.item_work_video, goodsVo.getVideoVoListOfProject());
        workRecyclerVideo.setAdapter(workVideoAdapter);
    }

    @Override
    public void deleteSuccess() {
        finish();
    }

    @Override
    public void collectSuccess() {

    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void ok(int flag) {

    }

    @Override
    public void onBackPressed() {
        // A true result means the player took the back press, so the activity stays open;
        // otherwise the normal back handling runs.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any playing video stops when the screen leaves the foreground; the analytics pause pairs
        // with the onResume call below.
        JCVideoPlayerStandard.releaseAllVideos();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released again when the activity is destroyed, in case a player is still active.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
