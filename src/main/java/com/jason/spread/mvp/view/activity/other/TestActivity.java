/*
 * Shows a press-and-hold share menu over the root layout. When a finger has been down for more
 * than 500 ms and moves, four share icons fan out around the touch point, and sliding over an icon
 * enlarges it. createView builds the hidden icons once in onCreate. onTouch tracks state in
 * isShowShare and hoveredIndex, calling openAnim when the menu first appears and closeAnim on
 * release, which also toasts the last hovered index (or -1). Both animations start their icons
 * with staggered delays posted on one Handler, and release clears that handler's pending posts
 * before closing.
 */
package com.jason.spread.mvp.view.activity.other;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jason.spread.R;
import com.jason.spread.custom.MyFrameLayout;
import com.jason.spread.utils.other.LogUtils;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends FragmentActivity implements View.OnTouchListener {

    private MyFrameLayout rootTest;
    private TextView tv;
    /**
     * Container side (200 dp), icon side (45 dp), and the radius (60 dp) that icons travel out
     * from the centre when opened.
     */
    private final int shareParentSize = PhoneInfoUtil.dp2px(200);
    private final int shareImgSize = PhoneInfoUtil.dp2px(45);
    private final int shareR = PhoneInfoUtil.dp2px(60);
    private boolean isShowShare = false;//分享是否展示
    private RelativeLayout shareParent;//分享父view
    private List<ImageView> imgList = new ArrayList<>();
    /**
     * Created with the activity on the main thread, so the delayed animation starts run on the UI
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Index into imgList of the enlarged icon, or -1 for none; reset on every ACTION_DOWN and
     * shown on ACTION_UP.
     */
    private int hoveredIndex = -1;
    /**
     * Time of the last ACTION_DOWN, compared against the 500 ms hold threshold.
     */
    private long timeDown;
    private long disDownTime;
    private boolean isLong = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        rootTest = findViewById(R.id.root_test);
        tv = findViewById(R.id.test_tv);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("MyGestureListener----onClick");
            }
        });

        createView();
    }

    private void createView() {


        // The order here fixes icon indexes 0 to 3 in imgList, which is the number the release
        // toast reports.
        Drawable[] ds = new Drawable[]{
                getResources().getDrawable(R.drawable.icon_friend),
                getResources().getDrawable(R.drawable.icon_share_wechat),
                getResources().getDrawable(R.drawable.icon_qq),
                getResources().getDrawable(R.drawable.icon_sina)
        };

        shareParent = new RelativeLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(shareParentSize, shareParentSize);
        shareParent.setLayoutParams(params);
        rootTest.addView(shareParent);
        // All root touches go to onTouch, which returns true so the root keeps receiving the
        // gesture after ACTION_DOWN.
        rootTest.setOnTouchListener(this);
        // The bound of 4 has to match the length of ds.
        for (int i = 0; i < 4; i++) {
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(shareImgSize, shareImgSize);
            // Every icon sits stacked at the container's centre, so translation 0 means the centre
            // and opening moves icons only by translation.
            params1.alignWithParent = true;
            params1.addRule(RelativeLayout.CENTER_IN_PARENT);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params1);
            imageView.setImageDrawable(ds[i]);
            // Keeps scaling centred on the icon so it grows and shrinks in place.
            imageView.setPivotX(shareImgSize / 2f);
            imageView.setPivotY(shareImgSize / 2f);
            // Icons start invisible and at zero size; openAnim brings alpha and scale to 1.
            imageView.setAlpha(0f);
            imageView.setScaleX(0f);
            imageView.setScaleY(0f);
            shareParent.addView(imageView);
            imgList.add(imageView);
        }
    }


    /**
     * Moves each icon from the centre to a point on a circle of radius shareR while fading it in
     * and scaling it to full size; each animation lasts 200 ms, and starts are 60 ms apart.
     */
    private void openAnim() {
        final List<ObjectAnimator> openAnimList = new ArrayList<>();

        for (int i = 0; i < imgList.size(); i++) {
            // Angles start at -90 degrees (straight up, since screen y grows downward) and step by
            // 48: -90, -42, 6, 54. For i = 1, cos(-42) is about 0.743 and sin(-42) about -0.669,
            // so that icon lands up and to the right at about (0.743, -0.669) times shareR.
            double angle = (-90 + i * 48) * Math.PI / 180;
            double y = shareR * Math.sin(angle);
            double x = shareR * Math.cos(angle);
            // The int cast drops sub-pixel parts of the offsets before they become float targets.
            PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", (int) y);
            PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", (int) x);
            PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 1f);
            PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f);
            PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imgList.get(i), holderX, holderY, holderScaleX, holderScaleY, holderAlpha);
            openAnimList.add(animator);
        }


        for (int i = 0; i < openAnimList.size(); i++) {
            openAnimList.get(i).setDuration(200);
            final int finalI = i;
            // Start delays are 0, 60, 120 and 180 ms; posting on the shared handler lets ACTION_UP
            // drop starts that have not run yet.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openAnimList.get(finalI).start();
                }
            }, i * 60);
        }
    }

    /**
     * Returns every icon to the centre at zero size and alpha, faster than opening: 100 ms each,
     * with starts 30 ms apart.
     */
    private void closeAnim() {
        final List<ObjectAnimator> closeAnimList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", 0f);
            PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", 0f);
            PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 0f);
            PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0f);
            PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imgList.get(i), holderX, holderY, holderScaleX, holderScaleY, holderAlpha);
            closeAnimList.add(animator);
        }

        for (int i = 0; i < closeAnimList.size(); i++) {
            closeAnimList.get(i).setDuration(100);
            // With auto-cancel on, this close animator is cancelled if another ObjectAnimator for
            // the same icon and properties starts while it runs, such as the next open animation.
            closeAnimList.get(i).setAutoCancel(true);
            final int finalI = i;
            // Start delays are 0, 30, 60 and 90 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeAnimList.get(finalI).start();
                }
            }, i * 30);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                timeDown = System.currentTimeMillis();
                // A new press clears any hover left over from the previous gesture.
                hoveredIndex = -1;

                break;
            case MotionEvent.ACTION_MOVE:
                // The hold threshold is checked only on move events, so a finger held still does
                // not open the menu until it moves.
                if (System.currentTimeMillis() - timeDown > 500) {
                    if (!isShowShare) {
                        // Event x and y are relative to the root, which is also the container's
                        // parent, so this centres the container on the finger in the same frame.
                        shareParent.setX(event.getX() - shareParent.getWidth() / 2f);
                        shareParent.setY(event.getY() - shareParent.getHeight() / 2f);
                        isShowShare = true;
                        shareParent.setVisibility(View.VISIBLE);
                        openAnim();
                    } else {

                        for (int i = 0; i < imgList.size(); i++) {
                            // Hit-testing uses raw screen coordinates, unlike the local ones used
                            // above to place the container.
                            float x = event.getRawX();
                            float y = event.getRawY();
                            if (PhoneInfoUtil.pointInRect(x, y, imgList.get(i), shareImgSize, shareImgSize)) {
                                // Icons are rescaled only when the hovered icon changes: the new
                                // one grows to 1.25x and the rest go back to 1x. If the finger
                                // leaves every icon, the last hover index and scale stay as they
                                // are.
                                if (hoveredIndex != i) {
                                    imgList.get(i).setScaleX(1.25f);
                                    imgList.get(i).setScaleY(1.25f);
                                    for (int j = 0; j < imgList.size(); j++) {
                                        if (i != j) {
                                            imgList.get(j).setScaleX(1f);
                                            imgList.get(j).setScaleY(1f);
                                        }
                                    }
                                    hoveredIndex = i;
                                }
                            }
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // Cleared so the next hold opens the menu again; hoveredIndex is kept until the
                // next ACTION_DOWN.
                isShowShare = false;
                ToastUtils.show("" + hoveredIndex);
                // Must come before closeAnim: it drops open starts still pending so no icon pops
                // open after release, and running it after closeAnim would drop the close starts
                // too.
                handler.removeCallbacksAndMessages(null);
                closeAnim();

                break;
        }

        // Consuming every event keeps MOVE and UP coming to this listener.
        return true;
    }
}
