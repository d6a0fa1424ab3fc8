/*
 * Shows another user's shop home page, laid out according to the storefront style the server
 * returns. initData reads the "sId" extra and requests both the designer info and the decoration
 * info. The decoration reply stores the owner's user id and the style, loads the background,
 * switches the layout in setView, and also sends the goods request. Goods go either into two
 * featured cards (style 3) or into a two-column grid. Taps open a product, the designer page or
 * the full goods list.
 */
package com.jason.spread.mvp.view.activity.store;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.spread.R;
import com.jason.spread.adapter.OshTypeOneAdapter;
import com.jason.spread.bean.StoreDecorateBean;
import com.jason.spread.bean.StoreDesignerInfoBean;
import com.jason.spread.bean.StoreGoodsBean;
import com.jason.spread.mvp.presenter.StoreHomePre;
import com.jason.spread.mvp.presenter.impl.StoreHomePreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.impl.StoreHomeImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OtherStoreHomeActivity extends BaseActivity implements StoreHomeImpl {
    @BindView(R.id.root_other_store)
    LinearLayout rootOtherStore;
    @BindView(R.id.osh_bg)
    ImageView oshBg;
    @BindView(R.id.osh_type_one_head)
    CircleImageView oshTypeOneHead;
    @BindView(R.id.osh_type_one_name)
    TextView oshTypeOneName;
    @BindView(R.id.osh_type_one_brand)
    TextView oshTypeOneBrand;
    @BindView(R.id.osh_type_two)
    LinearLayout oshTypeTwo;
    @BindView(R.id.osh_type_two_head)
    CircleImageView oshTypeTwoHead;
    @BindView(R.id.osh_type_two_name)
    TextView oshTypeTwoName;
    @BindView(R.id.osh_type_two_brand)
    TextView oshTypeTwoBrand;
    @BindView(R.id.osh_type_three)
    LinearLayout oshTypeThree;
    @BindView(R.id.osh_type_three_head)
    CircleImageView oshTypeThreeHead;
    @BindView(R.id.osh_type_three_name)
    TextView oshTypeThreeName;
    @BindView(R.id.osh_type_three_brand)
    TextView oshTypeThreeBrand;
    @BindView(R.id.osh_type_one)
    LinearLayout oshTypeOne;
    @BindView(R.id.osh_of_three)
    RelativeLayout oshOfThree;
    @BindView(R.id.osh_of_three_rl_1)
    LinearLayout oshOfThreeRl1;
    @BindView(R.id.osh_of_three_iv_1)
    ImageView oshOfThreeIv1;
    @BindView(R.id.osh_of_three_name_1)
    TextView oshOfThreeName1;
    @BindView(R.id.osh_of_three_price_1)
    TextView oshOfThreePrice1;
    @BindView(R.id.osh_of_three_rl_2)
    LinearLayout oshOfThreeRl2;
    @BindView(R.id.osh_of_three_iv_2)
    ImageView oshOfThreeIv2;
    @BindView(R.id.osh_of_three_name_2)
    TextView oshOfThreeName2;
    @BindView(R.id.osh_of_three_price_2)
    TextView oshOfThreePrice2;
    @BindView(R.id.osh_of_three_see_more)
    LinearLayout oshOfThreeSeeMore;
    @BindView(R.id.osh_of_other)
    RelativeLayout oshOfOther;
    @BindView(R.id.osh_goods_recycler)
    RecyclerView oshGoodsRecycler;
    @BindView(R.id.osh_goods_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Every good received so far. The card taps read entries 0 and 1, and the grid taps read by
     * position.
     */
    private List<StoreGoodsBean.DataBean> goodsDataList = new ArrayList<>();
    private StoreHomePreImpl storeHomePre;
    /**
     * Shop id from the "sId" extra. It is sent with all three presenter requests and passed on as
     * "shopId" to the all-goods page.
     */
    private int shopId = 0;
    /**
     * Storefront style from the decoration reply, 0 until that reply arrives. 3 selects the
     * featured cards, 2 the second header, and any other value the first header.
     */
    private int frontId = 0;
    /**
     * Owner's user id from the decoration reply. A head tap before that reply arrives sends 0.
     */
    private int userId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_store_home;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootOtherStore).setTitle(this,"店铺主页",true);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        oshGoodsRecycler.setLayoutManager(manager);
        // Keeps the grid from scrolling on its own, so it scrolls with the page.
        oshGoodsRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        shopId = getIntent().getIntExtra("sId",0);

        storeHomePre = new StoreHomePre(this);
        // These two requests go out together. The goods request is sent later, from the decoration
        // reply, because the layout style comes from that reply.
        storeHomePre.getDesignerInfo(shopId);
        storeHomePre.getDecorateInfo(shopId);

    }

    /**
     * Switches between the featured-cards section and the header-plus-grid section. In the grid
     * case, the refresh layout's top margin leaves room for the header: 13dp for style 1 and 91dp
     * for any other style, so style 2 gets 91dp before dp2px converts it to pixels.
     */
    private void setView(){
        if (frontId==3){
            oshOfThree.setVisibility(View.VISIBLE);
            oshOfOther.setVisibility(View.GONE);
        }else {
            oshOfThree.setVisibility(View.GONE);
            oshOfOther.setVisibility(View.VISIBLE);
            // The cast requires the refresh layout to sit inside a RelativeLayout. The changed
            // params are set back so the new margin takes effect.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)refreshLayout.getLayoutParams();
            layoutParams.topMargin = PhoneInfoUtil.dp2px(frontId == 1 ? 13 : 91);
            refreshLayout.setLayoutParams(layoutParams);

            if (frontId==2){
                oshTypeTwo.setVisibility(View.VISIBLE);
                oshTypeOne.setVisibility(View.GONE);
            }else {
                oshTypeOne.setVisibility(View.VISIBLE);
                oshTypeTwo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getDesignerInfoSuccess(StoreDesignerInfoBean.DataBean data) {
        // All three header variants get the same data, so whichever one setView shows is already
        // filled. A null or empty shop or brand name is shown as an empty string.
        GlideUtil.load(data.getUserHeadurl(),oshTypeOneHead);
        oshTypeOneName.setText(TextUtils.isEmpty(data.getShopName())?"":data.getShopName());
        oshTypeOneBrand.setText("创意家装品牌: "+(TextUtils.isEmpty(data.getBrandName())?"":data.getBrandName()));

        GlideUtil.load(data.getUserHeadurl(),oshTypeTwoHead);
        oshTypeTwoName.setText(TextUtils.isEmpty(data.getShopName())?"":data.getShopName());
        oshTypeTwoBrand.setText("创意家装品牌: "+(TextUtils.isEmpty(data.getBrandName())?"":data.getBrandName()));

        GlideUtil.load(data.getUserHeadurl(),oshTypeThreeHead);
        oshTypeThreeName.setText(TextUtils.isEmpty(data.getShopName())?"":data.getShopName());
        oshTypeThreeBrand.setText("创意家装品牌: "+(TextUtils.isEmpty(data.getBrandName())?"":data.getBrandName()));

    }

    @Override
    public void getGoodsInfoSuccess(List<StoreGoodsBean.DataBean> dataList) {
        goodsDataList.addAll(dataList);
        // Reads frontId, which getDecorateInfoSuccess sets only after sending the goods request.
        // The style is therefore known here only if this reply arrives after that method has
        // returned.
        if (frontId==3){
            // Cards become visible only for items that exist: one item fills card 1, two or more
            // fill both, and any further items are not shown in this layout.
            if (dataList.size()>0){
                oshOfThreeRl1.setVisibility(View.VISIBLE);
                StoreGoodsBean.DataBean data1 = dataList.get(0);
                // Each card shows the item's first head image, so a displayed item needs at least
                // one head URL.
                GlideUtil.load(data1.getHeadUrlList().get(0),oshOfThreeIv1);
                oshOfThreeName1.setText(TextUtils.isEmpty(data1.getTitle())?"":data1.getTitle());
                // The price is prefixed with "¥ ", so a custom price of 99 reads "¥ 99".
                oshOfThreePrice1.setText("¥ "+data1.getCustomPrice());
            }

            if (dataList.size()>1){
                oshOfThreeRl2.setVisibility(View.VISIBLE);
                StoreGoodsBean.DataBean data2 = dataList.get(1);
                GlideUtil.load(data2.getHeadUrlList().get(0),oshOfThreeIv2);
                oshOfThreeName2.setText(TextUtils.isEmpty(data2.getTitle())?"":data2.getTitle());
                oshOfThreePrice2.setText("¥ "+data2.getCustomPrice());
            }

        }else {
            // The adapter shows the list just received, while taps read goodsDataList by position.
            OshTypeOneAdapter adapter = new OshTypeOneAdapter(R.layout.item_osh_goods,dataList);
            oshGoodsRecycler.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    startActivity(new Intent(OtherStoreHomeActivity.this,GoodsDetailActivity.class).putExtra("goodsId",goodsDataList.get(position).getSgId()));
                }
            });
        }
    }

    @Override
    public void getDecorateInfoSuccess(StoreDecorateBean.DataBean data) {
        // Stored for the head taps that open the designer page.
        userId = data.getUserId();
        // Goods are requested only once the decoration info has arrived.
        storeHomePre.getGoodsInfo(shopId);

        GlideUtil.load(data.getStorefrontUrl(),oshBg);
        frontId = data.getStorefrontId();
        // setView runs after frontId is stored, because it branches on that value.
        setView();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @OnClick({R.id.osh_type_one_head, R.id.osh_type_two_head, R.id.osh_type_three_head, R.id.osh_of_three_rl_1, R.id.osh_of_three_rl_2, R.id.osh_of_three_see_more})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.osh_type_one_head:
            case R.id.osh_type_two_head:
            case R.id.osh_type_three_head:
                // Any of the three header avatars opens the designer page, passing the stored
                // userId under the "userID" key.
                startActivity(new Intent(this,DesignerActivity.class).putExtra("userID",userId));
                break;

            case R.id.osh_of_three_rl_1:
                // Card 1 and card 2 are set visible only after goods at index 0 and 1 respectively
                // have been received, so these reads follow that order.
                startActivity(new Intent(this,GoodsDetailActivity.class).putExtra("goodsId",goodsDataList.get(0).getSgId()));
                break;
            case R.id.osh_of_three_rl_2:
                startActivity(new Intent(this,GoodsDetailActivity.class).putExtra("goodsId",goodsDataList.get(1).getSgId()));
                break;
            case R.id.osh_of_three_see_more:
                // Opens the full list under the "shopId" key that OtherStoreAllGoodsActivity
                // reads.
                startActivity(new Intent(this,OtherStoreAllGoodsActivity.class).putExtra("shopId",shopId));
                break;
        }
    }

}
