/*
 * Shows one challenge to the person viewing it: a swipeable pager of its pictures and videos, the
 * publisher with a follow toggle, a horizontal list of submitted entries with a position counter,
 * and a preview of up to two comments. initView prepares the two lists, and initData reads chaId
 * from the intent and asks the detail presenter for data. The getDetailSuccess callback fills
 * every section and only then requests comments, so comments load only after a successful detail
 * load. Clicks go to presenters or child screens, and onActivityResult reloads comments or the
 * detail based on request and result codes.
 */
package com.jason.spread.mvp.view.activity.challenge;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.spread.R;
import com.jason.spread.adapter.ChaCommentAdapter;
import com.jason.spread.adapter.ChaDetailTakeAdapter;
import com.jason.spread.bean.ChallengeDetailBean;
import com.jason.spread.bean.CommentBean;
import com.jason.spread.bean.IssueCornerTypeBean;
import com.jason.spread.custom.MyScrollView;
import com.jason.spread.event.IssueChaEvent;
import com.jason.spread.mvp.presenter.ChallengeDetailPre;
import com.jason.spread.mvp.presenter.CommentPre;
import com.jason.spread.mvp.presenter.impl.ChallengeDetailPreImpl;
import com.jason.spread.mvp.presenter.impl.CommentPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.ChallengeDetailImpl;
import com.jason.spread.mvp.view.impl.CommentImpl;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the detail, follow and comment callbacks from the two presenters through the view
 * interfaces it implements.
 */
public class ChallengeDetailForSourceActivity extends BaseActivity implements ChallengeDetailImpl, CommentImpl {
    @BindView(R.id.cha_detail_view)
    ViewPager chaDetailView;
    @BindView(R.id.cha_detail_source_head)
    CircleImageView chaDetailSourceHead;
    @BindView(R.id.cha_detail_source_name)
    TextView chaDetailSourceName;
    @BindView(R.id.root_challenge_detail_source)
    LinearLayout rootChallengeDetailSource;
    @BindView(R.id.cha_detail_source_care)
    TextView chaDetailSourceCare;
    @BindView(R.id.cha_detail_source_title)
    TextView chaDetailSourceTitle;
    @BindView(R.id.cha_detail_source_desc)
    TextView chaDetailSourceDesc;
    @BindView(R.id.cha_detail_source_time)
    TextView chaDetailSourceTime;
    @BindView(R.id.cha_detail_take_num)
    TextView chaDetailTakeNum;
    @BindView(R.id.cha_detail_take_recycle)
    RecyclerView chaDetailTakeRecycle;
    @BindView(R.id.cha_detail_comment_title)
    TextView chaDetailCommentTitle;
    @BindView(R.id.cha_detail_comment_recycle)
    RecyclerView chaDetailCommentRecycle;
    @BindView(R.id.cha_detail_comment_see_all)
    TextView ChaDetailCommentSeeAll;
    @BindView(R.id.cha_detail_comment_input)
    TextView chaDetailCommentInput;
    @BindView(R.id.cha_detail_scroll)
    MyScrollView chaDetailScroll;
    @BindView(R.id.cha_detail_comment_ll)
    LinearLayout chaDetailCommentLL;
    @BindView(R.id.cha_detail_appraise)
    LinearLayout chaDetailAppraise;
    @BindView(R.id.cha_detail_just_now)
    ImageView chaDetailJustNow;
    @BindView(R.id.cha_detail_just_now_parent)
    LinearLayout chaDetailJustNowParent;

    /**
     * Both presenters are created lazily in initData and kept for the life of the activity, so
     * later clicks and reloads reuse them.
     */
    private ChallengeDetailPreImpl challengeDetailPre;
    private CommentPreImpl commentPre;
    /**
     * Challenge id from the intent, 0 when absent; it is passed to every presenter call and to
     * each child screen opened from here.
     */
    private int chaId;
    /**
     * Publisher's user id, set from the detail response and sent with follow and unfollow
     * requests.
     */
    private int userId;
    /**
     * Current follow state; the follow button reads it to pick care or cancelCare, and the success
     * callbacks flip it.
     */
    private boolean isCare;
    /**
     * Number of submitted entries, used as the denominator of the "x/N" counter above the entry
     * list.
     */
    private int takeNum;

