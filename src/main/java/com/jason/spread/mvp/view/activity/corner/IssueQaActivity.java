/*
 * Runs a screen that either posts a question (title, description, category) or writes an answer to
 * an existing question, with images or a video attached. An intent "qId" of 0 selects question
 * mode and loads the category options; any other value hides the title and category views and
 * takes the type code from the intent. Media picked from the gallery is uploaded file by file.
 * Each server path that comes back is appended both to a submit list and to lookList, which the
 * grid adapter displays. The submit click sends the submit lists to the presenter as JSON, and the
 * presenter's issueASuccess or failed callback re-enables the submit button.
 */
package com.jason.spread.mvp.view.activity.corner;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jason.spread.R;
import com.jason.spread.adapter.IssueQaAdapter;
import com.jason.spread.bean.IssueCornerTypeBean;
import com.jason.spread.bean.QaClassBean;
import com.jason.spread.event.IssueQaEvent;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.CornerModel;
import com.jason.spread.mvp.presenter.IssueQaPre;
import com.jason.spread.mvp.presenter.impl.IssueQaPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.IssueQaImpl;
import com.jason.spread.utils.net.CallBackUtils;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.net.OkhttpUtils;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.GlideEngine;
import com.jason.spread.utils.other.LogUtils;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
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
 * Acts as both the grid adapter's click listener (add, delete, play) and the presenter's view,
 * receiving success or failure of the submission.
 */
public class IssueQaActivity extends BaseActivity implements IssueQaAdapter.OnIssueAddClick, IssueQaImpl {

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
    @BindView(R.id.issue_corner_choose_type_value)
    TextView issueCornerChooseTypeValue;
    @BindView(R.id.issue_corner_choose_type)
    LinearLayout issueCornerChooseType;

    private ZLoadingDialog loadingDialog;
    private IssueQaAdapter adapter;
    private List<IssueCornerTypeBean> lookList = new ArrayList<>();// 已上传、用于展示的图片和视频

    private IssueQaPreImpl issueQaPre; // 发布问题 回答 presenter

    private int qId; // 0 发布问题，否则为所回答问题的id

    private String typeCode; // 提交的类型参数

    private List<String> submitImgList = new ArrayList<>(); // 要提交的图片集合

    private List<String> submitVideoList = new ArrayList<>();// 要提交的视频集合

    /**
     * Accumulates every image picked, across all picks; uploadImageIndex walks it so each pick
     * uploads only the entries it added.
     */
    private List<LocalMedia> chooseImageList = new ArrayList<>();

    /**
     * Accumulates picked videos; only its last entry is ever uploaded.
     */
    private List<LocalMedia> chooseVideoList = new ArrayList<>();

