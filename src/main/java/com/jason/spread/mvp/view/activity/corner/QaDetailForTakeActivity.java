/*
 * Shows the detail of one answer: author header, a pager of pictures and video covers, a like
 * count, a follow toggle and a preview of up to two comments. The intent can supply a list of
 * answer ids, which the next arrow steps through. initData asks QaForTakePre for the detail.
 * getDetailSuccess fills the views and then asks CommentPre for the comment list, whose reply
 * lands in getCommentSuccess. Every click handler and callback reads the shared
 * currentPos/currentAId pair. getDetailSuccess uses commentPre and imgPager, which initData
 * creates right after it requests the detail.
 */
package com.jason.spread.mvp.view.activity.corner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.spread.R;
import com.jason.spread.adapter.ChaCommentAdapter;
import com.jason.spread.bean.CommentBean;
import com.jason.spread.bean.IssueCornerTypeBean;
import com.jason.spread.bean.QaTakeBean;
import com.jason.spread.custom.MyScrollView;
import com.jason.spread.custom.NoSlideLayoutManager;
import com.jason.spread.event.DeleteQaForTakeEvent;
import com.jason.spread.event.ReFreshCornerEvent;
import com.jason.spread.event.SendCommentEvent;
import com.jason.spread.listener.DialogSureListener;
import com.jason.spread.mvp.presenter.CommentPre;
import com.jason.spread.mvp.presenter.DeleteQaPre;
import com.jason.spread.mvp.presenter.QaForTakePre;
import com.jason.spread.mvp.presenter.impl.CommentPreImpl;
import com.jason.spread.mvp.presenter.impl.QaForTakePreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.challenge.CommentActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.CommentImpl;
import com.jason.spread.mvp.view.impl.DeleteCornerImpl;
import com.jason.spread.mvp.view.impl.QaForTakeImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.DialogUtils;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view callback for four presenters: comment, answer detail, share-delete and delete.
 * Each request made below is answered through one of the overridden success methods or through
 * failed.
 */
public class QaDetailForTakeActivity extends BaseActivity implements CommentImpl, QaForTakeImpl, ShareActivity.ShareDeleteListener, DeleteCornerImpl {

    @BindView(R.id.root_qa_detail_take)
    RelativeLayout rootQaDetailTake;

    @BindView(R.id.corner_detail_next)
    ImageView cornerDetailNext;

    @BindView(R.id.corner_detail_scroll)
    MyScrollView cornerDetailScroll;
    @BindView(R.id.corner_detail_head)
    CircleImageView cornerDetailHead;

    @BindView(R.id.corner_detail_name)
    TextView cornerDetailName;

    @BindView(R.id.corner_detail_title)
    TextView cornerDetailTitle;

    @BindView(R.id.corner_detail_desc)
    TextView cornerDetailDesc;
    @BindView(R.id.corner_detail_view)
    ViewPager cornerDetailView;
    @BindView(R.id.corner_detail_admire_img)
    ImageView cornerDetailAdmireImg;
    @BindView(R.id.corner_detail_admire_num)
    TextView cornerDetailAdmireNum;
    @BindView(R.id.corner_detail_care)
    TextView cornerDetailCare;

    @BindView(R.id.corner_detail_admire)
    LinearLayout cornerDetailAdmire;

    @BindView(R.id.corner_detail_time)
    TextView cornerDetailTime;

    @BindView(R.id.corner_detail_comment_title)
    TextView cornerDetailCommentTitle;

    @BindView(R.id.corner_detail_comment_see_all)
    TextView cornerDetailCommentSeeAll;

    @BindView(R.id.corner_detail_comment_recycle)
    RecyclerView cornerDetailCommentRecycle;

    @BindView(R.id.corner_detail_comment_input)
    EditText cornerDetailCommentInput;

    @BindView(R.id.corner_detail_placeholder)
    View cornerDetailPlaceholder;

    @BindView(R.id.corner_detail_comment_send)
    TextView cornerDetailCommentSend;


