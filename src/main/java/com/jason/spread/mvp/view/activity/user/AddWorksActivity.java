/*
 * Collects a design work's details, its videos and its picture groups, then hands them to the
 * presenter to create the work, or to update it when the intent carries "isEdit". Each video or
 * picture group is first picked into a "choice" grid and uploaded. It is then stored as a map in a
 * "submit" grid. Tapping a submitted entry loads it back into the choice grid and remembers its
 * timestamp, so the next upload replaces that entry instead of adding one. Picture groups upload
 * one file per call, with submitImage calling itself and sharing uploadImageIndex and urlList.
 * canSetPrice decides whether the price grid, filled later by getPriceSuccess, is shown;
 * submitWorks serializes both submit lists with Gson before calling addWorks.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.google.gson.Gson;
import com.jason.spread.R;
import com.jason.spread.adapter.AwChoiceMediaAdapter;
import com.jason.spread.adapter.AwStyleAdapter;
import com.jason.spread.adapter.AwSubmitMediaAdapter;
import com.jason.spread.bean.AddWorksBean;
import com.jason.spread.bean.PriceBean;
import com.jason.spread.bean.WorkDetailsBean;
import com.jason.spread.listener.DialogDismissListener;
import com.jason.spread.listener.DialogSureListener;
import com.jason.spread.mvp.presenter.AddWorksPre;
import com.jason.spread.mvp.presenter.impl.AddWorksPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.impl.AddWorksImpl;
import com.jason.spread.utils.net.CallBackUtils;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.net.OkhttpUtils;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.DialogUtils;
import com.jason.spread.utils.other.FullyGridLayoutManager;
import com.jason.spread.utils.other.GlideEngine;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AddWorksImpl so the presenter can call back with the created work, the price options
 * or an error message.
 */
