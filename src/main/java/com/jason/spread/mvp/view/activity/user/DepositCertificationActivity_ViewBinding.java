/*
 * Butter Knife binding for DepositCertificationActivity. The constructor looks up each annotated
 * view under the source view and assigns it to the activity's field. It attaches a debouncing
 * click listener to the two image views and the commit button, each forwarding to the activity's
 * onClick. unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class DepositCertificationActivity_ViewBinding implements Unbinder {
  private DepositCertificationActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131231085;

  private View view2131231084;

  private View view2131231083;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public DepositCertificationActivity_ViewBinding(DepositCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepositCertificationActivity_ViewBinding(final DepositCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.depositCertificationName = Utils.findRequiredViewAsType(source, R.id.deposit_certification_name, "field 'depositCertificationName'", EditText.class);
    target.depositCertificationCard = Utils.findRequiredViewAsType(source, R.id.deposit_certification_card, "field 'depositCertificationCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deposit_certification_img_person, "field 'depositCertificationImgPerson' and method 'onClick'");
    target.depositCertificationImgPerson = Utils.castView(view, R.id.deposit_certification_img_person, "field 'depositCertificationImgPerson'", ImageView.class);
    view2131231085 = view;
    // Each listener filters repeated clicks and passes the clicked view to the same onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_certification_country, "field 'depositCertificationCountry' and method 'onClick'");
    target.depositCertificationCountry = Utils.castView(view, R.id.deposit_certification_country, "field 'depositCertificationCountry'", ImageView.class);
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_certification_commit, "field 'depositCertificationCommit' and method 'onClick'");
    target.depositCertificationCommit = Utils.castView(view, R.id.deposit_certification_commit, "field 'depositCertificationCommit'", TextView.class);
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootDepositCertification = Utils.findRequiredViewAsType(source, R.id.root_deposit_certification, "field 'rootDepositCertification'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DepositCertificationActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositCertificationName = null;
    target.depositCertificationCard = null;
    target.depositCertificationImgPerson = null;
    target.depositCertificationCountry = null;
    target.depositCertificationCommit = null;
    target.rootDepositCertification = null;

    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
  }
}
