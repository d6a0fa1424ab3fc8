/*
 * Shows designers as a stack of cards that fan out as the user scrolls, and lets the user filter
 * them by letter. When the fragment becomes visible it asks the presenter for all designers. The
 * success callback parses the JSON object into parallel key and array lists, getPersonByKey fills
 * valueList for one key or for "all", and initCardView rebuilds up to 20 card views from it. A
 * scroll listener then moves each card and reorders their drawing order so that card newI is on
 * top and held in currentCardView. The touch listener uses that card to open the designer's detail
 * screen on a quick tap.
 */
package com.jason.spread.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.BoxDesignerBean;
import com.jason.spread.bean.ViewBean;
import com.jason.spread.custom.MyAddFrameLayout;
import com.jason.spread.custom.MyScrollView;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.mvp.presenter.BoxPre;
import com.jason.spread.mvp.presenter.impl.BoxPreImpl;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.impl.BoxImpl;
import com.jason.spread.utils.other.CommonCharUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view callback (BoxImpl), as the receiver of letter taps from
 * CommonCharUtil and as the search box's editor-action listener.
 */
public class InBoxFragment extends Fragment implements BoxImpl, CommonCharUtil.OnCharClick, TextView.OnEditorActionListener {

    @BindView(R.id.box_char_star)
    ImageView boxCharStar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.root_in_box)
    FrameLayout rootInBox;
    @BindView(R.id.scroll_view_child_box)
    LinearLayout scrollViewChildBox;
    @BindView(R.id.scroll_view_box)
    MyScrollView scrollViewBox;
    @BindView(R.id.card_parent_box)
    MyAddFrameLayout cardParentBox;
    @BindView(R.id.box_char_tips)
    TextView boxCharTips;
    @BindView(R.id.in_box_card_view)
    CardView inBoxCardView;
    @BindView(R.id.char_parent)
    LinearLayout charParent;
    private Unbinder unbinder;
    /**
     * Screen size in pixels, cached in onCreateView and read by initCardView to place the stack.
     */
    private float screenWidth, screenHeight;
    /**
     * Hit-test size that pointInRect uses around the top card's screen position; it is not read
     * from the card view itself.
     */
    private final float cardWidth = PhoneInfoUtil.dp2px(330);
    private final float cardHeight = PhoneInfoUtil.dp2px(210);
    /**
     * Step between neighbouring cards, used both for the resting stack and for each scroll step.
     */
    private final float offsetX = PhoneInfoUtil.dp2px(30);
    private final float offsetY = PhoneInfoUtil.dp2px(30);
    /**
     * One entry per built card, in valueList order, holding the card view and its start position;
     * onScroll moves every card relative to these stored values.
     */
    private List<ViewBean> cardViewList = new ArrayList<>();
    /**
     * Scroll distance that moves a card by one offsetX/offsetY step.
     */
    private final float targetOffsetY = PhoneInfoUtil.dp2px(122);
    private int cardListSize;
    /**
     * Index of the card drawn on top after the latest scroll and after the previous one; onScroll
     * uses both to decide which cards to bring to front.
     */
    private int newI, oldI;
    private View currentCardView;//当前卡片
    /**
     * Cleared after the first visible load only when an access token is stored.
     */
    private boolean isFirstLoad = true;
    private BoxPreImpl boxPre;
    /**
     * Cards whose x lies beyond this bound are hidden with alpha 0.
     */
    private float maxOffset;
    /**
     * keyList and arrayList are parallel: index k holds a key of the response object and that
     * key's array.
     */
    private List<String> keyList = new ArrayList<>();
    private List<JSONArray> arrayList = new ArrayList<>();
    /**
     * Designers of the current filter, in key order; card i shows entry i.
     */
    private List<BoxDesignerBean> valueList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in_box, container, false);
        // Views must be bound before the lines below read them.
        unbinder = ButterKnife.bind(this, view);
        // Letter taps on the index inside rootInBox come back through onCharClick.
        new CommonCharUtil(rootInBox).setOnCharClick(this);
        screenHeight = PhoneInfoUtil.getPhoneHeight();
        screenWidth = PhoneInfoUtil.getPhoneWidth();
        etSearch.setOnEditorActionListener(this);
        // On MIUI the card and the letter column get larger bottom margins; the casts require the
        // card's parent to be a RelativeLayout and the column's parent to be a FrameLayout.
        if (PhoneInfoUtil.isMIUI()) {
            RelativeLayout.LayoutParams cardViewParams = (RelativeLayout.LayoutParams) inBoxCardView.getLayoutParams();
            cardViewParams.bottomMargin = PhoneInfoUtil.dp2px(104);
            inBoxCardView.setLayoutParams(cardViewParams);

            FrameLayout.LayoutParams charParentParams = (FrameLayout.LayoutParams) charParent.getLayoutParams();
            charParentParams.bottomMargin = PhoneInfoUtil.dp2px(144);
            charParent.setLayoutParams(charParentParams);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With no stored access token the list reloads every time the fragment becomes visible;
        // otherwise it loads only the first time.
        if (isVisibleToUser) {
            if ("".equals(SharedUtil.get(SharedUtil.ACCESS_TOKEN))) {//免登录
                initData();
            } else {//客户已登录
                if (isFirstLoad) {//第一次加载网络
                    initData();
                }
                isFirstLoad = false;
            }
        }
    }

    /**
     * 加载数据
     */
    private void initData() {
        // The presenter is created once, lazily; its answer arrives in getAllDesignerSuccess or in
        // failed.
        if (boxPre == null) {
            boxPre = new BoxPre(this);
        }
        boxPre.getAllDesigner();
    }

    /**
     * 初始化卡片父布局
     */
    private void initCardView() {
        // Rebuilds the stack from scratch from at most the first 20 entries.
        cardParentBox.removeAllViews();
        cardViewList.clear();
        // Card i starts offsetX × (19 − i) right of screenWidth − cardWidth and the same number of
        // offsetY steps below the vertically centred position, so card 19 sits furthest left and
        // card 0 furthest right and lowest.
        final float startX = screenWidth - cardWidth + offsetX * 19;
        final float startY = screenHeight / 2 - cardHeight / 2 + offsetY * 19;
        // With these values, card indexes below 14 start beyond maxOffset and are hidden: card 13
        // is 6 steps right against a bound of 5, while card 14 sits exactly on the bound and stays
        // visible. This depends on the index, not on the list size.
        maxOffset = screenWidth - cardWidth + offsetX * 5;
        //设置ScrollView高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollViewChildBox.getLayoutParams();
        // Gives 20 × targetOffsetY of scroll room past the screen height, one step per card of a
        // full 20-card stack.
        layoutParams.height = (int) (screenHeight + targetOffsetY * 20);
        scrollViewChildBox.setLayoutParams(layoutParams);
        scrollViewBox.setOnScrollListener(new OnScrollListener());//添加监听
        scrollViewBox.setOnTouchListener(new OnTouchListener());//添加监听
        //创建卡片
        for (int i = 0; i < Math.min(20, valueList.size()); i++) {
            //设计师头像
            ImageView iconImage = new ImageView(getActivity());
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(PhoneInfoUtil.dp2px(138), PhoneInfoUtil.dp2px(180));
            iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iconImage.setLayoutParams(iconParams);
            RoundedCornersTransform transform = new RoundedCornersTransform(getActivity(), PhoneInfoUtil.dp2px(8));
            transform.setNeedCorner(true, false, true, false);
            RequestOptions options = RequestOptions.bitmapTransform(transform)
                    .override(PhoneInfoUtil.dp2px(138), PhoneInfoUtil.dp2px(180));
            // Headshots load through the application context with rounded corners and are decoded
            // at the 138×180 dp image size.
            Glide.with(MyApplication.getApplication()).load(valueList.get(i).getHeadUrl()).apply(options).into(iconImage);
            //logo
            ImageView logoImage = new ImageView(getActivity());
            LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(PhoneInfoUtil.dp2px(46), PhoneInfoUtil.dp2px(46));
            logoParams.gravity = GravityCompat.END;
            logoParams.setMargins(0, PhoneInfoUtil.dp2px(12), 0, 0);
            logoImage.setLayoutParams(logoParams);
            Glide.with(MyApplication.getApplication()).load(R.drawable.icon_logo).apply(MyApplication.getOptions()).into(logoImage);
            //名字
            TextView nameText = new TextView(getActivity());
            LinearLayout.LayoutParams textLineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textLineParams.gravity = GravityCompat.END;
            textLineParams.setMargins(0, PhoneInfoUtil.dp2px(3), 0, 0);
            nameText.setLayoutParams(textLineParams);
            nameText.setText(valueList.get(i).getName());
            nameText.setTextColor(Color.parseColor("#3B3B3B"));
            nameText.setTextSize(13);
            nameText.setLines(1);
            nameText.setEllipsize(TextUtils.TruncateAt.END);
            nameText.getPaint().setFakeBoldText(true);
            //手机号
            TextView phoneText = new TextView(getActivity());
            // textLineParams is shared with nameText, so editing it changes both views.
            phoneText.setLayoutParams(textLineParams);
            phoneText.setText(valueList.get(i).getMobile());
            phoneText.setTextColor(Color.parseColor("#3B3B3B"));
            phoneText.setTextSize(12);
            //自我介绍
            LinearLayout.LayoutParams introParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            introParams.gravity = GravityCompat.END;
            introParams.weight = 1;
            TextView introduceText = new TextView(getActivity());
            introduceText.setLayoutParams(introParams);
            introduceText.setText(valueList.get(i).getSelfIntroduction());
            introduceText.setTextColor(Color.parseColor("#3B3B3B"));
            introduceText.setTextSize(12);
            introduceText.setLines(1);
            introduceText.setEllipsize(TextUtils.TruncateAt.END);
            //社交账号
            //微信
            ImageView wechatImage = new ImageView(getActivity());
            LinearLayout.LayoutParams accountIconParams = new LinearLayout.LayoutParams(PhoneInfoUtil.dp2px(13), PhoneInfoUtil.dp2px(11));
            accountIconParams.setMargins(PhoneInfoUtil.dp2px(5), 0, 0, 0);
            accountIconParams.gravity = Gravity.CENTER_VERTICAL;
            wechatImage.setLayoutParams(accountIconParams);
            Glide.with(MyApplication.getApplication()).load(R.drawable.icon_box_wx).apply(MyApplication.getOptions()).into(wechatImage);
            //微信号
            LinearLayout.LayoutParams accountTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            accountTextParams.gravity = Gravity.CENTER_VERTICAL;
            accountTextParams.setMargins(PhoneInfoUtil.dp2px(5), 0, 0, 0);
            TextView wechatText = new TextView(getActivity());
            wechatText.setText(valueList.get(i).getWechat());
            wechatText.setTextColor(Color.parseColor("#525252"));
            wechatText.setTextSize(12);
            wechatText.setLines(1);
            wechatText.setLayoutParams(accountTextParams);
            wechatText.setEllipsize(TextUtils.TruncateAt.END);
            //新浪
            ImageView sinaImage = new ImageView(getActivity());
            // Shares accountIconParams, and below accountTextParams, with the WeChat views, so they
            // change together.
            sinaImage.setLayoutParams(accountIconParams);
            Glide.with(MyApplication.getApplication()).load(R.drawable.icon_box_sina).apply(MyApplication.getOptions()).into(sinaImage);
            //新浪账号
            TextView sinaText = new TextView(getActivity());
            sinaText.setText("wb_" + i);
            sinaText.setTextColor(Color.parseColor("#525252"));
            sinaText.setTextSize(12);
            sinaText.setLines(1);
            sinaText.setLayoutParams(accountTextParams);
            sinaText.setEllipsize(TextUtils.TruncateAt.END);
            //社交账户父布局
            LinearLayout accountLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            accountParams.setMargins(0, 0, 0, PhoneInfoUtil.dp2px(5));
            accountParams.gravity = Gravity.BOTTOM;
            accountLayout.setLayoutParams(accountParams);
            accountLayout.addView(wechatImage);
            accountLayout.addView(wechatText);
            accountLayout.addView(sinaImage);
            accountLayout.addView(sinaText);
            //信息父布局
            LinearLayout infoLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            infoParams.setMargins(0, 0, PhoneInfoUtil.dp2px(15), 0);
            infoLayout.setLayoutParams(infoParams);
            infoLayout.setOrientation(LinearLayout.VERTICAL);
            infoLayout.addView(logoImage);
            infoLayout.addView(nameText);
            infoLayout.addView(phoneText);
            infoLayout.addView(introduceText);
            infoLayout.addView(accountLayout);
            //卡片父布局
            LinearLayout cardLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(PhoneInfoUtil.dp2px(296), PhoneInfoUtil.dp2px(180));
            cardParams.setMargins(PhoneInfoUtil.dp2px(35), PhoneInfoUtil.dp2px(21), 0, 0);
            cardLayout.setLayoutParams(cardParams);
            cardLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            cardLayout.setBackground(getResources().getDrawable(R.drawable.shape_bg_designer_book));
            cardLayout.setOrientation(LinearLayout.HORIZONTAL);
            cardLayout.addView(iconImage);
            cardLayout.addView(infoLayout);
            //白纸
            FrameLayout paperLayout = new FrameLayout(getActivity());
            // The view id is the card's index; the touch listener reads it back to find the
            // designer in valueList.
            paperLayout.setId(i);
            FrameLayout.LayoutParams paperParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paperLayout.setLayoutParams(paperParams);
            paperLayout.setBackground(getResources().getDrawable(R.drawable.icon_box_bg));
            paperLayout.addView(cardLayout);
            //添加卡片
            cardParentBox.mAddViewInlayout(paperLayout);
            //第一次初始化
            float x = startX - offsetX * i;
            float y = startY - i * offsetY;
            if (x > maxOffset) {
                paperLayout.setAlpha(0);
            }
            // Sets the card's absolute start position; onScroll later sets translations computed
            // from the stored x and y.
            paperLayout.setX(x);
            paperLayout.setY(y);
            ViewBean viewBean = new ViewBean();
            viewBean.setCardView(paperLayout);
            viewBean.setTranslateX(x);
            viewBean.setTranslateY(y);
            cardViewList.add(viewBean);
        }
        cardListSize = cardViewList.size();
        // Both indexes start at the last card, which is added last and so drawn on top. With an
        // empty list they become −1 and currentCardView stays null, which the touch listener
        // checks.
        newI = oldI = cardListSize - 1;
        currentCardView = cardListSize > 0 ? cardViewList.get(cardListSize - 1).getCardView() : null;
    }

    /**
     * 所有按钮点击
     */
    @OnClick({R.id.box_char_star})
    public void onViewClicked() {
        // The star button removes the letter filter.
        getPersonByKey("all");
    }

    /**
     * 字母点击
     *
     * @param key 点击的字母
     */
    @Override
    public void onCharClick(String key) {
        // Rebuilds the stack for that letter first; the tip then shows the letter and fades out
        // over 1.5 s before being set GONE.
        getPersonByKey(key);
        //开启动画
        boxCharTips.setText(key);
        boxCharTips.setVisibility(View.VISIBLE);
        ObjectAnimator charHideAnimator = ObjectAnimator.ofFloat(boxCharTips, "alpha", 1f, 0f);
        charHideAnimator.setDuration(1500);
        charHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                boxCharTips.setVisibility(View.GONE);
            }
        });
        charHideAnimator.start();
    }

    @Override
    public void getAllDesignerSuccess(Object value) {
        // Response to getAllDesigner; it is parsed and then leads to a full rebuild of the stack.
        getAllPerson(value);
    }

    @Override
    public void getStarDesignerSuccess(Object value) {

    }

    /**
     * 获取数据失败
     *
     * @param message 错误信息
     */
    @Override
    public void failed(String message) {
        // Only shows a toast; the current cards stay as they are.
        ToastUtils.show(message);
    }

    /**
     * 创建移动监听
     */
    class OnTouchListener implements View.OnTouchListener {
        /**
         * Raw screen coordinates of the last down or move event, and the vertical path summed over
         * the gesture.
         */
        float downY = 0, downX = 0, moveY = 0, moveX = 0;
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
                    moveX += Math.abs(motionEvent.getRawX() - moveX);
                    // Adds each move's vertical distance, so moveY is the total path travelled,
                    // not the net displacement.
                    moveY += Math.abs(motionEvent.getRawY() - downY);
                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap is an up event within 100 ms of the down and with under 20 px of
                    // vertical travel; downX/downY then hold the last pointer position.
                    if (System.currentTimeMillis() - currentMS < 100 && moveY < 20) {
                        // Only the card on top can be tapped; the hit box is cardWidth ×
                        // cardHeight measured from its top-left corner on screen.
                        boolean inRect = currentCardView != null && pointInRect(downX, downY, currentCardView, cardWidth, cardHeight);
                        if (inRect) {
                            // Card ids equal their valueList index, so this finds the tapped
                            // designer's user id.
                            startActivity(new Intent(getActivity(), DesignerActivity.class).putExtra("userID", valueList.get(currentCardView.getId()).getUserId()));
                        }
                        // Consumes the tap so the scroll view does not handle it; all other events
                        // return false and reach the scroll view.
                        return true;
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * 创建滚动监听
     */
    class OnScrollListener implements MyScrollView.OnScrollListener {
        @Override
        public void onScroll(int scrollY, int scrollX) {
            // Each card's position is computed from its stored start position and scrollY alone,
            // not from the previous frame.
            for (int i = 0; i < cardListSize; i++) {
                View view = cardViewList.get(i).getCardView();
                float translateX = cardViewList.get(i).getTranslateX();
                float translateY = cardViewList.get(i).getTranslateY();
                // countX is the number of cards above card i. The card moves left by offsetX per
                // targetOffsetY of scroll until scrollY reaches countX × targetOffsetY, then moves
                // right at the same rate. Throughout, every card moves up by offsetY per
                // targetOffsetY. Example: card 18 (countX 1) is furthest left at scrollY = 122dp,
                // one step left of its start.
                int countX = cardListSize - (i + 1);
                if (scrollY > targetOffsetY * countX) {//过渡后
                    translateX = translateX - offsetX * countX + (scrollY - targetOffsetY * countX) * offsetX / targetOffsetY;
                } else {//过渡中
                    // The loop runs in ascending order, so newI ends as the highest card still
                    // moving left. With 20 cards and scrollY = 300 dp, the cards with countX ≥ 3
                    // qualify (366 dp ≥ 300), so newI = 16; at scrollY = 0 it is the last card.
                    newI = i;
                    translateX = translateX - offsetX / targetOffsetY * scrollY;
                }
                // Alpha is only ever 0 or 1: a card at or right of maxOffset is hidden rather than
                // faded.
                if (translateX >= maxOffset) {
                    cardViewList.get(i).getCardView().setAlpha(0);
                } else {
                    cardViewList.get(i).getCardView().setAlpha(1);
                }
                // Every card rises continuously with scroll, with no turning point.
                float translateY2 = translateY - offsetY / targetOffsetY * scrollY;
                view.setTranslationX(translateX);
                view.setTranslationY(translateY2);
            }
            // Once scrollY passes the last turning point, no card is moving left and the loop
            // leaves newI unchanged, so the first card is chosen.
            if (cardListSize > 0 && scrollY > targetOffsetY * (cardListSize - 1)) {//过渡后
                newI = 0;
            }
            // First brings the cards between the old and the new top index to front, highest index
            // first. The second loop then brings 0..newI in order, so card newI is drawn on top
            // and is left in currentCardView. Example: oldI 19 and newI 16 raise 18, then 17, then
            // 0 to 16.
            for (int i = oldI - 1; i > newI; i--) {
                currentCardView = cardViewList.get(i).getCardView();
                currentCardView.bringToFront();
            }
            for (int i = 0; i <= newI; i++) {
                currentCardView = cardViewList.get(i).getCardView();
                currentCardView.bringToFront();
            }
            // Kept for the next scroll event.
            oldI = newI;
        }
    }

    /**
     * 判断坐标点是否在矩形以内
     *
     * @param downX    按下的X轴
     * @param downY    按下的Y轴
     * @param view     矩形
     * @param width    目标宽度
     * @param height   目标高度
     */
    private boolean pointInRect(float downX, float downY, View view, float width, float height) {
        // Inclusive on all four edges; the size comes from the caller, not from the view.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        if (downX < left) {
            return false;
        }
        if (downX > left + width) {
            return false;
        }
        if (downY < top) {
            return false;
        }
        if (downY > top + height) {
            return false;
        }
        return true;
    }

    /**
     * 获取全部数据
     *
     * @param value value
     */
    private void getAllPerson(Object value) {
        JSONObject jsonObject = null;
        try {
            // Expects an object whose every value is an array; each key's array is stored at the
            // same index in keyList and arrayList.
            jsonObject = new JSONObject(value.toString());
            Iterator<String> keys = jsonObject.keys();
            // Previous results are dropped so that repeated loads do not add duplicates.
            if (keyList.size() > 0) {
                keyList.clear();
            }
            if (arrayList.size() > 0) {
                arrayList.clear();
            }
            while (keys.hasNext()) {//遍历jsonObject数据，添加到列表
                String key = String.valueOf(keys.next());
                keyList.add(key);
                arrayList.add(jsonObject.getJSONArray(key));
            }
            // A fresh load always shows every designer, whichever letter was picked before.
            getPersonByKey("all");
        } catch (JSONException e) {
            // On a parse failure the trace is printed and the cards are not rebuilt; the lists
            // keep whatever was added before the failure.
            e.printStackTrace();
        }
    }

    /**
     * 按关键字筛选设计师
     *
     * @param key 关键字，"all"为全部
     */
    private void getPersonByKey(String key) {
        JSONArray jsonArray;
        try {
            // With arrayList empty (no data yet), or a key that matches none, valueList ends empty
            // and initCardView removes all cards.
            if (valueList.size() > 0) {
                valueList.clear();
            }
            for (int i = 0; i < arrayList.size(); i++) {
                // "all" takes every array in key order; any other key must exactly equal a key of
                // the response.
                if ("all".equals(key)) {
                    jsonArray = arrayList.get(i);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        // Each element is turned back into a string and mapped by Gson onto
                        // BoxDesignerBean.
                        valueList.add(new Gson().fromJson(String.valueOf(jsonArray.getJSONObject(j)), BoxDesignerBean.class));
                    }
                } else {
                    if (keyList.get(i).equals(key)) {
                        jsonArray = arrayList.get(i);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            valueList.add(new Gson().fromJson(String.valueOf(jsonArray.getJSONObject(j)), BoxDesignerBean.class));
                        }
                    }
                }
            }
            // Card state (cardViewList, newI, oldI, currentCardView) is rebuilt from the new list.
            initCardView();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * EditText监听事件
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // On the search key, blank text shows a toast; otherwise the field is emptied and the
        // keyboard hidden. Returning false leaves the default action handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.please_input_key_word));
            } else {
                etSearch.setText("");
                PhoneInfoUtil.hideKeyBoard(getActivity(), etSearch);
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, and calling unbind again throws.
        unbinder.unbind();
    }
}
