/*
 * Form for creating or editing a delivery address. initData reads addressId from the Intent, where
 * 0 means a new address. Otherwise it asks the presenter for the saved address, whose
 * getAddressById callback fills the form, and it shows the delete button. The region comes from a
 * three-level picker built from city.json, which parseData turns into index-aligned province, city
 * and area lists. On success, save and delete both return result code 1001 and close the page, and
 * any failure is shown as a toast.
 */
package com.jason.spread.mvp.view.activity.store;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.spread.R;
import com.jason.spread.bean.AddressDetailBean;
import com.jason.spread.bean.ShengBean;
import com.jason.spread.mvp.presenter.AddAddressPre;
import com.jason.spread.mvp.presenter.impl.AddAddressPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.AddAddressImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加地址页
 */
public class AddAddressActivity extends BaseActivity implements AddAddressImpl {
  @BindView(R.id.add_address_name) EditText addAddressName;
  @BindView(R.id.add_address_phone) EditText addAddressPhone;
  @BindView(R.id.add_address_city_value) TextView addAddressCityValue;
  @BindView(R.id.add_address_city) LinearLayout addAddressCity;
  @BindView(R.id.add_address_desc) EditText addAddressDesc;
  @BindView(R.id.add_address_save) TextView addAddressSave;
  @BindView(R.id.root_add_address) RelativeLayout rootAddAddress;
  @BindView(R.id.add_address_delete) TextView delete;

  /**
   * Created in initData; the save and delete clicks call it directly.
   */
  private AddAddressPreImpl addressPre;
  // 省份
  private List<ShengBean> options1Items = new ArrayList<>();
  // 城市
  private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
  // 地区
  private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
  /**
   * Chosen region as province-city-area; stays empty until the picker or a loaded address sets it,
   * and the save check rejects it while empty.
   */
  private String regionText = "";
  private int addressId = 0;
  private int addressStatus;

  @Override protected int getLayoutId() {
    return R.layout.activity_add_address;
  }

  @Override protected void initView() {
    new CommonTitleUtil(rootAddAddress).setTitle(this, "添加地址", true);
  }

  @Override protected void initData() {
    addressId = getIntent().getIntExtra("addressId", 0);
    if (addressPre == null) addressPre = new AddAddressPre(this);
    if (addressId != 0) {
      addressPre.getAddressById(addressId);
      delete.setVisibility(View.VISIBLE);
    }
    parseData();
  }

  @OnClick({
      R.id.add_address_city, R.id.add_address_save, R.id.add_address_delete
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.add_address_city:
        showCityPickerView();
        break;
      case R.id.add_address_save:
        // Inputs are trimmed, so text of only spaces counts as empty; the checks run in form
        // order, and the first failure shows a toast and stops.
        String name = addAddressName.getText().toString().trim();
        String phone = addAddressPhone.getText().toString().trim();
        String desc = addAddressDesc.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
          ToastUtils.show("请填写收货人姓名");
          return;
        }
        if (TextUtils.isEmpty(phone)) {
          ToastUtils.show("请填写手机号码");
          return;
        }
        if (TextUtils.isEmpty(regionText)) {
          ToastUtils.show("请选择地址");
          return;
        }
        if (TextUtils.isEmpty(desc)) {
          ToastUtils.show("请填写详细地址");
          return;
        }
        // addressId is passed unchanged, which is 0 when the page was opened without one;
        // addressStatus stays 0 unless a loaded address set it.
        addressPre.addAddress(addressId, name, phone, regionText, desc, addressStatus);
        break;
      case R.id.add_address_delete:
        // The delete button is made visible only in initData, and only when addressId is nonzero.
        addressPre.deleteAddress(addressId);
        break;
    }
  }

  private void parseData() {
    String json = PhoneInfoUtil.getJson(this, "city.json");
    Gson gson = new Gson();
    // Gson reads the whole asset into a list of provinces; each province's city names and each
    // city's area names are then copied into the two parallel lists.
    List<ShengBean> data = gson.fromJson(json, new TypeToken<List<ShengBean>>() {
    }.getType());
    options1Items = data;
    // Example: a province with cities X (areas a, b) and Y (no areas) adds [X, Y] to options2Items
    // and [[a, b], [""]] to options3Items at that province's index.
    for (int i = 0; i < data.size(); i++) {
      ArrayList<String> items = new ArrayList<>();
      ArrayList<ArrayList<String>> areas = new ArrayList<>();
      for (int j = 0; j < data.get(i).city.size(); j++) {
        String cityName = data.get(i).city.get(j).name;
        items.add(cityName);

        ArrayList<String> cityAreas = new ArrayList<>();

        // A city with a null or empty area list gets one empty entry, so the third wheel still has
        // index 0. regionText then ends in "-", e.g. "P-C-".
        if (data.get(i).city.get(j).area == null
            || data.get(i).city.get(j).area.size() == 0) {
          cityAreas.add("");
        } else {
          cityAreas.addAll(data.get(i).city.get(j).area);
        }
        areas.add(cityAreas);
      }
      options2Items.add(items);
      options3Items.add(areas);
    }
  }

  private void showCityPickerView() {
    // Hides the soft keyboard first so it does not cover the picker; a new picker is built on each
    // tap.
    PhoneInfoUtil.hideKeyBoard(this, rootAddAddress);
    OptionsPickerView pvOptions =
        new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

          // Lookups by the three indices work because the lists share indices: 0, 1, 0 gives the
          // first province, its second city and that city's first area.
          @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            regionText = options1Items.get(options1).name
                + "-"
                + options2Items.get(options1).get(option2)
                + "-"
                + options3Items.get(options1).get(option2).get(options3);

            addAddressCityValue.setText(regionText);
            addAddressCityValue.setTextColor(Color.parseColor("#000000"));
          }
        }).setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .build();

    pvOptions.setPicker(options1Items, options2Items, options3Items);
    pvOptions.show();
  }

  @Override public void getAddressById(AddressDetailBean.DataBean data) {
    // Taking regionText from the saved area lets an edited address pass the region check without
    // reopening the picker.
    regionText = data.getArea();
    // Kept so that saving the edited address sends its existing default flag back.
    addressStatus = data.getDefaultAddress();
    addAddressName.setText(data.getUserName());
    addAddressPhone.setText(data.getMobile());
    addAddressCityValue.setText(data.getArea());
    addAddressDesc.setText(data.getAddress());
    addAddressCityValue.setTextColor(Color.parseColor("#000000"));
  }

  @Override public void addAddressSuccess() {
    // Save and delete set the same result code, so the caller cannot tell them apart by the code
    // alone.
    setResult(1001);
    finish();
  }

  @Override public void deleteSuccess() {
    setResult(1001);
    finish();
  }

  @Override public void failed(String msg) {
    // Shows the presenter's message as is.
    ToastUtils.show(msg);
  }
}