    @BindView(R.id.corner_detail_comment_ll)
    LinearLayout cornerDetailCommentLl;
    /**
     * currentPos is an index into idList, and currentAId is the id at that index parsed as an int.
     * initData and the next click always change the two together.
     */
    private int currentPos;
    private List<String> idList = new ArrayList<>();

    private CommentPreImpl commentPre;

    /**
     * isPraise holds the vote status from the last detail load and flips on each admireSuccess. It
     * picks both the like icon and whether the shown count goes up or down.
     */
    private boolean isPraise;
    /**
     * isCare and userId describe the answer's author. The follow button chooses care or cancelCare
     * from isCare and sends userId.
     */
    private boolean isCare;
    private ImgPager imgPager;
    private List<String> picList = new ArrayList<>();
    private boolean isShowComment = false;


    private int currentAId;         //当前取经的问答id
    private List<String> videoList = new ArrayList<>();
    /**
     * Created on the activity's thread, so the delayed detail reload in the next click runs on the
     * UI thread.
     */
    private Handler handler = new Handler();
    private boolean isSelf;
    private QaForTakePreImpl qaForTakePre;
    /**
     * The share fields are filled by getDetailSuccess and handed to ShareActivity when the share
     * button is clicked.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareImg;
    private int userId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_detail_for_take;
    }

    @Override
    protected void initView() {

        new CommonTitleUtil(rootQaDetailTake).setTitleWithShare(this, "答案详情", true)
                .setCommonTitleListener(new CommonTitleUtil.CommonTitleListener() {
                    @Override
                    public void onShareClick() {
                        // Source is 6 when the viewer wrote the answer and 7 otherwise. isSelf
                        // starts false, so a share started before the detail arrives sends 7.
                        startActivity(new Intent(QaDetailForTakeActivity.this, ShareActivity.class)
                                .putExtra("source", isSelf ? 6 : 7)
                                .putExtra("qaId", currentAId)
                                .putExtra("shareTitle", shareTitle)
                                .putExtra("shareDesc", shareDesc)
                                .putExtra("shareImg", shareImg));
                    }
                });

        // Nested scrolling is turned off, so the comment list does not take scroll gestures of its
        // own inside the outer MyScrollView.
        NoSlideLayoutManager manager = new NoSlideLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        cornerDetailCommentRecycle.setLayoutManager(manager);
        cornerDetailCommentRecycle.setNestedScrollingEnabled(false);

        // The listener is registered statically on ShareActivity, which is how a delete chosen on
        // the share screen reaches onDeleteClick here.
        ShareActivity.setShareDeleteListener(this);
    }


    @Override
    protected void initData() {
        idList.clear();
        // With isMine, aId is a single id string. Otherwise it is a JSON array of id strings. For
        // example, ["12","15"] with pos 1 gives currentAId 15.
        if (getIntent().getBooleanExtra("isMine", false)) {         //单个数据
            idList.add(getIntent().getStringExtra("aId"));
        } else {        //多个数据
            idList = new Gson().fromJson(getIntent().getStringExtra("aId"), new TypeToken<List<String>>() {
            }.getType());
        }
        currentPos = getIntent().getIntExtra("pos", 0);
        currentAId = Integer.parseInt(idList.get(currentPos));
        // The next arrow is made visible only when there are several ids and pos is not the last.
        // With 3 ids, pos 1 shows it and pos 2 leaves it untouched.
        if (idList.size() > 1) {
            if (currentPos < idList.size() - 1) {
                cornerDetailNext.setVisibility(View.VISIBLE);
            }
        }

        if (qaForTakePre == null)
            qaForTakePre = new QaForTakePre(this);
        // The answer comes back in getDetailSuccess, which in turn triggers the comment load.
        qaForTakePre.getDetail(currentAId);              //获取问答数据


        if (commentPre == null)
            commentPre = new CommentPre(this);

        imgPager = new ImgPager();

    }

    @OnClick({R.id.corner_detail_admire, R.id.corner_detail_care, R.id.corner_detail_comment_see_all,
            R.id.corner_detail_comment_send, R.id.corner_detail_next})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.corner_detail_admire:                 //点赞
                qaForTakePre.admire(currentAId);
                break;

            case R.id.corner_detail_care:
                // Only the request is sent here; isCare and the button text change in careSuccess
                // or cancelCareSuccess.
                if (isCare)
                    qaForTakePre.cancelCare(userId);
                else
                    qaForTakePre.care(userId);
                break;


            case R.id.corner_detail_comment_see_all:            //查看全部评论
                // Request code 0 is matched in onActivityResult so the preview can be refreshed
                // when that screen closes.
                startActivityForResult(new Intent(this, CommentActivity.class).putExtra("aId", currentAId), 0);
                break;

            case R.id.corner_detail_comment_send:               //发送评论
                String str = cornerDetailCommentInput.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.show("请输入评论内容");
                    return;
                }
                // Blank or whitespace-only input was already rejected above. The keyboard is
                // hidden as soon as the request is sent, before any reply; the input is cleared
                // only in sendCommentSuccess.
                commentPre.sendComment("问答", currentAId, str, 0, 0);
                PhoneInfoUtil.hideKeyBoard(this, rootQaDetailTake);
                break;

            case R.id.corner_detail_next:           //取经下一个数据
                // The arrow is visible only while later ids remain, so the new index stays within
                // idList. For example, with 3 ids, going from 1 to 2 meets 2 >= 2 and hides the
                // arrow.
                currentPos++;           //pos加1
                currentAId = Integer.parseInt(idList.get(currentPos));
                if (currentPos >= idList.size() - 1) {
                    cornerDetailNext.setVisibility(View.GONE);
                }

                //执行动画
                Animation hideAnimation = AnimationUtils.loadAnimation(this, R.anim.take_next);
                cornerDetailScroll.startAnimation(hideAnimation);
                // The detail request starts 200 ms after the take_next animation begins on the
                // scroll view, so the old content is animated before it is replaced.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        qaForTakePre.getDetail(currentAId);              //获取问答数据
                    }
                }, 200);
                break;
        }
    }

    /**
     * 加载图片视频
     *
     * @param mList 图片/视频
     */
    private void initViewPager(List<IssueCornerTypeBean> mList) {
        // Builds one RelativeLayout page per item. Each page holds a center-cropped image, a
        // centered play icon that stays visible only for type 1 entries, and a bottom-end counter
        // such as "2/5" for the second of five.
        List<View> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            // The anonymous click listener needs an effectively final copy of the loop index to
            // find its own item.
            final int finalI = i;
            RelativeLayout.LayoutParams mParamsImg = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imgTemp = new ImageView(this);
            imgTemp.setLayoutParams(mParamsImg);
            imgTemp.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.load(mList.get(i).getPath(), imgTemp);
            RelativeLayout.LayoutParams mParamsVideo = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParamsVideo.addRule(RelativeLayout.CENTER_IN_PARENT);
            ImageView imgVideo = new ImageView(this);
            imgVideo.setLayoutParams(mParamsVideo);
            imgVideo.setImageResource(R.drawable.icon_play);
            if (mList.get(i).getType() != 1)
                imgVideo.setVisibility(View.GONE);

            imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The play icon is gone on picture pages, so only video pages open the player
                    // with that entry's videoPath.
                    startActivity(new Intent(QaDetailForTakeActivity.this, VideoPlayActivity.class)
                            .putExtra("video_path", mList.get(finalI).getVideoPath()));
                }
            });


            RelativeLayout.LayoutParams mTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mTvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mTvParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            mTvParams.setMargins(0, 0, PhoneInfoUtil.dp2px(20), PhoneInfoUtil.dp2px(10));
            TextView tvNum = new TextView(this);
            tvNum.setTextSize(12);
            tvNum.setText((i + 1) + "/" + mList.size());
            tvNum.setTextColor(Color.parseColor("#FFFFFF"));
            tvNum.setLayoutParams(mTvParams);
            RelativeLayout mImgRoot = new RelativeLayout(this);
            mImgRoot.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mImgRoot.addView(imgTemp);
            mImgRoot.addView(imgVideo);
            mImgRoot.addView(tvNum);
            list.add(mImgRoot);
        }
        // Clearing the adapter first makes ViewPager rebuild every page from the new list.
        // ImgPager keeps the default getItemPosition, so notifyDataSetChanged alone would not
        // replace pages that already exist.
        cornerDetailView.setAdapter(null);
        imgPager.setPagerViewList(list);
        cornerDetailView.setAdapter(imgPager);
    }


    @Override
    public void getDetailSuccess(QaTakeBean.DataBean.ResultListBean bean) {
        // Pictures are listed first, then videos. A video entry shows the cover at the same index
        // in getVideoImageUrlList, so that list has to be at least as long as the video list.
        picList.clear();
        videoList.clear();
        picList.addAll(bean.getQaPicUrlList());
        videoList.addAll(bean.getQaVideoUrlList());
        List<IssueCornerTypeBean> tempList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {              //先加上图片
            IssueCornerTypeBean mBean = new IssueCornerTypeBean();
            mBean.setPath(picList.get(i));
            mBean.setType(0);
            tempList.add(mBean);
        }
        for (int i = 0; i < videoList.size(); i++) {
            IssueCornerTypeBean mBean = new IssueCornerTypeBean();
            mBean.setPath(bean.getVideoImageUrlList().get(i));
            mBean.setType(1);
            mBean.setVideoPath(videoList.get(i));
            tempList.add(mBean);
        }
        // With no pictures or videos, the pager is hidden and shareImg is left unchanged.
        if (tempList.size() > 0) {
            // The share cover is the first picture, or the first video cover when there are no
            // pictures.
            shareImg = tempList.get(0).getPath();           //分享封面图
            cornerDetailView.setVisibility(View.VISIBLE);
            initViewPager(tempList);          //加载图片视频
        } else {
            cornerDetailView.setVisibility(View.GONE);
        }
        shareTitle = bean.getTitle();
        shareDesc = bean.getQaDesc();
        GlideUtil.load(bean.getUserHeadUrl(), cornerDetailHead);
        cornerDetailName.setText(bean.getUserName());
        isSelf = bean.isSelf();

        isCare = bean.isAttentionStatus();
        userId = bean.getUserId();

        cornerDetailCare.setVisibility(View.VISIBLE);
        cornerDetailCare.setText(isCare ? "- 已关注" : "+ 关注");
        cornerDetailDesc.setText(bean.getQaDesc());
        // Keeps characters 5 to 9 of createTime, so a value in yyyy-MM-dd form shows as MM-dd. The
        // string needs at least 10 characters.
        cornerDetailTime.setText("发布于" + bean.getCreateTime().substring(5, 10));


        cornerDetailAdmire.setVisibility(View.VISIBLE);
        cornerDetailAdmireNum.setText(String.valueOf(bean.getQaVoteCount()));
        isPraise = bean.isQaVoteStatus();
        cornerDetailAdmireImg.setImageResource(isPraise ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);
        // Comments are requested only after the detail has arrived, so they are loaded for the
        // answer now on screen.
        commentPre.getCommentList("问答", currentAId);
    }

    @Override
    public void getCommentSuccess(CommentBean.DataBean bean) {
        // With no comments, the title shows zero and the see-all link is hidden.
        if (bean.getResultList().size() == 0) {
            cornerDetailCommentTitle.setText("全部0条评论");
            cornerDetailCommentSeeAll.setVisibility(View.GONE);
            List<CommentBean.DataBean.ResultListBean> mList = bean.getResultList();
            if (mList.size() > 2)
                mList = mList.subList(0, 2);
            cornerDetailCommentRecycle.setAdapter(new ChaCommentAdapter(R.layout.item_cha_comment, mList));
            return;
        }
        // The total shown comes from the first item's commentNo rather than the list size. The
        // preview then keeps at most the first two entries through a subList view.
        cornerDetailCommentTitle.setText("全部" + bean.getResultList().get(0).getCommentNo() + "条评论");
        cornerDetailCommentSeeAll.setVisibility(View.VISIBLE);
        cornerDetailCommentSeeAll.setText("查看全部" + bean.getResultList().get(0).getCommentNo() + "条评论");
        List<CommentBean.DataBean.ResultListBean> mList = bean.getResultList();
        if (mList.size() > 2)
            mList = mList.subList(0, 2);
        cornerDetailCommentRecycle.setAdapter(new ChaCommentAdapter(R.layout.item_cha_comment, mList));

    }

    @Override
    public void sendCommentSuccess() {
        // Posts SendCommentEvent so other subscribers can react, then clears the input and reloads
        // the preview, which picks up the new comment.
        EventBus.getDefault().post(new SendCommentEvent());
        ToastUtils.show("发送成功");
        cornerDetailCommentInput.setText("");
        commentPre.getCommentList("问答", currentAId);
    }

    @Override
    public void careSuccess() {
        ToastUtils.show("关注成功");
        isCare = true;
        cornerDetailCare.setText("- 已关注");
        // ReFreshCornerEvent is posted after every follow and like change so subscribers elsewhere
        // can refresh their lists.
        EventBus.getDefault().post(new ReFreshCornerEvent(1));
    }

    @Override
    public void cancelCareSuccess() {
        ToastUtils.show("取消关注");
        isCare = false;
        cornerDetailCare.setText("+ 关注");
        EventBus.getDefault().post(new ReFreshCornerEvent(1));
    }

    @Override
    public void admireSuccess() {
        // The server result is not read back. The state is flipped locally, and the count is
        // parsed from the text on screen: a shown 7 becomes 8 on liking and 6 on unliking.
        isPraise = !isPraise;
        ToastUtils.show(isPraise ? "点赞成功" : "取消点赞");
        cornerDetailAdmireImg.setImageResource(isPraise ? R.drawable.icon_corner_collect_sel : R.drawable.icon_corner_collect_nor);
        int num = Integer.parseInt(cornerDetailAdmireNum.getText().toString().trim());
        cornerDetailAdmireNum.setText(String.valueOf((isPraise ? ++num : --num)));
        EventBus.getDefault().post(new ReFreshCornerEvent(1));
    }

    @Override
    public void failed(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void onDeleteClick() {
        // Deletion runs only after the user confirms the dialog. DeleteQaPre reports back through
        // deleteCornerSuccess or failed.
        new DialogUtils.Build(getString(R.string.is_sure_delete), this)
                .setCancelable(true)
                .setType(DialogUtils.Type.TYPE_SURE_AND_DISMISS)
                .setSureListener(new DialogSureListener() {
                    @Override
                    public void ok() {
                        new DeleteQaPre(QaDetailForTakeActivity.this).deleteQa(currentAId);
                    }
                }).show();
    }

    @Override
    public void deleteCornerSuccess() {
        // DeleteQaForTakeEvent is posted before the screen closes so subscribers can drop the
        // deleted answer.
        EventBus.getDefault().post(new DeleteQaForTakeEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_CANCELED return from request 0 reloads the preview, which is the result a
        // plain back press gives. Any other result code leaves the preview unchanged.
        if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            commentPre.getCommentList("问答", currentAId);
        }
    }

    /**
     * Pages are prebuilt views. instantiateItem adds the view at the given position to the
     * container and returns that same view as its key. isViewFromObject compares by identity, and
     * destroyItem removes the view again.
     */
    static class ImgPager extends PagerAdapter {

        private List<View> pagerViewList = new ArrayList<>();

        public void setPagerViewList(List<View> pagerViewList) {
            // Swaps in the caller's list itself rather than a copy, then notifies the pager that
            // the data changed.
            this.pagerViewList = pagerViewList;
            notifyDataSetChanged();
        }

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
            container.removeView(pagerViewList.get(position));
        }

    }
}
