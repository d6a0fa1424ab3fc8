/*
 * Runs the home screen. A one-time intro animation turns placeholder shapes into the user header
 * and the ranking strip. When the bottom shape finishes sliding, the ranking list, the user
 * profile and the recommended items are requested. Recommended items become a stack of up to ten
 * cards built in code. A touch listener on the card container feeds a GestureDetector: vertical
 * flings flip the top card away or bring the last one back, and taps are hit-tested against the
 * header, search, ranking strip and top card. currentIndex, lastIndex, cardViewList, dataBeanList
 * and getDataSuccess are shared by the builder, both flip animations and the tap handler, and
 * running off either end of the stack clears it and requests a fresh set.
 */
package com.jason.spread.mvp.view.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.jason.spread.R;
import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.HomeRankBean;
import com.jason.spread.bean.RecommendBean;
import com.jason.spread.bean.UserInfoBean;
import com.jason.spread.bean.ViewHomeBean;
import com.jason.spread.custom.MyAddCardView;
import com.jason.spread.custom.MyAddFrameLayout;
import com.jason.spread.event.DismissAnimEvent;
import com.jason.spread.event.UserInfoChangeEvent;
import com.jason.spread.mvp.presenter.HomePre;
import com.jason.spread.mvp.presenter.UserInfoPre;
import com.jason.spread.mvp.presenter.impl.HomePreImpl;
import com.jason.spread.mvp.presenter.impl.UserInfoPreImpl;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.activity.other.NewHomeRankActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.activity.user.UserCenterActivity;
import com.jason.spread.mvp.view.activity.user.UserPayActivity;
import com.jason.spread.mvp.view.impl.HomeImpl;
import com.jason.spread.mvp.view.impl.UserInfoImpl;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.Rotate3dYAnimation;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the UserInfoImpl and HomeImpl callbacks and passes itself to both presenters created
 * in initData; the presenter callbacks that touch views return early once ButterKnife has unbound
 * them.
 */
public class HomeFragment extends Fragment implements UserInfoImpl, HomeImpl {

    //region 控件事件申明
    @BindView(R.id.home_vf)
    ViewFlipper homeVF;                          // 主页广告 - ViewFlipper控件
    /**
     * Taps on the avatar are not caught by a click listener; onSingleTapUp hit-tests its screen
     * area as a 52dp square.
     */
    @BindView(R.id.home_user_head)
    CircleImageView homeUserHead;                // 主页用户头像 - 控件
    /**
     * Hidden when the profile reports membership; its alpha is set to 1 only when the top intro
     * shape finishes, and taps are hit-tested as 72dp by 28dp.
     */
    @BindView(R.id.home_registered)
    LinearLayout homeRegistered;                 // 主页用户头像 - 入驻 - 控件
    @BindView(R.id.home_user_name)
    TextView homeUserName;                       // 主页用户信息 - 名字 - 控件
    @BindView(R.id.home_user_intro)
    TextView homeUserIntro;                      // 主页用户信息 - 简介 - 控件
    /**
     * Holds every card built in addView and carries the touch listener that routes all gestures to
     * the detector; it is emptied before each reload from either end of the stack.
     */
    @BindView(R.id.card_home_parent)
    MyAddFrameLayout cardHomeParent;             // 主页卡片布局父集 - 控件
    @BindView(R.id.home_intro)
    TextView homeIntro;                          // 主页卡片介绍 - 控件
    /**
     * Hit-tested as a 20dp square in onSingleTapUp to open search.
     */
    @BindView(R.id.home_user_go)
    ImageView homeUserGo;                        // 主页用户去搜索 - 控件
    @BindView(R.id.home_anim_center)
    CircleImageView homeAnimCenter;              // 主页动画Center - 控件
    /**
     * Its background must be a GradientDrawable, because topAnim casts it to recolour it on every
     * frame.
     */
    @BindView(R.id.home_anim_top)
    View homeAnimTop;                            // 主页动画Top - 控件
    /**
     * Its background must be a GradientDrawable as well, for the same cast in bottomAnim.
     */
    @BindView(R.id.home_anim_bottom)
    View homeAnimBottom;                         // 主页动画Bottom - 控件
    @BindView(R.id.home_user_info)
    LinearLayout homeUserInfo;                   // 主页用户信息 - 控件
    /**
     * Pull-to-refresh is off from the start and is turned on only after an empty recommendation
     * response, so it serves as the retry path.
     */
    @BindView(R.id.swipe_home)
    SmartRefreshLayout swipe;                    // 主页刷新 - 控件
    /**
     * Tapping it posts DismissAnimEvent, which this same fragment receives to hide the overlay.
     */
    @BindView(R.id.gif_continue)
    LinearLayout gifContinue;
    /**
     * Parent of the first-run overlay; made visible only at the end of topAnim and hidden again on
     * dismissal.
     */
    @BindView(R.id.gif_parent)
    RelativeLayout relativeLayout;
    @BindView(R.id.main_gif)                     // gif
    LottieAnimationView mainGif;
    /**
     * Released in onDestroyView, which nulls the bound fields.
     */
    Unbinder unbinder;

