/*
 * Adds a press-and-hold radial share menu on top of a MyFrameLayout. createView builds a hidden
 * square container holding four icons and registers the touch listener. When a move arrives more
 * than 500 ms after the press, the container is centred under the finger and the icons fan out
 * around it. Moving over an icon enlarges it and records its index in lastI. Lifting the finger
 * collapses the icons and, if an icon was recorded, opens ShareActivity with that index.
 * createView must run before any touch, because onTouch uses shareParent.
 */
package com.jason.spread.utils.other;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jason.spread.R;
import com.jason.spread.custom.MyFrameLayout;
import com.jason.spread.mvp.view.activity.other.ShareActivity;

import java.util.ArrayList;
import java.util.List;

public class ShareWithFingerUtil {

    public static class Build implements View.OnTouchListener {

        /**
         * Side of the square container in pixels; the icons sit centred in it before they fan out.
         */
        private final int shareParentSize = PhoneInfoUtil.dp2px(200);
        private final int shareImgSize = PhoneInfoUtil.dp2px(45);
        /**
         * Radius in pixels at which the icons are placed from the container centre.
         */
        private final int shareR = PhoneInfoUtil.dp2px(60);
        private boolean isShowShare = false;
        private RelativeLayout shareParent;
        private long timeDown;
        /**
         * Index of the icon picked by the finger, or -1 for none; closeAnim reads it to decide
         * whether to share.
         */
        private int lastI = -1;
        private int currentI = -1;
        private List<ImageView> imgList = new ArrayList<>();
        private Activity context;
        /**
         * Created with the constructing thread's looper, so the staggered animation starts run on
         * that thread.
         */
        private Handler handler = new Handler();
        private MyFrameLayout rootView;
        private int userId;
        private String miniID;
        private int sourceId;

        public Build(Activity context, MyFrameLayout rootView,int userId,String miniID,int sourceId) {
            this.context = context;
            this.rootView = rootView;
            this.userId = userId;
            this.miniID = miniID;
            this.sourceId = sourceId;
        }

        /**
         * Drawable order matters: an icon's index in imgList is sent as the "target" extra, so 0
         * friend, 1 WeChat, 2 QQ, 3 Sina.
         */
        public Build createView() {
            //创建imageView
            Drawable[] drawables = new Drawable[4];
            drawables[0] = context.getResources().getDrawable(R.drawable.icon_friend);
            drawables[1] = context.getResources().getDrawable(R.drawable.icon_share_wechat);
            drawables[2] = context.getResources().getDrawable(R.drawable.icon_qq);
            drawables[3] = context.getResources().getDrawable(R.drawable.icon_sina);
            shareParent = new RelativeLayout(context);
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(shareParentSize, shareParentSize);
            shareParent.setLayoutParams(fl);
            rootView.addView(shareParent);
            rootView.setOnTouchListener(this);

            for (int i = 0; i < 4; i++) {
                RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(shareImgSize, shareImgSize);
                relParam.alignWithParent = true;
                relParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                ImageView img = new ImageView(context);
                img.setLayoutParams(relParam);
                img.setImageDrawable(drawables[i]);
                // Centre pivots make the scale animation and the 1.25 highlight grow from the
                // icon's middle; alpha and scale 0 keep every icon invisible until openAnim.
                img.setPivotX(shareImgSize / 2f);
                img.setPivotY(shareImgSize / 2f);
                img.setAlpha(0f);
                img.setScaleX(0f);
                img.setScaleY(0f);
                shareParent.addView(img);
                imgList.add(img);
            }
            return this;
        }

        private void openAnim() {
            final List<ObjectAnimator> openAnimList = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                //位移 初始手指 -90度
                double offsetY =  Math.sin(Math.PI * (-90 + 480 / 10 * i) / 180) * shareR;
                double offsetX = Math.cos(Math.PI * (-90 + 480 / 10 * i) / 180) * shareR;
                PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", (int) offsetY);
                PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", (int) offsetX);
                //显示
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f);
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f);

