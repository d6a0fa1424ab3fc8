/*
 * Collects a real name, an ID card number and two ID card photos, then submits them in one request
 * and opens MediationDepositActivity when the server answers with error code "200". Each photo is
 * picked from the gallery by chooseImg and uploaded at once by upload. The URL the server returns
 * goes into personalImg or countryImg according to currentImgType, which onClick sets just before
 * opening the picker. commit checks all four values in order, so doNetWork only runs once both
 * uploads have succeeded. loadingDialog is built in initView and shared by the upload callbacks.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.utils.net.BaseRequest;
import com.jason.spread.utils.net.CallBackUtils;
import com.jason.spread.utils.net.OkhttpUtils;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.GlideEngine;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.LogUtils;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositCertificationActivity extends BaseActivity {
    @BindView(R.id.deposit_certification_name)
    EditText depositCertificationName;
    @BindView(R.id.deposit_certification_card)
    EditText depositCertificationCard;
    @BindView(R.id.deposit_certification_img_person)
    ImageView depositCertificationImgPerson;
    @BindView(R.id.deposit_certification_country)
    ImageView depositCertificationCountry;
    @BindView(R.id.deposit_certification_commit)
    TextView depositCertificationCommit;
    @BindView(R.id.root_deposit_certification)
    RelativeLayout rootDepositCertification;

    /**
     * Built once in initView, then shown on upload progress and dismissed on either upload
     * outcome, so initView has to run before any upload starts.
     */
    private ZLoadingDialog loadingDialog;
    /**
     * Photo slot the next upload fills: 0 for the person image (personalImg), 1 for the country
     * image (countryImg). onClick sets it before the picker opens, and only the upload success
     * callback reads it.
     */
    private int currentImgType = 0;
    /**
     * Server URLs of the uploaded photos; both stay null until the matching upload succeeds, and
     * commit will not submit while either is empty.
     */
    private String personalImg, countryImg;


    @Override
    protected void initView() {
        new CommonTitleUtil(rootDepositCertification).setTitle(this, "提现认证", true);
        // The null check keeps a single dialog instance if initView runs again.
        if (loadingDialog == null) {
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                    .setCanceledOnTouchOutside(false)
                    .setHintText("请稍候");
        }

        LogUtils.i("chooseImg--" + SharedUtil.get(SharedUtil.IS_REAL_NAME));
    }

    @Override
    protected void initData() {
    }




    /**
     * The two image views differ only in the currentImgType value set before chooseImg, which
     * routes the later upload result to the right field and preview.
     */
    @OnClick({R.id.deposit_certification_commit, R.id.deposit_certification_img_person, R.id.deposit_certification_country})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deposit_certification_commit:
                commit();
                break;
            case R.id.deposit_certification_img_person:
                currentImgType = 0;
                chooseImg();
                break;
            case R.id.deposit_certification_country:
                currentImgType = 1;
                chooseImg();
                break;
        }
    }

    /**
     * Validates in a fixed order (name, ID number, then the two photo URLs), showing a toast and
     * returning at the first empty one. The text fields are trimmed, so input of only spaces
     * counts as empty, and TextUtils.isEmpty treats a null URL (photo never uploaded) as empty.
     */
    private void commit() {
        String name = depositCertificationName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        String code = depositCertificationCard.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(personalImg)) {
            ToastUtils.show("请上传身份证人像面");
            return;
        }
        if (TextUtils.isEmpty(countryImg)) {
            ToastUtils.show("请输入身份证国徽面");
            return;
        }
        doNetWork(name, code);
    }

    /**
     * 选择图片上传
     */
    private void chooseImg() {
        //打开相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                               // maxSelectNum(1) limits the selection to one image, so only the
                               // first entry is uploaded.
                               @Override
                               public void onResult(List<LocalMedia> result) {
                                   // 图片选择结果回调
                                   upload(result.get(0).getPath());
                               }

                               // Cancelling leaves currentImgType and both stored URLs unchanged.
                               @Override
                               public void onCancel() {
                                   // 取消
                                   Log.i("1", "PictureSelector Cancel");
                               }
                           }

                );
    }

    /**
     * 上传图片
     */
    private void upload(String filePath) {
        // The access token from SharedUtil and a fixed isAddWaterImage of "0" are sent as form
        // fields beside the file part named "media".
        HashMap<String, String> map = new HashMap<>();
        String accessToken = SharedUtil.getAccessToken();
        map.put("accessToken", accessToken);
        map.put("isAddWaterImage", "0");
        // The picker path is passed through PhoneInfoUtil.getFilePathFromContentUri with this
        // activity before a File is built from it.
        OkhttpUtils.okHttpUploadFile("https://api.example/product/operation/uploadImg",
                new File(PhoneInfoUtil.getFilePathFromContentUri(filePath, this)), "media", "image", map,
                new CallBackUtils.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        // A failed upload only dismisses the dialog and shows a toast; the current
                        // slot keeps any URL it already had.
                        loadingDialog.dismiss();
                        ToastUtils.show("上传失败");
                    }

                    @Override
                    public void onResponse(String response) throws JSONException {
                        // The dialog is dismissed before parsing, so it is hidden even if a
                        // JSONException is thrown below.
                        loadingDialog.dismiss();
                        JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.getString("error");
                        // Success is the string "200" in the error field. The data field then
                        // holds the image URL, which is stored for the slot chosen by
                        // currentImgType and loaded into that preview with GlideUtil. Any other
                        // code shows the server message and leaves the slot unchanged.
                        if (error.equals("200")) {
                            if (currentImgType == 0) {
                                personalImg = jsonObject.getString("data");
                                GlideUtil.load(personalImg, depositCertificationImgPerson);
                            } else {
                                countryImg = jsonObject.getString("data");
                                GlideUtil.load(countryImg, depositCertificationCountry);
                            }
                        } else {
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        super.onProgress(progress, total);
                        // The dialog is shown from progress callbacks rather than before the
                        // request, so it appears once the upload reports progress.
                        loadingDialog.show();
                    }
                });
    }

    /**
     * Posts the name, ID number and both photo URLs to user/idCard/insert through BaseRequest;
     * commit has already checked all four as non-empty.
     */
    private void doNetWork(final String name, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userRealName", name);
        map.put("idCardNo", code);
        map.put("idCardPic1", personalImg);
        map.put("idCardPic2", countryImg);
        BaseRequest.post(map, "user/idCard/insert", new ObjectListener() {
            @Override
            public void success(Object entity) {
                try {
                    JSONObject jsonObject = new JSONObject(entity.toString());
                    String error = jsonObject.getString("error");
                    // On "200" the next screen opens, but this activity is not finished, so going
                    // back returns to this form.
                    if (error.equals("200")) {
                        startActivity(new Intent(DepositCertificationActivity.this, MediationDepositActivity.class));
                    } else {
                        ToastUtils.show(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                // Shows the failure message supplied by BaseRequest as a toast.
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_certification;
    }
}
