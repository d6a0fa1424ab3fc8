/*
 * Connects a DesignerRegisterActivity to its layout using ButterKnife. The constructor looks up
 * each required view in the source tree by resource id, casts it to the declared widget type and
 * writes it into the activity's fields. It attaches debounced click listeners to the send-code,
 * city and submit views, and all three forward to the activity's single onCLick(View), which must
 * tell the clicks apart by the view passed in. The clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears everything once and throws if called again.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class DesignerRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private DesignerRegisterActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; submit has no matching
     * activity field.
     */
    private View sendCodeClickView;
    private View cityEditClickView;
    private View submitClickView;

    public DesignerRegisterActivity_ViewBinding(DesignerRegisterActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have its
        // content view set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public DesignerRegisterActivity_ViewBinding(final DesignerRegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field if
        // the id is absent from the tree or the view has another type, so a layout change surfaces
        // here instead of as a later null pointer.
        target.rootDesignerRegister = Utils.findRequiredViewAsType(source, R.id.root_designer_Register, "field 'rootDesignerRegister'", LinearLayout.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.dr_name, "field 'nameTV'", TextView.class);
        target.phoneNumTV = Utils.findRequiredViewAsType(source, R.id.dr_phone_num, "field 'phoneNumTV'", TextView.class);
        target.phoneCodeTV = Utils.findRequiredViewAsType(source, R.id.dr_phone_code, "field 'phoneCodeTV'", TextView.class);
        target.wechatTV = Utils.findRequiredViewAsType(source, R.id.dr_wechat, "field 'wechatTV'", TextView.class);
        target.emailTV = Utils.findRequiredViewAsType(source, R.id.dr_email, "field 'emailTV'", TextView.class);
        target.companyTV = Utils.findRequiredViewAsType(source, R.id.dr_company, "field 'companyTV'", TextView.class);
        target.companyAddressTV = Utils.findRequiredViewAsType(source, R.id.dr_company_address, "field 'companyAddressTV'", TextView.class);

        // The send-code view is both an activity field and clickable, so it is found untyped
        // first, then cast for the field, and that same View instance gets the listener.
        view = Utils.findRequiredView(source, R.id.dr_send_code, "field 'sendCodeTV' and method 'onCLick'");
        target.sendCodeTV = Utils.castView(view, R.id.dr_send_code, "field 'sendCodeTV'", TextView.class);
        sendCodeClickView = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled, so a quick double tap reaches onCLick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });

        target.drCity = Utils.findRequiredViewAsType(source, R.id.dr_city, "field 'drCity'", TextView.class);
        target.nameET = Utils.findRequiredViewAsType(source, R.id.dr_name_edit, "field 'nameET'", EditText.class);
        target.phoneNumET = Utils.findRequiredViewAsType(source, R.id.dr_phone_num_edit, "field 'phoneNumET'", EditText.class);
        target.phoneCodeET = Utils.findRequiredViewAsType(source, R.id.dr_phone_code_edit, "field 'phoneCodeET'", EditText.class);
        target.wechatET = Utils.findRequiredViewAsType(source, R.id.dr_wechat_edit, "field 'wechatET'", EditText.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.dr_email_edit, "field 'emailET'", EditText.class);
        target.companyET = Utils.findRequiredViewAsType(source, R.id.dr_company_edit, "field 'companyET'", EditText.class);
        target.companyAddressET = Utils.findRequiredViewAsType(source, R.id.dr_company_address_edit, "field 'companyAddressET'", EditText.class);
        target.selfIntroET = Utils.findRequiredViewAsType(source, R.id.dr_self_intro_edit, "field 'selfIntroET'", TextView.class);

        view = Utils.findRequiredView(source, R.id.dr_city_edit, "field 'dr_city_edit' and method 'onCLick'");
        target.dr_city_edit = Utils.castView(view, R.id.dr_city_edit, "field 'dr_city_edit'", TextView.class);
        cityEditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });

        // Submit is only clickable: it is looked up for its listener, and no activity field
        // receives it.
        view = Utils.findRequiredView(source, R.id.dr_submit, "method 'onCLick'");
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DesignerRegisterActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast with this exception instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the activity's references to the view hierarchy; the
        // activity must not touch these views after unbind.
        target.rootDesignerRegister = null;
        target.nameTV = null;
        target.phoneNumTV = null;
        target.phoneCodeTV = null;
        target.wechatTV = null;
        target.emailTV = null;
        target.companyTV = null;
        target.companyAddressTV = null;
        target.sendCodeTV = null;
        target.drCity = null;
        target.nameET = null;
        target.phoneNumET = null;
        target.phoneCodeET = null;
        target.wechatET = null;
        target.emailET = null;
        target.companyET = null;
        target.companyAddressET = null;
        target.selfIntroET = null;
        target.dr_city_edit = null;

        // The anonymous listeners hold the activity, so removing them breaks the reference from
        // the views back to the activity.
        sendCodeClickView.setOnClickListener(null);
        sendCodeClickView = null;
        cityEditClickView.setOnClickListener(null);
        cityEditClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
