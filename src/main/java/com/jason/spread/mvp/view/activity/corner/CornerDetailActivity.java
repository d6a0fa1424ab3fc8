/*
 * Shows one corner's detail screen: a swipeable gallery of pictures and video covers, the author
 * with a follow toggle, like and share counts, and a preview of at most two comments with a box to
 * post a new one. initData reads cornerId from the intent and asks the detail presenter for data.
 * Its getDetailSuccess callback builds the pager, fills the views and then requests comments, and
 * getCommentSuccess fills the comment preview. Follow, like and comment actions go through
 * presenters, and their success callbacks update local flags and labels, then post a
 * ReFreshCornerEvent on EventBus. Deletion starts from ShareActivity through a static listener, is
 * confirmed in a dialog, then posts DeleteCornerEvent and closes the screen.
 */
package com.jason.spread.mvp.view.activity.corner;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.adapter.ChaCommentAdapter;
import com.jason.spread.bean.CommentBean;
import com.jason.spread.bean.CornerDetailBean;
import com.jason.spread.bean.IssueCornerTypeBean;
import com.jason.spread.custom.MyScrollView;
import com.jason.spread.custom.NoSlideLayoutManager;
import com.jason.spread.event.DeleteCornerEvent;
import com.jason.spread.event.ReFreshCornerEvent;
import com.jason.spread.listener.DialogSureListener;
import com.jason.spread.mvp.presenter.CommentPre;
import com.jason.spread.mvp.presenter.CornerDetailPre;
import com.jason.spread.mvp.presenter.DeleteCornerPre;
import com.jason.spread.mvp.presenter.impl.CommentPreImpl;
import com.jason.spread.mvp.presenter.impl.CornerDetailPreImpl;
import com.jason.spread.mvp.presenter.impl.DeleteCornerPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.challenge.CommentActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.AddShareImpl;
import com.jason.spread.mvp.view.impl.CommentImpl;
import com.jason.spread.mvp.view.impl.CornerDetailImpl;
import com.jason.spread.mvp.view.impl.DeleteCornerImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.DialogUtils;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements several view callback interfaces so the detail, comment and delete presenters all
 * report back to this one activity, and ShareActivity can hand its delete action here.
 */
public class CornerDetailActivity extends BaseActivity implements CornerDetailImpl, CommentImpl,AddShareImpl, DeleteCornerImpl, ShareActivity.ShareDeleteListener {

