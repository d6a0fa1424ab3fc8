/*
 * Lets the user compose a design challenge from a title, a description, up to nine uploaded images
 * or videos and one of eight prices, then publish it and pay through WeChat. Picked media are
 * uploaded in two separate chains, one for images and one for videos. Each chain sends one file at
 * a time and starts the next only from the previous success callback. Each uploaded server path is
 * added both to a submit list and to the preview list, which the grid adapter shows. Submitting
 * hands the fields to the presenter, whose results come back through issueSuccess,
 * getWxPayInfoSuccess and failed. onResume closes the screen once the shared payment flag is set.
 */
package com.jason.spread.mvp.view.activity.challenge;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.adapter.IssueChaPriceAdapter;
import com.jason.spread.adapter.IssueCornerAdapter;
import com.jason.spread.bean.IssueChaPriceBean;
import com.jason.spread.bean.IssueCornerTypeBean;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.event.IssueChaEvent;
import com.jason.spread.mvp.presenter.IssueChaPre;
import com.jason.spread.mvp.presenter.impl.IssueChaPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.IssueChaImpl;
import com.jason.spread.utils.net.CallBackUtils;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.net.OkhttpUtils;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.GlideEngine;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：发布挑战页面
 **/
public class IssueChallengActivity extends BaseActivity implements
        IssueCornerAdapter.OnIssueAddClick,
        IssueChaPriceAdapter.OnIssueChaPriceClick, IssueChaImpl {
    @BindView(R.id.root_issue)
    LinearLayout rootIssue;
    @BindView(R.id.issue_corner_title)
    EditText issueCornerTitle;
    @BindView(R.id.issue_corner_desc)
    EditText issueCornerDesc;
    @BindView(R.id.issue_corner_recycle)
    RecyclerView issueCornerRecycle;
    @BindView(R.id.issue_corner_sure)
    ImageView issueCornerSure;
    @BindView(R.id.issue_money_recycle)
    RecyclerView issueMoneyRecycle;
    /**
     * Shown from upload progress callbacks and dismissed when a chain ends, the server rejects a
     * file or the request fails.
     */
    private ZLoadingDialog loadingDialog;
    private IssueCornerAdapter adapter;//发布图片視頻适配器
    /**
     * Preview items in the order their uploads finished, with type 0 for image and 1 for video.
     * Its size places the add cell and caps the picker at nine.
     */
    private List<IssueCornerTypeBean> lookList = new ArrayList<>();//预览图片视频合集
    /**
     * Server paths returned by uploads, sent to the presenter as JSON arrays on submit.
     * onIssueDelete removes entries matching a deleted preview.
     */
    private List<String> submitImgList = new ArrayList<>();
    private List<String> submitVideoList = new ArrayList<>();
    /**
     * Every item picked across all picker sessions. Entries are removed only when an upload
     * request fails.
     */
    private List<LocalMedia> chooseImageList = new ArrayList<>();
    private List<LocalMedia> chooseVideoList = new ArrayList<>();
    /**
     * Position in chooseImageList of the upload most recently started. -1 means none, so the first
     * uploadImg moves it to 0.
     */
    private int uploadImageIndex = -1;
    private int uploadVideoIndex = -1;
    private IssueChaPriceAdapter priceAdapter;
    private List<IssueChaPriceBean> priceList = new ArrayList<>();
    /**
     * Stays empty until a price is tapped, and submit refuses an empty value.
     */
    private String choosePrice = "";
    private IssueChaPreImpl issueChaPre;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_challeng;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootIssue)
                .setTitle(this, "设计挑战", true);
        // Built only once, so repeated initView calls reuse the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                    .setCanceledOnTouchOutside(false)
                    .setHintText("请稍候");
        }
        GridLayoutManager grid = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        issueCornerRecycle.setLayoutManager(grid);
        issueCornerRecycle.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 12), false));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Item side is the screen width minus PhoneInfoUtil.dp2px(64) pixels, split across 3
        // columns. If that margin is 192 on a 1080-pixel screen, each item is (1080-192)/3 = 296.
        adapter = new IssueCornerAdapter((metrics.widthPixels - PhoneInfoUtil.dp2px(64)) / 3);
        adapter.setImgArr(lookList);
        adapter.setOnIssueAddClick(this);
        issueCornerRecycle.setAdapter(adapter);

        // The two arrays are paired by index into one bean each, so they must keep the same length
        // as the loop bound of 8.
        Integer[] prices = {298, 348, 488, 588, 698, 798, 898, 998};
        Integer[] realPrices = {204, 238, 334, 403, 478, 547, 616, 684};
        for (int i = 0; i < 8; i++) {
            IssueChaPriceBean bean = new IssueChaPriceBean();
            bean.setPrice(prices[i]);
            bean.setRealPrice(realPrices[i]);
            bean.setChoose(false);
            priceList.add(bean);
        }

        priceAdapter = new IssueChaPriceAdapter();
        priceAdapter.setData(priceList);
        priceAdapter.setOnIssueChaPriceClick(this);
        GridLayoutManager priceGrid = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        issueMoneyRecycle.setLayoutManager(priceGrid);
        issueMoneyRecycle.setAdapter(priceAdapter);
        issueMoneyRecycle.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // onViewClicked and issueSuccess call the presenter without a null check, so it must be
        // created here before any tap.
        if (issueChaPre == null) {
            issueChaPre = new IssueChaPre(this);
        }
    }


    /**
     * Checks run in order and the first one that fails shows a toast and stops. The button stays
     * disabled until issueSuccess or failed re-enables it.
     */
    @OnClick(R.id.issue_corner_sure)
    public void onViewClicked() {
        String title = issueCornerTitle.getText().toString().trim();
        String des = issueCornerDesc.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入挑战名称");
            return;
        }
        if (TextUtils.isEmpty(des)) {
            ToastUtils.show("请输入挑战内容说明");
            return;
        }
        // Only finished uploads are in lookList, so items still uploading do not satisfy this
        // check.
        if (lookList.size() <= 0) {
            ToastUtils.show("请添加图片或视频");
            return;
        }
        if (TextUtils.isEmpty(choosePrice)) {
            ToastUtils.show("请选择价格");
            return;
        }
        issueCornerSure.setClickable(false);
        issueChaPre.issue(title, des, new Gson().toJson(submitImgList), new Gson().toJson(submitVideoList), choosePrice);
    }

    @Override
    public void onIssueAddClick(int posi) {//点击添加图片或視頻
        // Only the cell right after the last preview, the add cell, opens the picker. With 2
        // previews that is position 2, and taps on 0 or 1 are ignored.
        if (posi != lookList.size()) {
            return;
        }
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .maxSelectNum(9 - lookList.size())// 最大图片选择数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        //        图片选择结果回调
                        for (LocalMedia media : result) {
                            // Items whose MIME type contains neither "image" nor "video" are
                            // dropped.
                            if (media.getMimeType().contains("image")) {
                                chooseImageList.add(media);
                            } else if (media.getMimeType().contains("video")) {
                                chooseVideoList.add(media);
                            }
                        }
                        // Each chain with picked items still to upload is started.
                        if (uploadImageIndex < chooseImageList.size() - 1) {
                            uploadImg();
                        }
                        if (uploadVideoIndex < chooseVideoList.size() - 1) {
                            upLoadVideo();
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.i("1", "PictureSelector Cancel");
                    }
                });
    }

    @Override
    public void onIssueDelete(int posi) {
        //图片
        for (int i = 0; i < submitImgList.size(); i++) {
            // Preview paths and submit paths are the same server strings from the upload
            // responses, so plain equality finds the match.
            if (submitImgList.get(i).equals(lookList.get(posi).getPath())) {
                submitImgList.remove(i);
            }
        }
        //视频
        for (int i = 0; i < submitVideoList.size(); i++) {
            if (submitVideoList.get(i).equals(lookList.get(posi).getPath())) {
                submitVideoList.remove(i);
            }
        }
        // The preview is removed only after both scans, so posi refers to the same item during
        // them. The choose lists and upload indices are left unchanged.
        lookList.remove(posi);
        adapter.setImgArr(lookList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onIssuePlayClick(int posi) {//点击item播放預览視頻
        // Plays the uploaded server path stored in the preview item.
        startActivity(new Intent(IssueChallengActivity.this, VideoPlayActivity.class)
                .putExtra("video_path", lookList.get(posi).getPath()));
    }

    @Override
    public void issueSuccess(int id) {
        // The new challenge id goes to the presenter's pay call, and its result returns through
        // getWxPayInfoSuccess.
        issueCornerSure.setClickable(true);
        issueChaPre.pay(String.valueOf(id));
    }

    @Override
    public void getWxPayInfoSuccess(WxPayBean.DataBean data) {
        wxPay(data);
    }

    @Override
    public void failed(String msg) {
        issueCornerSure.setClickable(true);
        ToastUtils.show(msg);
    }

    @Override
    public void onIssueChaPriceClick(int position) {
        // Selection is exclusive: every bean is cleared and only the tapped one stays marked.
        // choosePrice stores the listed price, not realPrice.
        for (int i = 0; i < priceList.size(); i++) {
            priceList.get(i).setChoose(false);
            priceList.get(position).setChoose(true);
        }
        priceAdapter.setData(priceList);
        priceAdapter.notifyDataSetChanged();
        choosePrice = String.valueOf(priceList.get(position).getPrice());
    }

    private void wxPay(WxPayBean.DataBean data) {
        // Without WeChat installed, a toast is shown, no request is sent and the screen stays
        // open.
        if (!MyApplication.mWxApi.isWXAppInstalled()) {//检测是否有微信
            ToastUtils.show(getString(R.string.WeChat_is_empty));//提示没有微信
            return;
        }
        PayReq request = new PayReq();
        request.appId = data.getAppId();
        request.partnerId = data.getPartnerId();
        request.prepayId = data.getPrepayId();
        // Fixed package value the WeChat SDK expects for app payment. The other fields come from
        // the server's prepay data.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonceStr();
        request.timeStamp = data.getTimeStamp();
        request.sign = data.getSign();
        MyApplication.mWxApi.sendReq(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once the flag is set, an analytics event with the user id and chosen price is recorded
        // and IssueChaEvent is posted for other screens. The screen then closes, and the flag is
        // reset so a later resume does not repeat this.
        if (DBUtil.PAY_STATUS) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ConfirmInitiation_Click", SharedUtil.get(SharedUtil.MY_USER_ID));
            map.put("ConfirmInitiation_price", choosePrice);
            MobclickAgent.onEvent(this, "ConfirmInitiation_Click", map);

            EventBus.getDefault().post(new IssueChaEvent());
            finish();
            DBUtil.PAY_STATUS = false;
        }
    }

    /**
     * 上传圖片
     */
    private void uploadImg() {
        // The index advances before use, so it always names the file being uploaded.
        uploadImageIndex++;
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SharedUtil.getAccessToken());
        //是否添加水印(0-不添加)
        map.put("isAddWaterImage", "0");
        String url = "https://api.example/product/operation/uploadImg";
        // The picked path is resolved to a real file path before the File is built.
        File file = new File(PhoneInfoUtil.getFilePathFromContentUri(chooseImageList.get(uploadImageIndex).getPath(), this));
        OkhttpUtils.okHttpUploadFile(url, file, "media", "image", map, new CallBackUtils.CallBackString() {
            @Override
            public void onResponse(String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                // Success means the "error" field equals the string "200", and "data" then holds
                // the server path.
                if (object.getString("error").equals("200")) {
                    String data = object.getString("data");
                    submitImgList.add(data);
                    IssueCornerTypeBean bean = new IssueCornerTypeBean();
                    bean.setPath(data);
                    bean.setType(0);
                    lookList.add(bean);
                    adapter.setImgArr(lookList);
                    adapter.notifyDataSetChanged();
                    // When the index has reached the last picked image, the chain ends. Otherwise
                    // the next image is uploaded.
                    if (uploadImageIndex >= chooseImageList.size() - 1) {
                        loadingDialog.dismiss();
                    } else {
                        uploadImg();
                    }
                } else {
                    // The chain stops here, but the index stays on this item, so a later pick
                    // resumes after it without retrying it.
                    ToastUtils.show(object.getString("message"));
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                loadingDialog.dismiss();
                ToastUtils.show("上传失败");
                // Drops the failed image and any not yet started, then steps the index back so it
                // equals size-1 again. Example: with 3 picked and a failure at index 1, the list
                // is cut to 1 item and the index becomes 0.
                chooseImageList.subList(uploadImageIndex, chooseImageList.size()).clear();
                uploadImageIndex--;
            }

            @Override
            public void onProgress(float progress, long total) {
                super.onProgress(progress, total);
                // The dialog appears only once the upload reports progress.
                loadingDialog.show();
            }
        });
    }

    /**
     * 上传视频
     */
    private void upLoadVideo() {
        // Works like uploadImg, but uses the video lists, its own index and type 1 previews, so
        // the two chains run independently.
        uploadVideoIndex++;
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SharedUtil.getAccessToken());
        String url = "https://api.example/product/operation/uploadVideo";
        File file = new File(PhoneInfoUtil.getFilePathFromContentUri(chooseVideoList.get(uploadVideoIndex).getPath(), this));
        OkhttpUtils.okHttpUploadFile(url, file, "media", "video", map, new CallBackUtils.CallBackString() {
            @Override
            public void onResponse(String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                if (object.getString("error").equals("200")) {
                    String data = object.getString("data");
                    submitVideoList.add(data);
                    IssueCornerTypeBean bean = new IssueCornerTypeBean();
                    bean.setPath(data);
                    bean.setType(1);
                    lookList.add(bean);
                    adapter.setImgArr(lookList);
                    adapter.notifyDataSetChanged();
                    // Ends the video chain at the last picked video, otherwise continues with the
                    // next.
                    if (uploadVideoIndex >= chooseVideoList.size() - 1) {
                        loadingDialog.dismiss();
                    } else {
                        upLoadVideo();
                    }
                } else {
                    ToastUtils.show(object.getString("message"));
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                loadingDialog.dismiss();
                ToastUtils.show("上传失败");
                // Same trimming as for images: the failed video and the rest are dropped, and the
                // index returns to size-1.
                chooseVideoList.subList(uploadVideoIndex, chooseVideoList.size()).clear();
                uploadVideoIndex--;
            }

            @Override
            public void onProgress(float progress, long total) {
                super.onProgress(progress, total);
                loadingDialog.show();
            }
        });
    }
}
