/*
 * Shows the user's account screen and routes each of its buttons to other screens, to mini
 * programs or to the download flow. initView picks the logged-in or logged-out layout from the
 * stored access token and builds four button lists, and initData asks the presenter for the
 * profile. The presenter answers through getUserInfoSuccess, which fills the header, shows
 * sections by the profile flags and requests the certification state, which rewrites the third
 * designer button. A new avatar goes from the picture selector through onActivityResult, the
 * upload and the presenter's setHead, then an event reloads the profile. Sign-out clears stored
 * data on a worker thread and returns to the main screen.
 */
package com.jason.spread.mvp.view.activity.user;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jason.spread.R;
import com.jason.spread.adapter.DesignerBtnAdapter;
import com.jason.spread.adapter.GeneralBtnAdapter;
import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.PDFBean;
import com.jason.spread.bean.UserInfoBean;
import com.jason.spread.bean.UserIsDesignerBean;
import com.jason.spread.event.UserInfoChangeEvent;
import com.jason.spread.listener.DialogSureListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.presenter.UserInfoPre;
import com.jason.spread.mvp.presenter.impl.UserInfoPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.MainActivity;
import com.jason.spread.mvp.view.activity.designer.MatchingResultActivity;
import com.jason.spread.mvp.view.impl.UserInfoImpl;
import com.jason.spread.utils.net.BaseRequest;
import com.jason.spread.utils.net.CallBackUtils;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.net.OkhttpUtils;
import com.jason.spread.utils.other.CacheDataUtil;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.DialogUtils;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.jason.spread.utils.pictureselector.PictureSelector;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心
 */
public class UserCenterActivity extends BaseActivity implements UserInfoImpl {
    @BindView(R.id.root_user_center)
    LinearLayout rootUserCenter;
    @BindView(R.id.edit_user_photo)
    ImageView editUserPhoto;
    @BindView(R.id.user_photo)
    CircleImageView userPhotoIV;
    @BindView(R.id.user_name)
    TextView userNameTV;
    @BindView(R.id.user_intro)
    TextView userIntroTV;
    @BindView(R.id.user_designer)
    LinearLayout useIsrDesigner;
    @BindView(R.id.user_general_btn_recycler)
    RecyclerView generalBtnRecycler;
    @BindView(R.id.user_designer_btn_recycler)
    RecyclerView designerBtnRecycler;
    @BindView(R.id.sign_out)
    TextView signOut;
    @BindView(R.id.user_register_image)
    ImageView registerIV;
    @BindView(R.id.user_info)
    RelativeLayout userInfo;
    @BindView(R.id.user_members)
    LinearLayout userMembers;
    @BindView(R.id.user_login)
    LinearLayout userLogin;
    @BindView(R.id.user_sign_out)
    LinearLayout userSignOut;
    @BindView(R.id.user_members_image)
    ImageView userMembersImage;
    @BindView(R.id.user_mediation)
    LinearLayout userMediation;
    @BindView(R.id.user_mediation_btn_recycler)
    RecyclerView userMediationBtnRecycler;
    @BindView(R.id.user_members_btn_recycler)
    RecyclerView userMembersBtnRecycler;

    /**
     * Created in initData, so every later callback that uses it (the event subscriber, the upload
     * response) relies on initData having run.
     */
    private UserInfoPreImpl userInfoPre;

    /**
     * Null until the first profile reply arrives in getUserInfoSuccess; the designer buttons and
     * the registration tap read the user id and identification flag from it.
     */
    private UserInfoBean.DataBean userInfoBean;

    /**
     * Built once in initView and shared by the avatar upload, the work download and sign-out, each
     * of which shows and dismisses it.
     */
    private ZLoadingDialog loadingDialog;

    /**
     * True only when both certification steps are done; set on each certification reply and read
     * by the third designer button.
     */
    private boolean isOpenStore;

    private DesignerBtnAdapter designerBtnAdapter;
    /**
     * Parallel lists: the button at position i opens designerAcList.get(i). Positions 0 and 1 are
     * fixed in initView; position 2 is added per certification reply, with a screen only when the
     * store is open, so with the store closed the list has two screens and position 2 launches a
     * mini program instead.
     */
    private List<UserIsDesignerBean> designerBtnList = new ArrayList<>();
    private List<Class> designerAcList = new ArrayList<>();