                ObjectAnimator animIn = ObjectAnimator.ofPropertyValuesHolder(imgList.get(i), translationX, translationY, scaleX, scaleY, alpha);
                openAnimList.add(animIn);

            }
            // Starts are staggered by 60 ms (0, 60, 120, 180 ms), and each runs 200 ms, so the
            // icons pop out one after another.
            for (int i = 0; i < openAnimList.size(); i++) {
                openAnimList.get(i).setDuration(200);
                final int finalI = i;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openAnimList.get(finalI).start();
                    }
                }, i * 60);
            }

        }

        private void closeAnim() {
            final List<ObjectAnimator> closeAnimList = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0f);
                PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0f);
                //隐藏
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0f);
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f);
                ObjectAnimator animOut = ObjectAnimator.ofPropertyValuesHolder(imgList.get(i), translationX, translationY, scaleX, scaleY, alpha);
                closeAnimList.add(animOut);

            }
            // Closing is faster: 100 ms each, offset by 30 ms per icon, and every icon returns to
            // the centre.
            for (int i = 0; i < closeAnimList.size(); i++) {
                closeAnimList.get(i).setDuration(100);
                final int finalI = i;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeAnimList.get(finalI).start();
                    }
                }, i * 30);
            }
            // Only a recorded selection launches the share screen; userId is sent as a string,
            // while the index and sourceId are sent as ints.
            if (lastI != -1) {
                context.startActivity(new Intent(context, ShareActivity.class)
                        .putExtra("id",userId+"")
                        .putExtra("target",lastI)
                        .putExtra("miniShopStockId",miniID)
                        .putExtra("source",sourceId));
            }
            // Reset so that the next release shares nothing unless a new icon is picked.
            lastI = -1;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every event, so the root view keeps receiving the move and
            // up events of the gesture.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    timeDown = System.currentTimeMillis();
                    lastI = -1;
                    currentI = -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The menu appears only on a move event that arrives more than 500 ms after
                    // the press; earlier moves do nothing.
                    if (System.currentTimeMillis() - timeDown > 500) {
                        if (!isShowShare) {
                            // Subtracting half the width and height centres the container on the
                            // finger; this relies on the container having been laid out.
                            shareParent.setX(event.getX() - shareParent.getWidth() / 2f);
                            shareParent.setY(event.getY() - shareParent.getHeight() / 2f);
                            openAnim();
                            isShowShare = true;
                        } else {

                            // An icon is highlighted only when the finger enters an icon other
                            // than the last one picked; it is set to 1.25 and the others return to
                            // 1. lastI is not cleared when the finger leaves all icons, so the
                            // last picked icon stays selected.
                            for (int i = 0; i < imgList.size(); i++) {
                                currentI = pointInRect(event.getX(), event.getY(), i);
                                if (currentI != -1 && currentI != lastI) {
                                    imgList.get(currentI).setScaleX(1.25f);
                                    imgList.get(currentI).setScaleY(1.25f);
                                    for (int j = 0; j < imgList.size(); j++) {
                                        if (currentI != j) {
                                            imgList.get(j).setScaleX(1f);
                                            imgList.get(j).setScaleY(1f);
                                        }
                                    }
                                    lastI = currentI;
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Runs on every release, even when the menu never opened; in that case lastI
                    // is -1 and nothing launches.
                    isShowShare = false;
                    closeAnim();
                    break;
            }
            return true;
        }

        /**
         * Returns i when (x, y), in root-view coordinates, lies inside icon i's square of
         * shareImgSize, otherwise -1. The icon's top-left is found by subtracting the root's
         * screen position from the icon's screen position.
         */
        private int pointInRect(float x, float y, int i) {
            int[] locations = new int[2];
            //获取控件的坐标
            imgList.get(i).getLocationOnScreen(locations);
            int[] rootLocations = new int[2];
            rootView.getLocationOnScreen(rootLocations);
            //控件左边的x
            int left = locations[0] - rootLocations[0];
            //控件上面的y
            int top = locations[1] - rootLocations[1];
            if (x < left)
                return -1;
            else if (x > left + shareImgSize)
                return -1;
            else if (y < top)
                return -1;
            else if (y > top + shareImgSize)
                return -1;

            return i;
        }

    }

}