    @BindView(R.id.root_corner_detail)
    LinearLayout rootCornerDetail;
    @BindView(R.id.corner_detail_scroll)
    MyScrollView cornerDetailScroll;
    @BindView(R.id.corner_detail_view)
    ViewPager cornerDetailView;
    @BindView(R.id.corner_detail_head)
    CircleImageView cornerDetailHead;
    @BindView(R.id.corner_detail_name)
    TextView cornerDetailName;
    @BindView(R.id.corner_detail_care)
    TextView cornerDetailCare;
    @BindView(R.id.corner_detail_title)
    TextView cornerDetailTitle;
    @BindView(R.id.corner_detail_desc)
    TextView cornerDetailDesc;
    @BindView(R.id.corner_detail_time)
    TextView cornerDetailTime;
    @BindView(R.id.corner_detail_admire_img)
    ImageView cornerDetailAdmireImg;
    @BindView(R.id.corner_detail_admire_num)
    TextView cornerDetailAdmireNum;
    @BindView(R.id.corner_detail_admire)
    LinearLayout cornerDetailAdmire;
    @BindView(R.id.corner_detail_share_img)
    ImageView cornerDetailShareImg;
    @BindView(R.id.corner_detail_share_num)
    TextView cornerDetailShareNum;
    @BindView(R.id.corner_detail_share)
    LinearLayout cornerDetailShare;
    @BindView(R.id.corner_detail_placeholder)
    View cornerDetailPlaceholder;
    @BindView(R.id.corner_detail_comment_title)
    TextView cornerDetailCommentTitle;
    @BindView(R.id.corner_detail_comment_see_all)
    TextView cornerDetailCommentSeeAll;
    @BindView(R.id.corner_detail_comment_recycle)
    RecyclerView cornerDetailCommentRecycle;
    @BindView(R.id.corner_detail_comment_input)
    EditText cornerDetailCommentInput;
    @BindView(R.id.corner_detail_comment_send)
    TextView cornerDetailCommentSend;
    @BindView(R.id.corner_detail_comment_ll)
    LinearLayout cornerDetailCommentLl;
    /**
     * Holds one RelativeLayout per gallery page in display order, appended by initViewPager;
     * ImgPager serves pages from it by index.
     */
    private List<View> pagerViewList = new ArrayList<>();
    /**
     * isCare and isPraise start from the server values in getDetailSuccess and are then changed
     * only by the success callbacks; isSelf picks the share source sent from the title bar.
     */
    private boolean isCare, isPraise,isSelf;
    /**
     * Id of the corner's author, set from the detail response and passed to care and cancelCare.
     */
    private int userId;
    /**
     * Read from the intent in initData, falling back to 0 when the extra is absent; every detail,
     * comment, like, share and delete call uses it.
     */
    private int cornerId;
    private CornerDetailPreImpl cornerDetailPre;
    private CommentPreImpl commentPre;
    private DeleteCornerPreImpl deleteCornerPre;
    /**
     * Filled by getDetailSuccess and passed to ShareActivity; shareImg stays null when the corner
     * has no pictures or videos.
     */
    private String shareTitle, shareDesc, shareImg;

    //统计界面
    private long startLookTime,endLookTime;
    /**
     * Bracket the detail request so its round-trip time can be reported in getDetailSuccess.
     */
    private long startRequestTime,endRequestTime;
    private String cornerName;
    /**
     * Both lists are cleared and refilled from each detail response before the gallery items are
     * built from them.
     */
    private List<String> picList = new ArrayList<>();
    private List<CornerDetailBean.DataBean.VideoResponseListBean> videoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {return R.layout.activity_corner_detail;}

    @Override
    protected void initView() {
        // onResume resets this value as well, so onStop measures only from the latest resume.
        startLookTime = System.currentTimeMillis();
        new CommonTitleUtil(rootCornerDetail)
                .setTitleWithShare(this, "角落详情", true)
                .setCommonTitleListener(new CommonTitleUtil.CommonTitleListener() {
                    @Override
                    public void onShareClick() {
                        // The title-bar share sends source 2 for the user's own corner and 3
                        // otherwise, while the bottom share button always sends 3.
                        startActivity(new Intent(CornerDetailActivity.this, ShareActivity.class)
                                .putExtra("source", isSelf ? 2 : 3)
                                .putExtra("cornerId", cornerId)
                                .putExtra("shareTitle", shareTitle)
                                .putExtra("shareDesc", shareDesc)
                                .putExtra("shareImg", shareImg));
                    }
                });

        // Vertical list whose nested scrolling is disabled so it does not take part in nested
        // scrolling with the enclosing MyScrollView.
        NoSlideLayoutManager manager = new NoSlideLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        cornerDetailCommentRecycle.setLayoutManager(manager);
        cornerDetailCommentRecycle.setNestedScrollingEnabled(false);

        // Registered statically so ShareActivity can call onDeleteClick on this activity when the
        // user chooses delete there.
        ShareActivity.setShareDeleteListener(this);
    }

    @Override
    protected void initData() {
        cornerId = getIntent().getIntExtra("cornerId", 0);
        cornerName=getIntent().getStringExtra("cornerName");

        // Presenters are created only once, even if initData runs again.
        if (cornerDetailPre == null) {cornerDetailPre = new CornerDetailPre(this);}
        // Taken just before the request so the measured time covers the whole detail call.
        startRequestTime = System.currentTimeMillis();
        cornerDetailPre.getDetail(cornerId);

        // commentPre has to exist before getDetailSuccess runs, because that callback calls
        // getCommentList on it.
        if (commentPre == null) {commentPre = new CommentPre(this);}
    }