    //endregion

    private Context context;
    // 用户信息
    private UserInfoPreImpl userInfoPre;
    // 主页信息
    private HomePreImpl homePre;
    /**
     * Used both as the layout size of each card and as the hit area of the top card in
     * onSingleTapUp.
     */
    private float cardWidth = PhoneInfoUtil.dp2px(335);      // 卡片宽度
    private float cardHeight = PhoneInfoUtil.dp2px(207);     // 卡片高度
    /**
     * Vertical step between stacked cards: each level down the stack sits this much higher (more
     * negative translationY), is 0.1 narrower and offsetAlpha more transparent.
     */
    private int offsetY = PhoneInfoUtil.dp2px(20);           // 偏移距离 Y - 20
    private float offsetAlpha = 0.25f;                       // 偏移距离 Alpha - 0.25
    /**
     * One entry per card built in addView, in data order; entry i holds the stored translation,
     * scale and alpha that the flip methods step by one level, so these must stay in step with the
     * views.
     */
    private List<ViewHomeBean> cardViewList = new ArrayList<>();    // 主页卡片数据封装
    /**
     * Milliseconds shared by the card flips, the neighbour moves and the delayed intro-text
     * update, so the text changes just as a flip ends.
     */
    private int duration = 500;                                 // 动画时间
    /**
     * Raw recommendation items; entry i matches cardViewList entry i, and homeIntro reads
     * descriptions from here by that index.
     */
    private List<RecommendBean.DataBean> dataBeanList = new ArrayList<>(); // 接口list
    /**
     * Posts the delayed intro-text updates; pending ones are dropped in onDestroyView.
     */
    private Handler handler = new Handler();
    /**
     * Index of the card shown on top; reset to 0 on every rebuild.
     */
    private int currentIndex;                               // 当前位置
    /**
     * Always currentIndex - 1, since both move together; -1 means the first card is on top and
     * there is nothing to bring back.
     */
    private int lastIndex;                                  // 上一位置
    /**
     * Gate for flings and card taps; true only between a completed addView and the next reload.
     */
    private boolean getDataSuccess = false;                 // 数据是否加载成功

