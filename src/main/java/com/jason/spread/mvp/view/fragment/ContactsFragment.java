/*
 * Renders a "my" page as three stacked card decks (subscribed designers, messages, collected
 * goods), switched by three tabs, plus the user's avatar. Creating the view binds it, registers
 * for user-info change events and asks the user-info presenter for the avatar; each time the page
 * becomes visible, initData asks the contacts presenter for all three lists. Each success callback
 * copies its list and, if the view still exists, rebuilds that deck. A deck keeps its card views
 * and resting positions in a ViewBean list whose index matches the data list. Its scroll listener
 * slides and restacks the cards, and its touch listener turns a short tap on the top card into a
 * detail screen, using the card's view id as the data index.
 */
package com.jason.spread.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.MessageBean;
import com.jason.spread.bean.SubDesignerBean;
import com.jason.spread.bean.UserInfoBean;
import com.jason.spread.bean.ViewBean;
import com.jason.spread.custom.MyAddFrameLayout;
import com.jason.spread.custom.MyScrollView;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.event.UserInfoChangeEvent;
import com.jason.spread.mvp.presenter.ContactsPre;
import com.jason.spread.mvp.presenter.UserInfoPre;
import com.jason.spread.mvp.presenter.impl.ContactsPreImpl;
import com.jason.spread.mvp.presenter.impl.UserInfoPreImpl;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.activity.other.MessageDetailActivity;
import com.jason.spread.mvp.view.impl.ContactsImpl;
import com.jason.spread.mvp.view.impl.UserInfoImpl;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */
public class ContactsFragment extends Fragment implements ContactsImpl, UserInfoImpl {
    /**
     * Screen size in pixels, read in initData; every deck layout and the scroll-range height are
     * computed from these values.
     */
    private float screenHeight, screenWidth;
    /**
     * Created lazily in initData and reused for every later visibility change.
     */
    private ContactsPreImpl pre;
    /**
     * Created lazily in onCreateView, so a recreated view reuses the same presenter; the event
     * handler also calls it.
     */
    private UserInfoPreImpl userInfoPre;
    /**
     * Released in onDestroyView, which clears the bound view fields; getUserInfoSuccess checks for
     * that.
     */
    Unbinder unbinder;

    @BindView(R.id.root_contacts)
    FrameLayout rootContacts;
    @BindView(R.id.contacts_head)
    CircleImageView contactsHead;
    @BindView(R.id.contacts_1_img)
    ImageView contacts1Img;
    @BindView(R.id.contacts_1)
    LinearLayout contacts1;
    @BindView(R.id.contacts_2_img)
    ImageView contacts2Img;
    @BindView(R.id.contacts_2)
    LinearLayout contacts2;
    @BindView(R.id.contacts_3_img)
    ImageView contacts3Img;
    @BindView(R.id.contacts_3)
    LinearLayout contacts3;

    /**
     * Each deck uses three views: a MyScrollView that only supplies scroll offsets, a
     * MyAddFrameLayout holding the cards, and a LinearLayout child whose height sets how far the
     * scroll view can scroll.
     */
    @BindView(R.id.scroll_view_sub)
    MyScrollView scrollViewSub;
    @BindView(R.id.card_parent_sub)
    MyAddFrameLayout cardParentSub;
    @BindView(R.id.scroll_view_child_sub)
    LinearLayout scrollViewChildSub;
    @BindView(R.id.scroll_view_msg)
    MyScrollView scrollViewMsg;
    @BindView(R.id.card_parent_msg)
    MyAddFrameLayout cardParentMsg;
    @BindView(R.id.scroll_view_child_msg)
    LinearLayout scrollViewChildMsg;
    @BindView(R.id.scroll_view_collect)
    MyScrollView scrollViewCollect;
    @BindView(R.id.card_parent_collect)
    MyAddFrameLayout cardParentCollect;
    @BindView(R.id.scroll_view_child_collect)
    LinearLayout scrollViewChildCollect;

    /**
     * Card size and per-card step in pixels for the subscription deck; the collection deck reuses
     * all four values.
     */
    private final float cardSubWidth = PhoneInfoUtil.dp2px(300);
    private final float cardSubHeight = PhoneInfoUtil.dp2px(374);
    private final float off_set_sub_x = PhoneInfoUtil.dp2px(40);
    private final float off_set_sub_y = PhoneInfoUtil.dp2px(25);
    /**
     * subNewI is the index of the card judged on top after the latest scroll, subOldI the value
     * from the scroll before, and cardListSubSize the card count used by the listeners.
     */
    private int subNewI, subOldI, cardListSubSize;
    /**
     * Parallel to subDataList: entry i holds card i and its resting X/Y at scroll 0.
     */
    private List<ViewBean> cardViewSubList = new ArrayList<>();
    private List<SubDesignerBean.DataBean> subDataList = new ArrayList<>();
    /**
     * Top card of the subscription deck; the touch listener hit-tests against it and reads its id
     * to pick the data entry.
     */
    private View subView;

