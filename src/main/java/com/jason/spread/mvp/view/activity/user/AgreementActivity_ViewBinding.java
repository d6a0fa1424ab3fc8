/*
 * Binds AgreementActivity's WebView and root LinearLayout by ID. There are no clickable views, so
 * unbind only clears those two fields, and a second unbind throws.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.rootAgree = Utils.findRequiredViewAsType(source, R.id.root_agree, "field 'rootAgree'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rootAgree = null;
  }
}
