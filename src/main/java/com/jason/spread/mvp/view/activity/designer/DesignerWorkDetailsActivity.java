/*
 * Shows one designer work, fetched by its stock id, next to the designer's profile, and lets the
 * viewer collect, buy, share or download its media; when opened on one's own work it offers edit
 * and delete instead of the buy tab. onCreate binds views and runs initView, then initData sends
 * two presenter requests whose callbacks, getDesignerInfoSuccess and getDetailSuccess, fill the
 * screen. The detail callback decides whether the work counts as paid and only then builds the
 * bottom tabs and slide-up panel in initBottom. A download walks imgList and then videoList one
 * file at a time, each finished save starting the next request, while shared index fields drive
 * the progress popup.
 */
package com.jason.spread.mvp.view.activity.designer;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jason.spread.R;
import com.jason.spread.adapter.WorkContentAdapter;
import com.jason.spread.adapter.WorkDetailPopContentAdapter;
import com.jason.spread.adapter.WorkDetailTabAdapter;
import com.jason.spread.adapter.WorkPopTabAdapter;
import com.jason.spread.adapter.WorkUnfoldAdapter;
import com.jason.spread.bean.DesignerInfoBean;
import com.jason.spread.bean.WorkDetailPopContentBean;
import com.jason.spread.bean.WorkDetailTabBean;
import com.jason.spread.bean.WorkDetailsBean;
import com.jason.spread.custom.MyFrameLayout;
import com.jason.spread.event.CollectEvent;
import com.jason.spread.listener.DialogSureListener;
import com.jason.spread.mvp.presenter.DesignerInfoPre;
import com.jason.spread.mvp.presenter.DesignerWorkDetailsPre;
import com.jason.spread.mvp.presenter.impl.DesignerInfoPreImpl;
import com.jason.spread.mvp.presenter.impl.DesignerWorkDetailsPreImpl;
import com.jason.spread.mvp.view.activity.other.NewHomeRankActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.user.AddWorksActivity;
import com.jason.spread.mvp.view.impl.DesignerInfoImpl;
import com.jason.spread.mvp.view.impl.DesignerWorkDetailsImpl;
import com.jason.spread.utils.net.CallBackUtils;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.net.OkhttpUtils;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.DialogUtils;
import com.jason.spread.utils.other.DownPopUtils;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.LogUtils;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.jason.spread.utils.pictureselector.FileUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Acts as the view for two presenters at once: the work-detail presenter (details, collect,
 * delete) and the designer-info presenter (profile header). Both report back through the interface
 * callbacks below, on whatever order their responses arrive.
 */
public class DesignerWorkDetailsActivity extends AppCompatActivity implements DesignerWorkDetailsImpl, DesignerInfoImpl {

    @BindView(R.id.work_designer_no)
    TextView workDesignerNo;
    @BindView(R.id.work_designer_phone)
    TextView workDesignerPhone;
    @BindView(R.id.work_designer_address)
    TextView workDesignerAddress;
    @BindView(R.id.work_designer_see)
    TextView workDesignerSee;
    @BindView(R.id.work_designer_name)
    TextView workDesignerName;
    @BindView(R.id.work_designer_care)
    TextView workDesignerCare;
    @BindView(R.id.work_head)
    ImageView workHead;
    @BindView(R.id.house_hx)
    TextView houseHx;
    @BindView(R.id.house_mj)
    TextView houseMj;
    @BindView(R.id.house_fw)
    TextView houseFw;
    @BindView(R.id.house_hf)
    TextView houseHf;
    @BindView(R.id.house_fg)
    TextView houseFg;
    @BindView(R.id.work_title)
    TextView workTitle;
    @BindView(R.id.work_desc)
    TextView workDesc;
    @BindView(R.id.work_content_recycler)
    RecyclerView workContentRecycler;
    @BindView(R.id.work_unfold_recycler)
    RecyclerView workUnFoldRecycler;
    @BindView(R.id.work_my)
    CardView cardMy;
    @BindView(R.id.work_my_edit)
    TextView myEdit;
    @BindView(R.id.work_my_delete)
    TextView myDelete;
    @BindView(R.id.work_see_more)
    TextView workSeeMore;
    @BindView(R.id.work_collect_btn)
    ImageView workCollectBtn;
    @BindView(R.id.work_tab)
    RelativeLayout workTab;
    @BindView(R.id.work_buy_to_see_more)
    ImageView workBuyToSeeMore;
    @BindView(R.id.work_pop_rl)
    RelativeLayout workPopRl;
    @BindView(R.id.root_designer_work_detail)
    MyFrameLayout rootDesignerWorkDetail;
    @BindView(R.id.work_detail_pop_tab_recycler)
    RecyclerView popTabRecycler;
    @BindView(R.id.work_tab_recycler)
    RecyclerView workTabRecycler;
    @BindView(R.id.work_detail_pop_closer)
    ImageView workDetailPopClose;
    @BindView(R.id.work_detail_pop_content_recycler)
    RecyclerView popContentRecycler;
    @BindView(R.id.work_detail_pop_price)
    TextView workDetailPopPrice;
    @BindView(R.id.work_detail_pop_price_symbol)
    TextView WorkDetailPopSymbol;
    @BindView(R.id.work_detail_pop_buy)
    TextView WorkDetailPopBuy;

