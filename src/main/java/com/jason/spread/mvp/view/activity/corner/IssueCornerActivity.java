/*
 * Lets the user compose a corner post made of a title, a description and up to nine images or
 * videos, then submit it. Media chosen in the picker is uploaded one file at a time through a
 * chain of recursive calls. Each URL the server returns goes into the image or video submit list
 * and into lookList, which the grid adapter displays. The confirm button validates the input and
 * hands the title, description, cornerId and both URL lists as JSON to the presenter. Through the
 * issueSuccess and failed callbacks, the button is re-enabled and the screen either closes or
 * shows an error.
 */
package com.jason.spread.mvp.view.activity.corner;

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
import com.jason.spread.R;
import com.jason.spread.adapter.IssueCornerAdapter;
import com.jason.spread.bean.IssueCornerTypeBean;
import com.jason.spread.event.IssueCornerEvent;
import com.jason.spread.mvp.presenter.IssueCornerPre;
import com.jason.spread.mvp.presenter.impl.IssueCornerPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.IssueCornerImpl;
import com.jason.spread.utils.net.CallBackUtils;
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

public class IssueCornerActivity extends BaseActivity implements IssueCornerAdapter.OnIssueAddClick, IssueCornerImpl {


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

    private IssueCornerAdapter adapter;
    /**
     * One item per successfully uploaded media file, holding its server URL and type (0 for image,
     * 1 for video). Its size sets where the add tile sits and how many more items the picker
     * allows.
     */
    private List<IssueCornerTypeBean> lookList = new ArrayList<>();
    private ZLoadingDialog loadingDialog;
    /**
     * Server URLs of uploaded images and videos. They are serialized with Gson on submit and
     * pruned when an item is deleted.
     */
    private List<String> submitImgList = new ArrayList<>();
    private List<String> submitVideoList = new ArrayList<>();
    private String cornerId;
    private IssueCornerPreImpl issueCornerPre;
    /**
     * Media picked so far, grouped by kind. Each upload index points at the last entry sent and
     * starts at -1, so the first increment selects entry 0.
     */
    private List<LocalMedia> chooseImageList = new ArrayList<>();
    private List<LocalMedia> chooseVideoList = new ArrayList<>();
    private int uploadImageIndex = -1;
    private int uploadVideoIndex = -1;
    private String cornerName;

