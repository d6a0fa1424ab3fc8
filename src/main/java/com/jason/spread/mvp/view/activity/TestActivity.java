/*
 * Plays a reveal animation when the round center image is tapped: the image first scales up
 * briefly, and when that scale-up reaches its end three animations start together. The center
 * spins and shrinks to nothing, while the top and bottom views fade from white to their own colors
 * and slide most of the way out of their places. doDuration and waitDuration set the shared
 * timing, and the top view's corners are clipped round during view setup.
 */
package com.jason.spread.mvp.view.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.jason.spread.R;
import com.jason.spread.utils.other.PhoneInfoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class TestActivity extends BaseActivity {
    @BindView(R.id.home_anim_top)
    View homeAnimTop;
    @BindView(R.id.home_anim_bottom)
    View homeAnimBottom;
    @BindView(R.id.home_anim_center)
    CircleImageView homeAnimCenter;
    /**
     * Run time in milliseconds of every second-phase animation; color fades start at once, while
     * movement waits waitDuration, so color leads motion by 200 ms.
     */
    private int doDuration = 1000;
    private int waitDuration = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        homeAnimCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerAnimOne();
            }
        });
        // Rounds only the top view, with 15dp corners.
        setClipViewCornerRadius(homeAnimTop, PhoneInfoUtil.dp2px(15));
    }

    private void centerAnimOne() {
        PropertyValuesHolder sX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder sY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(homeAnimCenter, sX, sY);
        animator.setDuration(100);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // getAnimatedValue returns the first holder's value, scaleX, which reaches exactly
                // 1.2f on the final frame, when the fraction is 1, so the three follow-up
                // animations start once per tap.
                if (1.2f == value) {
                    centerAnimTwo();
                    topAnim();
                    bottomAnim();
                }
            }
        });
    }

    private void centerAnimTwo() {
        // 540 degrees is one and a half turns, made while the scale falls to 0, so the image spins
        // out of sight.
        PropertyValuesHolder r = PropertyValuesHolder.ofFloat("rotation", 540f);
        PropertyValuesHolder sX = PropertyValuesHolder.ofFloat("scaleX", 0f);
        PropertyValuesHolder sY = PropertyValuesHolder.ofFloat("scaleY", 0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(homeAnimCenter, r, sX, sY);
        animator.setDuration(doDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setStartDelay(waitDuration);
        animator.start();
    }

    private void topAnim() {
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), 0xffffffff, 0xffb99e87);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                homeAnimTop.setBackgroundColor(color);
            }
        });
        colorAnim.setDuration(doDuration);
        colorAnim.start();
        // Uses the size measured at tap time; for a 1000 px wide view with 100dp equal to 300 px,
        // translationX is -700, so only the view's right 300 px stays inside its original bounds.
        PropertyValuesHolder tX = PropertyValuesHolder.ofFloat("translationX", -homeAnimTop.getWidth() + PhoneInfoUtil.dp2px(100));
        PropertyValuesHolder tY = PropertyValuesHolder.ofFloat("translationY", -homeAnimTop.getHeight() + PhoneInfoUtil.dp2px(100));
        ObjectAnimator translateAnim = ObjectAnimator.ofPropertyValuesHolder(homeAnimTop, tX, tY);
        translateAnim.setDuration(doDuration);
        translateAnim.setStartDelay(waitDuration);
        translateAnim.setInterpolator(new DecelerateInterpolator());
        translateAnim.start();
    }

    private void bottomAnim() {
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), 0xffffffff, 0xff393c7a);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int color = (int) valueAnimator.getAnimatedValue();
                homeAnimBottom.setBackgroundColor(color);
            }
        });
        colorAnim.setDuration(doDuration);
        colorAnim.start();
        // Moves the view down by its height minus 100dp; a 900 px tall view with 100dp equal to
        // 300 px shifts 600 px, leaving only its top 300 px inside its original bounds.
        PropertyValuesHolder tY = PropertyValuesHolder.ofFloat("translationY", homeAnimBottom.getHeight() - PhoneInfoUtil.dp2px(100));
        ObjectAnimator translateAnim = ObjectAnimator.ofPropertyValuesHolder(homeAnimBottom, tY);
        translateAnim.setDuration(doDuration);
        translateAnim.setStartDelay(waitDuration);
        translateAnim.setInterpolator(new DecelerateInterpolator());
        translateAnim.start();
    }

    /**
     * Clips the view and its content to a rounded rectangle; returns unchanged below API 21, where
     * outlines do not exist, for a null view, or for a radius of zero or less.
     */
    private void setClipViewCornerRadius(View view, int radius) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {  // 版本小于5.0时直接返回
            return;
        }
        if (view == null) {
            return;
        }
        if (radius <= 0) {  // 半径小于等于0时直接返回
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rectangle comes from the view's size when the outline is built, not from a
                // fixed size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
