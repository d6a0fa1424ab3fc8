/*
 * Runs the first step of a designer sign-up form, which collects an avatar, a name, a sex, a city,
 * a phone number and one more text field. initView sets the title, builds the loading dialog and
 * builds the rounded-corner Glide options, which are reused for both the placeholder avatar and
 * the uploaded one. initData parses a bundled city JSON into the picker tables and fills the sex
 * choices, so both pickers have data before the user can tap them. Picking an avatar returns
 * through onActivityResult with request code 21, and getHeadUrl uploads the chosen file and stores
 * the returned URL in headUrl. submit checks headUrl and then each field in order, stopping at the
 * first empty one with a toast.
 */
package com.jason.spread.mvp.view.activity.store;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.ShengBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.utils.net.CallBackUtils;
import com.jason.spread.utils.net.OkhttpUtils;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.jason.spread.utils.pictureselector.PictureSelector;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DesignerInStepOneActivity extends BaseActivity {

    @BindView(R.id.designer_step_one_head)
    ImageView designerStepOneHead;
    @BindView(R.id.designer_step_one_name)
    EditText designerStepOneName;
    @BindView(R.id.designer_step_one_sex_value)
    TextView designerStepOneSexValue;
    @BindView(R.id.designer_step_one_sex)
    LinearLayout designerStepOneSex;
    @BindView(R.id.designer_step_one_city_value)
    TextView designerStepOneCityValue;
    @BindView(R.id.designer_step_one_city)
    LinearLayout designerStepOneCity;
    @BindView(R.id.designer_step_one_phone)
    EditText designerStepOnePhone;
    @BindView(R.id.designer_step_one_we)
    EditText designerStepOneWe;
    @BindView(R.id.designer_step_one_sure)
    TextView designerStepOneSure;
    @BindView(R.id.root_designer_step_one)
    RelativeLayout rootDesignerStepOne;

    /**
     * Three parallel tables filled by parseData: entry i of options1Items is a province,
     * options2Items.get(i) holds that province's city names, and options3Items.get(i).get(j) holds
     * the areas of city j.
     */
    private List<ShengBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Filled in parseData with three entries and indexed directly by the sex picker's first index.
     */
    private ArrayList<String> sexList = new ArrayList<>();

    private ZLoadingDialog loadingDialog;
    /**
     * Stays empty until an upload response arrives, and submit treats "" as "no image chosen yet".
     */
    private String headUrl = "";

    /**
     * Built in initView and reused by the upload callback, so initView must have run before any
     * upload response is applied.
     */
    private RequestOptions options;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_designer_in_step_one;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootDesignerStepOne).setTitle(this, "设计师入驻", true);

        // The null check keeps initView from creating a second dialog if it runs again.
        if (loadingDialog == null) {
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                    .setCanceledOnTouchOutside(false)
                    .setHintText("请稍候");
        }

        // The corner radius is 44dp and the image is 66dp, in pixels from dp2px; the four corner
        // flags leave only the second one false.
        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(44));
        transform.setNeedCorner(true, false, true, true);
        // override makes Glide decode at the 66dp target size instead of the source size.
        options = RequestOptions.bitmapTransform(transform).override(PhoneInfoUtil.dp2px(66), PhoneInfoUtil.dp2px(66));
        // Shows the app icon as a placeholder avatar until an uploaded image replaces it.
        Glide.with(MyApplication.getApplication()).load(getResources().getDrawable(R.mipmap.icon_app))
                .apply(options).into(designerStepOneHead);


    }

    @Override
    protected void initData() {
        parseData();
    }

    @OnClick({R.id.designer_step_one_head, R.id.designer_step_one_sex, R.id.designer_step_one_city, R.id.designer_step_one_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.designer_step_one_head:
                // Request code 21 must match the case in onActivityResult, or the picked image is
                // ignored.
                PictureSelector.create(this, 21).selectPicture();
                break;
            case R.id.designer_step_one_sex:
                showSexPickerView();
                break;
            case R.id.designer_step_one_city:
                showCityPickerView();
                break;
            case R.id.designer_step_one_sure:
                submit();
                break;
            default:
                break;
        }
    }

    private void parseData() {
        String city = PhoneInfoUtil.getJson(this, "city.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<ShengBean> type that Gson needs
        // to build ShengBean elements.
        List<ShengBean> shengBeanList = gson.fromJson(city, new TypeToken<List<ShengBean>>() {
        }.getType());
        options1Items = shengBeanList;
        for (int i = 0; i < shengBeanList.size(); i++) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> cityAreaLists = new ArrayList<>();
            for (int j = 0; j < shengBeanList.get(i).city.size(); j++) {
                cityNames.add(shengBeanList.get(i).city.get(j).name);

                ArrayList<String> areas = new ArrayList<>();
                // A city whose area list is null or empty gets a single "" entry, so every city
                // still has a third-level list at the same index j. For example, a province with
                // two cities where the second has no areas yields options3Items.get(i) = [[areas
                // of city 0], [""]].
                if (shengBeanList.get(i).city.get(j).area == null || shengBeanList.get(i).city.get(j).area.size() == 0) {
                    areas.add("");
                } else {
                    areas.addAll(shengBeanList.get(i).city.get(j).area);
                }
                cityAreaLists.add(areas);
            }
            // Both lists are appended once per province, which keeps their indexes aligned with
            // options1Items.
            options2Items.add(cityNames);
            options3Items.add(cityAreaLists);
        }

        sexList.add("男");
        sexList.add("女");
        sexList.add("其他");

    }

    private void showCityPickerView() {
        // Hides the soft keyboard first so it does not cover the bottom picker.
        PhoneInfoUtil.hideKeyBoard(this, rootDesignerStepOne);
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String text1 = options1Items.get(options1).name;
                String text2 = options2Items.get(options1).get(options2);
                String text3 = options3Items.get(options1).get(options2).get(options3);
                // Only the city name from the second level is written to the view, and the
                // province and area are not kept.
                designerStepOneCityValue.setText(options2Items.get(options1).get(options2));
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Only two levels are passed, so the picker shows province and city and does not show
        // areas.
        picker.setPicker(options1Items, options2Items);//二级选择器
        picker.show();
    }

    private void showSexPickerView() {
        PhoneInfoUtil.hideKeyBoard(this, rootDesignerStepOne);
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String text1 = options1Items.get(options1).name;
                String text2 = options2Items.get(options1).get(options2);
                String text3 = options3Items.get(options1).get(options2).get(options3);
                // This is a single-level picker, so options1 indexes sexList directly: 0, 1 or 2.
                designerStepOneSexValue.setText(sexList.get(options1));
            }
        }).setTitleText("性别选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        picker.setPicker(sexList);
        picker.show();
    }

    /**
     * Uploads the picked file with the access token and isAddWaterImage set to "0", passing
     * "media" and "image" to the upload helper; the callbacks manage the loading dialog and
     * headUrl.
     */
    private void getHeadUrl(String imagePath) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("accessToken", SharedUtil.getAccessToken());
        paramsMap.put("isAddWaterImage", "0");
        OkhttpUtils.okHttpUploadFile("https://upload.example/product/operation/uploadImg", new File(imagePath), "media", "image", paramsMap, new CallBackUtils.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure headUrl keeps its old value, so submit still reports a missing image
                // unless an earlier upload succeeded.
                ToastUtils.show("上传失败");
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response) throws JSONException {
                loadingDialog.dismiss();
                // The response must be a JSON object whose "data" key holds the image URL; if that
                // key is missing, getString throws JSONException before headUrl changes.
                JSONObject jsonObject = new JSONObject(response);
                headUrl = jsonObject.getString("data");
                Glide.with(MyApplication.getApplication()).load(headUrl).apply(options).into(designerStepOneHead);
            }

            @Override
            public void onProgress(float progress, long total) {
                super.onProgress(progress, total);
                // The dialog is shown from the progress callback, so it appears only once the
                // upload reports progress, and show is called again on each progress event.
                loadingDialog.show();
            }
        });
    }

    private void submit() {
        // Each check returns at the first empty value, so only one toast appears per tap. Only the
        // last field is trimmed, so a name of "  " passes while a last field of "  " is rejected.
        if ("".equals(headUrl)) {
            ToastUtils.show("请选择图片");
            return;
        }
        if ("".equals(designerStepOneName.getText().toString())) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if ("".equals(designerStepOneSexValue.getText().toString())) {
            ToastUtils.show("请选择性别");
            return;
        }
        if ("".equals(designerStepOneCityValue.getText().toString())) {
            ToastUtils.show("请选择城市");
            return;
        }
        if ("".equals(designerStepOnePhone.getText().toString())) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        if ("".equals(designerStepOneWe.getText().toString().trim())) {
            ToastUtils.show("请输入微信号");
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 is handled, and a null Intent, as when the picker returns without
        // data, is ignored.
        switch (requestCode) {
            case 21:
                if (data != null) {
                    // The picker is expected to return the file path under the extra key
                    // "image_Path".
                    getHeadUrl(data.getStringExtra("image_Path"));
                }
                break;
            default:
                break;
        }
    }

}