    /**
     * Builds one full-size page per item: a centre-cropped cover image, a centred play button and
     * a bottom-end page label such as "3/5" for the third of five items.
     */
    private void initViewPager(List<IssueCornerTypeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            //背景图
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.load(list.get(i).getPath(), imageView);

            //播放按钮
            RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            playParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ImageView play = new ImageView(this);
            play.setLayoutParams(playParams);
            play.setImageResource(R.drawable.icon_play);
            // Only type 1 items (videos) keep the play button; for pictures it is GONE, so it
            // takes no space and cannot be clicked.
            if (list.get(i).getType() != 1) {play.setVisibility(View.GONE);}
            // Copied into a local so the click listener opens the video of this page, not of the
            // final loop index.
            int index = i;
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(CornerDetailActivity.this, VideoPlayActivity.class)
                            .putExtra("video_path", list.get(index).getVideoPath()));
                }
            });

            //页数
            RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            pageParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            // Margins are given in dp and converted, 20 on the end side and 10 at the bottom.
            pageParams.setMargins(0, 0, PhoneInfoUtil.dp2px(20), PhoneInfoUtil.dp2px(10));
            TextView pageText = new TextView(this);
            pageText.setTextSize(12);
            pageText.setText((i + 1) + "/" + list.size());
            pageText.setTextColor(Color.parseColor("#FFFFFF"));
            pageText.setLayoutParams(pageParams);

            //加入布局中
            RelativeLayout rl = new RelativeLayout(this);
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rl.setLayoutParams(rlParams);
            rl.addView(imageView);
            rl.addView(play);
            rl.addView(pageText);
            pagerViewList.add(rl);
        }
        // The adapter is attached after every page has been added, since getCount reads the list
        // size.
        cornerDetailView.setAdapter(new ImgPager());
    }

    @Override
    public void getDetailSuccess(CornerDetailBean.DataBean dataBean) {
        // Pictures are added first and videos after them, so with two pictures and one video the
        // video is the third page, labelled "3/3".
        picList.clear();
        videoList.clear();
        picList.addAll(dataBean.getPicList());
        videoList.addAll(dataBean.getVideoResponseList());

        List<IssueCornerTypeBean> typeBeanList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            IssueCornerTypeBean bean = new IssueCornerTypeBean();
            bean.setPath(picList.get(i));
            bean.setType(0);
            typeBeanList.add(bean);
        }
        for (int i = 0; i < videoList.size(); i++) {
            IssueCornerTypeBean bean = new IssueCornerTypeBean();
            // The last URL in a video's image list becomes its cover, which needs that list to
            // hold at least one entry.
            bean.setPath(videoList.get(i).getVideoImageUrls().get(videoList.get(i).getVideoImageUrls().size() - 1));
            bean.setType(1);
            bean.setVideoPath(videoList.get(i).getVideoUrl());
            typeBeanList.add(bean);
        }
        initViewPager(typeBeanList);

        // The share image is the first gallery item: the first picture if there is one, otherwise
        // the first video's cover.
        if (typeBeanList.size() > 0) {shareImg = typeBeanList.get(0).getPath();}
        shareTitle = dataBean.getTitle();
        shareDesc = dataBean.getContent();
        isSelf=dataBean.isSelf();

        GlideUtil.load(dataBean.getHeadUrl(), cornerDetailHead);
        cornerDetailName.setText(dataBean.getNickName());
        isCare = dataBean.isFocus();
        userId = dataBean.getUserId();
        cornerDetailCare.setVisibility(View.VISIBLE);
        // The follow label reflects the server state; later changes come only through careSuccess
        // and cancelCareSuccess.
        cornerDetailCare.setText(isCare ? "- 已关注" : "+ 关注");
        cornerDetailTitle.setText(dataBean.getTitle());
        cornerDetailDesc.setText(dataBean.getContent());
        cornerDetailTime.setText("发布于" + dataBean.getCreatedTime());

        cornerDetailAdmire.setVisibility(View.VISIBLE);
        // This label must hold a plain integer, because admireSuccess parses it back to adjust the
        // count.
        cornerDetailAdmireNum.setText(String.valueOf(dataBean.getPraisePeopleNum()));
        isPraise = dataBean.isPraise();
        cornerDetailAdmireImg.setImageResource(isPraise ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);

        cornerDetailShare.setVisibility(View.VISIBLE);
        cornerDetailShareNum.setText(String.valueOf(dataBean.getSharedNum()));

        // Comments are requested only after the detail has arrived, so a failed detail call leaves
        // the comment area unfilled.
        commentPre.getCommentList("角落", cornerId);

        // Reports the request duration in milliseconds together with the author's user id and the
        // cornerName from the intent.
        endRequestTime = System.currentTimeMillis();
        HashMap<String,String> mapRequest=new HashMap<>();
        mapRequest.put("CornerDetails_duration",String.valueOf(endRequestTime-startRequestTime));
        mapRequest.put("CornerDetails_id",String.valueOf(dataBean.getUserId()));
        mapRequest.put("CornerDetails_tape",cornerName);
        MobclickAgent.onEvent(this,"CornerDetails_Page",mapRequest);
    }

    @Override
    public void getCommentSuccess(CommentBean.DataBean dataBean) {
        // An empty result shows a total of zero and hides the see-all link.
        if (dataBean.getResultList().size() == 0) {
            cornerDetailCommentTitle.setText("全部0条评论");
            cornerDetailCommentSeeAll.setVisibility(View.GONE);
        } else {
            // The total shown is the first result's getCommentNo value, not the size of the
            // returned list.
            cornerDetailCommentTitle.setText("全部" + dataBean.getResultList().get(0).getCommentNo() + "条评论");
            cornerDetailCommentSeeAll.setVisibility(View.VISIBLE);
            cornerDetailCommentSeeAll.setText("查看全部" + dataBean.getResultList().get(0).getCommentNo() + "条评论");

            List<CommentBean.DataBean.ResultListBean> list = dataBean.getResultList();
            // The preview holds at most two comments; a list of five becomes subList(0, 2), a view
            // over the first two.
            ChaCommentAdapter adapter = new ChaCommentAdapter(R.layout.item_cha_comment, list.size() > 2 ? list.subList(0, 2) : list);
            cornerDetailCommentRecycle.setAdapter(adapter);
        }
    }

    @Override
    public void sendCommentSuccess() {
        // After a successful send, the input is cleared and the comment preview and count are
        // reloaded.
        ToastUtils.show("发送成功");
        cornerDetailCommentInput.setText("");
        commentPre.getCommentList("角落", cornerId);
        EventBus.getDefault().post(new ReFreshCornerEvent(0));
    }

    @Override
    public void careSuccess() {
        ToastUtils.show("关注成功");
        isCare = true;
        cornerDetailCare.setText("- 已关注");
        EventBus.getDefault().post(new ReFreshCornerEvent(0));
    }

    @Override
    public void cancelCareSuccess() {
        ToastUtils.show("取消关注");
        isCare = false;
        cornerDetailCare.setText("+ 关注");
        EventBus.getDefault().post(new ReFreshCornerEvent(0));
    }

    @Override
    public void admireSuccess() {
        // The flag is flipped first, so the toast, the icon and the count change all use the new
        // state.
        isPraise = !isPraise;
        ToastUtils.show(isPraise ? "点赞成功" : "取消点赞");
        cornerDetailAdmireImg.setImageResource(isPraise ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);
        // The new count is read back from the label, which getDetailSuccess fills with a plain
        // integer. For example, "12" becomes 13 after a like and 11 after an unlike.
        int num = Integer.parseInt(cornerDetailAdmireNum.getText().toString().trim());
        cornerDetailAdmireNum.setText(String.valueOf(isPraise ? num + 1 : num - 1));
        EventBus.getDefault().post(new ReFreshCornerEvent(0));
    }

    /**
     * Left empty: nothing on this screen reacts to it.
     */
    @Override
    public void success() {}

    @Override
    public void deleteCornerSuccess() {
        // The event is posted before finish so other screens can drop the deleted corner.
        EventBus.getDefault().post(new DeleteCornerEvent());
        finish();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @OnClick({R.id.corner_detail_care, R.id.corner_detail_comment_see_all, R.id.corner_detail_admire, R.id.corner_detail_share, R.id.corner_detail_comment_send})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.corner_detail_admire:
                cornerDetailPre.admire(cornerId);
                break;
            case R.id.corner_detail_care:
                // The request is chosen from the current isCare, but the flag and label change
                // only once the success callback arrives.
                if (isCare) {cornerDetailPre.cancelCare(userId);} else {cornerDetailPre.care(userId);}
                break;
            case R.id.corner_detail_comment_send:
                String msg = cornerDetailCommentInput.getText().toString().trim();
                // Text that is blank after trimming shows a prompt and returns early, so no
                // request is sent and the keyboard stays open.
                if (TextUtils.isEmpty(msg)) {ToastUtils.show("请输入评论内容");return;}
                commentPre.sendComment("角落", cornerId, msg, 0, 0);
                // The keyboard is hidden right after the request is issued, without waiting for
                // its result.
                PhoneInfoUtil.hideKeyBoard(this, rootCornerDetail);
                break;
            case R.id.corner_detail_comment_see_all:
                // Request code 0 is the one onActivityResult checks to reload comments on return.
                startActivityForResult(new Intent(this, CommentActivity.class)
                        .putExtra("cornerId", cornerId), 0);
                break;
            case R.id.corner_detail_share:
                // Unlike the title-bar share, this button always sends source 3, whoever owns the
                // corner.
                startActivity(new Intent(this, ShareActivity.class)
                        .putExtra("source", 3)
                        .putExtra("cornerId", cornerId)
                        .putExtra("shareTitle", shareTitle)
                        .putExtra("shareDesc", shareDesc)
                        .putExtra("shareImg", shareImg));
                break;
        }
    }

    @Override
    public void onDeleteClick() {
        // Deletion happens only after the user confirms; a cancelled dialog makes no request.
        new DialogUtils
                .Build(getString(R.string.is_sure_delete), this)
                .setCancelable(true)
                .setType(DialogUtils.Type.TYPE_SURE_AND_DISMISS)
                .setSureListener(new DialogSureListener() {
                    @Override
                    public void ok() {
                        // A new delete presenter is made on each confirmation, and
                        // deleteCornerSuccess closes the screen.
                        deleteCornerPre = new DeleteCornerPre(CornerDetailActivity.this);
                        deleteCornerPre.deleteCorner(cornerId);
                    }
                }).show();
    }

    /**
     * Serves the pre-built pages: instantiateItem adds the stored view and returns that same view
     * as the key, destroyItem removes it, and isViewFromObject compares by identity.
     */
    class ImgPager extends PagerAdapter {
        @Override
        public int getCount() {return pagerViewList.size();}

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

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the viewing timer each time the screen comes back to the foreground.
        startLookTime=System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        endLookTime=System.currentTimeMillis();
        // Sends the milliseconds from the latest resume (or from initView) to this stop as an
        // analytics event.
        MobclickAgent.onEvent(this,"CornerQADetails_duration",String.valueOf(endLookTime-startLookTime));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CommentActivity returns RESULT_CANCELED when it is left without setting a result, such
        // as after a back press; the comment preview is then reloaded to show comments posted
        // there.
        if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            commentPre.getCommentList("角落", cornerId);
        }
    }


}
