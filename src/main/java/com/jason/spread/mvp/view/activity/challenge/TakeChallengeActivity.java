/*
 * Runs the screen for joining a challenge: the user types text and picks up to nine images or
 * videos, each pick is uploaded, and the returned URLs are shown in a three-column grid and
 * collected for submission. Picks build up in chooseImageList and chooseVideoList. Each upload
 * index marks the pick last sent, and every successful response starts the next upload, so each
 * media type uploads one file at a time in pick order. The submit button passes the text, the
 * challenge id and both URL lists as JSON to the presenter. The presenter answers through
 * takeSuccess or failed.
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
import com.jason.spread.R;
import com.jason.spread.adapter.IssueCornerAdapter;
import com.jason.spread.bean.IssueCornerTypeBean;
import com.jason.spread.event.IssueChaEvent;
import com.jason.spread.mvp.presenter.TakeChaPre;
import com.jason.spread.mvp.presenter.impl.TakeChaPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.TakeChaImpl;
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
 * @describe 参与挑战
 */

public class TakeChallengeActivity extends BaseActivity implements IssueCornerAdapter.OnIssueAddClick, TakeChaImpl {
    @BindView(R.id.root_issue)
    LinearLayout rootIssue;
    @BindView(R.id.issue_corner_desc)
    EditText issueCornerDesc;
    @BindView(R.id.issue_corner_recycle)
    RecyclerView issueCornerRecycle;
    @BindView(R.id.issue_corner_sure)
    ImageView issueCornerSure;

