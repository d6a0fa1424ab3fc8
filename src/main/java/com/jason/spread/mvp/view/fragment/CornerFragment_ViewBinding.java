/*
 * Connects a CornerFragment to its layout with ButterKnife in the same way. Required views are
 * found under source, cast and stored in the fragment's fields, and seven of them get debounced
 * listeners that all call the fragment's onViewClicked. Two of the bound views are ViewStubs.
 * unbind nulls the fragment's fields before it detaches the seven stored listener views, and the
 * binding permits only one unbind.
 */
package com.jason.spread.mvp.view.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class CornerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the only guard against unbinding twice.
   */
  private CornerFragment target;

  /**
   * Each of these seven fields holds one clickable view solely so that unbind can later clear its
   * listener.
   */
  private View vsCornerBtnView;

  private View vsQaBtnView;

  private View vsIssueBtnView;

  private View doRootView;

  private View doJbView;

  private View doDsView;

  private View doZfView;

  public CornerFragment_ViewBinding(final CornerFragment target, View source) {
    this.target = target;

    // A ViewStub removes itself from its parent once inflated, so these lookups succeed only if
    // binding runs before either stub is inflated. Afterwards these fields still point at the
    // detached stubs.
    target.vsCorner = Utils.findRequiredViewAsType(source, R.id.vs_corner, "field 'vsCorner'", ViewStub.class);
    target.vsQa = Utils.findRequiredViewAsType(source, R.id.vs_qa, "field 'vsQa'", ViewStub.class);
    View view;
    // The description names both the field and the handler because a missing id breaks both
    // bindings at once.
    view = Utils.findRequiredView(source, R.id.vs_corner_btn, "field 'vsCornerBtn' and method 'onViewClicked'");
    target.vsCornerBtn = Utils.castView(view, R.id.vs_corner_btn, "field 'vsCornerBtn'", TextView.class);
    vsCornerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here forwards to this one method with itself as the argument, so
        // the fragment must branch on that view to decide what the click does.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vs_qa_btn, "field 'vsQaBtn' and method 'onViewClicked'");
    target.vsQaBtn = Utils.castView(view, R.id.vs_qa_btn, "field 'vsQaBtn'", TextView.class);
    vsQaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vs_issue_btn, "field 'vsIssueBtn' and method 'onViewClicked'");
    target.vsIssueBtn = Utils.castView(view, R.id.vs_issue_btn, "field 'vsIssueBtn'", ImageView.class);
    vsIssueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootCorner = Utils.findRequiredViewAsType(source, R.id.root_corner, "field 'rootCorner'", RelativeLayout.class);
    // This container is made clickable as a whole, so a tap anywhere inside it that no clickable
    // child handles arrives at onViewClicked with the container as the view.
    view = Utils.findRequiredView(source, R.id.do_root, "field 'doRoot' and method 'onViewClicked'");
    target.doRoot = Utils.castView(view, R.id.do_root, "field 'doRoot'", LinearLayout.class);
    doRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.do_jb, "field 'do_jb' and method 'onViewClicked'");
    target.do_jb = Utils.castView(view, R.id.do_jb, "field 'do_jb'", ImageView.class);
    doJbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.do_ds, "field 'do_ds' and method 'onViewClicked'");
    target.do_ds = Utils.castView(view, R.id.do_ds, "field 'do_ds'", ImageView.class);
    doDsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.do_zf, "field 'do_zf' and method 'onViewClicked'");
    target.do_zf = Utils.castView(view, R.id.do_zf, "field 'do_zf'", ImageView.class);
    doZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target first and clearing the field right away means a second call fails at the
    // check below. It never reaches the listener views that have already been nulled.
    CornerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment must not touch any of these views, because every one of its
    // bound fields is null.
    target.vsCorner = null;
    target.vsQa = null;
    target.vsCornerBtn = null;
    target.vsQaBtn = null;
    target.vsIssueBtn = null;
    target.rootCorner = null;
    target.doRoot = null;
    target.do_jb = null;
    target.do_ds = null;
    target.do_zf = null;
    target.bottomParent = null;

    // Detaching each listener ends the reference from the view to the captured fragment, so a view
    // that outlives the fragment does not keep it in memory.
    vsCornerBtnView.setOnClickListener(null);
    vsCornerBtnView = null;
    vsQaBtnView.setOnClickListener(null);
    vsQaBtnView = null;
    vsIssueBtnView.setOnClickListener(null);
    vsIssueBtnView = null;
    doRootView.setOnClickListener(null);
    doRootView = null;
    doJbView.setOnClickListener(null);
    doJbView = null;
    doDsView.setOnClickListener(null);
    doDsView = null;
    doZfView.setOnClickListener(null);
    doZfView = null;
  }
}
