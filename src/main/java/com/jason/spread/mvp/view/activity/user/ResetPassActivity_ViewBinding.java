/*
 * Binds the seven view fields of a ResetPassActivity and wires the send and confirm views to its
 * onViewClicked, which switches on the clicked view's id. Both listeners are Butter Knife
 * DebouncingOnClickListeners, which drop a click that follows another too closely. The clicked
 * views are kept in their own fields so unbind can detach the listeners after the activity's
 * references are gone.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  private View resetSendView;

  private View resetSureView;

  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    View view;
    target.rootReset = Utils.findRequiredViewAsType(source, R.id.root_reset, "field 'rootReset'", LinearLayout.class);
    target.resetPhone = Utils.findRequiredViewAsType(source, R.id.reset_phone, "field 'resetPhone'", EditText.class);
    // The view is looked up once as a plain View and then cast, so the same instance serves as the
    // field, the listener host and the stored reference.
    view = Utils.findRequiredView(source, R.id.reset_send, "field 'resetSend' and method 'onViewClicked'");
    target.resetSend = Utils.castView(view, R.id.reset_send, "field 'resetSend'", TextView.class);
    resetSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked picks sendCode or reset by its
        // id.
        target.onViewClicked(p0);
      }
    });
    target.resetCode = Utils.findRequiredViewAsType(source, R.id.reset_code, "field 'resetCode'", EditText.class);
    target.resetPass = Utils.findRequiredViewAsType(source, R.id.reset_pass, "field 'resetPass'", EditText.class);
    target.resetPassAgain = Utils.findRequiredViewAsType(source, R.id.reset_pass_again, "field 'resetPassAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_sure, "field 'resetSure' and method 'onViewClicked'");
    target.resetSure = Utils.castView(view, R.id.reset_sure, "field 'resetSure'", CardView.class);
    resetSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootReset = null;
    target.resetPhone = null;
    target.resetSend = null;
    target.resetCode = null;
    target.resetPass = null;
    target.resetPassAgain = null;
    target.resetSure = null;

    // Detaching the listeners stops them from calling into the activity after unbinding.
    resetSendView.setOnClickListener(null);
    resetSendView = null;
    resetSureView.setOnClickListener(null);
    resetSureView = null;
  }
}
