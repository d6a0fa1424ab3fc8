/*
 * Profile-completion screen: on creation it fills two text fields with the current user's nick
 * name and introduction, lets the user pick and upload a head image, and submits the edited text.
 * Presenters built in onCreate send the requests, and the callbacks this activity implements
 * update the screen. The head image goes from the picker click, through onActivityResult with
 * request code 21, to getHeadUrl, and then to setUserHeadSuccess, which loads headUrlString set
 * during the upload. Both the continue button and a successful edit open MainActivity and finish
 * this screen.
 */
package com.jason.spread.mvp.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.UserInfoBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.mvp.presenter.EditUserInfoPre;
import com.jason.spread.mvp.presenter.UserInfoPre;
import com.jason.spread.mvp.presenter.impl.EditUserInfoPreImpl;
import com.jason.spread.mvp.presenter.impl.UserInfoPreImpl;
import com.jason.spread.mvp.view.impl.EditUserInfoImpl;
import com.jason.spread.mvp.view.impl.UserInfoImpl;
import com.jason.spread.utils.net.CallBackUtils;
import com.jason.spread.utils.net.OkhttpUtils;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.jason.spread.utils.pictureselector.PictureSelector;
import com.umeng.analytics.MobclickAgent;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectInformationActivity extends FragmentActivity implements UserInfoImpl, EditUserInfoImpl {

    @BindView(R.id.perfect_continue)
    TextView perfectContinue;
    @BindView(R.id.perfect_head)
    ImageView perfectHead;
    @BindView(R.id.perfect_choose_head)
    CardView perfectChooseHead;
    @BindView(R.id.perfect_name)
    EditText perfectName;
    @BindView(R.id.perfect_intro)
    EditText perfectIntro;
    @BindView(R.id.perfect_commit)
    CardView perfectCommit;
    @BindView(R.id.perfect_head_default)
    LinearLayout perfectHeadDefault;

    /**
     * Created once in onCreate; shown while an upload reports progress and dismissed when the
     * upload fails or answers.
     */
    private ZLoadingDialog loadingDialog;
    private UserInfoPreImpl userInfoPre;
    /**
     * URL returned by the image upload, kept so setUserHeadSuccess can load the same image; null
     * until an upload response has been parsed.
     */
    private String headUrlString;
    private EditUserInfoPreImpl editUserInfoPre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);

        ButterKnife.bind(this);

        // Clears the first-login flag as soon as this screen opens, whether or not the user goes
        // on to complete the profile.
        SharedUtil.set(SharedUtil.IS_FIRST_LOGIN, "false");

        PhoneInfoUtil.transparencyBar(this);
        //白底黑字状态栏
        View decorView = getWindow().getDecorView();
        // The light status bar flag exists only from API 23; it turns status bar icons dark for
        // the white background, and LAYOUT_FULLSCREEN lets content draw under the transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (loadingDialog == null) {
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE).setCanceledOnTouchOutside(false).setHintText("请稍候");
        }

        userInfoPre = new UserInfoPre(this);
        editUserInfoPre = new EditUserInfoPre(this);

        // Starts the profile fetch whose result, through getUserInfoSuccess, pre-fills the name
        // and introduction fields.
        userInfoPre.getUserInfo();

    }

    @OnClick({R.id.perfect_continue, R.id.perfect_choose_head, R.id.perfect_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.perfect_continue:
                // Skipping leaves the profile unchanged; finish removes this screen so back does
                // not return to it.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.perfect_choose_head:
                // Request code 21 must match the check in onActivityResult, which is how the
                // chosen image path reaches getHeadUrl.
                PictureSelector.create(this, 21).selectPicture();
                break;
            case R.id.perfect_commit:
                // Both values come trimmed from the fields, so whitespace-only input is sent as
                // empty strings.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("nickName", getNickName());
                hashMap.put("selfIntroduction", getSignature());
                editUserInfoPre.editInfo(hashMap);
                break;
        }
    }

    /**
     * Uploads the picked file under the part name media with the access token and isAddWaterImage
     * set to 0, then passes the returned URL to userInfoPre.setHead under the key
     * pubAccountHeadUrl.
     */
    private void getHeadUrl(String image_Path) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SharedUtil.getAccessToken());
        params.put("isAddWaterImage", "0");
        File img = new File(image_Path);
        OkhttpUtils.okHttpUploadFile("https://market.example/product/operation/uploadImg", img, "media",
                "image", params, new CallBackUtils.CallBackString() {

                    @Override
                    public void onFailure(Call call, Exception e) {
                        ToastUtils.show("上传失败");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) throws JSONException {
                        // Dismissed before parsing so the dialog closes even when the body has no
                        // string data field and getString throws JSONException.
                        loadingDialog.dismiss();
                        JSONObject jsonObject = new JSONObject(response);
                        headUrlString = jsonObject.getString("data");
                        //上传头像
                        HashMap<String, String> params = new HashMap<>();
                        params.put("pubAccountHeadUrl", headUrlString);
                        userInfoPre.setHead(params);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        super.onProgress(progress, total);
                        // The dialog is shown from progress reports rather than before the request
                        // starts, so it appears only once the upload is under way.
                        loadingDialog.show();
                    }
                });
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.DataBean userInfoBean) {
        perfectName.setText(userInfoBean.getNickName());
        perfectIntro.setText(userInfoBean.getSelfIntroduction());
    }

    @Override
    public void getIsCertificationSuccess(CertificationBean.DataBean certificationBean) {

    }

    @Override
    public void setUserHeadSuccess() {
        // A radius of 36dp is half the 72dp target size, so the arcs of neighbouring rounded
        // corners meet at the middle of each edge; which corners are rounded follows the four
        // flags given to setNeedCorner.
        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(36));
        transform.setNeedCorner(true, false, true, true);
        RequestOptions options = RequestOptions.bitmapTransform(transform).override(PhoneInfoUtil.dp2px(72), PhoneInfoUtil.dp2px(72));
        // Loading through the application context ties the request to the application's lifecycle
        // rather than to this activity's.
        Glide.with(MyApplication.getApplication()).load(headUrlString).apply(options).into(perfectHead);
        // Swaps the default placeholder layout for the loaded head image.
        perfectHeadDefault.setVisibility(View.GONE);
        perfectHead.setVisibility(View.VISIBLE);
        ToastUtils.show(getString(R.string.set_user_head_success));
    }

    @Override
    public String getNickName() {
        // Trimmed field text; an empty string when the field is blank.
        return perfectName.getText().toString().trim();
    }

    @Override
    public String getSignature() {
        return perfectIntro.getText().toString().trim();
    }

    @Override
    public void editSuccess() {
        ToastUtils.show("设置成功");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void failed(String errorString) {
        ToastUtils.show(errorString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code 21 is handled, and any resultCode is accepted as long as
        // data is present.
        if (requestCode == 21 && data != null) {
            getHeadUrl(data.getStringExtra("image_Path"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MobclickAgent calls in onPause and onResume form a pair so analytics can time each
        // visit to this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
