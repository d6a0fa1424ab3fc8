/*
 * Binds the view fields of CornerDetailActivity to views found under a source view, and sends taps
 * on five of them to the activity's single click(View) method using ButterKnife. The constructor
 * must run after the activity's layout is inflated. Each required lookup throws if its id is
 * missing or the view has the wrong type, so a layout change that drops or retypes a view fails
 * here rather than later. unbind reverses everything by nulling the activity's fields and removing
 * the five listeners. A second unbind throws.
 */
package com.jason.spread.mvp.view.activity.corner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CornerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Setting it back to null is what marks the bindings as
   * cleared.
   */
  private CornerDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from this clickable view. The four view fields
   * below play the same role for the admire, share, see-all and send views.
   */
  private View view7f080144;

  private View view7f080141;

  private View view7f080151;

  private View view7f080148;

  private View view7f080149;

  /**
   * Searches from the window's decor view, so every id is looked up across the whole activity
   * window. Call it only after setContentView, or the lookups throw.
   */
  public CornerDetailActivity_ViewBinding(CornerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CornerDetailActivity_ViewBinding(final CornerDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is absent or the view is
    // not a ViewPager.
    target.cornerDetailView = Utils.findRequiredViewAsType(source, R.id.corner_detail_view, "field 'cornerDetailView'", ViewPager.class);
    target.cornerDetailHead = Utils.findRequiredViewAsType(source, R.id.corner_detail_head, "field 'cornerDetailHead'", CircleImageView.class);
    target.cornerDetailName = Utils.findRequiredViewAsType(source, R.id.corner_detail_name, "field 'cornerDetailName'", TextView.class);
    // For a clickable view, the raw view is fetched first, then cast into the field and kept in a
    // field of its own so its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.corner_detail_care, "field 'cornerDetailCare' and method 'click'");
    target.cornerDetailCare = Utils.castView(view, R.id.corner_detail_care, "field 'cornerDetailCare'", TextView.class);
    view7f080144 = view;
    // The debouncing listener filters repeated taps before calling doClick, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers call the same click method with the tapped view, so the activity has
        // to tell the views apart from that argument.
        target.click(p0);
      }
    });
    target.cornerDetailTitle = Utils.findRequiredViewAsType(source, R.id.corner_detail_title, "field 'cornerDetailTitle'", TextView.class);
    target.cornerDetailDesc = Utils.findRequiredViewAsType(source, R.id.corner_detail_desc, "field 'cornerDetailDesc'", TextView.class);
    target.cornerDetailTime = Utils.findRequiredViewAsType(source, R.id.corner_detail_time, "field 'cornerDetailTime'", TextView.class);
    target.cornerDetailAdmireImg = Utils.findRequiredViewAsType(source, R.id.corner_detail_admire_img, "field 'cornerDetailAdmireImg'", ImageView.class);
    target.cornerDetailAdmireNum = Utils.findRequiredViewAsType(source, R.id.corner_detail_admire_num, "field 'cornerDetailAdmireNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.corner_detail_admire, "field 'cornerDetailAdmire' and method 'click'");
    target.cornerDetailAdmire = Utils.castView(view, R.id.corner_detail_admire, "field 'cornerDetailAdmire'", LinearLayout.class);
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cornerDetailShareImg = Utils.findRequiredViewAsType(source, R.id.corner_detail_share_img, "field 'cornerDetailShareImg'", ImageView.class);
    target.cornerDetailShareNum = Utils.findRequiredViewAsType(source, R.id.corner_detail_share_num, "field 'cornerDetailShareNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.corner_detail_share, "field 'cornerDetailShare' and method 'click'");
    target.cornerDetailShare = Utils.castView(view, R.id.corner_detail_share, "field 'cornerDetailShare'", LinearLayout.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cornerDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_title, "field 'cornerDetailCommentTitle'", TextView.class);
    target.cornerDetailCommentRecycle = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_recycle, "field 'cornerDetailCommentRecycle'", RecyclerView.class);
    target.rootCornerDetail = Utils.findRequiredViewAsType(source, R.id.root_corner_detail, "field 'rootCornerDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.corner_detail_comment_see_all, "field 'cornerDetailCommentSeeAll' and method 'click'");
    target.cornerDetailCommentSeeAll = Utils.castView(view, R.id.corner_detail_comment_see_all, "field 'cornerDetailCommentSeeAll'", TextView.class);
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cornerDetailCommentInput = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_input, "field 'cornerDetailCommentInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.corner_detail_comment_send, "field 'cornerDetailCommentSend' and method 'click'");
    target.cornerDetailCommentSend = Utils.castView(view, R.id.corner_detail_comment_send, "field 'cornerDetailCommentSend'", TextView.class);
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cornerDetailScroll = Utils.findRequiredViewAsType(source, R.id.corner_detail_scroll, "field 'cornerDetailScroll'", MyScrollView.class);
    // The placeholder is fetched without a cast, so its field only needs to be a plain View.
    target.cornerDetailPlaceholder = Utils.findRequiredView(source, R.id.corner_detail_placeholder, "field 'cornerDetailPlaceholder'");
    target.cornerDetailCommentLl = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_ll, "field 'cornerDetailCommentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CornerDetailActivity target = this.target;
    // target is read into a local before being nulled, so this check catches a repeated unbind
    // instead of nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree. Any code that
    // touches these fields after unbind gets null.
    target.cornerDetailView = null;
    target.cornerDetailHead = null;
    target.cornerDetailName = null;
    target.cornerDetailCare = null;
    target.cornerDetailTitle = null;
    target.cornerDetailDesc = null;
    target.cornerDetailTime = null;
    target.cornerDetailAdmireImg = null;
    target.cornerDetailAdmireNum = null;
    target.cornerDetailAdmire = null;
    target.cornerDetailShareImg = null;
    target.cornerDetailShareNum = null;
    target.cornerDetailShare = null;
    target.cornerDetailCommentTitle = null;
    target.cornerDetailCommentRecycle = null;
    target.rootCornerDetail = null;
    target.cornerDetailCommentSeeAll = null;
    target.cornerDetailCommentInput = null;
    target.cornerDetailCommentSend = null;
    target.cornerDetailScroll = null;
    target.cornerDetailPlaceholder = null;
    target.cornerDetailCommentLl = null;

    // Each anonymous listener captures target, so removing the listeners also stops the views from
    // holding the activity.
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
  }
}