    /**
     * The message deck uses one step, off_set_msg, for both axes, and its card height doubles as
     * the scroll distance per card in all three decks.
     */
    private final float cardMsgWidth = PhoneInfoUtil.dp2px(352);
    private final float cardMsgHeight = PhoneInfoUtil.dp2px(122);
    private final float off_set_msg = PhoneInfoUtil.dp2px(32);
    private int msgNewI, msgOldI, cardListMsgSize;
    private List<ViewBean> cardViewMsgList = new ArrayList<>();
    private List<MessageBean.DataBean.ResultListBean> msgDataList = new ArrayList<>();
    private View msgView;

    /**
     * Same roles as the subscription counters, for the collection deck.
     */
    private int collectNewI, collectOldI, cardListCollectSize;
    private List<ViewBean> cardViewCollectList = new ArrayList<>();
    private List<CollectBean.DataBean.ResultListBean> collectDataList = new ArrayList<>();
    private View collectView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before any presenter callback touches the bound views.
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so change events are handled only
        // while the view exists.
        EventBus.getDefault().register(this);
        if (userInfoPre == null) {
            userInfoPre = new UserInfoPre(this);
        }
        // The result arrives in getUserInfoSuccess, which loads the avatar.
        userInfoPre.getUserInfo();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager calls this on every visibility change; each time the page is shown, all three
        // lists are fetched again and their decks rebuilt.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getActivity(), "My_Page");
            initData();
        }
    }

    private void initData() {
        // The three requests are independent; each success callback rebuilds only its own deck.
        if (pre == null) {
            pre = new ContactsPre(this);
        }
        pre.getSubDesigner();
        pre.getMessage();
        pre.getCollect();

        // Read after the requests are issued; the deck builders use these fields when a result
        // arrives.
        screenHeight = PhoneInfoUtil.getPhoneHeight();
        screenWidth = PhoneInfoUtil.getPhoneWidth();
    }

    /**
     * 订阅卡堆
     */
    private void initSubView() {
        // Clearing both the views and the bean list first lets this run again on every refresh
        // without duplicating cards.
        cardParentSub.removeAllViews();
        cardViewSubList.clear();
        int cardCount = subDataList.size();
        // Cards step left by off_set_sub_x per index, so the last card lands at screenWidth -
        // cardSubWidth + off_set_sub_x. Example at density 1 with a 360-wide screen and 3 cards:
        // 360 - 300 + 40*3 = 180, so cards sit at X = 180, 140, 100.
        float firstCardXSub = screenWidth - cardSubWidth + off_set_sub_x * cardCount;
        // The last card is centred vertically in the screen minus half of 78dp, and each earlier
        // card sits one off_set_sub_y lower. Example: 3 cards put card 0 two steps (50 px at
        // density 1) below the last card.
        float firstCardYSub = screenHeight / 2 - PhoneInfoUtil.dp2px(78) / 2 - cardSubHeight / 2 + off_set_sub_y * (cardCount - 1);
        // 获取布局参数并修改
        LinearLayout.LayoutParams cardChildParams = (LinearLayout.LayoutParams) scrollViewChildSub.getLayoutParams();
        // Extends the scroll child by one cardMsgHeight per card beyond a screen height, so the
        // listener's thresholds of k * cardMsgHeight can each be reached.
        cardChildParams.height = (int) (screenHeight + cardMsgHeight * cardCount);
        scrollViewChildSub.setLayoutParams(cardChildParams); // 使设置好的布局参数应用到控件
        // Fresh listeners are attached on every rebuild; they read the deck fields, so they always
        // see the current card list.
        scrollViewSub.setOnScrollListener(new MySubListener());
        scrollViewSub.setOnTouchListener(new OnScrollSubTouchListener());

        // Each card is a FrameLayout holding a cover image and a bottom panel with name, two-line
        // introduction and an arrow.
        for (int i = 0; i < cardCount; i++) {
            ImageView subCardImg = new ImageView(getActivity());
            LinearLayout.LayoutParams subCardImgParams = new LinearLayout.LayoutParams(PhoneInfoUtil.dp2px(234), PhoneInfoUtil.dp2px(291));
            subCardImgParams.setMargins(PhoneInfoUtil.dp2px(30), PhoneInfoUtil.dp2px(18), 0, 0);
            subCardImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            subCardImg.setLayoutParams(subCardImgParams);
            // The 4dp rounding applies only to the corners chosen by the setNeedCorner flags, and
            // the bitmap is resized to the image view's size.
            RoundedCornersTransform transform = new RoundedCornersTransform(getActivity(), PhoneInfoUtil.dp2px(4));
            transform.setNeedCorner(true, false, true, false);
            RequestOptions options = RequestOptions.bitmapTransform(transform)
                    .override(PhoneInfoUtil.dp2px(234), PhoneInfoUtil.dp2px(291));
            // Glide is bound to the application context, so the load is not tied to this
            // fragment's lifecycle.
            Glide.with(MyApplication.getApplication()).load(subDataList.get(i).getDesignerInfo().getHeadUrl()).apply(options).into(subCardImg);

            ImageView subCardBottom = new ImageView(getActivity());
            subCardBottom.setBackground(this.getResources().getDrawable(R.drawable.icon_sub_bottom));

            ImageView subCardArrow = new ImageView(getActivity());
            FrameLayout.LayoutParams subCardArrowParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subCardArrowParams.gravity = Gravity.BOTTOM | Gravity.END;
            subCardArrowParams.setMargins(0, 0, PhoneInfoUtil.dp2px(15), PhoneInfoUtil.dp2px(45));
            subCardArrow.setLayoutParams(subCardArrowParams);
            subCardArrow.setBackground(this.getResources().getDrawable(R.drawable.icon_my_arrow));

            TextView subNameTv = new TextView(getActivity());
            subNameTv.setText(subDataList.get(i).getDesignerInfo().getName());
            subNameTv.setTextColor(Color.parseColor("#3E3838"));
            subNameTv.setTextSize(16);
            subNameTv.setLines(1);//最多一行,
            subNameTv.setEllipsize(TextUtils.TruncateAt.END);
            subNameTv.getPaint().setFakeBoldText(true);
            TextView subInfoTv = new TextView(getActivity());
            subInfoTv.setText(subDataList.get(i).getDesignerInfo().getSelfIntroduction());
            subInfoTv.setTextColor(Color.parseColor("#665D5D"));
            subInfoTv.setTextSize(12);
            subInfoTv.setLines(2);//最多两行
            subInfoTv.setLineSpacing(0f, 1.1f);//设置间距
            subInfoTv.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout subCardInfoLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams subCardInfoLayoutParams = new LinearLayout.LayoutParams(PhoneInfoUtil.dp2px(135), ViewGroup.LayoutParams.WRAP_CONTENT);
            subCardInfoLayoutParams.setMargins(PhoneInfoUtil.dp2px(35), PhoneInfoUtil.dp2px(30), 0, 0);
            subCardInfoLayout.setLayoutParams(subCardInfoLayoutParams);
            subCardInfoLayout.setOrientation(LinearLayout.VERTICAL);
            subCardInfoLayout.addView(subNameTv);
            subCardInfoLayout.addView(subInfoTv);

            FrameLayout subCardBottomParent = new FrameLayout(getActivity());
            FrameLayout.LayoutParams subCardBottomParentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subCardBottomParentParams.gravity = Gravity.BOTTOM;
            // The -128 bottom margin is in raw pixels, not dp, and pushes the panel past the
            // frame's lower edge.
            subCardBottomParentParams.setMargins(PhoneInfoUtil.dp2px(4), 0, 0, -128);
            subCardBottomParent.setLayoutParams(subCardBottomParentParams);

            subCardBottomParent.addView(subCardBottom);
            subCardBottomParent.addView(subCardArrow);
            subCardBottomParent.addView(subCardInfoLayout);
            // Applied after the view is built, so it shifts only the drawn position, not the
            // layout.
            subInfoTv.setTranslationY(PhoneInfoUtil.dp2px(2));//微调

            FrameLayout frameLayout = new FrameLayout(getActivity());
            // The id is the index into subDataList; the touch listener calls getId on the top card
            // to find the designer to open.
            frameLayout.setId(i);//id作为数据下标，点击时用来取数据
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frameLayout.setBackground(this.getResources().getDrawable(R.drawable.icon_sub_bg));
            frameLayout.addView(subCardImg);
            frameLayout.addView(subCardBottomParent);

            cardParentSub.mAddViewInlayout(frameLayout);//添加子view
            // Card i's resting position steps back from the first card's by i offsets on each
            // axis.
            float translationXSub = firstCardXSub - off_set_sub_x * i;
            float translationYSub = firstCardYSub - off_set_sub_y * i;
            frameLayout.setX(translationXSub);
            frameLayout.setY(translationYSub);
            //保存
            ViewBean bean = new ViewBean();
            bean.setCardView(frameLayout);
            bean.setTranslateX(translationXSub);
            bean.setTranslateY(translationYSub);
            cardViewSubList.add(bean);
        }
        //记录顶部卡片
        cardListSubSize = cardViewSubList.size();
        subOldI = subNewI = cardListSubSize - 1;
        subView = cardViewSubList.get(cardListSubSize - 1).getCardView();
    }

    /**
     * 消息卡堆
     */
    private void initMsgView() {
        // Same rebuild pattern as the subscription deck, but one off_set_msg step is used for both
        // X and Y.
        cardParentMsg.removeAllViews();
        cardViewMsgList.clear();
        int cardCount = msgDataList.size();
        // Example at density 1 with a 360-wide screen and 2 messages: 360 - 352 + 32*2 = 72, so
        // the cards sit at X = 72 and 40.
        float firstCardXMsg = screenWidth - cardMsgWidth + off_set_msg * cardCount;
        float firstCardYMsg = screenHeight / 2 - PhoneInfoUtil.dp2px(78) / 2 - cardMsgHeight / 2 + off_set_msg * (cardCount - 1);
        // 获取布局参数并修改
        LinearLayout.LayoutParams cardChildParams = (LinearLayout.LayoutParams) scrollViewChildMsg.getLayoutParams();
        cardChildParams.height = (int) (screenHeight + cardMsgHeight * cardCount);
        scrollViewChildMsg.setLayoutParams(cardChildParams); // 使设置好的布局参数应用到控件
        scrollViewMsg.setOnScrollListener(new MyMsgListener());
        scrollViewMsg.setOnTouchListener(new OnScrollMsgTouchListener());

        for (int i = 0; i < cardCount; i++) {
            TextView msgCardTitle = new TextView(getActivity());
            msgCardTitle.setText(msgDataList.get(i).getTitle());
            msgCardTitle.setTextColor(Color.parseColor("#3B3B3B"));
            msgCardTitle.setTextSize(16);
            msgCardTitle.getPaint().setFakeBoldText(true);
            View msgCardPoint = new View(getActivity());
            LinearLayout.LayoutParams msgCardPointParams = new LinearLayout.LayoutParams(PhoneInfoUtil.dp2px(8), PhoneInfoUtil.dp2px(8));
            msgCardPointParams.gravity = Gravity.TOP;
            msgCardPoint.setLayoutParams(msgCardPointParams);
            msgCardPoint.setBackground(this.getResources().getDrawable(R.drawable.shape_point));
            // An unread message (isRead 0) shows the dot; GONE rather than INVISIBLE lets the
            // title take the freed width.
            if (msgDataList.get(i).getIsRead() == 0) {
                msgCardPoint.setVisibility(View.VISIBLE);//显示红点
            } else {
                msgCardPoint.setVisibility(View.GONE);//不显示
            }

            LinearLayout msgCardTitleLayout = new LinearLayout(getActivity());
            msgCardTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
            msgCardTitleLayout.addView(msgCardTitle);
            msgCardTitleLayout.addView(msgCardPoint);

            TextView msgCardInfo = new TextView(getActivity());
            msgCardInfo.setText(msgDataList.get(i).getSystemInfo());
            msgCardInfo.setTextColor(Color.parseColor("#3B3B3B"));
            msgCardInfo.setTextSize(14);
            msgCardInfo.setLines(2);//最多两行
            msgCardInfo.setEllipsize(TextUtils.TruncateAt.END);
            msgCardInfo.setPadding(0, PhoneInfoUtil.dp2px(5), 0, 0);

            LinearLayout msgCard = new LinearLayout(getActivity());
            // Index into msgDataList; the touch listener reads it from the top card to choose the
            // message id.
            msgCard.setId(i);//id作为数据下标，点击时用来取数据
            msgCard.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            msgCard.setBackground(this.getResources().getDrawable(R.drawable.icon_message_bg));
            msgCard.setOrientation(LinearLayout.VERTICAL);
            // The 116dp left padding keeps the title and text clear of the left part of the card
            // background.
            msgCard.setPadding(PhoneInfoUtil.dp2px(116), PhoneInfoUtil.dp2px(30), PhoneInfoUtil.dp2px(60), 0);
            msgCard.addView(msgCardTitleLayout);
            msgCard.addView(msgCardInfo);

            cardParentMsg.mAddViewInlayout(msgCard);
            float translationXMsg = firstCardXMsg - off_set_msg * i;
            float translationYMsg = firstCardYMsg - off_set_msg * i;
            msgCard.setX(translationXMsg);
            msgCard.setY(translationYMsg);

            //保存
            ViewBean bean = new ViewBean();
            bean.setCardView(msgCard);
            bean.setTranslateX(translationXMsg);
            bean.setTranslateY(translationYMsg);
            cardViewMsgList.add(bean);
        }
        //记录顶部卡片
        cardListMsgSize = cardViewMsgList.size();
        // This method is only called with a non-empty list, so the last index is valid and starts
        // as the top card.
        msgNewI = msgOldI = cardListMsgSize - 1;
        msgView = cardViewMsgList.get(cardListMsgSize - 1).getCardView();
    }

    /**
     * 收藏卡堆
     */
    private void initCollectView() {
        cardParentCollect.removeAllViews();
        cardViewCollectList.clear();
        int cardCount = collectDataList.size();
        // The collection deck reuses the subscription card size and offsets, so both decks share
        // the same geometry.
        float firstCardXCollect = screenWidth - cardSubWidth + off_set_sub_x * cardCount;
        float firstCardYCollect = screenHeight / 2 - PhoneInfoUtil.dp2px(78) / 2 - cardSubHeight / 2 + off_set_sub_y * (cardCount - 1);
        // 获取布局参数并修改
        LinearLayout.LayoutParams cardChildParams = (LinearLayout.LayoutParams) scrollViewChildCollect.getLayoutParams();
        cardChildParams.height = (int) (screenHeight + cardMsgHeight * cardCount);
        scrollViewChildCollect.setLayoutParams(cardChildParams); // 使设置好的布局参数应用到控件
        scrollViewCollect.setOnScrollListener(new MyCollectListener());
        scrollViewCollect.setOnTouchListener(new OnScrollCollectTouchListener());

        for (int i = 0; i < cardCount; i++) {
            // Each card's texts and image come from the goods record nested in the collect entry.
            CollectBean.DataBean.GoodsInfoBean goods = collectDataList.get(i).getGoodsInfo();
            ImageView subCardImg = new ImageView(getActivity());
            LinearLayout.LayoutParams subCardImgParams = new LinearLayout.LayoutParams(PhoneInfoUtil.dp2px(234), PhoneInfoUtil.dp2px(291));
            subCardImgParams.setMargins(PhoneInfoUtil.dp2px(30), PhoneInfoUtil.dp2px(18), 0, 0);
            subCardImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            subCardImg.setLayoutParams(subCardImgParams);
            RoundedCornersTransform transform = new RoundedCornersTransform(getActivity(), PhoneInfoUtil.dp2px(4));
            transform.setNeedCorner(true, false, true, false);
            RequestOptions options = RequestOptions.bitmapTransform(transform)
                    .override(PhoneInfoUtil.dp2px(234), PhoneInfoUtil.dp2px(291));
            // Only the first URL in the goods image list is shown; get(0) expects that list to
            // hold at least one entry.
            Glide.with(MyApplication.getApplication()).load(goods.getHeadUrlList().get(0)).apply(options).into(subCardImg);

            ImageView subCardBottom = new ImageView(getActivity());
            subCardBottom.setBackground(this.getResources().getDrawable(R.drawable.icon_sub_bottom));

            ImageView subCardArrow = new ImageView(getActivity());
            FrameLayout.LayoutParams subCardArrowParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subCardArrowParams.gravity = Gravity.BOTTOM | Gravity.END;
            subCardArrowParams.setMargins(0, 0, PhoneInfoUtil.dp2px(15), PhoneInfoUtil.dp2px(45));
            subCardArrow.setLayoutParams(subCardArrowParams);
            subCardArrow.setBackground(this.getResources().getDrawable(R.drawable.icon_my_arrow));

            TextView subNameTv = new TextView(getActivity());
            subNameTv.setText(goods.getTitle());
            subNameTv.setTextColor(Color.parseColor("#3E3838"));
            subNameTv.setTextSize(16);
            subNameTv.setLines(1);//最多一行,
            subNameTv.setEllipsize(TextUtils.TruncateAt.END);
            subNameTv.getPaint().setFakeBoldText(true);
            TextView subInfoTv = new TextView(getActivity());
            subInfoTv.setText(goods.getTheDesc());
            subInfoTv.setTextColor(Color.parseColor("#665D5D"));
            subInfoTv.setTextSize(12);
            subInfoTv.setLines(2);//最多两行
            subInfoTv.setLineSpacing(0f, 1.1f);//设置间距
            subInfoTv.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout subCardInfoLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams subCardInfoLayoutParams = new LinearLayout.LayoutParams(PhoneInfoUtil.dp2px(135), ViewGroup.LayoutParams.WRAP_CONTENT);
            subCardInfoLayoutParams.setMargins(PhoneInfoUtil.dp2px(35), PhoneInfoUtil.dp2px(30), 0, 0);
            subCardInfoLayout.setLayoutParams(subCardInfoLayoutParams);
            subCardInfoLayout.setOrientation(LinearLayout.VERTICAL);
            subCardInfoLayout.addView(subNameTv);
            subCardInfoLayout.addView(subInfoTv);

            FrameLayout subCardBottomParent = new FrameLayout(getActivity());
            FrameLayout.LayoutParams subCardBottomParentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subCardBottomParentParams.gravity = Gravity.BOTTOM;
            subCardBottomParentParams.setMargins(PhoneInfoUtil.dp2px(4), 0, 0, -128);
            subCardBottomParent.setLayoutParams(subCardBottomParentParams);

            subCardBottomParent.addView(subCardBottom);
            subCardBottomParent.addView(subCardArrow);
            subCardBottomParent.addView(subCardInfoLayout);
            subInfoTv.setTranslationY(PhoneInfoUtil.dp2px(2));//微调

            FrameLayout frameLayout = new FrameLayout(getActivity());
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Index into collectDataList; the touch listener reads the stock id and owner id
            // through it.
            frameLayout.setId(i);//id作为数据下标，点击时用来取数据
            frameLayout.setLayoutParams(frameLayoutParams);
            frameLayout.setBackground(this.getResources().getDrawable(R.drawable.icon_sub_bg));
            frameLayout.addView(subCardImg);
            frameLayout.addView(subCardBottomParent);

            cardParentCollect.mAddViewInlayout(frameLayout);//添加子view
            float translationXCollect = firstCardXCollect - off_set_sub_x * i;
            float translationYCollect = firstCardYCollect - off_set_sub_y * i;
            frameLayout.setX(translationXCollect);
            frameLayout.setY(translationYCollect);
            //保存
            ViewBean bean = new ViewBean();
            bean.setCardView(frameLayout);
            bean.setTranslateX(translationXCollect);
            bean.setTranslateY(translationYCollect);
            cardViewCollectList.add(bean);
        }
        //记录顶部卡片
        cardListCollectSize = cardViewCollectList.size();
        // This method is only called with a non-empty list; the last card starts on top.
        collectOldI = collectNewI = cardListCollectSize - 1;
        collectView = cardViewCollectList.get(cardListCollectSize - 1).getCardView();
    }

    /**
     * Every control is hidden first and then one tab's marker, card container and scroll view are
     * shown, so exactly one deck is visible after any click.
     */
    @OnClick({R.id.contacts_1, R.id.contacts_2, R.id.contacts_3})
    public void onViewClicked(View view) {
        contacts1Img.setVisibility(View.INVISIBLE);
        contacts2Img.setVisibility(View.INVISIBLE);
        contacts3Img.setVisibility(View.INVISIBLE);

        cardParentSub.setVisibility(View.GONE);
        cardParentMsg.setVisibility(View.GONE);
        cardParentCollect.setVisibility(View.GONE);
        scrollViewMsg.setVisibility(View.GONE);
        scrollViewSub.setVisibility(View.GONE);
        scrollViewCollect.setVisibility(View.GONE);

        switch (view.getId()) {
            case R.id.contacts_1:
                contacts1Img.setVisibility(View.VISIBLE);
                cardParentSub.setVisibility(View.VISIBLE);
                scrollViewSub.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(getActivity(), "Subscription_Click");
                break;
            case R.id.contacts_2:
                contacts2Img.setVisibility(View.VISIBLE);
                cardParentMsg.setVisibility(View.VISIBLE);
                scrollViewMsg.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(getActivity(), "News_Click");
                break;
            case R.id.contacts_3:
                contacts3Img.setVisibility(View.VISIBLE);
                cardParentCollect.setVisibility(View.VISIBLE);
                scrollViewCollect.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(getActivity(), "Collection_Click");
                break;

        }
    }

    /**
     * Failures from either presenter do nothing, so the lists and decks stay as they were.
     */
    @Override
    public void failed(String message) {

    }

    @Override
    public void getSubDesignerSuccess(List<SubDesignerBean.DataBean> beans) {
        // An empty result is ignored, so the previous deck stays on screen. If the view is gone,
        // the data is still stored, but the deck is only built on a later success call.
        if (beans.size() > 0) {
            if (subDataList.size() > 0) {
                subDataList.clear();
            }
            subDataList.addAll(beans);
            if (getView() != null) {
                initSubView();
            }
        }
    }

    @Override
    public void getMessageSuccess(List<MessageBean.DataBean.ResultListBean> beans) {
        // Same handling as the subscription callback: an empty list is skipped and the deck is
        // rebuilt only while a view exists.
        if (beans.size() > 0) {
            if (msgDataList.size() > 0) {
                msgDataList.clear();
            }
            msgDataList.addAll(beans);
            if (getView() != null) {
                initMsgView();
            }
        }
    }

    @Override
    public void getCollectSuccess(List<CollectBean.DataBean.ResultListBean> beans) {
        // Same handling as the subscription callback: an empty list is skipped and the deck is
        // rebuilt only while a view exists.
        if (beans.size() > 0) {
            if (collectDataList.size() > 0) {
                collectDataList.clear();
            }
            collectDataList.addAll(beans);
            if (getView() != null) {
                initCollectView();
            }
        }
    }

    //订阅卡堆滑动监听
    class MySubListener implements MyScrollView.OnScrollListener {
        /**
         * Cards are moved by translation offsets from their saved resting spots, so the custom
         * scroll view only supplies offsets and never moves the cards itself.
         */
        @Override
        public void onScroll(int scrollY, int scrollX) {
            //根据滑动距离平移卡牌
            for (int i = 0; i < cardListSubSize; i++) {
                ViewBean bean = cardViewSubList.get(i);
                View cardView = bean.getCardView();
                float translateXSub = bean.getTranslateX();
                float translateYSub = bean.getTranslateY();
                // Let k = size-1-i and H = cardMsgHeight. Until scrollY passes k*H, the card moves
                // left by off_set_sub_x per H scrolled; after that it moves back right at the same
                // rate. Both branches give base - k*off_set_sub_x at scrollY = k*H, so the motion
                // has no jump. Example: 3 cards, H = 122, step 40, scrollY = 61: card 2 moves +20,
                // while cards 1 and 0 move -20.
                if (scrollY > (cardListSubSize - 1 - i) * cardMsgHeight) {
                    translateXSub -= (cardListSubSize - 1 - i) * off_set_sub_x;
                    translateXSub += (scrollY - (cardListSubSize - 1 - i) * cardMsgHeight) * off_set_sub_x / cardMsgHeight;
                } else {
                    // Indexes ascend, so the last index in this branch wins: the highest card
                    // whose threshold has not been passed. In the example above that is card 1; at
                    // scrollY 0 it is the last card.
                    subNewI = i;//记录当前顶部卡片
                    translateXSub -= off_set_sub_x / cardMsgHeight * scrollY;
                }
                // Every card rises by off_set_sub_y per H scrolled, whichever branch it took.
                translateYSub -= off_set_sub_y / cardMsgHeight * scrollY;
                cardView.setTranslationX(translateXSub);
                cardView.setTranslationY(translateYSub);
            }
            // Past the final threshold every card takes the first branch and the loop never sets
            // subNewI, so it is forced to the bottom card here.
            if (scrollY > (cardListSubSize - 1) * cardMsgHeight) {
                subNewI = 0;
            }

            //当手指向上拉的时候 ，当前中间一张卡片置于顶部，越下面的卡片在越底层
            for (int i = subOldI - 1; i > subNewI; i--) {
                subView = cardViewSubList.get(i).getCardView();
                subView.bringToFront();
            }
            //当手指向下拉的时候 ，当前中间一张卡片置于顶部，越下面的卡片在越顶层
            for (int i = 0; i <= subNewI; i++) {
                subView = cardViewSubList.get(i).getCardView();
                subView.bringToFront();
            }
            // Kept for the next scroll event, which starts the first loop from this index.
            subOldI = subNewI;//旧卡片赋值为当前卡片，为了比较后一次是上拉还是下拉
        }
    }

    //订阅卡牌点击事件
    class OnScrollSubTouchListener implements View.OnTouchListener {
        /**
         * Per-gesture state: downX/downY hold the latest pointer position, moveY the vertical
         * distance moved so far, and currentMS the press time.
         */
        float downY = 0;
        float downX = 0;
        float moveY = 0;
        float moveX = 0;
        long currentMS = 0;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();
                    moveX = 0;
                    moveY = 0;
                    currentMS = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = moveX + Math.abs(motionEvent.getRawX() - moveX);
                    // downY is updated after each move, so moveY sums the vertical step between
                    // consecutive events, giving the full vertical path rather than the net
                    // distance.
                    moveY = moveY + Math.abs(motionEvent.getRawY() - downY);
                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A gesture counts as a tap only if it ends within 100 ms of the press and
                    // moved less than 20 px vertically; longer or moving gestures fall through so
                    // the scroll view can handle them.
                    if (System.currentTimeMillis() - currentMS < 100 && moveY < 20) {//点击事件
                        // The test uses the last recorded position and the card size around
                        // subView, so only a tap on the card the scroll listener last put on top
                        // opens anything.
                        if (PhoneInfoUtil.pointInRect(downX, downY, subView, cardSubWidth, cardSubHeight)) {//点在一个卡片的区域内才有效，
                            MobclickAgent.onEvent(getActivity(), "SubscriptionDetails_Click");
                            // subView's id is its index in subDataList.
                            startActivity(new Intent(getActivity(), DesignerActivity.class)
                                    .putExtra("userID", subDataList.get(subView.getId()).getDesignerInfo().getUserId()));
                        }
                        // Consuming the up event keeps the scroll view from handling the tap; a
                        // tap outside the card is still consumed.
                        return true;
                    }
                    break;
            }
            // Every other event returns false so the scroll view still receives it and scrolls.
            return false;
        }
    }

    //消息卡堆滑动监听
    class MyMsgListener implements MyScrollView.OnScrollListener {
        /**
         * Same algorithm as the subscription listener, but off_set_msg is used on both axes.
         * Example: 2 cards, H = 122, step 32, scrollY = 61: card 1 moves +16 right and card 0
         * moves -16 left, and both move 16 up.
         */
        @Override
        public void onScroll(int scrollY, int scrollX) {
            //根据滑动距离平移卡牌
            for (int i = 0; i < cardListMsgSize; i++) {
                ViewBean bean = cardViewMsgList.get(i);
                View cardView = bean.getCardView();
                float translateXMsg = bean.getTranslateX();
                float translateYMsg = bean.getTranslateY();
                if (scrollY > (cardListMsgSize - 1 - i) * cardMsgHeight) {
                    translateXMsg -= (cardListMsgSize - 1 - i) * off_set_msg;
                    translateXMsg += (scrollY - (cardListMsgSize - 1 - i) * cardMsgHeight) * off_set_msg / cardMsgHeight;
                } else {
                    msgNewI = i;//记录当前顶部卡片
                    translateXMsg -= off_set_msg / cardMsgHeight * scrollY;
                }
                translateYMsg -= off_set_msg / cardMsgHeight * scrollY;
                cardView.setTranslationX(translateXMsg);
                cardView.setTranslationY(translateYMsg);
            }
            // Past the last threshold no card takes the else branch, so the bottom card is chosen
            // explicitly.
            if (scrollY > (cardListMsgSize - 1) * cardMsgHeight) {
                msgNewI = 0;
            }
            //当手指向上拉的时候 ，当前中间一张卡片置于顶部，越下面的卡片在越底层
            for (int i = msgOldI - 1; i > msgNewI; i--) {
                msgView = cardViewMsgList.get(i).getCardView();
                msgView.bringToFront();
            }
            //当手指向下拉的时候 ，当前中间一张卡片置于顶部，越下面的卡片在越顶层
            for (int i = 0; i <= msgNewI; i++) {
                msgView = cardViewMsgList.get(i).getCardView();
                msgView.bringToFront();
            }
            msgOldI = msgNewI;//旧卡片赋值为当前卡片，为了比较后一次是上拉还是下拉
        }
    }

    //消息卡牌点击事件
    class OnScrollMsgTouchListener implements View.OnTouchListener {
        /**
         * Same tap detection as the subscription deck; only the hit size, the target screen and
         * the extra differ.
         */
        float downY = 0;
        float downX = 0;
        float moveY = 0;
        float moveX = 0;
        long currentMS = 0;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();
                    moveX = 0;
                    moveY = 0;
                    currentMS = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = moveX + Math.abs(motionEvent.getRawX() - moveX);
                    moveY = moveY + Math.abs(motionEvent.getRawY() - downY);
                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Tap means under 100 ms and under 20 px of total vertical path since the
                    // press.
                    if (System.currentTimeMillis() - currentMS < 100 && moveY < 20) {//点击事件
                        // The hit test uses the message card's own width and height around
                        // msgView, the card last raised to the top.
                        if (PhoneInfoUtil.pointInRect(downX, downY, msgView, cardMsgWidth, cardMsgHeight)) {//点在一个卡片的区域内才有效，
                            MobclickAgent.onEvent(getActivity(), "NewsDetails_Click");
                            startActivity(new Intent(getActivity(), MessageDetailActivity.class)
                                    .putExtra("msgId", msgDataList.get(msgView.getId()).getSysInfoId()));
                        }
                        return true;
                    }
                    break;
            }
            return false;
        }
    }

    //收藏卡堆滑动监听
    class MyCollectListener implements MyScrollView.OnScrollListener {
        /**
         * Uses the subscription X/Y offsets but cardMsgHeight as the scroll distance per card,
         * matching the child height set in initCollectView.
         */
        @Override
        public void onScroll(int scrollY, int scrollX) {
            //根据滑动距离平移卡牌
            for (int i = 0; i < cardListCollectSize; i++) {
                ViewBean bean = cardViewCollectList.get(i);
                View cardView = bean.getCardView();
                float translateXCollect = bean.getTranslateX();
                float translateYCollect = bean.getTranslateY();
                if (scrollY > (cardListCollectSize - 1 - i) * cardMsgHeight) {
                    translateXCollect -= (cardListCollectSize - 1 - i) * off_set_sub_x;
                    translateXCollect += (scrollY - (cardListCollectSize - 1 - i) * cardMsgHeight) * off_set_sub_x / cardMsgHeight;
                } else {
                    collectNewI = i;//记录当前顶部卡片
                    translateXCollect -= off_set_sub_x / cardMsgHeight * scrollY;
                }
                translateYCollect -= off_set_sub_y / cardMsgHeight * scrollY;
                cardView.setTranslationX(translateXCollect);
                cardView.setTranslationY(translateYCollect);
            }
            // Past the last threshold no card takes the else branch, so the bottom card is chosen
            // explicitly.
            if (scrollY > (cardListCollectSize - 1) * cardMsgHeight) {
                collectNewI = 0;
            }
            //当手指向上拉的时候 ，当前中间一张卡片置于顶部，越下面的卡片在越底层
            for (int i = collectOldI - 1; i > collectNewI; i--) {
                collectView = cardViewCollectList.get(i).getCardView();
                collectView.bringToFront();
            }
            //当手指向下拉的时候 ，当前中间一张卡片置于顶部，越下面的卡片在越顶层
            for (int i = 0; i <= collectNewI; i++) {
                collectView = cardViewCollectList.get(i).getCardView();
                collectView.bringToFront();
            }
            collectOldI = collectNewI;//旧卡片赋值为当前卡片，为了比较后一次是上拉还是下拉
        }
    }

    //收藏卡牌点击事件
    class OnScrollCollectTouchListener implements View.OnTouchListener {
        /**
         * Same tap detection as the other decks, with the subscription card size used for the hit
         * test.
         */
        float downY = 0;
        float downX = 0;
        float moveY = 0;
        float moveX = 0;
        long currentMS = 0;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();
                    moveX = 0;
                    moveY = 0;
                    currentMS = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = moveX + Math.abs(motionEvent.getRawX() - moveX);
                    moveY = moveY + Math.abs(motionEvent.getRawY() - downY);
                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Tap means under 100 ms and under 20 px of total vertical path since the
                    // press.
                    if (System.currentTimeMillis() - currentMS < 100 && moveY < 20) {//点击事件
                        if (PhoneInfoUtil.pointInRect(downX, downY, collectView, cardSubWidth, cardSubHeight)) {//点在一个卡片的区域内才有效，
                            MobclickAgent.onEvent(getActivity(), "CollectionDetails_Click");
                            // The card id indexes collectDataList twice: once for the stock id and
                            // once for the owner's user id.
                            startActivity(new Intent(getActivity(), DesignerWorkDetailsActivity.class)
                                    .putExtra("miniShopStockId", collectDataList.get(collectView.getId()).getStockId())
                                    .putExtra("userId", collectDataList.get(collectView.getId()).getOwnerInfo().getUserId()));
                        }
                        return true;
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Undoes onCreateView: unbinding clears the view fields and unregistering stops change events
     * until the next view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.DataBean dataBean) {
        // The result can arrive after onDestroyView has cleared the bound fields; a null avatar
        // view means there is nothing to update.
        if (contactsHead == null) return;
        if (!"".equals(dataBean.getPubHeadUrl())) {
            GlideUtil.load(dataBean.getPubHeadUrl(), contactsHead);
        }
    }

    /**
     * Posted when user info changes elsewhere; it re-fetches user info so the avatar refreshes
     * through getUserInfoSuccess.
     */
    @Subscribe
    public void onUserInfoChangeMessageEvent(UserInfoChangeEvent userInfoChangeEvent) {
        userInfoPre.getUserInfo();
    }

    /**
     * Part of the user-info view contract; this page does nothing with the certification result.
     */
    @Override
    public void getIsCertificationSuccess(CertificationBean.DataBean data) {
    }

    /**
     * Part of the user-info view contract; this page never sets the head image, so nothing happens
     * here.
     */
    @Override
    public void setUserHeadSuccess() {

    }

    /**
     * Analytics session tracking is paired with onResume so time spent on the host activity is
     * counted.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }
}