    /**
     * Work-detail presenter, created in initData and reused for every later reload, collect and
     * delete request.
     */
    private DesignerWorkDetailsPreImpl pre;
    private WorkContentAdapter workContentAdapter;
    private WorkDetailTabAdapter workDetailTabAdapter;

    private WorkUnfoldAdapter workUnfoldAdapter;
    /**
     * Progress popup shared by the whole download chain; shown in checkDirAndStart and cancelled
     * on completion or in stopDownload.
     */
    private DownPopUtils downPopUtils;
    /**
     * Slide animations for the purchase panel, loaded in initBottom; down hides it and up shows
     * it, and both are reused on every toggle.
     */
    private TranslateAnimation down;
    private TranslateAnimation up;

    /**
     * goodsId and shopId come from the loaded goods record and are what edit, delete and collect
     * send, whereas miniShopStockId is the id this screen was opened with and is used to fetch
     * details.
     */
    private String goodsId;
    private String shopId;
    private String price;
    private String userId;

    /**
     * Taken from the detail response and forwarded to the buy screen as an extra.
     */
    private boolean isIsFocusDesigner;
    private String miniShopStockId;
    /**
     * Image and video URLs of the current work, rebuilt on every detail load; the download chain
     * reads them in order, images first.
     */
    private List<String> imgList = new ArrayList<>();
    private List<String> videoList = new ArrayList<>();
    /**
     * Set when the detail request starts and again on each buy click or detail load; the
     * difference goes into analytics events as a duration in milliseconds.
     */
    private long startRequestTime, endRequestTime;
    /**
     * Number of files already saved in each list. Both restart at zero when the chain finishes or
     * fails, and their sum over totalProgress is what the popup shows.
     */
    private int downImageIndex = 0;
    private int downVideoIndex = 0;
    /**
     * Total file count, imgList.size() plus videoList.size(), computed in getDetailSuccess.
     */
    private int totalProgress = 0;
    private String[] imgArr;
    private final int PERMISSION_CODE_DETAILS = 0x21;
    /**
     * Share fields are null until the first detail load, so a share tapped before that passes
     * nulls to ShareActivity.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareImg;
    private DesignerInfoPreImpl designerInfoPre;
    /**
     * True when the work is free or already bought; it switches the tab labels, hides the price
     * and buy prompts, and turns the panel button into a download.
     */
    private boolean currentWorkIsPay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features can't be requested once content is
        // set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_designer_work_details);
        // Binding happens before initView, so the @OnClick listeners are already attached when
        // initView turns the collect button unclickable; doing it the other way round would let
        // setOnClickListener make the button clickable again.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .autoStatusBarDarkModeEnable(true)
                .init();
        initView();
        initData();
    }

    /**
     * Sets up title bar, layout managers and adapters that don't depend on the server data; the
     * adapters get their data and are attached only in getDetailSuccess.
     */
    protected void initView() {

        new CommonTitleUtil(rootDesignerWorkDetail).setTitleWithShare(this, getString(R.string.title_work_details), true)
                .setCommonTitleListener(new CommonTitleUtil.CommonTitleListener() {
                    @Override
                    public void onShareClick() {
                        startActivity(new Intent(DesignerWorkDetailsActivity.this, ShareActivity.class)
                                .putExtra("source", 1)
                                .putExtra("miniShopStockId", miniShopStockId)
                                .putExtra("id", userId)
                                .putExtra("shareTitle", shareTitle)
                                .putExtra("shareDesc", shareDesc)
                                .putExtra("shareImg", shareImg)
                        );
                    }
                });
        // The whole content stays hidden until getDetailSuccess makes it visible, so half-filled
        // views are never shown.
        rootDesignerWorkDetail.setVisibility(View.GONE);
        // With isSelf the owner's edit/delete card replaces the buy tab; the default false shows
        // the buyer layout.
        boolean isSelf = getIntent().getBooleanExtra("isSelf", false);
        cardMy.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        workTab.setVisibility(isSelf ? View.GONE : View.VISIBLE);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        workContentRecycler.setLayoutManager(gridLayoutManager);
        workContentRecycler.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(this, 7), false));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Item width for the two-column grid: screen width minus the 47 passed through
        // PhoneInfoUtil.dp2px, halved. For example if that yields 141 px on a 1080 px screen, each
        // cell is (1080 - 141) / 2 = 469 px with integer division.
        workContentAdapter = new WorkContentAdapter((dm.widthPixels - PhoneInfoUtil.dp2px(47)) / 2);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        workUnFoldRecycler.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so this list scrolls with its parent instead of on its own.
        workUnFoldRecycler.setNestedScrollingEnabled(false);
        workUnfoldAdapter = new WorkUnfoldAdapter(this);

        downPopUtils = DownPopUtils.getInstance();
        // Collect is blocked until the details say whether the work is already collected, which is
        // when getDetailSuccess re-enables it.
        workCollectBtn.setClickable(false);
    }

    /**
     * Builds the bottom tab bar, the panel's tab row and its content cards. It reads
     * currentWorkIsPay for the labels, so it must run after that flag is set; getDetailSuccess
     * calls it on every load, which replaces tabBeanList and the adapters each time.
     */
    private void initBottom() {
        // Replaces the field list, so the tab click handler and the panel close code, which loop
        // over tabBeanList, always work on the list this adapter shows.
        tabBeanList = new ArrayList<>();
        // Two tabs: the buy-or-download action, and a second one; tapping either just opens the
        // panel.
        String[] tabLabels = {currentWorkIsPay ? "案例下载" : "立即购买", "···"};
        for (String s : tabLabels) {
            WorkDetailTabBean workDetailTabBean = new WorkDetailTabBean();
            workDetailTabBean.setTab(s);
            workDetailTabBean.setSelect(false);
            tabBeanList.add(workDetailTabBean);
        }
        workDetailTabAdapter = new WorkDetailTabAdapter(R.layout.item_work_detail_tab, tabBeanList);
        LinearLayoutManager tabLl = new LinearLayoutManager(this);
        tabLl.setOrientation(RecyclerView.HORIZONTAL);
        workTabRecycler.setLayoutManager(tabLl);
        workTabRecycler.setAdapter(workDetailTabAdapter);


        //popTab选项
        List<WorkDetailTabBean> popTabList = new ArrayList<>();
        // The panel has a single tab, preselected below so its content card group is visible
        // immediately.
        String[] popTabLabels = {currentWorkIsPay ? "案例下载" : "立即购买"};
        for (String s : popTabLabels) {
            WorkDetailTabBean workDetailTabBean = new WorkDetailTabBean();
            workDetailTabBean.setTab(s);
            workDetailTabBean.setSelect(false);
            popTabList.add(workDetailTabBean);
        }
        popTabList.get(0).setSelect(true);
        WorkPopTabAdapter workPopTabAdapter = new WorkPopTabAdapter(R.layout.item_work_detail_pop_tab, popTabList);
        LinearLayoutManager popTabll = new LinearLayoutManager(this);
        popTabll.setOrientation(RecyclerView.HORIZONTAL);
        popTabRecycler.setLayoutManager(popTabll);
        popTabRecycler.setAdapter(workPopTabAdapter);

        //popContent数据
        List<List<WorkDetailPopContentBean>> popContentList = new ArrayList<>();
        List<WorkDetailPopContentBean> list1 = new ArrayList<>();
        WorkDetailPopContentBean workDetailPopContentBean = new WorkDetailPopContentBean();
        workDetailPopContentBean.setDrawable(R.drawable.icon_work_details_3);
        workDetailPopContentBean.setTitle("百张案例图片");
        WorkDetailPopContentBean workDetailPopContentBean1 = new WorkDetailPopContentBean();
        workDetailPopContentBean1.setDrawable(R.drawable.icon_work_details_4);
        workDetailPopContentBean1.setTitle("视频介绍");
        WorkDetailPopContentBean workDetailPopContentBean2 = new WorkDetailPopContentBean();
        workDetailPopContentBean2.setDrawable(R.drawable.icon_work_details_2);
        workDetailPopContentBean2.setTitle("装修干货");
        list1.add(workDetailPopContentBean);
        list1.add(workDetailPopContentBean1);
        list1.add(workDetailPopContentBean2);
        popContentList.add(list1);
        List<WorkDetailPopContentBean> list2 = new ArrayList<>();
        WorkDetailPopContentBean workDetailPopContentBean00 = new WorkDetailPopContentBean();
        workDetailPopContentBean00.setDrawable(R.drawable.icon_work_details_3);
        workDetailPopContentBean00.setTitle("百张案例图片");
        WorkDetailPopContentBean workDetailPopContentBean01 = new WorkDetailPopContentBean();
        workDetailPopContentBean01.setDrawable(R.drawable.icon_work_details_5);
        workDetailPopContentBean01.setTitle("百条商品链接");
        list2.add(workDetailPopContentBean00);
        list2.add(workDetailPopContentBean01);
        popContentList.add(list2);
        List<WorkDetailPopContentBean> list3 = new ArrayList<>();
        WorkDetailPopContentBean workDetailPopContentBean10 = new WorkDetailPopContentBean();
        workDetailPopContentBean10.setDrawable(R.drawable.icon_work_details_1);
        workDetailPopContentBean10.setTitle("百张案例图片");
        list3.add(workDetailPopContentBean10);
        popContentList.add(list3);

        // Points at the group for the initially selected panel tab.
        currentPopContent = popContentList.get(0);

        LinearLayoutManager popLl = new LinearLayoutManager(this);
        popLl.setOrientation(RecyclerView.HORIZONTAL);


        WorkDetailPopContentAdapter workDetailPopContentAdapter = new WorkDetailPopContentAdapter();

        workDetailPopContentAdapter.setData(currentPopContent);
        popContentRecycler.setLayoutManager(popLl);
        popContentRecycler.setAdapter(workDetailPopContentAdapter);

        down = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.pop_down);
        up = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.pop_up);
        // Starts the panel in its hidden, slid-down state.
        workPopRl.startAnimation(down);


        workDetailTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores tab taps while the panel is open, so a second tap can't restart the up
                // animation; closing goes through the close button or a touch outside the panel.
                if (workPopRlIsShow)
                    return;
                for (WorkDetailTabBean workDetailTabBean : tabBeanList) {
                    workDetailTabBean.setSelect(false);
                }

                tabBeanList.get(position).setSelect(true);
                workDetailTabAdapter.notifyDataSetChanged();
                // Clears any running animation first so the up animation starts from the beginning
                // instead of mixing with a pending down animation.
                workPopRl.clearAnimation();
                workPopRl.setVisibility(View.VISIBLE);
                workPopRl.startAnimation(up);
                // Toggling relies on the early return above: the flag is false here, so this
                // always sets it to true.
                workPopRlIsShow = !workPopRlIsShow;
            }
        });

        workPopTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (WorkDetailTabBean workDetailTabBean : popTabList) {
                    workDetailTabBean.setSelect(false);
                }

                popTabList.get(position).setSelect(true);
                workPopTabAdapter.notifyDataSetChanged();
                // Swaps the card group shown in the panel to the one at the tapped tab's index.
                currentPopContent = popContentList.get(position);
                workDetailPopContentAdapter.setData(currentPopContent);

            }
        });


    }

    /**
     * Sends both initial requests. The stock id extra defaults to -1 and the user id extra to 0,
     * so a missing extra becomes the string "-1" or "0" and is still sent.
     */
    protected void initData() {
        miniShopStockId = String.valueOf(getIntent().getIntExtra("miniShopStockId", -1));
        userId = String.valueOf(getIntent().getIntExtra("userId", 0));
        pre = new DesignerWorkDetailsPre(this);
        // The designer presenter is created only once per instance, so the profile request is not
        // repeated even if initData runs again.
        if (designerInfoPre == null) {
            designerInfoPre = new DesignerInfoPre(this);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", userId);
            designerInfoPre.getDesignerInfo(map);
        }
        // The timer starts right before the detail request so the show event in getDetailSuccess
        // measures load time.
        startRequestTime = System.currentTimeMillis();
        pre.getDetails(miniShopStockId);
    }

    /**
     * Whether the purchase panel is currently shown; the tab click, the close button and
     * dispatchTouchEvent each flip it and must stay in step with the panel's visibility.
     */
    private boolean workPopRlIsShow = false;
    private List<WorkDetailTabBean> tabBeanList = new ArrayList<>();
    private List<WorkDetailPopContentBean> currentPopContent = new ArrayList<>();

    @OnClick({R.id.work_see_more, R.id.work_designer_see, R.id.work_my_edit, R.id.work_my_delete, R.id.work_collect_btn,
            R.id.work_buy_to_see_more, R.id.work_detail_pop_buy, R.id.work_detail_pop_closer, R.id.work_designer_care})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both "see more" entries log the same buy-click event and open the buy screen with
            // request code 17, which onActivityResult uses to reload the details after a purchase.
            case R.id.work_see_more:
            case R.id.work_buy_to_see_more:
                endRequestTime = System.currentTimeMillis();
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("DesignerWorks_id", SharedUtil.get(miniShopStockId));
                eventMap.put("DesignerWorks_price", price);
                eventMap.put("DesignerWorks_contentdepth", String.valueOf(endRequestTime - startRequestTime));
                MobclickAgent.onEvent(this, "Buy_Click", eventMap);
                startActivityForResult(new Intent(DesignerWorkDetailsActivity.this, DesignerWorkBuyActivity.class)
                        .putExtra("miniShopStockId", miniShopStockId)
                        .putExtra("userId", userId)
                        .putExtra("isIsFocusDesigner", isIsFocusDesigner), 17);
                break;
            case R.id.work_designer_see:
                startActivity(new Intent(DesignerWorkDetailsActivity.this, NewHomeRankActivity.class));
                break;
            case R.id.work_my_edit:
                // Edit passes goodsId, which is only set after details have loaded.
                startActivity(new Intent(this, AddWorksActivity.class)
                        .putExtra("isEdit", true)
                        .putExtra("miniShopStockId", goodsId));
                break;
            case R.id.work_my_delete:
                // Delete asks for confirmation first; only the dialog's ok callback sends the
                // request, and deleteSuccess then closes this screen.
                new DialogUtils.Build(getString(R.string.is_sure_delete), this)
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
                // The star icon is not toggled here; collectSuccess reloads the details and the
                // icon follows the server's answer.
                pre.collect(goodsId, shopId);
                break;
            case R.id.work_detail_pop_buy:
                // The panel button downloads for paid or free works and otherwise opens the buy
                // flow. Download needs storage permissions: if the check returns false,
                // onRequestPermissionsResult starts the download once the user grants them.
                if (currentWorkIsPay) {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (PhoneInfoUtil.checkPermission(DesignerWorkDetailsActivity.this, permissions, PERMISSION_CODE_DETAILS)) {
                        checkDirAndStart();
                    }
                } else {
                    endRequestTime = System.currentTimeMillis();
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("DesignerWorks_id", SharedUtil.get(miniShopStockId));
                    hashMap.put("DesignerWorks_price", price);
                    hashMap.put("DesignerWorks_contentduration", String.valueOf(endRequestTime - startRequestTime));
                    MobclickAgent.onEvent(this, "Buy_Click", hashMap);
                    startActivityForResult(new Intent(DesignerWorkDetailsActivity.this, DesignerWorkBuyActivity.class)
                            .putExtra("miniShopStockId", miniShopStockId)
                            .putExtra("userId", userId)
                            .putExtra("isIsFocusDesigner", isIsFocusDesigner), 17);
                }
                break;
            case R.id.work_detail_pop_closer:
                //动画
                workPopRl.setVisibility(View.GONE);
                workPopRl.clearAnimation();
                workPopRl.startAnimation(down);

                workPopRlIsShow = !workPopRlIsShow;
                for (WorkDetailTabBean workDetailTabBean : tabBeanList) {
                    workDetailTabBean.setSelect(false);
                }
                workDetailTabAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void getDesignerInfoSuccess(DesignerInfoBean.DataBean result) {
        workDesignerName.setText(result.getName());
        workDesignerPhone.setText(result.getMobile());
        workDesignerAddress.setText(result.getDesignerCity());
        workDesignerNo.setText(result.getSortNum() == -1 ? "未上榜" : "第" + result.getSortNum() + "名");
    }

    @Override
    public void getDetailSuccess(WorkDetailsBean.DataBean result) {

        rootDesignerWorkDetail.setVisibility(View.VISIBLE);
        workCollectBtn.setClickable(true);
        workCollectBtn.setImageResource(result.isIsCollectProduct() ? R.drawable.icon_detail_star_sel : R.drawable.icon_detail_star_nor);
        isIsFocusDesigner = result.isIsFocusDesigner();
        WorkDetailsBean.DataBean.GoodsVoBean goodsVo = result.getGoodsVo();
        // Stores the goods record in a static field of DBUtil, where other code can read the
        // currently shown work.
        DBUtil.GOODS_DATA = goodsVo;
        // The first head URL is both the header image and the share image. An empty list leaves the
        // default image and no share image.
        if (!goodsVo.getHeadUrlList().isEmpty()) {
            GlideUtil.load(goodsVo.getHeadUrlList().get(0), workHead);
        }
        houseHx.setText(goodsVo.getApartmentOfProject());
        houseFw.setText(goodsVo.getLocationOfProject());
        houseHf.setText(String.valueOf(goodsVo.getCustomPrice()));
        houseMj.setText(String.valueOf(goodsVo.getAreaOfProject()));
        houseFg.setText(goodsVo.getParams());
        workTitle.setText(goodsVo.getTitle());
        workDesc.setText(goodsVo.getTheDesc());

        shareTitle = goodsVo.getTitle();
        shareImg = goodsVo.getHeadUrlList().isEmpty() ? null : goodsVo.getHeadUrlList().get(0);
        shareDesc = goodsVo.getTheDesc();

        // Ids are kept as strings because the presenter calls for edit, delete and collect take
        // strings.
        goodsId = String.valueOf(goodsVo.getId());
        shopId = String.valueOf(goodsVo.getShopId());
        workContentAdapter.setData(goodsVo);
        workContentRecycler.setAdapter(workContentAdapter);
        workUnfoldAdapter.setData(goodsVo);
        workUnFoldRecycler.setAdapter(workUnfoldAdapter);

        price = String.valueOf(goodsVo.getSellPrice());
        // A price of 0 counts as paid whatever isIsPay says; otherwise isIsPay decides. For
        // example price 0 with isIsPay false still gives true and shows the download path.
        currentWorkIsPay = goodsVo.getSellPrice() == 0 ? true : goodsVo.isIsPay();
        // Must come after currentWorkIsPay is set, since initBottom picks its tab labels from it.
        initBottom();
        workSeeMore.setVisibility(currentWorkIsPay ? View.GONE : View.VISIBLE);
        workBuyToSeeMore.setVisibility(currentWorkIsPay ? View.GONE : View.VISIBLE);
        workDetailPopPrice.setText(String.valueOf(goodsVo.getSellPrice()));
        workDetailPopPrice.setVisibility(currentWorkIsPay ? View.GONE : View.VISIBLE);
        WorkDetailPopSymbol.setVisibility(currentWorkIsPay ? View.GONE : View.VISIBLE);
        WorkDetailPopBuy.setText(currentWorkIsPay ? "立即下载" : "立即购买");

        // Lists are cleared before refilling because this method runs again on every reload;
        // without it a reload would duplicate every URL and inflate totalProgress.
        if (imgList.size() > 0) {
            imgList.clear();
        }
        // Flattens the pictures of every project part into one list, in part order, skipping parts
        // with no pictures.
        for (WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean partOfProjectVoListBean : goodsVo.getPartOfProjectVoList()) {
            if (partOfProjectVoListBean.getPicUrlList().size() > 0) {
                imgList.addAll(partOfProjectVoListBean.getPicUrlList());
            }
        }
        imgArr = new String[imgList.size()];
        for (int i = 0; i < imgList.size(); i++) {
            imgArr[i] = imgList.get(i);
        }


        if (videoList.size() > 0) {
            videoList.clear();
        }
        if (goodsVo.getVideoVoListOfProject().size() > 0) {
            for (WorkDetailsBean.DataBean.GoodsVoBean.VideoVoListOfProjectBean videoVoListOfProjectBean : goodsVo.getVideoVoListOfProject()) {
                // Empty video URLs are skipped so they neither get downloaded nor count toward the
                // total.
                if (!"".equals(videoVoListOfProjectBean.getVideoUrl())) {
                    videoList.add(videoVoListOfProjectBean.getVideoUrl());
                }

            }
        }
        // For example 12 images and 2 videos give 14, the denominator of the popup's counter and
        // percentage.
        totalProgress = imgList.size() + videoList.size();


        endRequestTime = System.currentTimeMillis();
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("DesignerWorks_id", SharedUtil.get(miniShopStockId));
        eventMap.put("DesignerWorks_price", price);
        eventMap.put("DesignerWorks_contentdepth", String.valueOf(endRequestTime - startRequestTime));
        MobclickAgent.onEvent(DesignerWorkDetailsActivity.this, "DesignerWorks_show", eventMap);
    }

    @Override
    public void collectSuccess() {
        pre.getDetails(miniShopStockId);
        EventBus.getDefault().post(new CollectEvent());
    }

    @Override
    public void deleteSuccess() {
        finish();
    }

    @Override
    public void failed(String error) {
        ToastUtils.show(error);
    }

    /**
     * Starts a download only if the target folder exists or can be created. The popup opens with
     * the image title and a 0/N counter, then images are fetched first, and videos directly when
     * there are no images.
     */
    private void checkDirAndStart() {
        if (!FileUtils.createOrExistsDir(DBUtil.DOWN_DIR_ROOT)) {
            ToastUtils.show("不存在所需文件夹或文件夹创建失败");
            return;
        }
        downPopUtils.show(rootDesignerWorkDetail);
        setPopTitle("图片下载");
        setPopCurrent();
        if (imgList.size() != 0) {
            downImage();
        } else if (videoList.size() != 0) {
            downVideo();
        } else {
            ToastUtils.show("没有可下载资源");
        }

    }

    /**
     * Fetches the image at downImageIndex; a null bitmap or a failure aborts the whole chain
     * through stopDownload. The next file is requested only from saveImage, so downloads run
     * strictly one after another.
     */
    private void downImage() {
        OkhttpUtils.okHttpGetBitmap(imgList.get(downImageIndex), new CallBackUtils.CallBackBitmap() {
            @Override
            public void onResponse(Bitmap bitmap) throws JSONException {
                if (bitmap == null) {
                    stopDownload();
                    return;
                }
                saveImage(bitmap);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                stopDownload();
            }
        });
    }

    private void downVideo() {
        // The current time in milliseconds names the file, keeping each downloaded video's name
        // distinct within the download folder.
        String fileName = System.currentTimeMillis() + ".mp4";
        OkhttpUtils.okHttpDownloadFile(videoList.get(downVideoIndex), new CallBackUtils.CallBackFile(DBUtil.DOWN_DIR_ROOT, fileName) {
            @Override
            public void onResponse(File response) throws JSONException {
                saveVideo(response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                stopDownload();
            }
        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the external storage root, asks the media
     * scanner to index it, then advances the index and either fetches the next image, switches to
     * the first video, or ends the chain.
     */
    private void saveImage(Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpg";
        String path = Environment.getExternalStorageDirectory().getPath();
        File file = new File(path, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            LogUtils.i("onFailure  " + e);
            e.printStackTrace();
            // A failed write ends the whole chain and resets both indexes instead of skipping to
            // the next file.
            stopDownload();
            return;
        }
        //保存图片后发送广播通知更新数据库
        Uri uri = Uri.fromFile(file);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        downImageIndex++;

        setPopProgress();
        setPopCurrent();

        if (downImageIndex < imgList.size()) {
            downImage();
        } else if (videoList.size() > 0) {
            downVideo();
            setPopTitle("视频下载");
        } else {
            // Indexes are reset once the whole chain completes, or by stopDownload on a failure, so
            // a later download starts again from the first file.
            downPopUtils.cancel();
            downVideoIndex = 0;
            downImageIndex = 0;
            ToastUtils.show("下载完成，请到相册内查看");
        }
    }

    private void saveVideo(File file) {
        // Inserts a media store row under the Movies folder and copies the downloaded file into
        // it, then advances the video index and fetches the next video or ends the chain.
        ContentResolver contentResolver = getContentResolver();

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Video.Media.TITLE, file.getName());
        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        // Registers a copy of the downloaded file with the media store, so galleries can list it.
        PhoneInfoUtil.copyTo(contentResolver, contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues), file);
        //保存视频后发送广播通知更新数据库
        Uri uri = Uri.fromFile(file);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        downVideoIndex++;

        setPopProgress();
        setPopCurrent();
        if (downVideoIndex < videoList.size()) {
            downVideo();
        } else {
            downPopUtils.cancel();
            downVideoIndex = 0;
            downImageIndex = 0;
            ToastUtils.show("下载完成，请到相册内查看");
        }
    }

    private void setPopProgress() {
        // Done count over the total, rounded to two decimals with a US locale so parseDouble
        // always sees a dot, then scaled to a percentage. For example 3 of 7 gives 0.428…,
        // formatted "0.43", so progress is 43.
        double rate = Double.parseDouble(String.format(Locale.US, "%.2f", (downImageIndex + downVideoIndex) / (double) totalProgress));
        int progress = (int) (100 * rate);
        downPopUtils.setProgress(progress);
    }

    /**
     * Common failure exit: hides the popup and resets both indexes so the next attempt starts from
     * the first file.
     */
    private void stopDownload() {
        downPopUtils.cancel();
        downVideoIndex = 0;
        downImageIndex = 0;
        ToastUtils.show("下载失败");
    }

    private void setPopTitle(String title) {
        downPopUtils.setTitle(title);
    }

    private void setPopCurrent() {
        // Shows the done count over the total, e.g. "3/14".
        downPopUtils.setCurrent((downImageIndex + downVideoIndex) + "/" + totalProgress);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CODE_DETAILS:
                //判断权限数组中是否包含PERMISSION_DENIED
                boolean hasPermissionDenied = false;
                // Any result other than granted blocks the download; only when every requested
                // permission was granted does the download start.
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        hasPermissionDenied = true;
                        break;
                    }
                }
                if (!hasPermissionDenied) {
                    checkDirAndStart();
                    break;
                }
                ToastUtils.show("请打开权限后下载");
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (!inRangeOfView(workPopRl, event)) {
            if (workPopRlIsShow) {
                workPopRl.setVisibility(View.GONE);
                workPopRl.clearAnimation();
                workPopRl.startAnimation(down);
                workPopRlIsShow = !workPopRlIsShow;
                for (WorkDetailTabBean workDetailTabBean : tabBeanList) {
                    workDetailTabBean.setSelect(false);
                }
                workDetailTabAdapter.notifyDataSetChanged();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Compares the touch coordinates with the view's on-screen rectangle, edges included; true
     * means the point lies within it.
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return !(ev.getX() < x || ev.getX() > (x + view.getWidth()) || ev.getY() < y || ev.getY() > (y + view.getHeight()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 17:
                // Reloads only when the buy screen returns result code 17 to request 17; any other
                // result leaves the page as it is.
                if (resultCode == 17) {
                    pre.getDetails(miniShopStockId);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the video players on pause and again on destroy, so playback stops whenever the
        // screen leaves the foreground.
        JCVideoPlayerStandard.releaseAllVideos();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JCVideoPlayerStandard.releaseAllVideos();
    }
}