    //region 加载动画
    private long startLookTime;                      // 查看界面的时间
    private long endLookTime;
    /**
     * Set once in initData; getRankListSuccess reports the time from here until the ranking
     * arrives.
     */
    private long startRequestTime;                   // 请求所用时间
    private long endRequestTime;

    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before initView, which reads the bound views and starts the intro
        // animation.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Presenters are created synchronously here, while every request path runs later: the
        // bottom intro animation fires after a start delay and refresh is disabled, so the
        // presenters already exist when needed.
        initData();
        return view;
    }

    /**
     * Times how long the page stays visible: a stamp is taken when it is shown, and the difference
     * is sent to Umeng as Home_duration when it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startLookTime = System.currentTimeMillis();
        } else {
            endLookTime = System.currentTimeMillis();
            MobclickAgent.onEvent(getActivity(), "Home_duration", String.valueOf(endLookTime - startLookTime));
        }
    }

    private void initView() {
        // Throws if the fragment is not attached; this context is used to build every card view.
        context = Objects.requireNonNull(getActivity());
        // 监听
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because EventBus throws when the same subscriber registers twice.
            EventBus.getDefault().register(this);
        }
        // 手势
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new MyGestureListener());
        // 注册
        cardHomeParent.setOnTouchListener(new View.OnTouchListener() {
            // 手势滑动
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hands every touch on the card container to the detector; the true returned from
                // onDown keeps the rest of each gesture coming here.
                return gestureDetector.onTouchEvent(event);
            }
        });
        // 刷新
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 用户信息
                userInfoPre.getUserInfo();
                // Reloads the profile and the cards; the ranking strip is not reloaded by a
                // refresh.
                homePre.getRecommend();
            }
        });
        // 继续: ends the first-run overlay
        gifContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Received by onDismissAnimEventEvent in this fragment.
                EventBus.getDefault().post(new DismissAnimEvent());
            }
        });
        // 设置不能刷新
        swipe.setEnableRefresh(false);
        // Refresh stays off until getRecommendSuccess gets an empty list; load-more is never
        // enabled in this code.
        swipe.setEnableLoadMore(false);

        //开始动画
        centerAnimOne();
    }

    private void initData() {
        // 得到用户信息
        userInfoPre = new UserInfoPre(this);
        homePre = new HomePre(this);

        // Start of the content timing; the actual requests only begin later, when the bottom intro
        // animation ends.
        startRequestTime = System.currentTimeMillis();
    }

    // 初始化Viewflipper
    private void initVF(List<HomeRankBean.DataBean.ResultListBean> resultListBeanList) {
        // Reads at most the first five entries.
        for (int i = 0; i < Math.min(5, resultListBeanList.size()); i++) {
            // Adds up to five ranking entries (nickname and avatar) as pages of the flipper; with
            // an empty list nothing is added, but flipping is still started.
            View viewItemVF = View.inflate(getActivity(), R.layout.item_view_flipper, null);

            CircleImageView itemVFHead = viewItemVF.findViewById(R.id.item_vf_head);
            TextView itemVFName = viewItemVF.findViewById(R.id.item_vf_name);
            itemVFName.setText(resultListBeanList.get(i).getNickName());
            GlideUtil.load(resultListBeanList.get(i).getHeadUrl(), itemVFHead);

            homeVF.addView(viewItemVF);
        }
        homeVF.startFlipping();
    }

    // 初始化CardView
    private void initCardView() {
        // 加载视图
        addView();
        // 当前位置 - 一开始为0
        currentIndex = 0;
        // 上一位置 - 一开始为-1
        lastIndex = -1;
        // 设置文字简介
        homeIntro.setText(dataBeanList.get(0).getSecondDesc());
    }

    /**
     * Builds up to ten cards, one per item in dataBeanList. Each card shows the item picture with
     * an overlay of title, heat count and, for type "003", a play icon. Each card's initial stack
     * placement goes into cardViewList, and getDataSuccess is set at the end to unlock gestures.
     */
    private void addView() {
        // 只选取10个
        for (int i = 0; i < Math.min(10, dataBeanList.size()); i++) {
            // tvTitle
            TextView tvTitle = new TextView(context);
            tvTitle.setText(dataBeanList.get(i).getTitle());
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setTextSize(14);

            // llType
            LinearLayout llType = new LinearLayout(context);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Title block sits 15dp from the left and 10dp from the top of the card.
            llParams.setMargins(PhoneInfoUtil.dp2px(15), PhoneInfoUtil.dp2px(10), 0, 0);
            llType.setLayoutParams(llParams);
            llType.setOrientation(LinearLayout.VERTICAL);
            llType.addView(tvTitle);

            // tvHot
            TextView tvHot = new TextView(context);
            // Appending an empty string turns the heat value into a String for display.
            tvHot.setText(dataBeanList.get(i).getHot() + "");
            tvHot.setTextColor(Color.WHITE);
            tvHot.setTextSize(12);
            // ivFire
            ImageView ivFire = new ImageView(context);
            RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            ivParams.setMargins(0, 0, PhoneInfoUtil.dp2px(3), 0);
            ivFire.setLayoutParams(ivParams);
            ivFire.setImageDrawable(getResources().getDrawable(R.drawable.icon_home_fire));
            // llHot
            LinearLayout llHot = new LinearLayout(context);
            RelativeLayout.LayoutParams llHotParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            llHotParams.setMargins(0, 0, PhoneInfoUtil.dp2px(5), PhoneInfoUtil.dp2px(5));
            llHotParams.alignWithParent = true;
            // Heat count goes to the bottom end corner, 5dp in from the edges.
            llHotParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            llHotParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            llHot.setLayoutParams(llHotParams);
            llHot.setOrientation(LinearLayout.HORIZONTAL);
            // llHot - 添加控件
            llHot.addView(ivFire);
            llHot.addView(tvHot);

            // ivPlay
            ImageView ivPlay = new ImageView(context);
            RelativeLayout.LayoutParams ivPlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            ivPlayParams.alignWithParent = true;
            ivPlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Play icon goes to the bottom start corner.
            ivPlayParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            ivPlay.setLayoutParams(ivPlayParams);
            ivPlay.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_play));
            // ivPlay - 添加控件
            ivPlay.setVisibility(dataBeanList.get(i).getType().equals("003") ? View.VISIBLE : View.GONE);

            // llParent
            RelativeLayout llParent = new RelativeLayout(context);
            llParent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            llParent.addView(llType);
            llParent.addView(llHot);
            llParent.addView(ivPlay);

            // inIvPic
            ImageView inIvPic = new ImageView(context);
            inIvPic.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // CENTER shows the picture unscaled in the middle of the card.
            inIvPic.setScaleType(ImageView.ScaleType.CENTER);
            GlideUtil.load(dataBeanList.get(i).getPicUrlxcx(), inIvPic);

            // fl
            MyAddFrameLayout FlAddView = new MyAddFrameLayout(context);
            FlAddView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            FlAddView.mAddViewInlayout(inIvPic);
            FlAddView.mAddViewInlayout(llParent);

            // CardView
            MyAddCardView cardView = new MyAddCardView(context);
            // The id equals the card's position; both flip methods compare ids to pick out the
            // card being flipped.
            cardView.setId(i);
            FrameLayout.LayoutParams cvParams = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
            // Centred in the container with a 20dp bottom margin.
            cvParams.gravity = Gravity.CENTER;
            cvParams.setMargins(0, 0, 0, PhoneInfoUtil.dp2px(20));
            cardView.setLayoutParams(cvParams);
            cardView.setRadius(PhoneInfoUtil.dp2px(10));
            cardView.setCardElevation(PhoneInfoUtil.dp2px(10));
            cardView.mAddViewInlayout(FlAddView);
            // Inserted at index 0, so each new card is drawn beneath the earlier ones and card 0
            // ends up on top.
            cardHomeParent.addView(cardView, 0);

            // 初始赋值偏移量
            int offsetYI = 0 - offsetY * i;
            // Worked example with the 20dp step: for i = 2, translationY = -40dp, alpha = 1 - 0.5
            // = 0.5 and scaleX = 1 - 0.2 = 0.8, so deeper cards peek out above the front card.
            // From i = 4 on, the computed alpha is 0 or less.
            float offsetAI = 1 - offsetAlpha * i;
            // Only the width shrinks; scaleY is left at 1.
            float offsetXI = (float) (1 - i * 0.1);

            cardView.setScaleX(offsetXI);
            cardView.setAlpha(offsetAI);
            cardView.setTranslationY(offsetYI);

            // 封装VB
            ViewHomeBean viewHomeBean = new ViewHomeBean();
            // Stores the same starting values so the flip methods can step them one level at a
            // time.
            viewHomeBean.setCardView(cardView);
            viewHomeBean.setTranslateY(offsetYI);
            viewHomeBean.setAlpha(offsetAI);
            viewHomeBean.setScaleX(offsetXI);
            viewHomeBean.setType(dataBeanList.get(i).getType());
            viewHomeBean.setId(dataBeanList.get(i).getId());
            // params is parsed as the user id when a type "001" card is tapped.
            viewHomeBean.setParams(dataBeanList.get(i).getParams());
            cardViewList.add(viewHomeBean);
        }
        // 加载成功
        getDataSuccess = true;
    }

    // 动画 - 往下
    private void doAnimationDown() {
        // 判断是否到尽头
        if (currentIndex == cardViewList.size() - 1) {
            // 移除全部
            cardHomeParent.removeAllViews();
            // On the last card the stack ends: views are already removed, flings and taps are
            // blocked, and a fresh request rebuilds from index 0 in getRecommendSuccess.
            getDataSuccess = false;
            homePre.getRecommend();
            return;
        }
        // 当前卡片翻转并淡出
        CardView myView = cardViewList.get(currentIndex).getCardView();
        // Pivot passed to Rotate3dYAnimation is the card's horizontal middle and its full height,
        // which is the bottom edge; the card turns from 0 to -180 while fading out.
        int horizontalCenter = myView.getWidth() / 2;
        int verticalCenter = myView.getHeight();
        final Rotate3dYAnimation rotateFrontAnimation = new Rotate3dYAnimation(0, -180, horizontalCenter, verticalCenter);
        rotateFrontAnimation.setDuration(duration);
        // fillAfter keeps the flipped card in its final transparent state; its view properties are
        // never reset, which is why doAnimationUp must run the reverse flip to show it again.
        rotateFrontAnimation.setFillAfter(true);
        rotateFrontAnimation.setInterpolator(new AccelerateInterpolator());

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);

        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.addAnimation(rotateFrontAnimation);
        mAnimationSet.addAnimation(alphaAnimation);
        mAnimationSet.setFillAfter(true);
        myView.startAnimation(mAnimationSet);

        // Every other card moves forward one level with an animator; the flipped card keeps its
        // view animation, and its stored values are advanced only after the flip, so all stored
        // values stay one level apart.
        for (int i = 0; i < cardViewList.size(); i++) {
            // 归位最低下
            if (cardViewList.get(currentIndex).getCardView().getId() == cardViewList.get(i).getCardView().getId()) {
                // x equals currentIndex because card ids are positions, so x + 1 is the card now
                // on top.
                final int x = i;
                // Runs after the flip so the description changes once the new top card is in
                // place.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 设置文字简介
                        homeIntro.setText(dataBeanList.get(x + 1).getSecondDesc());
                        ViewHomeBean viewHomeBean = cardViewList.get(x);
                        // Example: card 0 starts at 0, 1.0, 1.0 and is stored as +20dp, 1.1, 1.25
                        // after one forward flip; doAnimationUp subtracts the same step to return
                        // it to 0, 1.0, 1.0.
                        viewHomeBean.setTranslateY(viewHomeBean.getTranslateY() + offsetY);
                        viewHomeBean.setScaleX(viewHomeBean.getScaleX() + 0.1f);
                        viewHomeBean.setAlpha(viewHomeBean.getAlpha() + offsetAlpha);
                    }
                }, duration);
            } else {
                // 所有偏移量
                ViewHomeBean viewHomeBean = cardViewList.get(i);
                // 偏移量的改变规则：前面加后面减
                viewHomeBean.setTranslateY(viewHomeBean.getTranslateY() + offsetY);
                // Example: card 1 goes from -20dp, 0.9, 0.75 to 0, 1.0, 1.0 and becomes the front
                // card.
                viewHomeBean.setScaleX(viewHomeBean.getScaleX() + 0.1f);
                viewHomeBean.setAlpha(viewHomeBean.getAlpha() + offsetAlpha);
                // 动画
                ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(viewHomeBean.getCardView(),
                        PropertyValuesHolder.ofFloat("translationY", viewHomeBean.getTranslateY()),
                        PropertyValuesHolder.ofFloat("scaleX", viewHomeBean.getScaleX()),
                        PropertyValuesHolder.ofFloat("alpha", viewHomeBean.getAlpha())
                );
                // Animates from the view's current values to the new stored ones over the same
                // time as the flip.
                objectAnimator.setDuration(duration);
                objectAnimator.start();
            }
        }
        // 当前位置
        currentIndex++;
        // 上个位置
        lastIndex++;
    }

    // 动画 - 往上
    private void doAnimationUp() {
        // 判断是否可以往回滑动
        if (lastIndex == -1) {
            // lastIndex is -1 only while the first card is on top; swiping back from there
            // reloads, the same way running off the end does.
            cardHomeParent.removeAllViews();
            getDataSuccess = false;
            homePre.getRecommend();
            return;
        }
        // Every card except the one being brought back steps one level deeper: up by offsetY, 0.1
        // narrower and offsetAlpha fainter.
        for (int i = 0; i < cardViewList.size(); i++) {
            // 只要id不为最上层的全部向上移动
            if (cardViewList.get(lastIndex).getCardView().getId() != cardViewList.get(i).getCardView().getId()) {
                ViewHomeBean viewHomeBean = cardViewList.get(i);
                // 偏移量的改变规则：前面加后面减
                viewHomeBean.setTranslateY(viewHomeBean.getTranslateY() - offsetY);
                viewHomeBean.setScaleX(viewHomeBean.getScaleX() - 0.1f);
                viewHomeBean.setAlpha(viewHomeBean.getAlpha() - offsetAlpha);
                // 动画
                ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(viewHomeBean.getCardView(),
                        PropertyValuesHolder.ofFloat("translationY", viewHomeBean.getTranslateY()),
                        PropertyValuesHolder.ofFloat("scaleX", viewHomeBean.getScaleX()),
                        PropertyValuesHolder.ofFloat("alpha", viewHomeBean.getAlpha())
                );
                objectAnimator.setDuration(duration);
                objectAnimator.start();
            }
        }
        // showCard
        ViewHomeBean viewHomeBean = cardViewList.get(lastIndex);
        // The returning card's stored values step back one level as well, e.g. from +20dp, 1.1,
        // 1.25 to 0, 1.0, 1.0; the animator below moves its view there.
        viewHomeBean.setTranslateY(viewHomeBean.getTranslateY() - offsetY);
        viewHomeBean.setScaleX(viewHomeBean.getScaleX() - 0.1f);
        viewHomeBean.setAlpha(viewHomeBean.getAlpha() - offsetAlpha);

        CardView showCardView = viewHomeBean.getCardView();
        // ObjectAnimator
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(showCardView,
                PropertyValuesHolder.ofFloat("translationY", viewHomeBean.getTranslateY()),
                PropertyValuesHolder.ofFloat("scaleX", viewHomeBean.getScaleX()),
                PropertyValuesHolder.ofFloat("alpha", viewHomeBean.getAlpha())
        );
        objectAnimator.setDuration(duration);
        objectAnimator.start();

        // Rotate3dYAnimation
        int horizontalCenter = showCardView.getWidth() / 2;
        // Same bottom-edge pivot as the forward flip, now running from -180 back to 0 while alpha
        // fades in, which reverses the retained forward animation.
        int verticalCenter = showCardView.getHeight();
        //这个animation会使图片翻转,达到3D效果
        final Rotate3dYAnimation rotate3dAnimation = new Rotate3dYAnimation(-180, 0, horizontalCenter, verticalCenter);
        rotate3dAnimation.setDuration(duration);
        rotate3dAnimation.setFillAfter(true);
        rotate3dAnimation.setInterpolator(new AccelerateInterpolator());
        // AlphaAnimation
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        // AnimationSet
        AnimationSet mAnimationSet = new AnimationSet(true);
        // 动画添加
        mAnimationSet.addAnimation(rotate3dAnimation);
        mAnimationSet.addAnimation(alphaAnimation);
        mAnimationSet.setFillAfter(true);
        // 动画播放
        showCardView.startAnimation(mAnimationSet);
        // The runnable reads currentIndex when it runs, after the decrement below, so it shows the
        // description of the card that came back.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 设置文字简介
                homeIntro.setText(dataBeanList.get(currentIndex).getSecondDesc());
            }
        }, duration);

        // 当前位置
        currentIndex--;
        // 上个位置
        lastIndex--;
    }

    // 推荐卡片数据
    @Override
    public void getRecommendSuccess(List<RecommendBean.DataBean> response) {
        // swipe is null once ButterKnife has unbound the views, so a response arriving after
        // onDestroyView is dropped.
        if (swipe == null) return;
        swipe.finishRefresh();
        swipe.setEnableRefresh(false);
        // An empty list leaves getDataSuccess false and no cards to gesture on, so pull-to-refresh
        // is turned on as the way to ask again.
        if (response.size() == 0) {
            swipe.setEnableRefresh(true);
            return;
        }
        // Both lists are replaced together to keep them index-aligned; initCardView then rebuilds
        // the cards, resets currentIndex to 0 and lastIndex to -1, and shows the first
        // description.
        cardViewList.clear();
        dataBeanList.clear();
        dataBeanList.addAll(response);
        // 加载CardView
        initCardView();
    }

    // 得到ViewFlipper
    @Override
    public void getRankListSuccess(HomeRankBean.DataBean response) {
        // The user id and the time since initData go to Umeng before the view check, so the timing
        // is logged even if the view is gone.
        endRequestTime = System.currentTimeMillis();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Home_id", SharedUtil.get(SharedUtil.MY_USER_ID));
        hashMap.put("Home_contentduration", String.valueOf(endRequestTime - startRequestTime));
        MobclickAgent.onEvent(getActivity(), "Home_Page", hashMap);
        if (homeVF == null) return;
        initVF(response.getResultList());
    }

    @Override
    public void failed(String msg) {
        // Only shows the message; no field or view is changed here.
        ToastUtils.show(msg);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.DataBean response) {
        if (homeUserHead == null) return;
        // An empty avatar URL leaves the current image in place.
        if (!"".equals(response.getPubHeadUrl())) {
            GlideUtil.load(response.getPubHeadUrl(), homeUserHead);
        }
        // 是否入驻
        homeRegistered.setVisibility(response.isMember() ? View.GONE : View.VISIBLE);
        // 昵称
        homeUserName.setText(response.getNickName());
        // 相关介绍
        homeUserIntro.setText(response.getSelfIntroduction());

        // Cached for later analytics, such as Home_id in getRankListSuccess.
        SharedUtil.set(SharedUtil.MY_USER_ID, String.valueOf(response.getUserId()));
    }

    /**
     * Required by the view interface; this screen ignores it.
     */
    @Override
    public void getIsCertificationSuccess(CertificationBean.DataBean response) {

    }

    /**
     * Required by the view interface; this screen ignores it.
     */
    @Override
    public void setUserHeadSuccess() {

    }

    /*** -----------------事件注册----------------*/
    // 在登录、切换账号后，将需要重新设置账号
    @Subscribe
    public void onUserInfoChangeMessageEvent(UserInfoChangeEvent event) {
        // Registration happens in initView, before initData creates the presenter, so it may still
        // be null here.
        if (userInfoPre == null) {
            userInfoPre = new UserInfoPre(this);
        }
        userInfoPre.getUserInfo();
    }

    @Subscribe
    public void onDismissAnimEventEvent(DismissAnimEvent event){
        // Any non-empty value stops topAnim from showing the overlay again.
        SharedUtil.set(SharedUtil.IS_FIRST_LOGIN, "false");
        relativeLayout.setVisibility(View.GONE);
        mainGif.cancelAnimation();
    }

    /***------------------ 手势监听----------------*/
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Raw screen coordinates of the last tap, compared against each target's area.
         */
        float downY = 0;
        float downX = 0;

        /**
         * Returning true claims the gesture; GestureDetector reports flings and taps only for
         * gestures whose down event was accepted.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are ignored while cards are missing or being reloaded.
            if (getDataSuccess) {
                // Only vertical distance counts: more than 120 px downward advances to the next
                // card and more than 120 px upward goes back; shorter or sideways moves do
                // nothing. For example, a drag from y=300 to y=450 gives 150 and calls
                // doAnimationDown.
                if (e2.getY() - e1.getY() > 120) {
                    // 向下滑动
                    doAnimationDown();
                } else if (e1.getY() - e2.getY() > 120) {
                    // 向上滑动
                    doAnimationUp();
                }
            }
            // The fling is consumed whether or not it moved a card.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The checks below are independent ifs, so a tap inside several target areas starts
            // each matching screen; each check passes the target view and a fixed size to
            // PhoneInfoUtil.pointInRect.
            downX = e.getRawX();
            downY = e.getRawY();
            // 前往个人中心
            if (PhoneInfoUtil.pointInRect(downX, downY, homeUserHead, PhoneInfoUtil.dp2px(52), PhoneInfoUtil.dp2px(52))) {
                MobclickAgent.onEvent(getActivity(), "PersonalCenter_Click");
                startActivity(new Intent(getActivity(), UserCenterActivity.class));
            }
            // 点击入口
            if (PhoneInfoUtil.pointInRect(downX, downY, homeRegistered, PhoneInfoUtil.dp2px(72), PhoneInfoUtil.dp2px(28))) {
                // The 72dp by 28dp area matches the size the top intro shape shrinks to.
                startActivity(new Intent(getActivity(), UserPayActivity.class));
            }
            // 前往搜索
            if (PhoneInfoUtil.pointInRect(downX, downY, homeUserGo, PhoneInfoUtil.dp2px(20), PhoneInfoUtil.dp2px(20))) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("search_classify", "设计师");
                MobclickAgent.onEvent(getActivity(), "search_Click", hashMap);
                // Opens search with an empty keyword and type "all".
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("keyWord", "").putExtra("type", "all"));
            }
            // 往上打开另一界面
            if (PhoneInfoUtil.pointInRect(downX, downY, homeVF, PhoneInfoUtil.getPhoneWidth(), PhoneInfoUtil.dp2px(68))) {
                // Hit area spans the full phone width and is 68dp high.
                MobclickAgent.onEvent(getActivity(), "HomeAppreciate_Click");
                startActivity(new Intent(getActivity(), NewHomeRankActivity.class));
            }
            // 点击卡片跳转情况
            if (getDataSuccess) {
                // Only the top card at currentIndex is tested; the cards behind it can't be
                // tapped.
                ViewHomeBean viewHomeBean = cardViewList.get(currentIndex);
                if (PhoneInfoUtil.pointInRect(downX, downY, viewHomeBean.getCardView(), cardWidth, cardHeight)) {
                    if ("001".equals(viewHomeBean.getType())) {
                        // params must hold a decimal integer, since it is parsed as the user id.
                        startActivity(new Intent(getActivity(), DesignerWorkDetailsActivity.class)
                                .putExtra("miniShopStockId", viewHomeBean.getId())
                                .putExtra("userId", Integer.parseInt(viewHomeBean.getParams())));
                    } else if ("002".equals(viewHomeBean.getType())) {
                        ToastUtils.show("a");
                    } else if ("003".equals(viewHomeBean.getType())) {
                        ToastUtils.show("a");
                    } else if ("004".equals(viewHomeBean.getType())) {
                        // Designer entries pass their item id as the designer's user id.
                        startActivity(new Intent(getActivity(), DesignerActivity.class).putExtra("userID", viewHomeBean.getId()));
                    } else if ("005".equals(viewHomeBean.getType())) {
                        ToastUtils.show("a");
                    } else if ("006".equals(viewHomeBean.getType())) {
                        ToastUtils.show("a");
                    } else if ("007".equals(viewHomeBean.getType())) {
                        ToastUtils.show("a");
                    }
                }
                // This click event is logged for every tap while cards are loaded, including taps
                // outside the card.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("DesignerWorks_id", String.valueOf(viewHomeBean.getId()));
                hashMap.put("DesignerWorks_type", viewHomeBean.getType());
                MobclickAgent.onEvent(getActivity(), "DesignerWorks_Click", hashMap);
            }
            return true;
        }
    }

    // 解除绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending intro-text updates so they don't run against unbound views.
        handler.removeCallbacksAndMessages(null);
        // After unbinding, the bound fields are null, which is what the null checks in the
        // callbacks and animation listeners detect.
        unbinder.unbind();
        //注销注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    // --------------------动画部分--------------------------- //
    private int doDuration = 800;
    /**
     * Delay before each intro step; doDuration (800 ms) is the length of the colour and shape
     * changes.
     */
    private int waitDuration = 300;

    /**
     * First intro step: after a 300 ms delay the centre avatar grows to 1.2 over 100 ms, and
     * reaching that end value starts the second centre step and both shape animations together.
     */
    private void centerAnimOne() {
        // 放大一
        PropertyValuesHolder theAnimOneScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder theAnimOneScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator theAnimOnePropertyValues = ObjectAnimator.ofPropertyValuesHolder(homeAnimCenter, theAnimOneScaleX, theAnimOneScaleY);
        theAnimOnePropertyValues.setDuration(100);
        theAnimOnePropertyValues.setStartDelay(waitDuration);
        theAnimOnePropertyValues.start();
        // Adding the listener after start() still catches every frame, because the start delay
        // means no frame has been produced yet.
        theAnimOnePropertyValues.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stops once the view is unbound.
                if (homeAnimCenter == null) return;
                float targetScale = 1.2f;
                float value = (float) animation.getAnimatedValue();
                if (targetScale == value) {
                    centerAnimTwo();
                    topAnim();
                    bottomAnim();
                }
            }
        });
    }

    private void centerAnimTwo() {
        // 旋转
        int rotation = 540;
        // 缩小
        float NumX = 0;
        float NumY = 0;

        // Spins the avatar one and a half turns (540 degrees) while shrinking it to nothing, over
        // 800 / 3 * 2 = 532 ms (integer division gives 266, times 2), after another 300 ms delay.
        PropertyValuesHolder theAnimTwoRotation = PropertyValuesHolder.ofFloat("rotation", rotation);
        PropertyValuesHolder theAnimTwoScaleX = PropertyValuesHolder.ofFloat("scaleX", NumX);
        PropertyValuesHolder theAnimTwoScaleY = PropertyValuesHolder.ofFloat("scaleY", NumY);
        ObjectAnimator theAnimTwoPropertyValues = ObjectAnimator.ofPropertyValuesHolder(homeAnimCenter, theAnimTwoRotation, theAnimTwoScaleX, theAnimTwoScaleY);
        theAnimTwoPropertyValues.setDuration(doDuration / 3 * 2);
        theAnimTwoPropertyValues.setStartDelay(waitDuration);
        theAnimTwoPropertyValues.start();
    }

    private void topAnim() {
        // Pivot at the top-left corner, so the scaling pulls the shape toward that corner.
        homeAnimTop.setPivotX(0);
        homeAnimTop.setPivotY(0);
        int theTopRadius = 15;
        // 改变背景色
        int oldColorTop = Color.WHITE;
        // The colour fades from white to this value.
        int nowColorTop = 0xFFB99E87;

        // Colour blends from white to the target over 800 ms with no start delay, so it begins
        // before the delayed shrink.
        ValueAnimator doTop = ValueAnimator.ofObject(new ArgbEvaluator(), oldColorTop, nowColorTop);
        doTop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (homeAnimTop == null) return;
                // The cast requires a GradientDrawable background; the same drawable is recoloured
                // and given a 15dp corner radius on every frame.
                GradientDrawable topDrawable = (GradientDrawable) homeAnimTop.getBackground();
                int topColor = (int) animation.getAnimatedValue();
                topDrawable.setColor(topColor);
                topDrawable.setCornerRadius(Float.parseFloat(String.valueOf(PhoneInfoUtil.dp2px(theTopRadius))));
                homeAnimTop.setBackground(topDrawable);
            }
        });
        doTop.setDuration(doDuration);
        doTop.start();

        // 缩小
        float topNumX = (float) PhoneInfoUtil.dp2px(72) / homeAnimTop.getWidth();
        // Scale factors that shrink the shape to 72dp by 28dp; e.g. if it is 360 px wide and
        // dp2px(72) gives 216, scaleX = 0.6.
        float topNumY = (float) PhoneInfoUtil.dp2px(28) / homeAnimTop.getHeight();

        PropertyValuesHolder theTopAnimScaleX = PropertyValuesHolder.ofFloat("scaleX", topNumX);
        PropertyValuesHolder theTopAnimScaleY = PropertyValuesHolder.ofFloat("scaleY", topNumY);
        ObjectAnimator theTopAnimPropertyValues = ObjectAnimator.ofPropertyValuesHolder(homeAnimTop, theTopAnimScaleX, theTopAnimScaleY);
        theTopAnimPropertyValues.setDuration(doDuration);
        theTopAnimPropertyValues.setStartDelay(waitDuration);
        theTopAnimPropertyValues.start();
        theTopAnimPropertyValues.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (cardHomeParent == null) return;
                // Makes the card container visible on the first frame of the shrink.
                if (cardHomeParent.getVisibility() == View.GONE) {
                    cardHomeParent.setVisibility(View.VISIBLE);
                }
                // Only the final frame has the whole fraction (a recomputed end scale may differ
                // from the animated one in its last bits).
                if (animation.getAnimatedFraction() == 1f) {
                    // On the last frame the real header takes over: the registration badge and
                    // user info appear and the placeholder shape is hidden.
                    homeRegistered.setAlpha(1);
                    homeAnimTop.setAlpha(0);
                    homeUserInfo.setAlpha(1);
                    // 第一次进入需要播放动画
                    if ("".equals(SharedUtil.get(SharedUtil.IS_FIRST_LOGIN))) {
                        // Plays the first-run overlay only while the stored flag is empty;
                        // onDismissAnimEventEvent sets it.
                        mainGif.playAnimation();
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Bottom placeholder: recolours over 800 ms and slides down by its own height minus 68dp;
     * reaching that end position reveals the ranking flipper and starts the page's first data
     * requests.
     */
    private void bottomAnim() {
        int oldColorBottom = Color.WHITE;
        int nowColorBottom = 0xFF393C7A;
        int theBottomRadius = 20;

        ValueAnimator doBottom = ValueAnimator.ofObject(new ArgbEvaluator(), oldColorBottom, nowColorBottom);
        doBottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (homeAnimBottom == null) return;
                GradientDrawable theBottomDrawable = (GradientDrawable) homeAnimBottom.getBackground();
                int bottomColor = (int) animation.getAnimatedValue();
                theBottomDrawable.setColor(bottomColor);
                theBottomDrawable.setCornerRadius(Float.parseFloat(String.valueOf(PhoneInfoUtil.dp2px(theBottomRadius))));
                homeAnimBottom.setBackground(theBottomDrawable);
            }
        });
        doBottom.setDuration(doDuration);
        doBottom.start();

        // Example: a 600 px tall shape with dp2px(68) = 204 moves down 396 px.
        float moveY = homeAnimBottom.getHeight() - PhoneInfoUtil.dp2px(68);
        PropertyValuesHolder theBottomAnimTranslateY = PropertyValuesHolder.ofFloat("translationY", moveY);
        PropertyValuesHolder.ofFloat("alpha", 0f);
        ObjectAnimator theBottomAnimPropertyValues = ObjectAnimator.ofPropertyValuesHolder(homeAnimBottom, theBottomAnimTranslateY);
        theBottomAnimPropertyValues.setDuration(doDuration);
        theBottomAnimPropertyValues.setStartDelay(waitDuration);
        theBottomAnimPropertyValues.start();
        theBottomAnimPropertyValues.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (homeAnimBottom == null) return;
                float value = (float) animation.getAnimatedValue();
                // Matches when the animated value equals the target offset computed above, which
                // is the end value of the slide.
                if (homeAnimBottom.getHeight() - PhoneInfoUtil.dp2px(68) == value) {
                    homeVF.setAlpha(1);
                    homeAnimBottom.setAlpha(0);
                    // 获取排行榜
                    homePre.getRankList(0);
                    // 用户信息
                    userInfoPre.getUserInfo();
                    // 主页卡片
                    homePre.getRecommend();
                }
            }
        });
    }
}