    /**
     * Index into chooseImageList of the image being uploaded. It starts at -1 because uploadImg
     * increments it before reading, so the first upload reads index 0. A failed upload drops that
     * image and those after it and steps the index back, so later picks continue after the last
     * uploaded image.
     */
    private int uploadImageIndex = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_qa;
    }

    @Override
    protected void initView() {
        String title;
        // A missing extra also yields 0, so the screen falls back to question mode.
        qId = getIntent().getIntExtra("qId", 0);
        if (qId == 0) {
            // The category list is only needed in question mode, because the category row is
            // hidden when answering.
            initTypePickerData();
            title = "发布问题";
        } else {
            issueCornerTitle.setVisibility(View.GONE);
            issueCornerChooseType.setVisibility(View.GONE);
            issueCornerDesc.setHint("请输入回答内容");
            typeCode = getIntent().getStringExtra("typeId"); // 获取typecode
            title = "写回答";
        }
        new CommonTitleUtil(rootIssue).setTitle(this, title, true);
        if (loadingDialog == null) {
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                    .setCanceledOnTouchOutside(false)
                    .setHintText("请稍候");
        }
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        issueCornerRecycle.setLayoutManager(manager);
        issueCornerRecycle.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 12), false));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Cell width is the screen width minus PhoneInfoUtil.dp2px(64), split across the three
        // columns; e.g. if that call returns 192 on a 1080px-wide screen, each cell is
        // (1080-192)/3 = 296px.
        adapter = new IssueQaAdapter((metrics.widthPixels - PhoneInfoUtil.dp2px(64)) / 3);
        // The adapter is given the same lookList instance that the upload callbacks later append
        // to and pass again before each refresh.
        adapter.setImgArr(lookList);
        adapter.setOnIssueAddClick(this);
        issueCornerRecycle.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // This is the only place issueQaPre is assigned; the submit branch of onViewClicked calls
        // it.
        issueQaPre = new IssueQaPre(this);
    }

    @OnClick({R.id.issue_corner_sure, R.id.issue_corner_choose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.issue_corner_sure:
                // Disabling the button first blocks repeat submits; each early return below and
                // both presenter callbacks make it clickable again.
                issueCornerSure.setClickable(false);
                String title = issueCornerTitle.getText().toString().trim(); // 问题标题
                String content = issueCornerDesc.getText().toString().trim();// 问题描述或回答问题内容
                // The title is required only for a question, since the title field is hidden in
                // answer mode.
                if (qId == 0) {
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.show("请输入问题标题");
                        issueCornerSure.setClickable(true);
                        return;
                    }
                }
                if (TextUtils.isEmpty(content)) {
                    if (qId == 0) {
                        ToastUtils.show("请输入问题描述");
                    } else {
                        ToastUtils.show("请输入回答内容");
                    }
                    issueCornerSure.setClickable(true);
                    return;
                }
                if (qId == 0) {
                    // Gson turns each path list into a JSON array, e.g. ["a.jpg","b.jpg"], or "[]"
                    // when nothing was uploaded; typeCode is the last picker selection, or null if
                    // none was made.
                    issueQaPre.issueQ(title, content, new Gson().toJson(submitImgList), new Gson().toJson(submitVideoList), typeCode);
                } else {
                    LogUtils.e(String.valueOf(qId));
                    LogUtils.e(content);
                    LogUtils.e(new Gson().toJson(submitImgList));
                    LogUtils.e(new Gson().toJson(submitVideoList));
                    LogUtils.e(typeCode);
                    // In answer mode qId is sent as a string and typeCode is the one passed in the
                    // intent.
                    issueQaPre.issueA(String.valueOf(qId), content, new Gson().toJson(submitImgList), new Gson().toJson(submitVideoList), typeCode);
                }
                break;
            case R.id.issue_corner_choose_type:
                showTypePickerView(); //显示类目选择器
                break;
        }
    }

    @Override
    public void onIssueAddClick(int position) {
        // Only the position equal to lookList.size(), one past the last shown item, opens the
        // picker.
        if (position == lookList.size()) {
            int maxSelectNum = 0;
            int chooseMode = 0;
            // Later checks override earlier ones, so an uploaded video wins over images; with
            // nothing uploaded any 9 items are allowed, and with e.g. 4 images uploaded only
            // images are offered, up to 9-4 = 5.
            if (submitVideoList.size() == 0 && submitImgList.size() == 0) {
                maxSelectNum = 9;
                chooseMode = PictureMimeType.ofAll();
            }
            if (submitImgList.size() != 0) {
                chooseMode = PictureMimeType.ofImage();
                maxSelectNum = 9 - submitImgList.size();
            }
            if (submitVideoList.size() != 0) {
                chooseMode = PictureMimeType.ofVideo();
                maxSelectNum = 0;
            }

            // A one-element array lets the anonymous listener write a value that it captures; it
            // ends up holding the kind of the last sorted item, which chooses the uploader.
            int[] uploadedType = new int[1]; //0 image 1 video
            PictureSelector.create(this)
                    .openGallery(chooseMode)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxSelectNum)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Items are sorted by a MIME-type substring match; an item that is
                            // neither image nor video is skipped.
                            for (LocalMedia localMedia : result) {
                                if (localMedia.getMimeType().contains("image")) {
                                    chooseImageList.add(localMedia);
                                    uploadedType[0] = 0;
                                } else if (localMedia.getMimeType().contains("video")) {
                                    chooseVideoList.add(localMedia);
                                    uploadedType[0] = 1;
                                }
                            }
                            // uploadImg resumes at uploadImageIndex+1, so images uploaded by
                            // earlier picks are not sent again.
                            if (uploadedType[0] == 0) { // 上传图片
                                uploadImg();
                            } else {
                                upLoadVideo(); // 上传视频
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
        // Removes the deleted cell's server path from whichever submit list holds it, so it is not
        // submitted; chooseImageList is untouched, so uploadImageIndex still points past the
        // earlier picks.
        for (int i = 0; i < submitImgList.size(); i++) { //图片
            if (submitImgList.get(i).equals(lookList.get(position).getPath())) {
                submitImgList.remove(i);
            }
        }
        for (int i = 0; i < submitVideoList.size(); i++) { // 视频
            if (submitVideoList.get(i).equals(lookList.get(position).getPath())) {
                submitVideoList.remove(i);
            }
        }
        // The cell is removed from lookList only after its path has been matched, because both
        // loops above read lookList.get(position).
        lookList.remove(position);
        adapter.setImgArr(lookList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens VideoPlayActivity with the tapped item's server path under the "video_path" extra.
     */
    @Override
    public void onIssuePlayClick(int position) {
        /**播放视频*/
        startActivity(new Intent(this, VideoPlayActivity.class)
                .putExtra("video_path", lookList.get(position).getPath()));
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        // Each call uploads one image and, on success, calls itself again. E.g. 3 images picked:
        // the index goes 0, 1, 2, and the chain stops at 2. A later pick of 2 more makes the list
        // size 5, and the index continues at 3 and 4.
        uploadImageIndex++;
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SharedUtil.getAccessToken());
        map.put("isAddWaterImage", "0");
        // The picked item's path is converted from a content URI to a file path before the File is
        // built.
        File file = new File(PhoneInfoUtil.getFilePathFromContentUri(chooseImageList.get(uploadImageIndex).getPath(), this));
        // The file is sent as the "media" part with type "image", together with the access token
        // map; the callbacks below drive the chain.
        OkhttpUtils.okHttpUploadFile("https://upload.example/product/operation/uploadImg", file, "media", "image", map, new CallBackUtils.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failure ends the chain, keeps the image paths collected so far and drops the
                // failed image and those after it, so the next pick uploads only what it adds.
                loadingDialog.dismiss();
                ToastUtils.show("上传失败");
                // E.g. 5 images with a failure at index 3: the list is cut to entries 0 to 2, the
                // index drops to 2, and the next pick's first upload reads index 3.
                chooseImageList.subList(uploadImageIndex, chooseImageList.size()).clear();
                uploadImageIndex--;
            }

            @Override
            public void onResponse(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // The server marks success with an "error" field equal to the string "200" and
                // returns the stored path in "data".
                if (jsonObject.getString("error").equals("200")) {
                    String data = jsonObject.getString("data");
                    submitImgList.add(data);
                    // 用于展示
                    IssueCornerTypeBean lookBean = new IssueCornerTypeBean();
                    lookBean.setPath(data);
                    lookBean.setType(0);
                    lookList.add(lookBean);
                    adapter.setImgArr(lookList);
                    adapter.notifyDataSetChanged();
                    // The chain stops once the index reaches the last entry of chooseImageList;
                    // otherwise the next image is uploaded.
                    if (uploadImageIndex >= chooseImageList.size() - 1) {
                        loadingDialog.dismiss();
                    } else {
                        uploadImg();
                    }
                } else {
                    // A non-"200" reply shows the server message and ends the chain without
                    // trimming chooseImageList.
                    ToastUtils.show(jsonObject.getString("message"));
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onProgress(float progress, long netSpeed) {
                super.onProgress(progress, netSpeed);
                // The loading dialog appears from progress callbacks, so show() runs repeatedly
                // while bytes are sent.
                loadingDialog.show();
            }
        });

    }

    /**
     * 上传视频
     */

    private void upLoadVideo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SharedUtil.getAccessToken());
        // Only the most recently chosen video is uploaded.
        File file = new File(PhoneInfoUtil.getFilePathFromContentUri(chooseVideoList.get(chooseVideoList.size() - 1).getPath(), this));
        OkhttpUtils.okHttpUploadFile("https://upload.example/product/operation/uploadVideo", file, "media", "video", map, new CallBackUtils.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                loadingDialog.dismiss();
                ToastUtils.show("上传失败");
                // Emptying submitVideoList means the next pick is no longer restricted to video
                // mode.
                submitVideoList.clear();
            }

            @Override
            public void onResponse(String response) throws JSONException {
                // The dialog is closed on every response, before the reply is parsed.
                loadingDialog.dismiss();
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("error").equals("200")) {
                    String data = jsonObject.getString("data");
                    submitVideoList.add(data);
                    // 用于展示
                    IssueCornerTypeBean lookBean = new IssueCornerTypeBean();
                    lookBean.setPath(data);
                    // Type 1 marks a video cell, as opposed to 0 for images; onIssuePlayClick
                    // reads the same path.
                    lookBean.setType(1);
                    lookList.add(lookBean);
                    adapter.setImgArr(lookList);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(jsonObject.getString("message"));
                }
            }

            @Override
            public void onProgress(float progress, long netSpeed) {
                super.onProgress(progress, netSpeed);
                loadingDialog.show();
            }
        });

    }

    /**
     * 问题类目选择器
     */
    private List<String> typeCodeList = new ArrayList<>();
    private List<String> typeLabelList = new ArrayList<>();

    /**
     * Uses the shared DBUtil.QA_CLASS_LIST cache; when it is empty, it fetches the list, stores it
     * and calls itself again to fill the picker lists. On failure it only shows a toast and the
     * picker lists stay empty.
     */
    private void initTypePickerData() {
        if (DBUtil.QA_CLASS_LIST == null) { // QaFragment, which loads it, has not been shown
            new CornerModel().getQaClass(new ObjectListener() {
                @Override
                public void success(Object o) {
                    // The unchecked cast assumes getQaClass delivers a List of
                    // QaClassBean.DataBean; the result is kept in the cache for later use.
                    DBUtil.QA_CLASS_LIST = (List<QaClassBean.DataBean>) o;
                    initTypePickerData();
                }

                @Override
                public void failed(String msg) {
                    ToastUtils.show(msg);
                }
            });
            return;
        }
        // Starts at index 3, so the first three entries are never offered; e.g. 8 entries give 5
        // options. The two lists stay parallel by index.
        for (int i = 3; i < DBUtil.QA_CLASS_LIST.size(); i++) {
            typeCodeList.add(DBUtil.QA_CLASS_LIST.get(i).getDictCode());
            typeLabelList.add(DBUtil.QA_CLASS_LIST.get(i).getDictName());
        }
    }

    /**
     * Hides the keyboard first and builds a new picker on every click.
     */
    private void showTypePickerView() {
        PhoneInfoUtil.hideKeyBoard(this, rootIssue);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                issueCornerChooseTypeValue.setText(typeLabelList.get(options1));
                issueCornerChooseTypeValue.setTextColor(Color.BLACK);
                // options1 indexes both parallel lists, so the shown label and the submitted code
                // always match.
                typeCode = typeCodeList.get(options1);
            }
        }).setTitleText("请选择问题所属分类")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // If the category fetch has not returned yet, the picker shows an empty list.
        pvOptions.setPicker(typeLabelList);
        pvOptions.show();
    }

    @Override
    public void issueASuccess() {
        issueCornerSure.setClickable(true);
        EventBus.getDefault().post(new IssueQaEvent());
        finish();
    }

    @Override
    public void failed(String msg) {
        issueCornerSure.setClickable(true);
        ToastUtils.show(msg);
    }
}