    /**
     * Passed to the permission check for the download button and matched in
     * onRequestPermissionsResult, so a grant given in the system prompt resumes the same download.
     */
    private final int PERMISSION_CODE_DETAILS = 33;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootUserCenter).setTitle(this, getString(R.string.title_user_center), true);
        //注册event
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Built once and reused, so every show and dismiss in this screen acts on the same dialog.
        if (loadingDialog == null) {
            //转圈
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                    .setCanceledOnTouchOutside(false)
                    .setHintText("请稍候");
        }

        // Login state comes only from whether a token is stored: an empty token means logged out,
        // anything else means logged in, without asking the server.
        if (!"".equals(SharedUtil.get(SharedUtil.ACCESS_TOKEN))) {
            //登录
            userInfo.setVisibility(View.VISIBLE);
            userLogin.setVisibility(View.GONE);
            userSignOut.setVisibility(View.VISIBLE);
            userSignOut.setVisibility(View.VISIBLE);
        } else {
            //未登录
            userInfo.setVisibility(View.GONE);
            userLogin.setVisibility(View.VISIBLE);
            userSignOut.setVisibility(View.GONE);
            userSignOut.setVisibility(View.GONE);
        }

        ////////////////////设计师按钮////////////////////
        GridLayoutManager designerLayoutManager = new GridLayoutManager(this, 4);
        designerBtnRecycler.setLayoutManager(designerLayoutManager);
        designerBtnList.add(new UserIsDesignerBean(R.drawable.icon_center_upload, "上传作品"));
        designerBtnList.add(new UserIsDesignerBean(R.drawable.icon_center_case, "上传案例"));
        designerBtnAdapter = new DesignerBtnAdapter(R.layout.item_user_designer_btn, designerBtnList);
        designerBtnRecycler.setAdapter(designerBtnAdapter);
        designerAcList.add(AddProductActivity.class);
        designerAcList.add(AddWorksActivity.class);
        // Positions 0 and 1 pass the user's id to the upload screens, so they need the profile to
        // have arrived; the designer section is only made visible by getUserInfoSuccess, after the
        // profile is set.
        designerBtnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // With the store open, position 2 maps to UserSellActivity, added by
                // getIsCertificationSuccess; otherwise the first mini program opens.
                if (i == 2) {
                    if (isOpenStore) {
                        //我卖出的
                        startActivity(new Intent(UserCenterActivity.this, designerAcList.get(i)));
                    } else {
                        //跳转微信
                        goWxMiniProgram(0, "");
                    }
                } else
                    startActivity(new Intent(UserCenterActivity.this, designerAcList.get(i)).putExtra("userID", userInfoBean.getUserId()));
            }
        });

        ////////////////////接单按钮////////////////////
        GridLayoutManager mediationLayoutManager = new GridLayoutManager(this, 4);
        userMediationBtnRecycler.setLayoutManager(mediationLayoutManager);
        List<UserIsDesignerBean> mediationList = new ArrayList<>();
        mediationList.add(new UserIsDesignerBean(R.drawable.icon_center_m_share, "分享新客"));
        mediationList.add(new UserIsDesignerBean(R.drawable.icon_center_m_open, "开家品牌店"));
        mediationList.add(new UserIsDesignerBean(R.drawable.icon_center_m_y, "我的业主"));
        DesignerBtnAdapter mediationAdapter = new DesignerBtnAdapter(R.layout.item_user_designer_btn, mediationList);
        userMediationBtnRecycler.setAdapter(mediationAdapter);
        // Position 2 opens the owners screen inside the app; positions 0 and 1 both launch the
        // second mini program at its home page.
        mediationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (i == 2) {
                    //我的业主
                    startActivity(new Intent(UserCenterActivity.this, PromoteActivity.class));
                } else {
                    //跳转微信
                    goWxMiniProgram(1, "");
                }
            }
        });

        ////////////////////会员按钮////////////////////
        GridLayoutManager membersLayoutManager = new GridLayoutManager(this, 4);
        userMembersBtnRecycler.setLayoutManager(membersLayoutManager);
        List<UserIsDesignerBean> membersList = new ArrayList<>();
        membersList.add(new UserIsDesignerBean(R.drawable.icon_center_m_tui, "推荐设计师"));
        membersList.add(new UserIsDesignerBean(R.drawable.icon_center_m_down, "下载作品"));
        membersList.add(new UserIsDesignerBean(R.drawable.icon_center_m_s_you, "四行家优惠"));
        membersList.add(new UserIsDesignerBean(R.drawable.icon_center_m_x_you, "小设计优惠"));
        DesignerBtnAdapter membersAdapter = new DesignerBtnAdapter(R.layout.item_user_designer_btn, membersList);
        userMembersBtnRecycler.setAdapter(membersAdapter);
        // Each position is handled by its own check: 0 opens the matching result screen with type
        // 1, 1 downloads works, 2 opens the second mini program and 3 the first.
        membersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (i == 0) {
                    startActivity(new Intent(UserCenterActivity.this, MatchingResultActivity.class)
                            .putExtra("type", 1));
                }
                if (i == 1) {
                    //下载作品
                    List<String> permissionList = new ArrayList<>();
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    // When the check returns true the download starts at once; otherwise the
                    // download is started from onRequestPermissionsResult, which matches this same
                    // request code.
                    if (PhoneInfoUtil.checkPermission(UserCenterActivity.this, permissionList, PERMISSION_CODE_DETAILS))
                        getPdfUrl();
                }
                if (i == 2) {
                    //四行家
                    goWxMiniProgram(1, "");
                }
                if (i == 3) {
                    //小设计
                    goWxMiniProgram(0, "");
                }
            }
        });

        ////////////////////通用按钮////////////////////
        LinearLayoutManager generalLayoutManager = new LinearLayoutManager(this);
        generalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical list with nested scrolling turned off, so it scrolls together with the rest of
        // the page.
        generalBtnRecycler.setLayoutManager(generalLayoutManager);
        List<UserIsDesignerBean> generalList = new ArrayList<>();
        generalList.add(new UserIsDesignerBean(0, "个人信息"));
        generalList.add(new UserIsDesignerBean(0, "密码修改"));
        generalList.add(new UserIsDesignerBean(0, "我买到的"));
        generalList.add(new UserIsDesignerBean(0, "关于"));

        GeneralBtnAdapter generalAdapter = new GeneralBtnAdapter(R.layout.item_user_general_btn, generalList);
        generalBtnRecycler.setAdapter(generalAdapter);
        generalBtnRecycler.setNestedScrollingEnabled(false);

        // Indexed by adapter position, so the order must match generalList: for example position 2
        // opens UserBuyActivity. Every entry goes through checkLogin, so a logged-out user lands
        // on the login screen.
        Class[] generalAcList = new Class[]{EditUserInfoActivity.class, ResetPassActivity.class, UserBuyActivity.class, AboutActivity.class, OrderManagerActivity.class, ShopWaterActivity.class};
        generalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                checkLogin(generalAcList[i]);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter gets this activity as its view; the profile comes back in
        // getUserInfoSuccess, or in failed as a toast.
        userInfoPre = new UserInfoPre(this);
        userInfoPre.getUserInfo();
    }

    @OnClick({R.id.edit_user_photo, R.id.user_photo, R.id.sign_out, R.id.user_login, R.id.user_members_image, R.id.user_register_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_user_photo:
            case R.id.user_photo:
                //修改头像
                DBUtil.PIC_POP_TYPE = 0;
                PictureSelector.create(this, 21).selectPicture();
                break;
            case R.id.user_members_image:
                // The member banner goes through checkLogin, so the pay screen opens only with a
                // stored token.
                checkLogin(UserPayActivity.class);
                break;
            case R.id.sign_out:
                //退出登录
                exit();
                break;
            case R.id.user_login:
                //跳转登录
                startActivity(new Intent(UserCenterActivity.this, LoginActivity.class));
                // This screen closes when going to login, so it is rebuilt fresh afterwards.
                finish();
                break;
            case R.id.user_register_image:
                //注册
                if ("".equals(SharedUtil.get(SharedUtil.ACCESS_TOKEN))) {
                    //未登录
                    startActivity(new Intent(UserCenterActivity.this, LoginActivity.class));
                    finish();
                } else {
                    // A user who is already identified opens the registration screen with their
                    // id; otherwise it opens empty. Before the profile has arrived the tap does
                    // nothing.
                    if (userInfoBean == null)
                        break;
                    if (userInfoBean.isIsIdentification()) {
                        //已经注册
                        Intent intent = new Intent(UserCenterActivity.this, DesignerRegisterActivity.class);
                        intent.putExtra("userID", userInfoBean.getUserId());
                        startActivity(intent);
                    } else {
                        //未注册
                        startActivity(new Intent(UserCenterActivity.this, DesignerRegisterActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * Opens the given screen only when an access token is stored; with an empty token it opens the
     * login screen and leaves this one open.
     */
    private void checkLogin(Class activityClass) {
        if ("".equals(SharedUtil.get(SharedUtil.ACCESS_TOKEN)))
            startActivity(new Intent(UserCenterActivity.this, LoginActivity.class));
        else
            startActivity(new Intent(UserCenterActivity.this, activityClass));
    }

    private void goWxMiniProgram(int type, String path) {
        // A new API object is made on each call, bound to the app id and used once.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Type 0 selects the first mini program; any other value selects the second.
        req.userName = (type == 0 ? "YOUR_MINI_PROGRAM_ID_0" : "YOUR_MINI_PROGRAM_ID_1"); // 小程序原始id
        req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

    /**
     * Asks for confirmation first; on confirm the loading dialog is shown and ClearCache runs on a
     * new thread so clearing files does not block the screen.
     */
    private void exit() {
        //退出，清除缓存
        new DialogUtils.Build(getString(R.string.is_sure_exit), this)
                .setCancelable(true)
                .setType(DialogUtils.Type.TYPE_SURE_AND_DISMISS)
                .setSureListener(new DialogSureListener() {
                    @Override
                    public void ok() {
                        loadingDialog.show();
                        new Thread(new ClearCache()).start();
                    }
                })
                .show();
    }

    /**
     * Runs in order: clear the app cache, clear the "info" preferences, wait one second with the
     * dialog up, dismiss it, mark IS_FIRST_LOGIN as "false", open the main screen and close this
     * one. The one-second pause keeps the loading dialog visible even when clearing is fast.
     */
    class ClearCache implements Runnable {

        @Override
        public void run() {
            try {
                //删除缓存
                CacheDataUtil.clearAllCache(UserCenterActivity.this);
                //清空文件存储的数据
                getSharedPreferences("info", MODE_PRIVATE).edit().clear().apply();
                //暂停
                Thread.sleep(1000);
                loadingDialog.dismiss();

                SharedUtil.set(SharedUtil.IS_FIRST_LOGIN, "false");

                //退出后，返回主界面
                startActivity(new Intent(UserCenterActivity.this, MainActivity.class));
                finish();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.DataBean userInfoBean) {
        this.userInfoBean = userInfoBean;

        userNameTV.setText(userInfoBean.getNickName());
        userIntroTV.setText(userInfoBean.getSelfIntroduction());

        GlideUtil.load(userInfoBean.getPubHeadUrl(), userPhotoIV);
        registerIV.setImageDrawable(userInfoBean.isIsIdentification() ? getResources().getDrawable(R.drawable.icon_sighup_change) : getResources().getDrawable(R.drawable.icon_sighup));
        userMembersImage.setVisibility(userInfoBean.isMember() ? View.GONE : View.VISIBLE);
        useIsrDesigner.setVisibility(userInfoBean.isIsIdentification() ? View.VISIBLE : View.GONE);
        userMembers.setVisibility(userInfoBean.isMember() ? View.VISIBLE : View.GONE);
        userMediation.setVisibility(userInfoBean.isIntermediary() ? View.VISIBLE : View.GONE);
        // Repeats the login layout from initView, because this also runs after each profile reload
        // and the stored token may have changed.
        if (!"".equals(SharedUtil.get(SharedUtil.ACCESS_TOKEN))) {
            //登录
            userInfo.setVisibility(View.VISIBLE);
            userLogin.setVisibility(View.GONE);
            userSignOut.setVisibility(View.VISIBLE);
            userSignOut.setVisibility(View.VISIBLE);
        } else {
            //未登录
            userInfo.setVisibility(View.GONE);
            userLogin.setVisibility(View.VISIBLE);
            userSignOut.setVisibility(View.GONE);
            userSignOut.setVisibility(View.GONE);
        }

        // The certification request follows every profile load with a real id, so its reply
        // refreshes the third designer button each time.
        if (userInfoBean.getUserId() != -1)
            userInfoPre.getIsCertification();
    }

    @Override
    public void setUserHeadSuccess() {
        ToastUtils.show(getString(R.string.set_user_head_success));
        //刷新个人信息
        EventBus.getDefault().post(new UserInfoChangeEvent());
    }

    @Override
    public void getIsCertificationSuccess(CertificationBean.DataBean dataBean) {
        isOpenStore = dataBean.isStep1() && dataBean.isStep2();
        // Each reply replaces the third button of the previous one.
        designerBtnList.subList(2, designerBtnList.size()).clear();
        designerAcList.subList(2, designerAcList.size()).clear();
        if (isOpenStore) {
            designerBtnList.add(new UserIsDesignerBean(R.drawable.icon_center_sell, "我卖出的"));
            designerAcList.add(UserSellActivity.class);
        } else {
            //如果没有认证，显示开店
            designerBtnList.add(new UserIsDesignerBean(R.drawable.icon_center_store, "开家品牌店"));
        }
        // Refreshes the whole grid, since the third item may have changed its icon and text.
        designerBtnAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 更新个人信息
     */
    @Subscribe
    public void onUserInfoChangeMessageEvent(UserInfoChangeEvent event) {
        userInfoPre.getUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21:
                // A null result, as when the picker returns no data, skips the upload; otherwise
                // the chosen file path comes in the "image_Path" extra.
                if (data != null) {
                    getHeadUrl(data.getStringExtra("image_Path"));
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CODE_DETAILS:
                // The download starts only if every permission in the result was granted; a single
                // refusal shows a toast asking for permission instead.
                boolean allowed = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allowed = false;
                        break;
                    }
                }
                if (allowed) {
                    getPdfUrl();
                } else {
                    ToastUtils.show("请打开权限后下载");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the destroyed activity no longer receives
        // profile change events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Uploads the chosen image with the access token and isAddWaterImage "0". The response's
     * "data" field is taken as the new head URL and sent to the presenter as pubAccountHeadUrl;
     * the presenter's success leads to setUserHeadSuccess.
     */
    private void getHeadUrl(String imgPath) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("accessToken", SharedUtil.getAccessToken());
        paramsMap.put("isAddWaterImage", "0");
        OkhttpUtils.okHttpUploadFile("https://api.example/product/operation/uploadImg", new File(imgPath), "media", "image", paramsMap, new CallBackUtils.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show("上传失败");
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response) throws JSONException {
                loadingDialog.dismiss();
                JSONObject jsonObject = new JSONObject(response);
                // getString throws JSONException when "data" is missing, which leaves onResponse
                // as it declares.
                String headUrl = jsonObject.getString("data");
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("pubAccountHeadUrl", headUrl);
                userInfoPre.setHead(paramsMap);
            }

            @Override
            public void onProgress(float progress, long total) {
                super.onProgress(progress, total);
                // The loading dialog appears with the first progress report and is dismissed by
                // either outcome callback.
                loadingDialog.show();
            }
        });
    }

    /**
     * Asks the server for the user's latest download archive with no parameters. The reply is
     * parsed with Gson; error "200" means a usable answer, a null data means nothing to download,
     * and a packet status of 1 starts the download while any other status shows the still-packing
     * message.
     */
    private void getPdfUrl() {
        BaseRequest.post(null, "design/model/getUserDownloadZipLog", new ObjectListener() {
            @Override
            public void success(Object data) {
                PDFBean pdfBean = new Gson().fromJson(data.toString(), PDFBean.class);
                if (pdfBean.getError().equals("200")) {
                    if (pdfBean.getData() == null) {
                        ToastUtils.show("没有资源可供下载");
                        return;
                    }
                    if (pdfBean.getData().getPacketStatus() == 1) {
                        downLoad(pdfBean.getData().getPdfUrl());
                    } else {
                        ToastUtils.show("资源正在打包，请稍后重试");
                    }
                } else {
                    // For any error code other than "200", the server's own message is shown.
                    ToastUtils.show(pdfBean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    private void downLoad(String path) {
        loadingDialog.show();
        // The file name is the text after the last slash, e.g. "x/y/works.zip" gives "works.zip";
        // a path with no slash gives lastIndexOf -1, so substring(0) keeps the whole path.
        String filename = path.substring(path.lastIndexOf("/") + 1);
        // The file is written under DBUtil.DOWN_DIR_ROOT with that name; the loading dialog stays
        // up until save or onFailure dismisses it.
        OkhttpUtils.okHttpDownloadFile(path, new CallBackUtils.CallBackFile(DBUtil.DOWN_DIR_ROOT, filename) {
            @Override
            public void onFailure(Call call, Exception e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(File response) throws JSONException {
                save(response);
            }
        });
    }

    private void save(File file) {
        ContentResolver contentResolver = this.getContentResolver();
        ContentValues contentValues = new ContentValues();
        // Registers a copy of the downloaded archive in the media store and asks the scanner to
        // index it, so it appears in the device's file manager.
        contentValues.put(MediaStore.Video.Media.TITLE, file.getName());
        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "application/zip");
        contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // insert creates an empty entry and returns its Uri, which copyTo fills with the bytes of
        // the downloaded file.
        PhoneInfoUtil.copyTo(contentResolver, contentResolver.insert(contentUri, contentValues), file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan request points at the original downloaded file's own path, not at the media
        // store entry.
        sendBroadcast(intent.setData(Uri.fromFile(file)));
        loadingDialog.dismiss();
        ToastUtils.show("下载完成，请在文件管理器中查看");
    }
}