    /**
     * Holds one prebuilt page view per media item; initViewPager fills it and ImgPager serves from
     * it, so the two must stay in step.
     */
    private final List<View> pagerViewList = new ArrayList<>();
    /**
     * Refilled from each detail response; the clear before addAll keeps a reload from duplicating
     * media.
     */
    private final List<String> picList = new ArrayList<>();
    private final List<ChallengeDetailBean.DataBean.VideoResponseListBeanX> videoList = new ArrayList<>();

    private final boolean isShowComment=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_challenge_detail_for_source;
    }

    @Override
    protected void initView() {
        // Installs the shared title bar with the "challenge details" title on the root layout.
        new CommonTitleUtil(rootChallengeDetailSource)
                .setTitle(ChallengeDetailForSourceActivity.this, "挑战详情", true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Entries scroll sideways, one card after another.
        chaDetailTakeRecycle.setLayoutManager(manager);

        final int itemWidth = PhoneInfoUtil.dp2px(325);
        // Keeps the "x/N" counter in step with the entry list while it scrolls.
        chaDetailTakeRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The counter shows the first visible entry, 1-based: first visible position 2
                // gives "3/N".
                int i = manager.findFirstVisibleItemPosition();
                chaDetailTakeNum.setText((i + 1) + "/" + takeNum);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When scrolling stops at the end, the first visible item can still be short of
                // the last one, so the counter is forced to "N/N". Example with 5 entries:
                // positions 3 and 4 visible gives "4/5" from onScrolled, but the last fully
                // visible is 4 = 5 - 1, so it becomes "5/5".
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == (layoutManager.getItemCount() - 1)) {
                        chaDetailTakeNum.setText(takeNum + "/" + takeNum);
                    }
                }
            }
        });

        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(this);
        commentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chaDetailCommentRecycle.setLayoutManager(commentLayoutManager);
        // Nested scrolling is turned off so the comment list does not scroll on its own inside the
        // outer scroll view.
        chaDetailCommentRecycle.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        chaId = intent.getIntExtra("chaId", 0);

        if (challengeDetailPre == null) {
            challengeDetailPre = new ChallengeDetailPre(this);
        }
        // The request returns through getDetailSuccess or failed.
        challengeDetailPre.getDetail(chaId);
        if (commentPre == null) {
            commentPre = new CommentPre(this);
        }

        //判断是否是本人，本人才显示评价入口
        boolean isSelf = getIntent().getBooleanExtra("isSelf", false);
        // Provisional visibility from the caller's flag; getDetailSuccess replaces it with the
        // full rule once the detail arrives.
        chaDetailAppraise.setVisibility(isSelf ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds one RelativeLayout per media item: a cropped cover image filling the page, a centered
     * play icon, and a white "i/size" label at bottom end. Three items give labels 1/3, 2/3 and
     * 3/3. A fresh adapter is set at the end so the pager picks up the rebuilt list.
     */
    private void initViewPager(final List<IssueCornerTypeBean> list) {
        // Cleared first so a repeat detail load replaces the pages instead of appending to them.
        pagerViewList.clear();
        for (int i = 0; i < list.size(); i++) {
            RelativeLayout.LayoutParams imageLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(imageLp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.load(list.get(i).getPath(), imageView);


            RelativeLayout.LayoutParams playLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            playLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            ImageView playIcon = new ImageView(this);
            playIcon.setLayoutParams(playLp);
            playIcon.setImageResource(R.drawable.icon_play);
            // Type 1 marks a video in getDetailSuccess; pictures are type 0 and get no visible
            // play icon.
            if (list.get(i).getType() != 1) {
                playIcon.setVisibility(View.GONE);
            }
            // Copies the loop index into a final local so the click listener opens the video of
            // its own page.
            final int finalI = i;
            playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //播放视频
                    startActivity(new Intent(ChallengeDetailForSourceActivity.this, VideoPlayActivity.class)
                            .putExtra("video_path", list.get(finalI).getVideoPath())
                    );
                }
            });

            RelativeLayout.LayoutParams indexLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            indexLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            indexLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            indexLp.setMargins(0, 0, PhoneInfoUtil.dp2px(20), PhoneInfoUtil.dp2px(10));
            TextView textView = new TextView(this);
            textView.setTextSize(12);
            textView.setText((i + 1) + "/" + list.size());
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setLayoutParams(indexLp);


            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            relativeLayout.addView(imageView);
            relativeLayout.addView(playIcon);
            relativeLayout.addView(textView);

            pagerViewList.add(relativeLayout);
        }
        chaDetailView.setAdapter(new ImgPager());
    }

    @Override
    public void getDetailSuccess(final ChallengeDetailBean.DataBean data) {
        picList.clear();
        videoList.clear();
        picList.addAll(data.getPicUrlsList());
        videoList.addAll(data.getVideoResponseList());
        List<IssueCornerTypeBean> list = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            IssueCornerTypeBean bean = new IssueCornerTypeBean();
            bean.setPath(picList.get(i));
            bean.setType(0);
            list.add(bean);
        }
        for (int i = 0; i < videoList.size(); i++) {
            IssueCornerTypeBean bean = new IssueCornerTypeBean();
            // A video's cover is the last URL in its image URL list.
            bean.setPath(videoList.get(i).getVideoImageUrls().get(videoList.get(i).getVideoImageUrls().size() - 1));
            bean.setType(1);
            bean.setVideoPath(videoList.get(i).getVideoUrl());
            list.add(bean);
        }

        initViewPager(list);


        GlideUtil.load(data.getHeadUrl(), chaDetailSourceHead);
        chaDetailSourceName.setText(data.getNickName());

        isCare = data.isIsFocused();
        userId = data.getUserId();
        chaDetailSourceCare.setVisibility(View.VISIBLE);
        // The label text follows isCare, and the follow callbacks later change the same text.
        chaDetailSourceCare.setText(isCare ? "- 已关注" : "+ 关注");
        chaDetailSourceTitle.setText(data.getTitle());
        chaDetailSourceDesc.setText(data.getDescription());
        chaDetailSourceTime.setText("发布于" + data.getCreatedTime());

        takeNum = data.getDesignerChallengeLogResponseList().size();
        // Shows "1/N" when there are entries and "0/0" when there are none, so the counter never
        // reads "1/0".
        chaDetailTakeNum.setText((takeNum == 0 ? 0 : 1) + "/" + takeNum);
        ChaDetailTakeAdapter takeAdapter = new ChaDetailTakeAdapter(R.layout.item_cha_detail_take, data.getDesignerChallengeLogResponseList());
        takeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The full entry list goes to the entry screen through a static field on DBUtil,
                // not the intent; only the tapped position travels as an extra.
                DBUtil.CHALLENGE_TAKE_DETAIL_LIST = data.getDesignerChallengeLogResponseList();
                startActivity(new Intent(ChallengeDetailForSourceActivity.this, ChallengeDetailForTakeActivity.class)
                        .putExtra("currentPos", position));
            }
        });
        chaDetailTakeRecycle.setAdapter(takeAdapter);

        //只有在挑战未结束&&挑战者为本人&&提交挑战稿不少于3个 才能评价
        //否则，都不可以
        chaDetailAppraise.setVisibility((data.isSelf() && !data.isOver() && takeNum >= 3) ? View.VISIBLE : View.GONE);

        // Comments are requested only here and in later refreshes, after the detail has loaded.
        commentPre.getCommentList("挑战", chaId);

        HashMap<String, String> map = new HashMap<>();
        // Records a page event carrying the challenge's money amount and the publisher's user id
        // as strings.
        map.put("ChallengeDetails_price", String.valueOf(data.getMoney()));
        map.put("ChallengeDetails_id", String.valueOf(data.getUserId()));
        MobclickAgent.onEvent(ChallengeDetailForSourceActivity.this, "ChallengeDetails_Page", map);
    }

    @Override
    public void careSuccess() {
        ToastUtils.show("关注成功");
        // Flipping the flag makes the next tap on the button call cancelCare.
        isCare = true;
        chaDetailSourceCare.setText("- 已关注");
    }

    @Override
    public void cancelCareSuccess() {
        ToastUtils.show("取消关注");
        isCare = false;
        chaDetailSourceCare.setText("+ 关注");
    }

    @Override
    public void getCommentSuccess(CommentBean.DataBean data) {
        ChaDetailCommentSeeAll.setVisibility(View.VISIBLE);
        if (data.getTotalSize() == 0) {
            ChaDetailCommentSeeAll.setVisibility(View.GONE);
            chaDetailCommentTitle.setText("全部0条评论");
        } else {
            chaDetailCommentTitle.setText("全部" + data.getResultList().get(0).getCommentNo() + "条评论");
            ChaDetailCommentSeeAll.setText("查看全部" + data.getResultList().get(0).getCommentNo() + "条评论");

            List<CommentBean.DataBean.ResultListBean> list = data.getResultList();
            List<CommentBean.DataBean.ResultListBean> previewList =
                    list.size() > 2 ? list.subList(0, 2) : list;
            ChaCommentAdapter commentAdapter = new ChaCommentAdapter(R.layout.item_cha_comment, previewList);
            chaDetailCommentRecycle.setAdapter(commentAdapter);
        }


    }

    @Override
    public void sendCommentSuccess() {
        ToastUtils.show("发送成功");
        chaDetailCommentInput.setText("");
        // Reloads the comment preview, then posts IssueChaEvent so EventBus subscribers elsewhere
        // can refresh.
        commentPre.getCommentList("挑战", chaId);
        EventBus.getDefault().post(new IssueChaEvent());
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @OnClick({R.id.cha_detail_comment_see_all, R.id.cha_detail_source_care, R.id.cha_detail_comment_input, R.id.cha_detail_appraise, R.id.cha_detail_just_now})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cha_detail_source_care:
                if (isCare) {
                    challengeDetailPre.cancelCare(userId);
                } else {
                    challengeDetailPre.care(userId);
                }
                break;
            case R.id.cha_detail_comment_see_all:
            case R.id.cha_detail_comment_input:
                // Both "see all" and the input box open the comment screen with request code 0,
                // which onActivityResult handles.
                startActivityForResult(new Intent(this, CommentActivity.class).putExtra("chaId", chaId), 0);
                break;
            case R.id.cha_detail_appraise:
                startActivityForResult(new Intent(this, ChallengeAppraiseActivity.class).putExtra("chaId", chaId), 0);
                break;
            case R.id.cha_detail_just_now:
                // A non-empty access token counts as logged in. Only then does the participation
                // screen open with request code 1; otherwise the login screen opens with no result
                // expected.
                if (!"".equals(SharedUtil.get(SharedUtil.ACCESS_TOKEN))) {
                    startActivityForResult(new Intent(this, TakeChallengeActivity.class)
                            .putExtra("chaId", chaId), 1);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_CANCELED) {//发送评论
                commentPre.getCommentList("挑战", chaId);
            } else if (resultCode == 1) {//评价成功
                chaDetailAppraise.setVisibility(View.GONE);
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {//参与成功
                challengeDetailPre.getDetail(chaId);
            }
        }
    }

    /**
     * Serves the prebuilt pages from pagerViewList. instantiateItem returns the view itself as the
     * page key, so isViewFromObject can compare by identity.
     */
    class ImgPager extends PagerAdapter {

        @Override
        public int getCount() {
            return pagerViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pagerViewList.get(position));
            return pagerViewList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same prebuilt view that was added, so the page can be added again when
            // it comes back into range.
            container.removeView(pagerViewList.get(position));
        }
    }
}