public class AddWorksActivity extends BaseActivity implements AddWorksImpl {
    @BindView(R.id.root_add_works)
    LinearLayout rootAddWorks;
    @BindView(R.id.aw_works_name)
    EditText worksNameET;
    @BindView(R.id.aw_pro_address)
    EditText proAddressET;
    @BindView(R.id.aw_pro_area_measure)
    EditText proAreaMeasureET;
    @BindView(R.id.aw_apartment_layout)
    EditText apartmentLayputET;
    @BindView(R.id.aw_style_recycler_view)
    RecyclerView styleRecyclerView;
    @BindView(R.id.aw_choice_video_recycle_view)
    RecyclerView choiceVideoRecycleView;
    @BindView(R.id.aw_renovation_costs)
    EditText renovationCostsET;
    @BindView(R.id.aw_product_intro)
    EditText productIntroET;
    @BindView(R.id.aw_video_title)
    EditText videoTitleET;
    @BindView(R.id.aw_submit_video_recycle_view)
    RecyclerView submitVideoRecycleView;
    @BindView(R.id.aw_choice_image_recycle_view)
    RecyclerView choiceImageRecycleView;
    @BindView(R.id.aw_image_title)
    EditText imageTitleET;
    @BindView(R.id.aw_image_msg)
    EditText imageMsgET;
    @BindView(R.id.aw_submit_image_recycle_view)
    RecyclerView submitImageRecycleView;
    @BindView(R.id.aw_is_agree_reprint_image)
    ImageView reprintIV;
    @BindView(R.id.aw_product_intro_tips)
    TextView intoTIps;
    @BindView(R.id.tips_parent)
    LinearLayout tipsParent;
    @BindView(R.id.aw_product_fee)
    RecyclerView productFeeRecycler;
    @BindView(R.id.aw_product_fee_parent)
    LinearLayout feeParent;
    private AwStyleAdapter awStyleAdapter;
    private AwChoiceMediaAdapter awChoiceVideoAdapter;
    private AwSubmitMediaAdapter awSubmitVideoAdapter;
    private AwChoiceMediaAdapter awChoiceImageAdapter;
    private AwSubmitMediaAdapter awSubmitImageAdapter;
    /**
     * Price options reuse AwStyleAdapter because they are stored in the same shape as styles: maps
     * with a "selected" flag and a "style" label.
     */
    private AwStyleAdapter priceAdapter;
    /**
     * Empty means no style is chosen yet, and submitWorks refuses to send in that case.
     */
    private String styleString = "";
    /**
     * Holds the chosen amount with its trailing unit character cut off. It stays "0" until a price
     * is tapped, so the price check in submitWorks fails whenever pricing is allowed but nothing
     * was picked.
     */
    private String priceString = "0";
    /**
     * Style labels shown in the style grid, in this order; initStyleList turns each one into a map
     * in styleList.
     */
    private String[] styles = {"北欧", "中式", "混搭", "简约", "性冷淡", "复古", "工业风",
            "新古典", "轻奢", "田园", "美式", "法式", "日式"};
    private List<HashMap<String, Object>> styleList = new ArrayList<>();
    private List<HashMap<String, Object>> priceList = new ArrayList<>();
    /**
     * Each video entry holds "url", "title", "media", "mediaList" and "timeStamp". The field is
     * reassigned from the adapter's getData before each use, so the adapter's list is the one that
     * counts.
     */
    private List<HashMap<String, Object>> submitVideoList = new ArrayList<>();
    /**
     * Picture group entries hold "urlList", "title", "msg", "media", "mediaList" and "timeStamp".
     */
    private List<HashMap<String, Object>> submitImageList = new ArrayList<>();
    private List<LocalMedia> choiceImageList = new ArrayList<>();
    private List<LocalMedia> choiceVideoList = new ArrayList<>();
    /**
     * Timestamp of the submitted entry last loaded back into the choice grid. An upload replaces
     * the entry with the same timestamp. The value starts at 0, which no entry carries, so a first
     * upload appends. A replaced entry gets a new timestamp, so a later upload appends unless an
     * entry is tapped again.
     */
    private long videoSubmitTimeStamp, imageSubmitTimeStamp;
    /**
     * Position in choiceImageList of the next picture to handle. It goes back to 0 when a group
     * finishes, is skipped entirely or fails.
     */
    private int uploadImageIndex = 0;
    private ZLoadingDialog loadingDialog;
    /**
     * Server URLs of the picture group being uploaded, in the same order as choiceImageList.
     * onClick replaces it with a new list before each image submit.
     */
    private List<String> urlList;
    //是否同意图片盗用
    private boolean isAgreeReprint = true;
    /**
     * True when the screen edits an existing work; initData then fills the form, and submitWorks
     * adds "goodId".
     */
    private AddWorksPreImpl addWorksPre;
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_works;
    }

    @Override
    protected void initView() {
        //解决键盘挡住输入框
        View decorView = getWindow().getDecorView();
        // The layout listener comes from PhoneInfoUtil and is attached to the decor view, so it
        // runs on every layout pass of the window.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener
                (PhoneInfoUtil.getGlobalLayoutListener(decorView, rootAddWorks));
        new CommonTitleUtil(rootAddWorks).setTitle(this, getString(R.string.title_add_works), true);
        //初始化风格
        initStyleList();
        // The dialog is created once and reused: upload progress shows it, and each upload result
        // or failure dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                    .setCanceledOnTouchOutside(false)
                    .setHintText("请稍候");
        }
        // Every grid on this screen uses the same setup: three columns and 8dp spacing.
        FullyGridLayoutManager styleLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        styleRecyclerView.setLayoutManager(styleLayoutManager);
        styleRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        awStyleAdapter = new AwStyleAdapter(this, styleList);
        styleRecyclerView.setAdapter(awStyleAdapter);
        // Keeps a single selection. Only the tapped item is marked selected, its label is copied
        // into styleString and every other item is cleared.
        awStyleAdapter.setOnSubItemClick(new AwStyleAdapter.OnSubItemClick() {
            @Override
            public void OnSubItemClick(int position) {
                for (int i = 0; i < styleList.size(); i++) {
                    if (position == i) {
                        styleList.get(i).put("selected", true);
                        styleString = styleList.get(i).get("style").toString();
                    } else {
                        styleList.get(i).put("selected", false);
                    }
                }
                awStyleAdapter.notifyDataSetChanged();
            }
        });
        //选择视频recycle
        FullyGridLayoutManager choiceVideoLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        choiceVideoRecycleView.setLayoutManager(choiceVideoLayoutManager);
        choiceVideoRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        // The choice grid's add tile opens the video picker through choiceVideo.
        awChoiceVideoAdapter = new AwChoiceMediaAdapter(this, new AwChoiceMediaAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                choiceVideo();
            }
        });
        choiceVideoRecycleView.setAdapter(awChoiceVideoAdapter);
        //选择图片recycle
        FullyGridLayoutManager choiceImageLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        choiceImageRecycleView.setLayoutManager(choiceImageLayoutManager);
        choiceImageRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        awChoiceImageAdapter = new AwChoiceMediaAdapter(this, new AwChoiceMediaAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                choiceImage();
            }
        });
        choiceImageRecycleView.setAdapter(awChoiceImageAdapter);
        //提交视频recycle
        FullyGridLayoutManager submitVideoLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        submitVideoRecycleView.setLayoutManager(submitVideoLayoutManager);
        submitVideoRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        awSubmitVideoAdapter = new AwSubmitMediaAdapter(this);
        submitVideoRecycleView.setAdapter(awSubmitVideoAdapter);
        // Tapping a submitted video copies its mediaList into a new list for the choice grid, so
        // the grid does not hold the entry's own list object. It also refills the title and stores
        // the entry's timestamp, so the next submitVideo replaces this entry.
        awSubmitVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                submitVideoList = awSubmitVideoAdapter.getData();
                //回显待审核视频到选择控件中
                List<LocalMedia> list = new ArrayList<>();
                list.addAll((ArrayList<LocalMedia>) submitVideoList.get(position).get("mediaList"));
                awChoiceVideoAdapter.setList(list);
                awChoiceVideoAdapter.notifyDataSetChanged();
                videoTitleET.setText((String) submitVideoList.get(position).get("title"));
                videoSubmitTimeStamp = (long) submitVideoList.get(position).get("timeStamp");
            }
        });
        // After a submitted entry is deleted, the price grid is shown or hidden again from the new
        // counts.
        awSubmitVideoAdapter.setOnDelClick(new AwSubmitMediaAdapter.OnDelClick() {
            @Override
            public void onDelClick(int position) {
                canSetPrice();
            }
        });
        //提交图片recycle
        FullyGridLayoutManager submitImageLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        submitImageRecycleView.setLayoutManager(submitImageLayoutManager);
        submitImageRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        awSubmitImageAdapter = new AwSubmitMediaAdapter(this);
        submitImageRecycleView.setAdapter(awSubmitImageAdapter);
        // Same reload as for videos, and it also restores the description; imageSubmitTimeStamp
        // then marks which group the next upload replaces.
        awSubmitImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                submitImageList = awSubmitImageAdapter.getData();
                //回显待审核图片到选择控件中
                List<LocalMedia> list = new ArrayList<>();
                list.addAll((ArrayList<LocalMedia>) submitImageList.get(position).get("mediaList"));
                awChoiceImageAdapter.setList(list);
                awChoiceImageAdapter.notifyDataSetChanged();
                imageTitleET.setText((String) submitImageList.get(position).get("title"));
                imageMsgET.setText((String) submitImageList.get(position).get("msg"));
                imageSubmitTimeStamp = (long) submitImageList.get(position).get("timeStamp");
            }
        });
        awSubmitImageAdapter.setOnDelClick(new AwSubmitMediaAdapter.OnDelClick() {
            @Override
            public void onDelClick(int position) {
                canSetPrice();
            }
        });
        //输入项目介绍字符展示
        productIntroET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                intoTIps.setVisibility(s.toString().length() < 3 ? View.VISIBLE : View.GONE);
            }
        });
        //网络
        addWorksPre = new AddWorksPre(this);
        addWorksPre.getPrice();
    }

    @Override
    protected void initData() {
        // In edit mode the form is filled from DBUtil.GOODS_DATA. The tips bar is hidden, and
        // every existing video and picture group becomes a submitted entry.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            tipsParent.setVisibility(View.GONE);
            WorkDetailsBean.DataBean.GoodsVoBean goodsVoBean = DBUtil.GOODS_DATA;
            worksNameET.setText(goodsVoBean.getTitle());
            proAddressET.setText(goodsVoBean.getLocationOfProject());
            proAreaMeasureET.setText(goodsVoBean.getAreaOfProject());
            apartmentLayputET.setText(goodsVoBean.getApartmentOfProject());
            renovationCostsET.setText(String.valueOf(goodsVoBean.getCustomPrice()));
            productIntroET.setText(goodsVoBean.getTheDesc());

            // styleString takes the stored value even if it matches none of the labels, so the
            // style check in submitWorks still passes.
            styleString = goodsVoBean.getParams();
            for (int i = 0; i < styleList.size(); i++) {
                // Marks the label equal to the stored style as selected; if nothing matches, no
                // item is highlighted.
                if (styleList.get(i).get("style").equals(goodsVoBean.getParams())) {
                    styleList.get(i).put("selected", true);
                }
            }
            //视频
            List<WorkDetailsBean.DataBean.GoodsVoBean.VideoVoListOfProjectBean> videoVoListOfProject = goodsVoBean.getVideoVoListOfProject();
            long videoBaseTimeStamp = new Date().getTime();
            for (int j = 0; j < videoVoListOfProject.size(); j++) {
                WorkDetailsBean.DataBean.GoodsVoBean.VideoVoListOfProjectBean videoVoListOfProjectBean = videoVoListOfProject.get(j);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("url", videoVoListOfProjectBean.getVideoUrl());
                stringObjectHashMap.put("title", videoVoListOfProjectBean.getVideoDesc());

                // Existing videos are wrapped as LocalMedia with mime type "net". That marker
                // makes submitVideo keep them instead of uploading them again.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(videoVoListOfProjectBean.getVideoUrl());
                localMedia.setMimeType("net");
                stringObjectHashMap.put("media", localMedia);
                List<LocalMedia> mediaList = new ArrayList<>();
                mediaList.add(localMedia);
                stringObjectHashMap.put("mediaList", mediaList);
                // Each entry gets a timestamp as its key for replacement. Subtracting the loop index
                // from one base time keeps the keys distinct and no later than any later timestamp.
                stringObjectHashMap.put("timeStamp", videoBaseTimeStamp - j);
                submitVideoList.add(stringObjectHashMap);
            }
            awSubmitVideoAdapter.setList(submitVideoList);
            awSubmitVideoAdapter.notifyDataSetChanged();
            //图片
            List<WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean> partOfProjectVoList = goodsVoBean.getPartOfProjectVoList();
            long imageBaseTimeStamp = new Date().getTime();
            for (int j = 0; j < partOfProjectVoList.size(); j++) {
                WorkDetailsBean.DataBean.GoodsVoBean.PartOfProjectVoListBean partOfProjectVoListBean = partOfProjectVoList.get(j);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("urlList", partOfProjectVoListBean.getPicUrlList());
                stringObjectHashMap.put("title", partOfProjectVoListBean.getTitle());
                stringObjectHashMap.put("msg", partOfProjectVoListBean.getTheDesc());
                List<LocalMedia> mediaList = new ArrayList<>();
                for (int t = 0; t < partOfProjectVoListBean.getPicUrlList().size(); t++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(partOfProjectVoListBean.getPicUrlList().get(t));
                    localMedia.setMimeType("net");
                    mediaList.add(localMedia);
                }
                // The first picture is the group's cover. A group with an empty URL list would
                // throw here.
                stringObjectHashMap.put("media", mediaList.get(0));
                stringObjectHashMap.put("mediaList", mediaList);
                stringObjectHashMap.put("timeStamp", imageBaseTimeStamp - j);
                submitImageList.add(stringObjectHashMap);
            }
            awSubmitImageAdapter.setList(submitImageList);
            awSubmitImageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.aw_submit_works, R.id.aw_submit_video, R.id.aw_submit_image, R.id.aw_is_agree_reprint, R.id.tips_parent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aw_submit_works:
                submitWorks();
                break;
            case R.id.aw_submit_video:
                submitVideo();
                break;
            case R.id.aw_submit_image:
                // A new urlList is needed because submitImage and its upload callbacks append to
                // it across the calls that handle one group.
                urlList = new ArrayList<>();
                submitImage();
                break;
            case R.id.aw_is_agree_reprint:
                isAgreeReprint();
                break;
            case R.id.tips_parent:
                tipsParent.setVisibility(View.GONE);
                break;
        }
    }

    //选择视频
    private void choiceVideo() {
        // At most one video can be picked, and the result replaces whatever the choice grid held.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        awChoiceVideoAdapter.setList(result);
                        awChoiceVideoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                        Log.i("1", "PictureSelector Cancel");
                    }
                });
    }

    //视频提交
    private void submitVideo() {
        // Checks the title first, then that a video is chosen; either failure shows a toast and
        // stops.
        if ("".equals(videoTitleET.getText().toString())) {
            ToastUtils.show("请填写视频介绍");
            return;
        }
        choiceVideoList = awChoiceVideoAdapter.getData();
        if (choiceVideoList.size() <= 0) {
            ToastUtils.show("请选择视频");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SharedUtil.getAccessToken());
        // A "net" video was loaded back from an existing work. It is not uploaded again: the form
        // is cleared and the submitted entry keeps its current URL and title.
        if (choiceVideoList.get(0).getMimeType() != null) {
            if ("net".equals(choiceVideoList.get(0).getMimeType())) {
                videoTitleET.setText("");
                awChoiceVideoAdapter.setList(new ArrayList<>());
                awChoiceVideoAdapter.notifyDataSetChanged();
                canSetPrice();
                return;
            }
        }
        // The chosen content URI is turned into a file path and sent in the "media" field as a
        // video, together with the access token.
        OkhttpUtils.okHttpUploadFile("https://api.example/product/operation/uploadVideo",
                new File(PhoneInfoUtil.getFilePathFromContentUri(choiceVideoList.get(0).getPath(), this)),
                "media", "video",
                params, new CallBackUtils.CallBackString() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        loadingDialog.dismiss();
                        JSONObject jsonObject = new JSONObject(response);
                        // The server signals success with "error" equal to "200", and "data" holds
                        // the uploaded file's URL; any other code shows the server's "message".
                        if (jsonObject.getString("error").equals("200")) {
                            String data = jsonObject.getString("data");
                            HashMap<String, Object> stringHashMap = new HashMap<>();
                            stringHashMap.put("url", data);
                            stringHashMap.put("title", videoTitleET.getText().toString());
                            stringHashMap.put("media", choiceVideoList.get(0));
                            stringHashMap.put("mediaList", choiceVideoList);
                            // A new timestamp marks this entry so it can be tapped and replaced
                            // later.
                            stringHashMap.put("timeStamp", new Date().getTime());
                            //添加到待提交视频集合中
                            submitVideoList = awSubmitVideoAdapter.getData();
                            boolean isAddNew = true;
                            for (int i = 0; i < submitVideoList.size(); i++) {
                                if (((Long) submitVideoList.get(i).get("timeStamp")).longValue() == videoSubmitTimeStamp) {
                                    submitVideoList.set(i, stringHashMap);
                                    isAddNew = false;
                                }
                            }
                            if (isAddNew) {
                                submitVideoList.add(stringHashMap);
                            }
                            awSubmitVideoAdapter.setList(submitVideoList);
                            awSubmitVideoAdapter.notifyDataSetChanged();
                            //清空视频model
                            videoTitleET.setText("");
                            awChoiceVideoAdapter.setList(new ArrayList<>());
                            awChoiceVideoAdapter.notifyDataSetChanged();
                            canSetPrice();
                        } else {
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        loadingDialog.dismiss();
                        ToastUtils.show("上传失败");
                    }

                    // The dialog is shown from progress callbacks, so it only appears once the
                    // upload reports progress.
                    @Override
                    public void onProgress(float rate, long total) {
                        super.onProgress(rate, total);
                        loadingDialog.show();
                    }
                });
    }

    //选择图片
    private void choiceImage() {
        // New picks are appended to the pictures already in the choice grid, so several gallery
        // visits build up one group.
        choiceImageList = awChoiceImageAdapter.getData();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        choiceImageList.addAll(result);
                        awChoiceImageAdapter.setList(choiceImageList);
                        awChoiceImageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                        Log.i("1", "PictureSelector Cancel");
                    }
                });
    }

    //图片提交
    private void submitImage() {
        // Checks the area title, then the description, then that at least one picture is chosen,
        // in that order.
        if ("".equals(imageTitleET.getText().toString())) {
            ToastUtils.show("请填写图片区域");
            return;
        }
        if ("".equals(imageMsgET.getText().toString())) {
            ToastUtils.show("请填写图片介绍");
            return;
        }
        choiceImageList = awChoiceImageAdapter.getData();
        if (choiceImageList.size() <= 0) {
            ToastUtils.show("请选择图片");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SharedUtil.getAccessToken());
        // The upload parameters are built again on each call, including each recursive one, and
        // ask the server for watermarked images.
        params.put("isAddWaterImage", "1");
        // Pictures already on the server ("net") are not uploaded again; their URLs go to urlList
        // in place. A group made only of such pictures is cleared without uploading any picture.
        skipNetImages();
        // The index reaching the list size here means every chosen picture was already on the
        // server, so nothing is uploaded and the group form is cleared.
        if (uploadImageIndex == choiceImageList.size()) {
            uploadImageIndex = 0;
            imageTitleET.setText("");
            imageMsgET.setText("");
            awChoiceImageAdapter.setList(new ArrayList<>());
            awChoiceImageAdapter.notifyDataSetChanged();
            canSetPrice();
            return;
        }
        // Only the picture at uploadImageIndex is uploaded; the response callback moves on to the
        // next one.
        OkhttpUtils.okHttpUploadFile("https://api.example/product/operation/uploadImg",
                new File(PhoneInfoUtil.getFilePathFromContentUri(choiceImageList.get(uploadImageIndex).getPath(), this)),
                "media", "image",
                params, new CallBackUtils.CallBackString() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("error").equals("200")) {
                            String data = jsonObject.getString("data");
                            // The returned URL is appended before the index moves on, which keeps
                            // urlList in the same order as choiceImageList.
                            urlList.add(data);
                            uploadImageIndex += 1;
                            // Skips any "net" pictures that follow, so the next recursive call
                            // starts on a local file or ends the group.
                            skipNetImages();
                            if (uploadImageIndex == choiceImageList.size()) {//上传完毕
                                //清零
                                uploadImageIndex = 0;
                                loadingDialog.dismiss();
                                HashMap<String, Object> stringHashMap = new HashMap<>();
                                stringHashMap.put("urlList", urlList);
                                stringHashMap.put("title", imageTitleET.getText().toString());
                                stringHashMap.put("msg", imageMsgET.getText().toString());
                                // The first chosen picture becomes the group's cover in the submit
                                // grid.
                                stringHashMap.put("media", choiceImageList.get(0));
                                stringHashMap.put("mediaList", choiceImageList);
                                stringHashMap.put("timeStamp", new Date().getTime());
                                //添加到待提交图片集合中
                                submitImageList = awSubmitImageAdapter.getData();
                                boolean isAddNew = true;
                                for (int i = 0; i < submitImageList.size(); i++) {
                                    if (((Long) submitImageList.get(i).get("timeStamp")).longValue() == imageSubmitTimeStamp) {
                                        submitImageList.set(i, stringHashMap);
                                        isAddNew = false;
                                    }
                                }
                                if (isAddNew) {
                                    submitImageList.add(stringHashMap);
                                }
                                awSubmitImageAdapter.setList(submitImageList);
                                awSubmitImageAdapter.notifyDataSetChanged();
                                //清空图片model
                                imageTitleET.setText("");
                                imageMsgET.setText("");
                                awChoiceImageAdapter.setList(new ArrayList<>());
                                awChoiceImageAdapter.notifyDataSetChanged();
                                canSetPrice();
                            } else {
                                // Pictures remain, so submitImage runs again for the next index
                                // with the same urlList.
                                submitImage();
                            }
                        } else {
                            // On a server error the index is reset so the next submit starts
                            // again from the first picture.
                            uploadImageIndex = 0;
                            ToastUtils.show(jsonObject.getString("message"));
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        loadingDialog.dismiss();
                        ToastUtils.show("上传失败");
                        // A failed upload clears both the index and the collected URLs, so a retry
                        // starts the whole group from its first picture.
                        uploadImageIndex = 0;
                        urlList.clear();
                    }

                    @Override
                    public void onProgress(float rate, long total) {
                        super.onProgress(rate, total);
                        loadingDialog.show();
                    }
                });
    }

    /**
     * Copies the paths of consecutive "net" pictures into urlList from uploadImageIndex on.
     * Example with [net, net, local, net]: the first call adds two URLs and stops at index 2.
     * After the local upload the index is 3, this call adds the last URL, and the index reaches 4,
     * which equals the size and ends the group.
     */
    private void skipNetImages() {
        while (uploadImageIndex < choiceImageList.size()
                && "net".equals(choiceImageList.get(uploadImageIndex).getMimeType())) {
            urlList.add(choiceImageList.get(uploadImageIndex).getPath());
            uploadImageIndex += 1;
        }
    }

    private void isAgreeReprint() {
        // Flips the flag and switches the checkbox icon; submitWorks sends it as "isEditPrice".
        isAgreeReprint = !isAgreeReprint;
        reprintIV.setImageDrawable(getResources().getDrawable(isAgreeReprint ? R.drawable.icon_chioce : R.drawable.icon_chioce_un));
    }

    //验证是否允许选择价格
    private boolean canSetPrice() {
        boolean isCan = false;
        submitImageList = awSubmitImageAdapter.getData();
        submitVideoList = awSubmitVideoAdapter.getData();
        if (submitImageList.size() >= 4 && submitVideoList.size() >= 3) {
            isCan = true;
        }
        for (int i = 0; i < submitImageList.size(); i++) {
            List<LocalMedia> mediaList = (List<LocalMedia>) submitImageList.get(i).get("mediaList");
            if (mediaList.size() < 30) {
                isCan = false;
            }
        }
        // The price grid's visibility always follows the result, so deleting media can hide it
        // again.
        feeParent.setVisibility(isCan ? View.VISIBLE : View.GONE);
        return isCan;
    }

    //创建作品
    private void submitWorks() {
        // Fields are checked in screen order, and only the first empty one is reported.
        if ("".equals(worksNameET.getText().toString())) {
            ToastUtils.show("请填写作品名称");
            return;
        }
        if ("".equals(proAddressET.getText().toString())) {
            ToastUtils.show("请填写项目方位");
            return;
        }
        if ("".equals(proAreaMeasureET.getText().toString())) {
            ToastUtils.show("请填写项目面积");
            return;
        }
        if ("".equals(apartmentLayputET.getText().toString())) {
            ToastUtils.show("请填写户型");
            return;
        }
        if ("".equals(styleString)) {
            ToastUtils.show("请选择风格");
            return;
        }
        if ("".equals(renovationCostsET.getText().toString())) {
            ToastUtils.show("请填写装修费用");
            return;
        }
        if ("".equals(productIntroET.getText().toString())) {
            ToastUtils.show("请填写项目介绍");
            return;
        }
        if (awSubmitVideoAdapter.getData().size() <= 0) {
            ToastUtils.show("请添加视频");
            return;
        }
        if (awSubmitImageAdapter.getData().size() <= 0) {
            ToastUtils.show("请添加图文介绍");
            return;
        }
        // A price is demanded only when canSetPrice allows pricing; otherwise priceString is sent
        // as it stands.
        if (canSetPrice()) {
            if (Double.valueOf(priceString) <= 0) {
                ToastUtils.show("请选择价格");
                return;
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("goodName", worksNameET.getText().toString());
        params.put("locationOfProject", proAddressET.getText().toString());
        params.put("areaOfProject", proAreaMeasureET.getText().toString());
        params.put("apartmentOfProject", apartmentLayputET.getText().toString());
        params.put("params", styleString);
        params.put("customPrice", renovationCostsET.getText().toString());
        params.put("sellPrice", priceString);
        params.put("goodDesc", productIntroET.getText().toString());
        // The reprint checkbox is what fills "isEditPrice", as "1" when checked and "0" otherwise.
        if (isAgreeReprint) {
            params.put("isEditPrice", "1");
        } else {
            params.put("isEditPrice", "0");
        }
        // The id of the work being edited comes from the "miniShopStockId" intent extra.
        if (isEdit) {
            params.put("goodId", getIntent().getStringExtra("miniShopStockId"));
        }
        //视频集合
        List<HashMap<String, String>> submitMediaList = new ArrayList<>();
        submitVideoList = awSubmitVideoAdapter.getData();
        for (int i = 0; i < submitVideoList.size(); i++) {
            HashMap<String, Object> stringObjectHashMap = submitVideoList.get(i);
            HashMap<String, String> videoContent = new HashMap<>();
            videoContent.put("videoDesc", stringObjectHashMap.get("title").toString());
            videoContent.put("videoUrl", stringObjectHashMap.get("url").toString());
            submitMediaList.add(videoContent);
        }
        params.put("videoListJsonOfProject", new Gson().toJson(submitMediaList));
        //图片集合
        List<HashMap<String, Object>> imageContentList = new ArrayList<>();
        submitImageList = awSubmitImageAdapter.getData();
        for (int i = 0; i < submitImageList.size(); i++) {
            HashMap<String, Object> stringObjectHashMap = submitImageList.get(i);
            HashMap<String, Object> imageContent = new HashMap<>();
            imageContent.put("picUrl", stringObjectHashMap.get("urlList"));
            imageContent.put("title", stringObjectHashMap.get("title"));
            imageContent.put("theDesc", stringObjectHashMap.get("msg"));
            imageContentList.add(imageContent);
        }
        params.put("partOfProjectVoListJson", new Gson().toJson(imageContentList));
        addWorksPre.addWorks(params);
    }

    //创建作品成功 数据回传
    @Override
    public void addWorksSuccess(final AddWorksBean.DataBean data) {
        DialogUtils dialogUtils = new DialogUtils.Build("将自己的作品分享到朋友圈让大伙看看吧！", AddWorksActivity.this)
                .setCancelable(true)
                .setType(DialogUtils.Type.TYPE_SURE_AND_DISMISS)
                .setButtonSure("去分享")
                .setSureListener(new DialogSureListener() {
                    @Override
                    public void ok() {
                        // The share image drops two characters from each end of the head URLs
                        // string; a value shaped like ["abc"] yields abc. The "id" extra falls
                        // back to "0" when no "userID" was passed in.
                        startActivityForResult(new Intent(AddWorksActivity.this, ShareActivity.class).putExtra("source", 1)
                                .putExtra("miniShopStockId", String.valueOf(data.getMiniShopStockId()))
                                .putExtra("id", String.valueOf(getIntent().getIntExtra("userID", 0)))
                                .putExtra("shareTitle", data.getTitle())
                                .putExtra("shareDesc", data.getTheDesc())
                                .putExtra("shareImg", data.getHeadUrls().substring(2, data.getHeadUrls().length() - 2)), 0);
                    }
                })
                .setDismissListener(new DialogDismissListener() {
                    @Override
                    public void dismiss() {
                        AddWorksActivity.this.finish();
                    }
                });
        dialogUtils.show();
    }

    @Override
    public void getPriceSuccess(List<PriceBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            HashMap<String, Object> fieldHashMap = new HashMap<>();
            fieldHashMap.put("selected", false);
            fieldHashMap.put("style", data.get(i).getRmb() + "元");
            priceList.add(fieldHashMap);
        }
        // The grid is set up here rather than in initView because the options only exist once the
        // presenter answers.
        FullyGridLayoutManager priceLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        productFeeRecycler.setLayoutManager(priceLayoutManager);
        productFeeRecycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        priceAdapter = new AwStyleAdapter(this, priceList);
        productFeeRecycler.setAdapter(priceAdapter);
        priceAdapter.setOnSubItemClick(new AwStyleAdapter.OnSubItemClick() {
            @Override
            public void OnSubItemClick(int position) {
                for (int i = 0; i < priceList.size(); i++) {
                    if (position == i) {
                        priceList.get(i).put("selected", true);
                        priceString = priceList.get(i).get("style").toString();
                        priceString = priceString.substring(0, priceString.length() - 1);
                    } else {
                        priceList.get(i).put("selected", false);
                    }
                }
                priceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Any result that comes back to this activity closes it, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    /**
     * Builds one unselected map per style label, in the order of the styles array.
     */
    private void initStyleList() {
        for (int i = 0; i < styles.length; i++) {
            String style = styles[i];
            HashMap<String, Object> fieldHashMap = new HashMap<>();
            fieldHashMap.put("selected", false);
            fieldHashMap.put("style", style);
            styleList.add(fieldHashMap);
        }
    }
}
