/*
 * Shows store cards one per page in a vertical pager, and loads them in batches of pageSize from
 * the presenter. Each card has a storefront image, a designer avatar and name, a shop name, a
 * brand name and two counts. The first batch is requested the first time the fragment becomes
 * visible. Each later batch is requested when the user selects the last card of the batches loaded
 * so far. The presenter answers through success or failed, and success turns each result into an
 * inflated card that is appended to viewList, which the adapter shares and shows in order.
 */
package com.jason.spread.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jason.spread.R;
import com.jason.spread.bean.BrandLIstBean;
import com.jason.spread.mvp.presenter.BrandListPre;
import com.jason.spread.mvp.presenter.impl.BrandListPreImpl;
import com.jason.spread.mvp.view.activity.store.OtherStoreHomeActivity;
import com.jason.spread.mvp.view.impl.BrandListImpl;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌风格
 */
public class BrandFragment extends Fragment implements BrandListImpl {

    @BindView(R.id.view_pager)
    VerticalViewPager viewPager;
    Unbinder unbinder;

    private BrandListPreImpl pre;
    private ThisAdapter thisAdapter;

    /**
     * After the first setViewPagerList call this same list is held by ThisAdapter. Cards are only
     * ever appended, so pager positions follow the order in which batches arrived.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Zero-based index of the last batch counted as requested. totalPageNum comes from the latest
     * success response and stays 0 until then.
     */
    private int currentPageNum = 0;
    private int totalPageNum = 0;
    private int pageSize = 3;
    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand, container, false);
        unbinder = ButterKnife.bind(this, view);

        pre = new BrandListPre(this);

        thisAdapter = new ThisAdapter();
        viewPager.setAdapter(thisAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on the last card of the loaded batches. With pageSize 3 and currentPageNum
                // 0 that is position 2, and after the counter moves to 1 it is position 5. The
                // counter advances even when no request follows because currentPageNum has reached
                // totalPageNum.
                if (position == (currentPageNum + 1) * pageSize - 1) {
                    currentPageNum++;
                    if (currentPageNum < totalPageNum) {
                        pre.getBrandList(pageSize, currentPageNum);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Requests batch 0 only on the first visible hint; isFirstLoad stops later visibility
        // changes from reloading. This relies on pre having been created in onCreateView.
        if (isVisibleToUser && isFirstLoad) {
            pre.getBrandList( pageSize , currentPageNum);
            isFirstLoad = false;
        }
    }

    private void setViewPagerList(List<BrandLIstBean.DataBean.ResultListBean> list) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            // Each result gets its own freshly inflated card. It is not attached to a parent here
            // because instantiateItem adds it to the pager later.
            View v = inflater.inflate(R.layout.item_brand_view_pager, null, false);

            TextView designerName = v.findViewById(R.id.designer_name);
            TextView designerIntro = v.findViewById(R.id.designer_intro);
            TextView caseNum = v.findViewById(R.id.case_num);
            TextView productNum = v.findViewById(R.id.product_num);
            TextView brandName = v.findViewById(R.id.brand_name);
            ImageView brandBg = v.findViewById(R.id.brand_bg);
            CircleImageView designerHead = v.findViewById(R.id.designer_head);

            GlideUtil.load(list.get(i).getStorefrontUrl(), brandBg);

            GlideUtil.load(list.get(i).getUserHeadurl(), designerHead);

            designerName.setText(TextUtils.isEmpty(list.get(i).getUserNickName()) ? "" : list.get(i).getUserNickName());
            designerIntro.setText(TextUtils.isEmpty(list.get(i).getShopName()) ? "" : list.get(i).getShopName());
            brandName.setText("创意家装品牌：" + list.get(i).getBrandName());
            caseNum.setText(String.valueOf(list.get(i).getCaseStudyNum()));
            productNum.setText(String.valueOf(list.get(i).getProductNum()));

            viewList.add(v);

            // Copied to a final local so the click listener can read this card's entry later.
            // Tapping the background opens the store home with that entry's shop id as sId.
            int finalI = i;
            brandBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), OtherStoreHomeActivity.class)
                    .putExtra("sId", list.get(finalI).getShopId()));
                }
            });
        }
        // The same growing list is passed on every call, so the adapter count rises by the new
        // batch and the pager redraws.
        thisAdapter.setPagerViewList(viewList);
    }

    /**
     * Pager adapter over prebuilt views. Each page's key object is the view itself, so
     * isViewFromObject is an identity check and instantiate/destroy only attach or detach that
     * view.
     */
    class ThisAdapter extends PagerAdapter {

        private List<View> pagerViewList = new ArrayList<>();

        public void setPagerViewList(List<View> pagerViewList) {
            this.pagerViewList = pagerViewList;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pagerViewList.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pagerViewList.get(position));
            return pagerViewList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(pagerViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    public void success(BrandLIstBean.DataBean bean) {
        // Stored before the cards are built, so the next onPageSelected check compares against the
        // server's page count.
        totalPageNum = bean.getTotalPage();
        setViewPagerList(bean.getResultList());
    }

    @Override
    public void failed(String message) {
        // Step back so selecting the last loaded page again requests the same batch.
        if (currentPageNum > 0) {
            currentPageNum--;
        }
        ToastUtils.show(message);
    }
}
