/*
 * Binds EditUserInfoActivity's root layout, two edit fields and commit button through ButterKnife,
 * and routes a debounced click on the commit button to the activity's no-argument onClick. unbind
 * clears the fields and detaches that listener once; a second call throws.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    private EditUserInfoActivity target;

    private View editInfoCommitClickView;

    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // Searches from the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.rootEditUserInfo = Utils.findRequiredViewAsType(source, R.id.root_edit_user_info, "field 'rootEditUserInfo'", LinearLayout.class);
        target.editInfoName = Utils.findRequiredViewAsType(source, R.id.edit_info_name, "field 'editInfoName'", EditText.class);
        target.editInfoSignature = Utils.findRequiredViewAsType(source, R.id.edit_info_signature, "field 'editInfoSignature'", EditText.class);

        // Found untyped first because the same view serves both the editInfoCommit field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.edit_info_commit, "field 'editInfoCommit' and method 'onClick'");
        target.editInfoCommit = Utils.castView(view, R.id.edit_info_commit, "field 'editInfoCommit'", Button.class);
        editInfoCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because onClick takes no arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootEditUserInfo = null;
        target.editInfoName = null;
        target.editInfoSignature = null;
        target.editInfoCommit = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        editInfoCommitClickView.setOnClickListener(null);
        editInfoCommitClickView = null;
    }
}
