/*
 * Shows one question-and-answer entry whose id comes from the launching intent. initData asks the
 * QaDetailPre presenter for the details, and getDetailSuccess fills a media pager, the author
 * header and the list of answers. Follow, like, write-answer and delete actions go through
 * presenters, whose success callbacks either update the header or reload the whole detail.
 * EventBus posts from other screens, the result from the answer screen and a like on an answer all
 * lead to the same getDetail reload, so every refresh rebuilds the pager and the list from
 * scratch. EventBus registration in initView is undone in onDestroy.
 */
package com.jason.spread.mvp.view.activity.corner;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jason.spread.R;
import com.jason.spread.adapter.QaDetailTakeAdapter;
import com.jason.spread.bean.IssueCornerTypeBean;
import com.jason.spread.bean.QaDetailBean;
import com.jason.spread.custom.MyScrollView;
import com.jason.spread.event.DeleteQaEvent;
import com.jason.spread.event.DeleteQaForTakeEvent;
import com.jason.spread.event.IssueQaEvent;
import com.jason.spread.event.ReFreshCornerEvent;
import com.jason.spread.listener.DialogSureListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.presenter.DeleteQaPre;
import com.jason.spread.mvp.presenter.QaDetailPre;
import com.jason.spread.mvp.presenter.impl.QaDetailPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.DeleteCornerImpl;
import com.jason.spread.mvp.view.impl.QaDetailImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.DialogUtils;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements three callback roles: presenter results, the delete request relayed from
 * ShareActivity, and the delete success from DeleteQaPre.
 */
public class QaDetailActivity extends BaseActivity implements QaDetailImpl, ShareActivity.ShareDeleteListener, DeleteCornerImpl {
    @BindView(R.id.cha_detail_view)
    ViewPager chaDetailView;
    @BindView(R.id.cha_detail_source_head)
    CircleImageView chaDetailSourceHead;
    @BindView(R.id.cha_detail_source_name)
    TextView chaDetailSourceName;
    @BindView(R.id.cha_detail_source_care)
    TextView chaDetailSourceCare;
    @BindView(R.id.cha_detail_source_title)
    TextView chaDetailSourceTitle;
    @BindView(R.id.cha_detail_source_desc)
    TextView chaDetailSourceDesc;
    @BindView(R.id.cha_detail_source_time)
    TextView chaDetailSourceTime;
    @BindView(R.id.cha_detail_take_recycle)
    RecyclerView chaDetailTakeRecycle;
    @BindView(R.id.cha_detail_scroll)
    MyScrollView chaDetailScroll;
    @BindView(R.id.root_qa_detail)
    RelativeLayout rootQaDetail;
    @BindView(R.id.qa_detail_write)
    TextView qaDetailWrite;
    @BindView(R.id.qa_detail_like)
    LinearLayout qaDetailLike;
    @BindView(R.id.qa_detail_like_img)
    ImageView qaDetailLikeImg;
    @BindView(R.id.qa_detail_like_num)
    TextView qaDetailLikeNum;
    @BindView(R.id.cha_detail_take_num)
    TextView chaDetailTakeNum;

    /**
     * Answers from the last loaded detail; both the adapter and the id list sent to the answer
     * screen are built from it.
     */
    List<QaDetailBean.DataBean.ExperienceQAVoChildListBean> childData;
    private QaDetailPreImpl qaDetailPre;
    private int qaId;
    /**
     * Page views built by initViewPager and handed out by ImgPager by position; rebuilt on every
     * load.
     */
    private List<View> pagerViewList = new ArrayList<>();
    private int currentTake = 0;
    /**
     * Author of the question; care and cancelCare are sent with this id.
     */
    private int userId;
    private boolean isSelf;
    /**
     * Drives the header follow button: it picks care or cancelCare on click and flips only after
     * the presenter reports success.
     */
    private boolean isCare;
    private String shareImg;
    private String shareTitle;
    private String shareDesc;
    /**
     * Viewing time runs from initView or the latest onResume up to onStop.
     */
    private long startLookTime;
    private long endLookTime;
    /**
     * startRequestTime is set only when the presenter is first created, so the duration reported
     * by each later reload is also counted from that first request.
     */
    private long startRequestTime;
    private long endRequestTime;
    private int takeNum;

