/*
 * A form for a designer's profile that either registers a new designer or, when the launching
 * intent carries a userID, loads the existing record and saves edits. Four presenters do the
 * network work and call back through the view interfaces this activity implements, with one failed
 * callback shared by all of them. initData reads userID, which later decides in submitMsg whether
 * the edit or the register presenter gets the form map. City choices come from a bundled
 * city.json, parsed into parallel option lists that back a picker. A 60-second timer throttles
 * verification-code requests.
 */
package com.jason.spread.mvp.view.activity.user;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.spread.R;
import com.jason.spread.bean.DesignerInfoBean;
import com.jason.spread.bean.ShengBean;
import com.jason.spread.event.UserInfoChangeEvent;
import com.jason.spread.mvp.presenter.DesignerInfoPre;
import com.jason.spread.mvp.presenter.GetCodePre;
import com.jason.spread.mvp.presenter.RegisterDesignerPre;
import com.jason.spread.mvp.presenter.SetDesignerInfoPre;
import com.jason.spread.mvp.presenter.impl.DesignerInfoPreImpl;
import com.jason.spread.mvp.presenter.impl.GetCodePreImpl;
import com.jason.spread.mvp.presenter.impl.RegisterDesignerPreImpl;
import com.jason.spread.mvp.presenter.impl.SetDesignerInfoPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.DesignerInfoImpl;
import com.jason.spread.mvp.view.impl.GetCodeImpl;
import com.jason.spread.mvp.view.impl.RegisterDesignerImpl;
import com.jason.spread.mvp.view.impl.SetDesignerInfoImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设计师完善信息页面
 */

