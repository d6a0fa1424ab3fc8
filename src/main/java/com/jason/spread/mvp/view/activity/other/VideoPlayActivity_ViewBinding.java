/*
 * Binds VideoPlayActivity's four views by id from a source view. Only title_back gets a debouncing
 * listener, and it calls the no-argument onViewClicked, so the clicked view is dropped. unbind
 * clears the fields and that listener, and calling it a second time throws.
 */
package com.jason.spread.mvp.view.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Keeps the title_back view so unbind can detach its listener.
   */
  private View view2131231991;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with the quoted description if the id is missing or the
    // view is not of the given class.
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", VideoView.class);
    target.rootVideoPlay = Utils.findRequiredViewAsType(source, R.id.root_video_play, "field 'rootVideoPlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131231991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlay = null;
    target.rootVideoPlay = null;
    target.titleBack = null;
    target.titleText = null;

    // Clearing the listener releases the anonymous class that captured target.
    view2131231991.setOnClickListener(null);
    view2131231991 = null;
  }
}