    @Override
    protected void initView() {
        startLookTime = System.currentTimeMillis();
        new CommonTitleUtil(rootQaDetail).setTitleWithShare(this, "问答详情", true)
                .setCommonTitleListener(new CommonTitleUtil.CommonTitleListener() {
                    @Override
                    public void onShareClick() {
                        // The share screen gets source 4 for the user's own question and 5
                        // otherwise, plus the id and the share texts and image from the last load;
                        // these are null before the first load finishes.
                        startActivity(new Intent(QaDetailActivity.this, ShareActivity.class)
                                .putExtra("source", isSelf ? 4 : 5)
                                .putExtra("qaId", qaId)
                                .putExtra("shareTitle", shareTitle)
                                .putExtra("shareDesc", shareDesc)
                                .putExtra("shareImg", shareImg));
                    }
                });
        // Without this registration the IssueQaEvent and DeleteQaForTakeEvent reloads never
        // arrive.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        chaDetailTakeRecycle.setLayoutManager(manager);
        // With nested scrolling off, the list does not scroll by itself and moves with the outer
        // scroll view.
        chaDetailTakeRecycle.setNestedScrollingEnabled(false);
        //设置删除回调
        ShareActivity.setShareDeleteListener(this);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is missing.
        qaId = getIntent().getIntExtra("qaId", 0);
        // The guard keeps a single presenter if initData runs again.
        if (qaDetailPre == null) {
            startRequestTime = System.currentTimeMillis();
            qaDetailPre = new QaDetailPre(this);
        }
        qaDetailPre.getDetail(qaId);
    }


