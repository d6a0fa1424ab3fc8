/*
 * Assigns LoginActivity's three form stubs and its root layout from a source view by id, and
 * clears those four fields on unbind, in the shape of a ButterKnife generated binding.
 */
package com.jason.spread.mvp.view.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.spread.R;

/**
 * <br>
 * com.jason.spread.mvp.view.activity <br>
 * butterknife框架 自动生成
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The one-argument form searches the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or wrong type throws here instead of leaving
        // the field null. Binding has to run before the stubs are inflated, since inflating
        // removes each stub from the hierarchy.
        target.stubRegister = Utils.findRequiredViewAsType(source, R.id.stub_register, "field 'stubRegister'", ViewStub.class);
        target.stubPassLogin = Utils.findRequiredViewAsType(source, R.id.stub_pass_login, "field 'stubPassLogin'", ViewStub.class);
        target.stubVerLogin = Utils.findRequiredViewAsType(source, R.id.stub_ver_login, "field 'stubVerLogin'", ViewStub.class);
        target.rootLogin = Utils.findRequiredViewAsType(source, R.id.root_Login, "field 'rootLogin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Unbinding works only once; the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stubRegister = null;
        target.stubPassLogin = null;
        target.stubVerLogin = null;
        target.rootLogin = null;
    }
}