    @Override
    protected void initView() {
        new CommonTitleUtil(rootIssue).setTitle(this, "发布角落", true);
        // The dialog is created once here. The upload progress callbacks show it, and completion
        // or failure dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                    .setCanceledOnTouchOutside(false)
                    .setHintText("请稍候");
        }

        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        issueCornerRecycle.setLayoutManager(manager);
        issueCornerRecycle.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(this, 12), false));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Cell size is the screen width minus 64 dp, split over the three columns. For example, if
        // dp2px(64) gives 192 on a 1080-pixel-wide screen, each cell is (1080 − 192) / 3 = 296 px.
        adapter = new IssueCornerAdapter((displayMetrics.widthPixels - PhoneInfoUtil.dp2px(64)) / 3);
        // The adapter receives this same list instance. Later changes appear only after
        // notifyDataSetChanged.
        adapter.setImgArr(lookList);
        adapter.setOnIssueAddClick(this);
        issueCornerRecycle.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue;
    }

    @Override
    protected void initData() {
        // cornerId is sent with the post, while cornerName is used only for the analytics event in
        // issueSuccess.
        cornerId = getIntent().getStringExtra("cornerId");
        cornerName = getIntent().getStringExtra("cornerName");

        issueCornerPre = new IssueCornerPre(this);
    }

    @OnClick(R.id.issue_corner_sure)
    public void onViewClicked() {
        // Trimming makes input that is only whitespace count as empty.
        String title = issueCornerTitle.getText().toString().trim();
        String desc = issueCornerDesc.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入角落标题");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.show("请输入角落标题描述");
            return;
        }
        // At least one uploaded image or video is required before posting.
        if (lookList.size() <= 0) {
            ToastUtils.show("请添加图片或视频");
            return;
        }
        // The button stays unclickable until issueSuccess or failed re-enables it, so repeated
        // taps cannot send duplicate posts.
        issueCornerSure.setClickable(false);
        // Each list is sent as a JSON array string, for example ["u1","u2"], and an empty list
        // becomes "[]".
        issueCornerPre.issue(title, desc, cornerId, new Gson().toJson(submitImgList), new Gson().toJson(submitVideoList));
    }

    @Override
    public void onIssueAddClick(int position) {
        // Only the position one past the last media item opens the picker. A tap on an existing
        // item does nothing here.
        if (position == lookList.size()) {
            // The value sits in a one-element array so that the anonymous callback can assign to
            // it.
            final int[] mediaType = new int[1];
            // The picker limit is 9 minus the items already shown. For example, with 4 uploaded
            // items the user can pick 5 more.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())// Glide加载方式
                    .maxSelectNum(9 - lookList.size())// 最大图片选择数量
                    .forResult(new OnResultCallbackListener<LocalMedia>() {

                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Each picked item is sorted by whether its MIME type contains "image"
                            // or "video". Other types are skipped, and mediaType ends up holding
                            // the kind of the last matched item.
                            for (LocalMedia media : result) {
                                if (media.getMimeType().contains("image")) {
                                    chooseImageList.add(media);
                                    mediaType[0] = 0;
                                } else if (media.getMimeType().contains("video")) {
                                    chooseVideoList.add(media);
                                    mediaType[0] = 1;
                                }
                            }

                            // mediaType starts at 0, so the image chain starts unless the last
                            // matched item was a video. Only one of the two chains is started per
                            // selection.
                            if (mediaType[0] == 0) {
                                uploadImg();
                            } else {
                                upLoadVideo();
                            }
                        }

                        @Override
                        public void onCancel() {
                            Log.i("1", "PictureSelector Cancel");
                        }
                    });
        }
    }

    @Override
    public void onIssueDelete(int position) {
        // Items are matched by path because lookList paths are the same server URLs stored in the
        // submit lists.
        for (int i = 0; i < submitImgList.size(); i++) {
            if (submitImgList.get(i).equals(lookList.get(position).getPath())) {
                submitImgList.remove(i);
            }
        }

        for (int i = 0; i < submitVideoList.size(); i++) {
            if (submitVideoList.get(i).equals(lookList.get(position).getPath())) {
                submitVideoList.remove(i);
            }
        }

        // lookList shrinks after the URL is removed, and the adapter is refreshed in full.
        lookList.remove(position);
        adapter.setImgArr(lookList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onIssuePlayClick(int position) {
        // The path passed as video_path is the uploaded URL, not a local file.
        startActivity(new Intent(this, VideoPlayActivity.class)
                .putExtra("video_path", lookList.get(position).getPath()));
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        // The index is shared with the callbacks below, so each recursive call uploads the next
        // chosen image.
        uploadImageIndex++;

        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SharedUtil.getAccessToken());
        // These form fields travel with the file: the stored access token, plus "0" for
        // isAddWaterImage.
        params.put("isAddWaterImage", "0");

        String uploadImgUrl = "https://api.example/product/operation/uploadImg";
        // The picked media path is converted to a file path by PhoneInfoUtil before being wrapped
        // in a File. The file is sent under the form field "media".
        OkhttpUtils.okHttpUploadFile(uploadImgUrl, new File(PhoneInfoUtil.getFilePathFromContentUri(chooseImageList.get(uploadImageIndex).getPath(), this)), "media", "image", params, new CallBackUtils.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                // Drops the failed image and every later one from chooseImageList, then steps the
                // index back. For example, with size 5 and a failure at index 3, subList(3, 5) is
                // cleared, leaving size 3 and index 2. The next pick then appends after the last
                // uploaded image.
                loadingDialog.dismiss();
                ToastUtils.show("上传失败");
                chooseImageList.subList(uploadImageIndex, chooseImageList.size()).clear();
                uploadImageIndex--;
            }

            @Override
            public void onResponse(String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                // The server signals success with the string "200" in "error" and puts the file
                // URL in "data". For any other code, its "message" is shown.
                if (object.getString("error").equals("200")) {
                    String imgUrl = object.getString("data");
                    submitImgList.add(imgUrl);

                    IssueCornerTypeBean typeBean = new IssueCornerTypeBean();
                    typeBean.setPath(imgUrl);
                    typeBean.setType(0);
                    lookList.add(typeBean);
                    adapter.setImgArr(lookList);
                    adapter.notifyDataSetChanged();

                    // The chain stops once the index reaches the last chosen image. For example,
                    // with 3 images it dismisses the dialog after index 2 succeeds.
                    if (uploadImageIndex >= chooseImageList.size() - 1) {
                        loadingDialog.dismiss();
                    } else {
                        uploadImg();
                    }
                } else {
                    ToastUtils.show(object.getString("message"));
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                super.onProgress(progress, total);
                // The dialog is shown from upload progress, so it appears once the upload starts
                // reporting.
                loadingDialog.show();
            }
        });
    }

    /**
     * 上传视频
     */
    private void upLoadVideo() {
        // Works like uploadImg but for chooseVideoList, with the same shared-index chaining and
        // without the watermark parameter.
        uploadVideoIndex++;

        final HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SharedUtil.getAccessToken());

        String uploadVideoUrl = "https://api.example/product/operation/uploadVideo";
        OkhttpUtils.okHttpUploadFile(uploadVideoUrl, new File(PhoneInfoUtil.getFilePathFromContentUri(chooseVideoList.get(uploadVideoIndex).getPath(), this)), "media", "video", params, new CallBackUtils.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                loadingDialog.dismiss();
                ToastUtils.show("上传失败");
                // Same trimming as for images: the failed video and all later ones are removed,
                // and the index returns to the last uploaded video.
                chooseVideoList.subList(uploadVideoIndex, chooseVideoList.size()).clear();
                uploadVideoIndex--;
            }

            @Override
            public void onResponse(String response) throws JSONException {
                // Here the dialog is dismissed as soon as any response arrives, before the body is
                // parsed.
                loadingDialog.dismiss();
                JSONObject object = new JSONObject(response);
                if (object.getString("error").equals("200")) {
                    String videoUrl = object.getString("data");
                    submitVideoList.add(videoUrl);

                    IssueCornerTypeBean typeBean = new IssueCornerTypeBean();
                    typeBean.setPath(videoUrl);
                    typeBean.setType(1);
                    lookList.add(typeBean);
                    adapter.setImgArr(lookList);
                    adapter.notifyDataSetChanged();

                    // The chain continues until the last chosen video has been sent.
                    if (uploadVideoIndex >= chooseVideoList.size() - 1) {
                        loadingDialog.dismiss();
                    } else {
                        upLoadVideo();
                    }
                } else {
                    ToastUtils.show(object.getString("message"));
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                super.onProgress(progress, total);
                loadingDialog.show();
            }
        });
    }


    @Override
    public void issueSuccess() {
        // Reports an analytics event with the corner name and the stored user id, re-enables the
        // button, and posts IssueCornerEvent on the default EventBus so subscribers can react
        // before this screen closes.
        HashMap<String, String> map = new HashMap<>();
        map.put("CornerRelease_type", cornerName);
        map.put("CornerRelease_id", SharedUtil.get(SharedUtil.MY_USER_ID));
        MobclickAgent.onEvent(this, "CornerRelease_Click", map);

        issueCornerSure.setClickable(true);
        EventBus.getDefault().post(new IssueCornerEvent());
        finish();
    }

    @Override
    public void failed(String message) {
        // The button is re-enabled so the user can retry after reading the message.
        issueCornerSure.setClickable(true);
        ToastUtils.show(message);
    }
}
