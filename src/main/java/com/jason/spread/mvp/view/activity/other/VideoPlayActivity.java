/*
 * Plays one video passed in by Intent. onCreate binds the views, styles the status bar and shows a
 * loading dialog, then reads the path and title and gives the path to a VideoView with a
 * MediaController. The prepared callback closes the dialog and starts playback, while the error
 * callback only closes it. onStop stops a video that is still playing, and onPause and onResume
 * report the page to Umeng analytics.
 */
package com.jason.spread.mvp.view.activity.other;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jason.spread.R;
import com.umeng.analytics.MobclickAgent;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * 视频播放页
 */
public class VideoPlayActivity extends AppCompatActivity {
  @BindView(R.id.video_play) VideoView videoPlay;
  @BindView(R.id.root_video_play) LinearLayout rootVideoPlay;
  @BindView(R.id.title_back) ImageView titleBack;
  @BindView(R.id.title_text) TextView titleText;

  /**
   * Created once by initView and reused if initView runs again; the prepared and error listeners
   * rely on it already existing.
   */
  private ZLoadingDialog loadingDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, because window features cannot be requested once content
    // has been added.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_video_play);
    // Runs after setContentView so the bound views exist in the inflated layout.
    ButterKnife.bind(this);
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.colorBlack)
        .autoStatusBarDarkModeEnable(true)
        .init();
    // initView shows the loading dialog before initData sets the video path. onPrepared dismisses
    // it when playback can start, onError when it cannot.
    initView();
    initData();
  }

  protected void initView() {
    if (loadingDialog == null) {
      loadingDialog = new ZLoadingDialog(this);
      loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
          .setCanceledOnTouchOutside(false)
          .setHintText("请稍候");
    }
    loadingDialog.show();
  }

  protected void initData() {
    Intent intent = getIntent();
    String video_path = intent.getStringExtra("video_path");
    String video_name = intent.getStringExtra("video_title");
    // A missing or empty video_title shows the fallback title instead.
    titleText.setText(TextUtils.isEmpty(video_name) ? "视频" : video_name);
    videoPlay.setVideoPath(video_path);
    MediaController mediaController = new MediaController(this);
    videoPlay.setMediaController(mediaController);
    videoPlay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override public void onPrepared(MediaPlayer mp) {
        loadingDialog.dismiss();
        videoPlay.start();
      }
    });
    videoPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override public void onCompletion(MediaPlayer mp) {

      }
    });
    videoPlay.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override public boolean onError(MediaPlayer mp, int what, int extra) {
        loadingDialog.dismiss();
        // Returning false leaves the error unhandled, so VideoView goes on to its own default
        // error handling after the dialog closes.
        return false;
      }
    });
  }

  @Override protected void onStop() {
    super.onStop();
    // Playback is stopped and its resources released only if the video is playing at that moment.
    if (videoPlay.isPlaying()) {
      videoPlay.stopPlayback();
    }
  }

  @OnClick(R.id.title_back) public void onViewClicked() {
    finish();
  }

  @Override protected void onPause() {
    super.onPause();
    // Paired with MobclickAgent.onResume below so the analytics session covers the time the page
    // is in the foreground.
    MobclickAgent.onPause(this);
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }
}
