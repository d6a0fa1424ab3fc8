/*
 * Shows a surplus amount and a list of stream orders loaded by ShopWaterPre, which calls back into
 * getShopWaterSuccess. The deposit view opens DepositActivity for a result. The list is loaded
 * again when that activity ends with result code 17.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.adapter.ShopWaterAdapter;
import com.jason.spread.bean.ShopWaterBean;
import com.jason.spread.mvp.presenter.ShopWaterPre;
import com.jason.spread.mvp.presenter.impl.ShopWaterPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.ShopWaterImpl;
import com.jason.spread.utils.other.CommonTitleUtil;

public class ShopWaterActivity extends BaseActivity implements ShopWaterImpl {
    @BindView(R.id.root_shop_water)
    LinearLayout rootShopWater;
    @BindView(R.id.water_money)
    TextView waterMoney;
    @BindView(R.id.water_deposit)
    TextView waterDeposit;
    @BindView(R.id.water_recycler)
    RecyclerView waterRecycler;

    private ShopWaterPreImpl shopWaterPre;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_water;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootShopWater).setTitle(this,getString(R.string.title_shop_water),true);

    }

    @Override
    protected void initData() {
        // A new presenter is made on each initData, and the first load starts right away.
        shopWaterPre=new ShopWaterPre(this);
        shopWaterPre.getWaterList();
    }

    @OnClick(R.id.water_deposit)
    public void onViewClicked() {
        startActivityForResult(new Intent(this,DepositActivity.class),0);
    }

    @Override
    public void getShopWaterSuccess(ShopWaterBean.DataBean dataBean) {
        waterMoney.setText(String.valueOf(dataBean.getSurplus()));
        // An empty order list leaves the recycler as it was. Otherwise a new adapter and layout
        // manager replace any earlier ones on every successful load.
        if(dataBean.getStreamOrderResponseList().size()>0){
            ShopWaterAdapter waterAdapter=new ShopWaterAdapter(R.layout.item_water,dataBean.getStreamOrderResponseList());
            LinearLayoutManager manager=new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            waterRecycler.setLayoutManager(manager);
            waterRecycler.setAdapter(waterAdapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one used when DepositActivity was started. Any other result
        // code, including a cancel, changes nothing.
        if(requestCode==0&&resultCode==17){
            shopWaterPre.getWaterList();
        }
    }

    @Override
    public void failed(String msg) {

    }
}