public class DesignerRegisterActivity extends BaseActivity implements RegisterDesignerImpl, GetCodeImpl,
        DesignerInfoImpl, SetDesignerInfoImpl {
    @BindView(R.id.dr_name)
    TextView nameTV;
    @BindView(R.id.dr_name_edit)
    EditText nameET;
    @BindView(R.id.dr_phone_num)
    TextView phoneNumTV;
    @BindView(R.id.dr_phone_num_edit)
    EditText phoneNumET;
    @BindView(R.id.dr_phone_code)
    TextView phoneCodeTV;
    @BindView(R.id.dr_phone_code_edit)
    EditText phoneCodeET;
    @BindView(R.id.dr_wechat)
    TextView wechatTV;
    @BindView(R.id.dr_wechat_edit)
    EditText wechatET;
    @BindView(R.id.dr_city) TextView drCity;
    @BindView(R.id.dr_city_edit) TextView dr_city_edit;
    @BindView(R.id.dr_email)
    TextView emailTV;
    @BindView(R.id.dr_email_edit)
    EditText emailET;
    @BindView(R.id.dr_company)
    TextView companyTV;
    @BindView(R.id.dr_company_edit)
    EditText companyET;
    @BindView(R.id.dr_company_address)
    TextView companyAddressTV;
    @BindView(R.id.dr_company_address_edit)
    EditText companyAddressET;
    @BindView(R.id.dr_self_intro_edit)
    TextView selfIntroET;
    @BindView(R.id.dr_send_code)
    TextView sendCodeTV;
    @BindView(R.id.root_designer_Register)
    LinearLayout rootDesignerRegister;
    /**
     * Each presenter gets this activity as its callback target when the activity instance is
     * created.
     */
    private RegisterDesignerPreImpl registerDesignerPre = new RegisterDesignerPre(this);
    /**
     * Holds the running countdown so onDestroy can cancel it; each successful sendCode replaces it
     * with a new timer.
     */
    private CountDownTimer timer;
    private GetCodePreImpl getCodePre = new GetCodePre(this);
    private DesignerInfoPreImpl designerInfoPre = new DesignerInfoPre(this);
    private SetDesignerInfoPreImpl setDesignerInfoPre = new SetDesignerInfoPre(this);
    /**
     * -1 means register mode; any other value, taken from the intent, switches to edit mode.
     */
    private int userID = -1;//编辑时记录用户id
    /**
     * Parallel lists indexed by picker position: options1Items[i] is province i,
     * options2Items[i][j] is the name of city j in that province, and options3Items[i][j] lists
     * that city's areas. parseData fills them in matching order, so the same (i, j) addresses one
     * city in all three.
     */
    private List<ShengBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected void initView() {
        new CommonTitleUtil(rootDesignerRegister).setTitle(this, getString(R.string.title_designer_register), true);
        // Colors each label black except its last character, which is red. For example, a
        // 3-character label gets black on [0,2) and red on [2,3). Each label needs at least one
        // character, since the black span ends at length - 1.
        TextView[] tvs = {nameTV, phoneNumTV, phoneCodeTV, wechatTV, emailTV, drCity};
        for (int i = 0; i < tvs.length; i++) {
            TextView tv = tvs[i];
            String str = tv.getText().toString();
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
            spannableString.setSpan(blackSpan, 0, str.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorRed = new ForegroundColorSpan(Color.rgb(255, 87, 87));
            spannableString.setSpan(colorRed, str.length() - 1, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv.setText(spannableString);
        }
    }

    @Override
    protected void initData() {
        // A missing extra defaults to -1 and keeps register mode; otherwise the existing record is
        // requested and fills the form in getDesignerInfoSuccess.
        userID = getIntent().getIntExtra("userID", -1);
        if (userID != -1) {//获取设计师信息
            HashMap<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(userID));
            designerInfoPre.getDesignerInfo(map);
        }
        // Picker data is parsed in both modes, each time initData runs.
        parseData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_designer_register;
    }

    @OnClick({R.id.dr_send_code, R.id.dr_submit, R.id.dr_city_edit})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.dr_send_code:
                sendCode();
                break;
            case R.id.dr_city_edit:
                showPickerView();
                break;
            case R.id.dr_submit:
                submitMsg();
                break;
        }
    }

    private void parseData() {
        // Reads the bundled city.json through PhoneInfoUtil, then Gson maps it to a list of
        // ShengBean provinces, each with cities that carry a name and an area list.
        String data = PhoneInfoUtil.getJson(this, "city.json");//读取json文件数据
        Gson gson = new Gson();
        Type type = new TypeToken<List<ShengBean>>() {
        }.getType();
        List<ShengBean> provinces = gson.fromJson(data, type);
        options1Items = provinces;

        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int j = 0; j < provinces.get(i).city.size(); j++) {//遍历该省份的所有城市
                String cityName = provinces.get(i).city.get(j).name;
                cityList.add(cityName);//添加城市
                ArrayList<String> province_AreaList_c = new ArrayList<>();//该城市的所有地区列表
                // A city with a null or empty area list gets a single empty string, so every city
                // has at least one third-level entry and index 0 is always valid.
                if (provinces.get(i).city.get(j).area != null && provinces.get(i).city.get(j).area.size() != 0) {
                    province_AreaList_c.addAll(provinces.get(i).city.get(j).area);
                } else {
                    province_AreaList_c.add("");
                }
                province_AreaList.add(province_AreaList_c);//添加该省所有地区数据
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Hides the soft keyboard for rootDesignerRegister before the picker is built and shown.
     */
    private void showPickerView() {
        PhoneInfoUtil.hideKeyBoard(this, rootDesignerRegister);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String sheng = options1Items.get(options1).name;
                String shi = options2Items.get(options1).get(options2);
                String xian = options3Items.get(options1).get(options2).get(options3);

                // Only the chosen city's name is written to the field, and that text is what
                // submitMsg sends as designerCity.
                dr_city_edit.setText(options2Items.get(options1).get(options2));

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Only the first two lists are passed, so the picker shows province and city only.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Checks name, phone, code, WeChat id, city and email in that order, stopping at the first
     * empty one with a toast. Only the city is trimmed, so a value made only of spaces passes in
     * the other fields. Company, company address and introduction are optional and are sent even
     * when empty.
     */
    private void submitMsg() {
        String name = nameET.getText().toString();
        if ("".equals(name)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        String phone = phoneNumET.getText().toString();
        if ("".equals(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        String code = phoneCodeET.getText().toString();
        if ("".equals(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        String wechat = wechatET.getText().toString();
        if ("".equals(wechat)) {
            ToastUtils.show("请输入微信号");
            return;
        }
        String trimcity = dr_city_edit.getText().toString().trim();
        if ("".equals(trimcity)) {
            ToastUtils.show("请选择所在地");
            return;
        }
        String email = emailET.getText().toString();
        if ("".equals(email)) {
            ToastUtils.show("请输入邮箱");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", nameET.getText().toString());
        map.put("mobile", phoneNumET.getText().toString());
        map.put("code", code);
        map.put("wx", wechatET.getText().toString());
        map.put("email", emailET.getText().toString());
        map.put("company", companyET.getText().toString());
        map.put("companyAddress", companyAddressET.getText().toString());
        map.put("introduction", selfIntroET.getText().toString());
        map.put("designerCity", dr_city_edit.getText().toString().trim());
        // userID picks the presenter: edit when a record was loaded, register otherwise. userID
        // itself is not added to the map.
        if (userID != -1) {
            setDesignerInfoPre.setDesignerInfo(map);
        } else {
            registerDesignerPre.registerDesigner(map);
        }
    }

    /**
     * The countdown starts before the request is made, so the button is locked even if the code
     * request fails.
     */
    private void sendCode() {
        String phone = phoneNumET.getText().toString();
        if ("".equals(phone)) {
            ToastUtils.show("请输入手机号");
        } else {
            countDown();
            HashMap<String, String> map = new HashMap<>();
            map.put("mobileNo", phone);
            getCodePre.getCode(map);
        }
    }

    private void countDown() {
        // Runs 60 000 ms in steps of 1 000 ms. onTick shows the whole seconds left (for example,
        // 59 000 ms left shows "59s") and keeps the button disabled until onFinish re-enables it
        // with a retry label.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                sendCodeTV.setEnabled(false);
                String time = (l / 1000) + "s";
                sendCodeTV.setText(time);
                sendCodeTV.setClickable(false);
                sendCodeTV.setEnabled(false);
            }

            @Override
            public void onFinish() {
                sendCodeTV.setEnabled(true);
                sendCodeTV.setText("重新获取");
                sendCodeTV.setClickable(true);
            }
        }.start();
    }

    /**
     * Posts UserInfoChangeEvent on the default EventBus, then closes the page;
     * setDesignerInfoSuccess does the same after an edit.
     */
    @Override
    public void registerDesignerSuccess() {
        ToastUtils.show("提交成功");
        EventBus.getDefault().post(new UserInfoChangeEvent());
        finish();
    }

    @Override
    public void getCodeSuccess() {
        ToastUtils.show("验证码已发送");
    }

    @Override
    public void getDesignerInfoSuccess(DesignerInfoBean.DataBean dataBean) {
        nameET.setText(dataBean.getName());
        phoneNumET.setText(dataBean.getMobile());
        wechatET.setText(dataBean.getWx());
        emailET.setText(dataBean.getEmail());
        companyET.setText(dataBean.getCompany());
        companyAddressET.setText(dataBean.getCompanyAddress());
        selfIntroET.setText(dataBean.getIntroduction());
        dr_city_edit.setText(dataBean.getDesignerCity());
    }

    @Override
    public void setDesignerInfoSuccess() {
        ToastUtils.show("提交成功");
        EventBus.getDefault().post(new UserInfoChangeEvent());
        finish();
    }

    /**
     * Shared by all four presenters. It only shows the message, so a failed code request leaves
     * the countdown running.
     */
    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
