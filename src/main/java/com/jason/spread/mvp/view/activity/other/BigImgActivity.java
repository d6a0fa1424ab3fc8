/*
 * Shows a full-screen, swipeable gallery of the image addresses passed in the launching Intent,
 * starting at a chosen position, with a caption, a "current/total" counter and left/right arrows.
 * initData builds one page view per address into imgList, and the inner ImgPager hands those same
 * views to the ViewPager. A page-change listener keeps the arrows and counter in step with the
 * selected page. Analytics session calls bracket resume and pause.
 */
package com.jason.spread.mvp.view.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BigImgActivity extends FragmentActivity {

    @BindView(R.id.big_current_index)
    TextView currentIndex;
    @BindView(R.id.big_left_arrow)
    ImageView bigLeftArrow;
    @BindView(R.id.big_right_arrow)
    ImageView bigRightArrow;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.big_intro)
    TextView bigIntro;
    @BindView(R.id.big_close)
    ImageView bigClose;
    /**
     * Page views, one per image, built once in initData and read by ImgPager; an index in this
     * list is the pager position.
     */
    private List<View> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneInfoUtil.setFullScreen(this);
        setContentView(R.layout.activity_big_img);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout; initData relies on these fields being set.
        ButterKnife.bind(this);
        PhoneInfoUtil.transparencyBar(this);

        initData();
    }

    protected void initData() {

        Intent intent = getIntent();
        // The keys "imgList", "pos" and "intro" match the extras ImgListActivity puts; pos falls
        // back to 0 when absent.
        String[] imgArr = intent.getStringArrayExtra("imgList");
        int pos = intent.getIntExtra("pos", 0);
        String intro = intent.getStringExtra("intro");
        for (int i = 0; i < imgArr.length; i++) {
            // Each image sits centred inside a full-size LinearLayout, so a short image is centred
            // in the page instead of sitting at the top.
            LinearLayout linearLayout = new LinearLayout(BigImgActivity.this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            ImageView imageView = new ImageView(BigImgActivity.this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);
            GlideUtil.loadToBitmap(imgArr[i], imageView, 0, 1.0f);
            linearLayout.addView(imageView);

            imgList.add(linearLayout);
        }
        // Initial arrow state is set by hand because the listener below is added only after
        // setCurrentItem and so never sees the first selection. With 5 images and pos 4 the left
        // arrow stays visible, the right is hidden and the counter reads "5/5"; with a single
        // image both arrows are hidden.
        if (pos == 0) {
            bigLeftArrow.setVisibility(View.INVISIBLE);
        }
        if (pos == imgList.size() - 1) {
            bigRightArrow.setVisibility(View.INVISIBLE);
        }
        currentIndex.setText((pos + 1) + "/" + imgList.size());
        // Concatenating with an empty string turns the extra into text, so a missing intro shows
        // as the word null.
        bigIntro.setText(intro + "");

        viewPager.setAdapter(new ImgPager());
        // The current item is set only after the adapter exists, because a pager without an
        // adapter has no pages to select.
        viewPager.setCurrentItem(pos);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Both arrows are first made visible because the previous page may have hidden
                // one; only then is the arrow at an edge hidden again.
                bigLeftArrow.setVisibility(View.VISIBLE);
                bigRightArrow.setVisibility(View.VISIBLE);
                if (i == 0) {
                    bigLeftArrow.setVisibility(View.INVISIBLE);
                }
                if (i == imgList.size() - 1) {
                    bigRightArrow.setVisibility(View.INVISIBLE);
                }
                // The counter is 1-based: page index 2 of 5 shows "3/5".
                currentIndex.setText((i + 1) + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @OnClick({R.id.big_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.big_close:
                finish();
                break;
        }
    }

    /**
     * Serves the prebuilt views from imgList instead of creating new ones, and uses each view
     * itself as the page key, so isViewFromObject is a plain identity check.
     */
    class ImgPager extends PagerAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The stored view is attached and returned as the key; destroyItem only detaches it
            // and leaves it in imgList, so swiping back reuses the view without building it again.
            container.addView(imgList.get(position));
            return imgList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(imgList.get(position));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume paired on each activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
