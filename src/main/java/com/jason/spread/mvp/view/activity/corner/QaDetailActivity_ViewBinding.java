/*
 * Links the activity's annotated fields to views found by id, and routes clicks on the follow,
 * write-answer and like views to the activity's click method. The one-argument constructor
 * searches the window's decor view; the two-argument one searches any given root view. unbind
 * clears every field and click listener and may run only once.
 */
package com.jason.spread.mvp.view.activity.corner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class QaDetailActivity_ViewBinding implements Unbinder {
  private QaDetailActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View careClickView;
  private View writeClickView;
  private View likeClickView;

  public QaDetailActivity_ViewBinding(QaDetailActivity target) {
    // The decor view is the window root, so every id in the activity layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public QaDetailActivity_ViewBinding(final QaDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout and the field must match.
    target.chaDetailView = Utils.findRequiredViewAsType(source, R.id.cha_detail_view, "field 'chaDetailView'", ViewPager.class);
    target.chaDetailSourceHead = Utils.findRequiredViewAsType(source, R.id.cha_detail_source_head, "field 'chaDetailSourceHead'", CircleImageView.class);
    target.chaDetailSourceName = Utils.findRequiredViewAsType(source, R.id.cha_detail_source_name, "field 'chaDetailSourceName'", TextView.class);
    View view;
    // A view that has both a field and a click handler is found once, cast to the field type, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.cha_detail_source_care, "field 'chaDetailSourceCare' and method 'click'");
    target.chaDetailSourceCare = Utils.castView(view, R.id.cha_detail_source_care, "field 'chaDetailSourceCare'", TextView.class);
    careClickView = view;
    // DebouncingOnClickListener drops quick repeat clicks, so one tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.chaDetailSourceTitle = Utils.findRequiredViewAsType(source, R.id.cha_detail_source_title, "field 'chaDetailSourceTitle'", TextView.class);
    target.chaDetailSourceDesc = Utils.findRequiredViewAsType(source, R.id.cha_detail_source_desc, "field 'chaDetailSourceDesc'", TextView.class);
    target.chaDetailSourceTime = Utils.findRequiredViewAsType(source, R.id.cha_detail_source_time, "field 'chaDetailSourceTime'", TextView.class);
    target.chaDetailTakeRecycle = Utils.findRequiredViewAsType(source, R.id.cha_detail_take_recycle, "field 'chaDetailTakeRecycle'", RecyclerView.class);
    target.chaDetailScroll = Utils.findRequiredViewAsType(source, R.id.cha_detail_scroll, "field 'chaDetailScroll'", MyScrollView.class);
    target.rootQaDetail = Utils.findRequiredViewAsType(source, R.id.root_qa_detail, "field 'rootQaDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.qa_detail_write, "field 'qaDetailWrite' and method 'click'");
    target.qaDetailWrite = Utils.castView(view, R.id.qa_detail_write, "field 'qaDetailWrite'", TextView.class);
    writeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_detail_like, "field 'qaDetailLike' and method 'click'");
    target.qaDetailLike = Utils.castView(view, R.id.qa_detail_like, "field 'qaDetailLike'", LinearLayout.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.qaDetailLikeImg = Utils.findRequiredViewAsType(source, R.id.qa_detail_like_img, "field 'qaDetailLikeImg'", ImageView.class);
    target.qaDetailLikeNum = Utils.findRequiredViewAsType(source, R.id.qa_detail_like_num, "field 'qaDetailLikeNum'", TextView.class);
    target.chaDetailTakeNum = Utils.findRequiredViewAsType(source, R.id.cha_detail_take_num, "field 'chaDetailTakeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    QaDetailActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chaDetailView = null;
    target.chaDetailSourceHead = null;
    target.chaDetailSourceName = null;
    target.chaDetailSourceCare = null;
    target.chaDetailSourceTitle = null;
    target.chaDetailSourceDesc = null;
    target.chaDetailSourceTime = null;
    target.chaDetailTakeRecycle = null;
    target.chaDetailScroll = null;
    target.rootQaDetail = null;
    target.qaDetailWrite = null;
    target.qaDetailLike = null;
    target.qaDetailLikeImg = null;
    target.qaDetailLikeNum = null;
    target.chaDetailTakeNum = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    careClickView.setOnClickListener(null);
    careClickView = null;
    writeClickView.setOnClickListener(null);
    writeClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
  }
}