    private IssueCornerAdapter adapter;
    /**
     * Holds only uploaded items (server URLs, type 0 image, 1 video), so its size is what the grid
     * shows and what the nine-item pick limit is measured against.
     */
    private List<IssueCornerTypeBean> lookList=new ArrayList<>();//展示的图片和视频集合
    private List<String>submitImgList=new ArrayList<>();//提交的图片路径集合
    private List<String>submitVideoList=new ArrayList<>();//提交的视频路径集合
    private List<LocalMedia> chooseImageList = new ArrayList<>();//选择的图片集合
    private List<LocalMedia> chooseVideoList = new ArrayList<>();//选择的视频集合
    /**
     * Position in chooseImageList of the pick last sent; -1 means none yet. Example: after three
     * picks upload, it is 2; picking two more makes the size 5, and since 2 < 4 the chain resumes
     * at 3.
     */
    private int uploadImageIndex=-1;//图片上传的角标
    private int uploadVideoIndex=-1;//视频上传的角标
    private ZLoadingDialog loadingDialog;
    private TakeChaPreImpl takeChaPre;
    /**
     * Read from the "chaId" extra in initData, falling back to 0 when the extra is absent.
     */
    private int chaId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_challenge;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootIssue).setTitle(this, "参与挑战", true);

        // Built only once. The upload progress callbacks show it, and the upload responses and
        // failures dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                    .setCanceledOnTouchOutside(false)
                    .setHintText("请稍候");
        }

        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        issueCornerRecycle.setLayoutManager(manager);
        int spacing = ScreenUtils.dip2px(this, 12);
        issueCornerRecycle.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Cell width is the screen width minus 64dp, split over three columns; e.g. 1080px with
        // 64dp converting to 192px gives (1080 - 192) / 3 = 296px.
        adapter = new IssueCornerAdapter((dm.widthPixels - PhoneInfoUtil.dp2px(64)) / 3);
        adapter.setImgArr(lookList);
        adapter.setOnIssueAddClick(this);
        issueCornerRecycle.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        if (takeChaPre==null){
            takeChaPre=new TakeChaPre(this);
        }

        this.chaId=getIntent().getIntExtra("chaId",0);
    }

    @OnClick(R.id.issue_corner_sure)
    public void onViewClicked() {
        // Disabled to block repeated submits; each early return below and both presenter callbacks
        // re-enable it.
        issueCornerSure.setClickable(false);
        String content=issueCornerDesc.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            ToastUtils.show("请输入挑战的内容");
            issueCornerSure.setClickable(true);
            return;
        }

        if (lookList.size()<=0){
            ToastUtils.show("请添加图片或视频");
            issueCornerSure.setClickable(true);
            return;
        }

        // Both URL lists go as JSON arrays, e.g. ["u1","u2"]; an empty list is sent as [].
        takeChaPre.take(chaId,content,new Gson().toJson(submitImgList),new Gson().toJson(submitVideoList));

    }

    //发布添加图片或者视频
    @Override
    public void onIssueAddClick(int position) {
        // Only the cell just after the last item (position equal to lookList.size()) opens the
        // picker; taps on any other position are ignored here.
        if (position!=lookList.size()){
            return;
        }

        // The selection limit is nine minus the items already shown, e.g. four shown allows five
        // more.
        PictureSelector.create(TakeChallengeActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9-lookList.size())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            String mimeType = localMedia.getMimeType();
                            // Picks whose MIME type contains neither "image" nor "video" are
                            // dropped.
                            if (mimeType.contains("image")) {
                                chooseImageList.add(localMedia);
                            } else if (mimeType.contains("video")){
                                chooseVideoList.add(localMedia);
                            }
                        }

                        // Each chain with picked items still to upload is started.
                        if (uploadImageIndex<chooseImageList.size()-1){
                            uploadImg();
                        }
                        if (uploadVideoIndex<chooseVideoList.size()-1){
                            upLoadVideo();
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.i("1", "PictureSelector Cancel");
                    }
                });

    }

    //发布删除图片或者视频
    @Override
    public void onIssueDelete(int position) {
        //删除集合，上传集合
        for (int i = 0; i< submitImgList.size(); i++) {
            // Matching is by server URL, because the grid paths and the submit lists both hold the
            // URLs returned by the upload responses.
            if (submitImgList.get(i).equals(lookList.get(position).getPath())) {
                submitImgList.remove(i);
            }
        }
        for (int i = 0; i< submitVideoList.size(); i++) {
            if (submitVideoList.get(i).equals(lookList.get(position).getPath())) {
                submitVideoList.remove(i);
            }
        }
        lookList.remove(position);
        // The adapter is given the list again and redrawn so the deleted cell disappears and the
        // add cell moves back.
        adapter.setImgArr(lookList);
        adapter.notifyDataSetChanged();
    }

    //发布播放视频
    @Override
    public void onIssuePlayClick(int position) {
        // The path passed here is the server URL stored in lookList, not a local file.
        startActivity(new Intent(this, VideoPlayActivity.class)
                .putExtra("video_path",lookList.get(position).getPath()));
    }

    //上传图片
    private void uploadImg() {
        // The index is advanced before it is read, so it names the pick now uploading; onFailure
        // steps it back.
        uploadImageIndex++;

        HashMap<String,String> map=new HashMap<>();
        map.put("accessToken",SharedUtil.getAccessToken());
        map.put("isAddWaterImage","0");
        // The pick's content path is converted to a file path before it is wrapped in a File for
        // the multipart upload.
        OkhttpUtils.okHttpUploadFile("https://upload.example/product/operation/uploadImg", new File(PhoneInfoUtil.getFilePathFromContentUri(chooseImageList.get(uploadImageIndex).getPath(), TakeChallengeActivity.this)),
                "media", "image", map, new CallBackUtils.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        // On failure the failed pick and the picks after it are dropped and the
                        // index steps back, so the collected image URLs stay and the next pick
                        // uploads only what it adds.
                        loadingDialog.dismiss();
                        ToastUtils.show("上传失败");
                        // Example: picks 0 to 4 with a failure at 2 cut the list to picks 0 and 1
                        // and move the index from 2 to 1.
                        chooseImageList.subList(uploadImageIndex, chooseImageList.size()).clear();
                        uploadImageIndex--;
                    }
                    @Override
                    public void onResponse(String response) throws JSONException {
                        JSONObject object=new JSONObject(response);
                        // Success is an "error" field equal to "200", with the URL in "data". On
                        // any other value the message is shown and the chain stops, and the index
                        // stays on that pick.
                        if (object.getString("error").equals("200")) {
                            String imgUrl=object.getString("data");
                            submitImgList.add(imgUrl);
                            IssueCornerTypeBean bean=new IssueCornerTypeBean();
                            bean.setPath(imgUrl);
                            bean.setType(0);
                            lookList.add(bean);
                            adapter.setImgArr(lookList);
                            adapter.notifyDataSetChanged();

                            // The next upload starts only from this response, which keeps uploads
                            // sequential; the dialog closes after the last pick.
                            if (uploadImageIndex>=chooseImageList.size()-1){
                                loadingDialog.dismiss();
                            }else {
                                uploadImg();
                            }

                        }else {
                            ToastUtils.show(object.getString("message"));
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onProgress(final float progress, long total) {
                        super.onProgress(progress, total);
                        loadingDialog.show();

                    }
                });
    }


    //上传视频
    private void upLoadVideo() {
        // Follows the same chain as uploadImg over chooseVideoList, sending only the token field.
        uploadVideoIndex++;

        HashMap<String,String>map=new HashMap<>();
        map.put("accessToken",SharedUtil.getAccessToken());
        OkhttpUtils.okHttpUploadFile("https://upload.example/product/operation/uploadVideo", new File(PhoneInfoUtil.getFilePathFromContentUri(chooseVideoList.get(uploadVideoIndex).getPath(), TakeChallengeActivity.this)),
                "media", "video", map, new CallBackUtils.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        loadingDialog.dismiss();
                        ToastUtils.show("上传失败");
                        chooseVideoList.subList(uploadVideoIndex, chooseVideoList.size()).clear();
                        uploadVideoIndex--;
                    }

                    @Override
                    public void onResponse(String response) throws JSONException {
                        loadingDialog.dismiss();
                        JSONObject object=new JSONObject(response);
                        if (object.getString("error").equals("200")) {
                            String videoUrl=object.getString("data");
                            submitVideoList.add(videoUrl);
                            IssueCornerTypeBean bean=new IssueCornerTypeBean();
                            bean.setPath(videoUrl);
                            bean.setType(1);
                            lookList.add(bean);
                            adapter.setImgArr(lookList);
                            adapter.notifyDataSetChanged();

                            // Once the index reaches the last picked video the dialog is
                            // dismissed; otherwise the next video upload starts.
                            if (uploadVideoIndex>=chooseVideoList.size()-1){
                                loadingDialog.dismiss();
                            }else {
                                upLoadVideo();
                            }
                        }else {
                            ToastUtils.show(object.getString("message"));
                        }

                    }

                    @Override
                    public void onProgress(final float progress, long total) {
                        super.onProgress(progress, total);
                        loadingDialog.show();
                    }
                });
    }

    @Override
    public void takeSuccess() {
        // Posts IssueChaEvent for any subscribers, returns result code 1 to the caller and closes
        // the screen.
        issueCornerSure.setClickable(true);
        EventBus.getDefault().post(new IssueChaEvent());
        setResult(1);
        finish();
    }

    @Override
    public void failed(String msg) {
        // Re-enables submit so the user can retry after reading the message.
        issueCornerSure.setClickable(true);
        ToastUtils.show(msg);
    }

    
}
