/*
 * Shows one entry of the shared DBUtil.CHALLENGE_TAKE_DETAIL_LIST at a time, starting from the
 * index passed as the "currentPos" intent extra. setCurrentData copies the entry's picture URLs
 * and videos into one page list, rebuilds the ViewPager through the inner ImgPager adapter, and
 * fills in the author's head image, name, description and time. The next button plays an animation
 * on the scroll view, waits 200 ms on the handler, then advances currentPos and calls
 * setCurrentData again. The button is hidden once the last entry is on screen, so the index stops
 * advancing there.
 */
package com.jason.spread.mvp.view.activity.challenge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.bean.ChallengeDetailBean;
import com.jason.spread.bean.IssueCornerTypeBean;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChallengeDetailForTakeActivity extends BaseActivity {

    @BindView(R.id.cha_detail_view)
    ViewPager chaDetailView;
    @BindView(R.id.cha_detail_take_head)
    CircleImageView chaDetailTakeHead;
    @BindView(R.id.cha_detail_take_name)
    TextView chaDetailTakeName;
    @BindView(R.id.cha_detail_take_desc)
    TextView chaDetailTakeDesc;
    @BindView(R.id.cha_detail_take_time)
    TextView chaDetailTakeTime;
    @BindView(R.id.root_challenge_detail_take)
    RelativeLayout rootChallengeDetailTake;
    @BindView(R.id.cha_detail_next)
    ImageView chaDetailNext;
    @BindView(R.id.cha_detail_scroll)
    ScrollView chaDetailScroll;
    /**
     * Index into DBUtil.CHALLENGE_TAKE_DETAIL_LIST for the entry on screen; it is set from the
     * intent and only ever increased by the next button.
     */
    private int currentPos = 0;
    private ImgPager imgPager;
    /**
     * Both lists are reused across entries and cleared at the start of every setCurrentData call,
     * so pages from the previous entry never carry over.
     */
    private List<String> picList = new ArrayList<>();
    private List<ChallengeDetailBean.DataBean.DesignerChallengeLogResponseListBean.VideoResponseListBean> videoList = new ArrayList<>();
    private ChallengeDetailBean.DataBean.DesignerChallengeLogResponseListBean data;
    /**
     * Created with the activity, so its delayed runnables run on the UI thread and may touch views
     * directly.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_challenge_detail_for_take;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootChallengeDetailTake).setTitle(this, "挑战详情", true);
    }

    @Override
    protected void initData() {
        currentPos = getIntent().getIntExtra("currentPos", 0);
        // The next button is made visible only when there are at least two entries and the start
        // index is not the last one. For example, size 3 with position 1 shows it, while position
        // 2 leaves it as the layout defines it.
        if (DBUtil.CHALLENGE_TAKE_DETAIL_LIST.size() > 1) {
            if (currentPos < DBUtil.CHALLENGE_TAKE_DETAIL_LIST.size() - 1) {
                chaDetailNext.setVisibility(View.VISIBLE);
            }
        }
        imgPager = new ImgPager();
        setCurrentData();
    }

    private void setCurrentData() {
        // After an advance reaches the final index, such as 2 in a three-entry list, the button is
        // hidden so no further tap can move past the end.
        if (currentPos >= DBUtil.CHALLENGE_TAKE_DETAIL_LIST.size() - 1) {
            chaDetailNext.setVisibility(View.GONE);
        }
        // currentPos must be a valid index here; the get throws otherwise.
        data = DBUtil.CHALLENGE_TAKE_DETAIL_LIST.get(currentPos);
        picList.clear();
        videoList.clear();
        picList.addAll(data.getPicUrlsList());
        videoList.addAll(data.getVideoResponseList());
        // Pictures go first with type 0, then videos with type 1. Two pictures and one video give
        // pages 1/3 and 2/3 as images and 3/3 as a video.
        List<IssueCornerTypeBean> issueCornerTypeBeans = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            IssueCornerTypeBean bean = new IssueCornerTypeBean();
            bean.setPath(picList.get(i));
            bean.setType(0);
            issueCornerTypeBeans.add(bean);
        }
        for (int i = 0; i < videoList.size(); i++) {
            IssueCornerTypeBean bean = new IssueCornerTypeBean();
            // A video's page image is the last URL in its getVideoImageUrls list, so that list
            // must have at least one element.
            bean.setPath(videoList.get(i).getVideoImageUrls().get(videoList.get(i).getVideoImageUrls().size() - 1));
            bean.setType(1);
            bean.setVideoPath(videoList.get(i).getVideoUrl());
            issueCornerTypeBeans.add(bean);
        }
        initViewPager(issueCornerTypeBeans);
        GlideUtil.load(data.getHeadUrl(), chaDetailTakeHead);
        chaDetailTakeName.setText(data.getNickName());
        chaDetailTakeDesc.setText(data.getDescription());
        // Keeps the characters at indices 5 through 9 of createTime, so the string must be at
        // least 10 characters long.
        chaDetailTakeTime.setText("发布于" + data.getCreateTime().substring(5, 10));
    }

    private void initViewPager(List<IssueCornerTypeBean> list) {
        List<View> pagerViewList = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            // Each page is a full-size RelativeLayout holding a center-cropped image, a centered
            // play icon and a page counter in the bottom-end corner.
            RelativeLayout.LayoutParams imageLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imgShow = new ImageView(this);
            imgShow.setLayoutParams(imageLp);
            imgShow.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.load(list.get(j).getPath(), imgShow);
            RelativeLayout.LayoutParams playLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            playLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            ImageView play = new ImageView(this);
            play.setLayoutParams(playLp);
            play.setImageResource(R.drawable.icon_play);
            // The play icon stays visible only on video pages, so its click handler can fire only
            // for entries that carry a video path.
            if (list.get(j).getType() != 1) {
                play.setVisibility(View.GONE);
            }
            // An effectively final copy of the loop index, needed for capture by the anonymous
            // listener below.
            int finalJ = j;
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ChallengeDetailForTakeActivity.this, VideoPlayActivity.class).putExtra("video_path", list.get(finalJ).getVideoPath()));
                }
            });
            RelativeLayout.LayoutParams indexLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            indexLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            indexLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            // Insets the counter 20 dp from the end edge and 10 dp from the bottom, converted to
            // pixels for the current screen.
            indexLp.setMargins(0, 0, PhoneInfoUtil.dp2px(20), PhoneInfoUtil.dp2px(10));
            TextView indicate = new TextView(this);
            indicate.setTextSize(12);
            indicate.setText((j + 1) + "/" + list.size());
            indicate.setTextColor(Color.parseColor("#FFFFFF"));
            indicate.setLayoutParams(indexLp);

            RelativeLayout layout = new RelativeLayout(this);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.addView(imgShow);
            layout.addView(play);
            layout.addView(indicate);
            pagerViewList.add(layout);
        }
        // Detaching the adapter first makes the ViewPager drop its current pages. A plain
        // notifyDataSetChanged would keep them, because the default getItemPosition reports every
        // old page as unchanged.
        chaDetailView.setAdapter(null);
        imgPager.setPagerViewList(pagerViewList);
        chaDetailView.setAdapter(imgPager);
    }

    @OnClick(R.id.cha_detail_next)
    public void onViewClicked() {
        // The animation runs during the 200 ms delay, so the content switch happens while the
        // scroll view is still animating.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.take_next);
        chaDetailScroll.startAnimation(animation);
        // Clears any pending advance before posting a new one, so each still-pending tap is
        // replaced rather than added on top.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPos++;
                setCurrentData();
            }
        }, 200);
    }

    /**
     * Serves prebuilt page views. The same View objects are handed to the ViewPager each time, so
     * a page must be removed in destroyItem before it can be added again.
     */
    class ImgPager extends PagerAdapter {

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
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Pages are keyed by the view itself, because instantiateItem returns the view it
            // added.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the stored view for this position to the container and returns that same view
            // as the page key.
            container.addView(pagerViewList.get(position));
            return pagerViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view rather than the passed object; both are the same instance
            // because of instantiateItem.
            container.removeView(pagerViewList.get(position));
        }
    }
}