    /**
     * Builds one page per entry from three views: a center-cropped image, a centered play icon
     * shown only for type 1, and a counter at the bottom end. For example, with three entries the
     * second page reads 2/3.
     */
    private void initViewPager(final List<IssueCornerTypeBean> list) {
        chaDetailView.setAdapter(null); // detaches the pages of the last load, then they are dropped
        // Old views are dropped so pages from a previous load do not pile up behind the new ones.
        pagerViewList.clear();
        // With an empty list the pager keeps its previous visibility and gets an adapter with zero
        // pages.
        if (list.size() > 0)
            chaDetailView.setVisibility(View.VISIBLE);
        for (int i = 0; i < list.size(); i++) {
            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView img = new ImageView(this);
            img.setLayoutParams(relParam);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.load(list.get(i).getPath(), img);
            //配置播放键
            RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            playParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ImageView playImg = new ImageView(this);
            playImg.setLayoutParams(playParams);
            playImg.setImageResource(R.drawable.icon_play);
            // For non-video entries the play icon stays attached but hidden, so its click handler
            // cannot be reached.
            if (list.get(i).getType() != 1) {
                playImg.setVisibility(View.GONE);
            }
            // A copy of i lets each click listener read the entry for its own page.
            final int finalI = i;
            playImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(QaDetailActivity.this, VideoPlayActivity.class)
                            .putExtra("video_path", list.get(finalI).getVideoPath()));
                }
            });
            //配置角标
            RelativeLayout.LayoutParams flagParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flagParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            flagParam.addRule(RelativeLayout.ALIGN_PARENT_END);
            flagParam.setMargins(0, 0, PhoneInfoUtil.dp2px(20), PhoneInfoUtil.dp2px(10));
            TextView flagTv = new TextView(this);
            flagTv.setTextSize(12);
            flagTv.setText((i + 1) + "/" + list.size());
            flagTv.setTextColor(Color.parseColor("#FFFFFF"));
            flagTv.setLayoutParams(flagParam);
            //合成
            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            relativeLayout.addView(img);
            relativeLayout.addView(playImg);
            relativeLayout.addView(flagTv);
            pagerViewList.add(relativeLayout);
        }
        // The adapter is set only after all pages exist, because ImgPager reads pagerViewList
        // directly.
        chaDetailView.setAdapter(new ImgPager());
    }


    @Override
    public void getDetailSuccess(QaDetailBean.DataBean bean) {
        // An empty main list makes this method show a toast and close the screen before anything
        // else is read.
        if (bean.getExperienceQAVoList().size() == 0) {
            ToastUtils.show("角落已删除");
            finish();
            return;
        }
        childData = bean.getExperienceQAVoChildList();
        List<QaDetailBean.DataBean.ExperienceQAVoListBean> experienceQAVoList = bean.getExperienceQAVoList();
        // The first element is treated as the question itself.
        QaDetailBean.DataBean.ExperienceQAVoListBean mainQa = experienceQAVoList.get(0);
        List<String> imgList = mainQa.getQaPicUrlList();
        List<String> videoList = mainQa.getQaVideoUrlList();
        List<IssueCornerTypeBean> mainPagerData = new ArrayList<>();
        // Images come first, then videos. For example, two pictures and one video give three
        // pages, with the video at index 2 showing its play icon.
        for (int i = 0; i < imgList.size(); i++) {
            IssueCornerTypeBean cornerBean = new IssueCornerTypeBean();
            cornerBean.setPath(imgList.get(i));
            cornerBean.setType(0);
            mainPagerData.add(cornerBean);
        }
        for (int i = 0; i < videoList.size(); i++) {
            IssueCornerTypeBean cornerBean = new IssueCornerTypeBean();
            // Every video page takes its cover from the first element of the video image list;
            // type 1 marks it for the play icon.
            cornerBean.setPath(mainQa.getVideoImageUrlList().get(0));
            cornerBean.setType(1);
            cornerBean.setVideoPath(videoList.get(i));
            mainPagerData.add(cornerBean);
        }
        initViewPager(mainPagerData);
        // When there are no pages, shareImg keeps whatever the previous load set.
        if (mainPagerData.size() > 0)
            shareImg = mainPagerData.get(0).getPath();
        shareTitle = mainQa.getTitle();
        shareDesc = mainQa.getQaDesc();


        GlideUtil.load(mainQa.getUserHeadUrl(), chaDetailSourceHead);
        chaDetailSourceName.setText(mainQa.getUserName());
        isSelf = mainQa.isSelf();
        isCare = mainQa.isAttentionStatus();
        userId = mainQa.getUserId();
        chaDetailSourceCare.setVisibility(View.VISIBLE);
        chaDetailSourceCare.setText(isCare ? "- 已关注" : "+ 关注");
        chaDetailSourceTitle.setText(mainQa.getTitle());
        chaDetailSourceDesc.setText(mainQa.getQaDesc());
        // Keeps the five characters at indices 5 through 9 of the creation time string.
        String createTime = mainQa.getCreateTime().substring(5, 10);
        chaDetailSourceTime.setText(MessageFormat.format("发布于{0}", createTime));
        takeNum = childData.size();
        chaDetailTakeNum.setText(MessageFormat.format("全部{0}个回答", bean.getExperienceQAVoChildList().size()));

        QaDetailTakeAdapter adapter = new QaDetailTakeAdapter(R.layout.item_qa_detail_take, childData);
        // Ids are listed in the same order as the adapter rows, so the clicked position indexes
        // the JSON array passed to the answer screen.
        final List<String> ids = new ArrayList<>();
        for (int i = 0; i < childData.size(); i++) {
            ids.add(String.valueOf(childData.get(i).getId()));
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // onActivityResult checks for request code 0 to reload after the answer screen
                // closes.
                startActivityForResult(new Intent(QaDetailActivity.this, QaDetailForTakeActivity.class)
                        .putExtra("aId", new Gson().toJson(ids))
                        .putExtra("pos", position), 0);
            }
        });
        adapter.setObjectListener(new ObjectListener() {
            @Override
            public void success(Object o) {
                // The adapter delivers an answer id as an Integer; admireSuccess then reloads the
                // whole detail.
                qaDetailPre.admire((Integer) o, "问答");
            }

            @Override
            public void failed(String msg) {

            }
        });
        chaDetailTakeRecycle.setAdapter(adapter);
        qaDetailLikeNum.setText(String.valueOf(mainQa.getQaVoteCount()));
        qaDetailLikeImg.setImageResource(mainQa.isQaVoteStatus() ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);

        // Sends the request duration to MobclickAgent together with the stored user id.
        endRequestTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        map.put("CornerQACorner_id", SharedUtil.get(SharedUtil.MY_USER_ID));
        map.put("CornerQADetails_duration", String.valueOf((endRequestTime - startRequestTime)));
        MobclickAgent.onEvent(this, "CornerQADetails_Page", map);
    }

    @Override
    public void careSuccess() {
        ToastUtils.show("关注成功");
        isCare = true;
        chaDetailSourceCare.setText("- 已关注");
        // The same refresh event is posted after follow changes and after likes, so subscribers
        // refresh.
        EventBus.getDefault().post(new ReFreshCornerEvent(1));
    }

    @Override
    public void cancelCareSuccess() {
        ToastUtils.show("取消关注");
        isCare = false;
        chaDetailSourceCare.setText("+ 关注");
        EventBus.getDefault().post(new ReFreshCornerEvent(1));
    }


    @Override
    public void admireSuccess() {
        // Like state and count return only through this reload; the header is not updated locally.
        qaDetailPre.getDetail(qaId);
        EventBus.getDefault().post(new ReFreshCornerEvent(1));
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @OnClick({R.id.cha_detail_source_care, R.id.qa_detail_write, R.id.qa_detail_like})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cha_detail_source_care:
                // isCare changes only in the success callbacks, so a failed request leaves the
                // button as it was.
                if (isCare) {
                    qaDetailPre.cancelCare(userId);
                } else {
                    qaDetailPre.care(userId);
                }
                break;
            case R.id.qa_detail_like:
                // Likes the question itself, unlike the answer likes that come from the adapter
                // listener.
                qaDetailPre.admire(qaId, "问答");
                break;
            case R.id.qa_detail_write:
                // When the stored access token is empty, the login screen opens instead. Otherwise
                // a click event is logged and the answer editor opens with the question id and the
                // typeId passed through from this screen's intent.
                if ("".equals(SharedUtil.get(SharedUtil.ACCESS_TOKEN))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("Answer_id", String.valueOf(qaId));
                    MobclickAgent.onEvent(this, "Answer_Click", map);
                    startActivity(new Intent(this, IssueQaActivity.class)
                            .putExtra("qId", qaId)
                            .putExtra("typeId", getIntent().getStringExtra("typeId")));
                }
                break;
        }
    }


    /**
     * Both events trigger a full reload so that new or deleted answers appear.
     */
    @Subscribe
    public void onIssueQaEvent(IssueQaEvent event) {
        qaDetailPre.getDetail(qaId);
    }

    @Subscribe
    public void onDeleteEvent(DeleteQaForTakeEvent event) {
        qaDetailPre.getDetail(qaId);
    }


    /**
     * Deletion is sent only after the user confirms. The result arrives in deleteCornerSuccess
     * because this activity is passed as the DeleteCornerImpl.
     */
    @Override
    public void onDeleteClick() {
        new DialogUtils.Build(getString(R.string.is_sure_delete), this)
                .setCancelable(true)
                .setType(DialogUtils.Type.TYPE_SURE_AND_DISMISS)
                .setSureListener(new DialogSureListener() {
                    @Override
                    public void ok() {
                        DeleteQaPre deleteQaPre = new DeleteQaPre(QaDetailActivity.this);
                        deleteQaPre.deleteQa(qaId);
                    }
                }).show();
    }

    @Override
    public void deleteCornerSuccess() {
        // DeleteQaEvent informs other subscribers before this screen closes.
        EventBus.getDefault().post(new DeleteQaEvent());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting the timer here logs each resume-to-stop span separately.
        startLookTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        endLookTime = System.currentTimeMillis();
        // Logs the span since the last onResume as a string event value.
        MobclickAgent.onEvent(this, "CornerQADetails_duration", String.valueOf(endLookTime - startLookTime));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, used by the answer item click, triggers a reload; resultCode is not
        // checked.
        if (requestCode == 0) {
            qaDetailPre.getDetail(qaId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_detail;
    }


    /**
     * Serves the prebuilt views. instantiateItem attaches the view at that position and returns it
     * as the key, so isViewFromObject compares by identity and destroyItem only detaches it.
     */
    class ImgPager extends PagerAdapter {
        @Override
        public int getCount() {
            return pagerViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pagerViewList.get(position));
            return pagerViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pagerViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
