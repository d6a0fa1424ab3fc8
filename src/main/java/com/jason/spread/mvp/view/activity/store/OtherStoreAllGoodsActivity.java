/*
 * Lists every product of one shop in a two-column staggered grid and opens GoodsDetailActivity for
 * a tapped item. initView sets the title and the grid layout. initData reads the shopId extra and
 * asks StoreHomePre for that shop's goods, and the presenter replies through getGoodsInfoSuccess.
 * Of the StoreHomeImpl callbacks, only the goods one changes the screen here; the others, failed
 * included, do nothing.
 */
package com.jason.spread.mvp.view.activity.store;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.spread.R;
import com.jason.spread.adapter.OshTypeOneAdapter;
import com.jason.spread.bean.StoreDecorateBean;
import com.jason.spread.bean.StoreDesignerInfoBean;
import com.jason.spread.bean.StoreGoodsBean;
import com.jason.spread.mvp.presenter.StoreHomePre;
import com.jason.spread.mvp.presenter.impl.StoreHomePreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.StoreHomeImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OtherStoreAllGoodsActivity extends BaseActivity implements StoreHomeImpl {

    @BindView(R.id.root_all_goods)
    LinearLayout rootAllGoods;
    @BindView(R.id.osh_goods_recycler)
    RecyclerView oshGoodsRecycler;
    @BindView(R.id.osh_goods_refresh)
    SmartRefreshLayout oshGoodsRefresh;

    /**
     * Collects every list delivered to getGoodsInfoSuccess; item taps look up the product here by
     * position.
     */
    private List<StoreGoodsBean.DataBean> goodsDataList = new ArrayList<>();
    private StoreHomePreImpl storeHomePre;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_store_all_goods;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootAllGoods).setTitle(this,"所有商品",true);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        oshGoodsRecycler.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        storeHomePre = new StoreHomePre(this);
        // Defaults to 0 if the intent has no "shopId" extra. OtherStoreHomeActivity supplies this
        // extra from its see-more link.
        int shopId = getIntent().getIntExtra("shopId",0);
        storeHomePre.getGoodsInfo(shopId);
    }

    @Override
    public void getDesignerInfoSuccess(StoreDesignerInfoBean.DataBean data) {

    }

    @Override
    public void getGoodsInfoSuccess(List<StoreGoodsBean.DataBean> dataList) {
        // On the first delivery, goodsDataList and dataList hold the same items in the same order,
        // so a grid position points to the same product in both.
        goodsDataList.addAll(dataList);
        OshTypeOneAdapter adapter = new OshTypeOneAdapter(R.layout.item_osh_goods,dataList);
        oshGoodsRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped product's sgId under "goodsId", the extra GoodsDetailActivity
                // reads.
                startActivity(new Intent(OtherStoreAllGoodsActivity.this,GoodsDetailActivity.class).putExtra("goodsId",goodsDataList.get(position).getSgId()));
            }
        });
    }

    @Override
    public void getDecorateInfoSuccess(StoreDecorateBean.DataBean data) {

    }

    @Override
    public void failed(String msg) {

    }

}
