/*
 * Binds the views of a user-center screen onto the fields of a UserCenterActivity and sends clicks
 * on six of them to its single onClick method. The constructor looks up each view by id in the
 * source hierarchy and casts it to the field's type. For each clickable view it keeps the view in
 * a private field and attaches a debouncing listener. Lookups fail fast with an exception naming
 * the field when a view is missing or has the wrong type. unbind may run only once: it clears the
 * target, nulls every bound field on the activity and detaches the six listeners held here.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, and that null also serves as
     * the marker that the bindings were already cleared.
     */
    private UserCenterActivity target;

    /**
     * These six fields hold clickable views only so that unbind can remove their listeners. Each
     * one is assigned in the constructor right after its lookup.
     */
    private View view7f0801b6;
    private View view7f0804ad;
    private View view7f08054d;
    private View view7f08054f;
    private View view7f080550;
    private View view7f080548;

    public UserCenterActivity_ViewBinding(UserCenterActivity target) {
        // Searches from the window's decor view, so every id below must exist somewhere in the
        // activity's whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message. findRequiredView throws
        // instead of returning null when the id is not found.
        view = Utils.findRequiredView(source, R.id.edit_user_photo, "field 'editUserPhoto' and method 'onClick'");
        target.editUserPhoto = Utils.castView(view, R.id.edit_user_photo, "field 'editUserPhoto'", ImageView.class);
        view7f0801b6 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished dispatching, so a quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views share this one handler. The activity tells them apart by
                // the id of p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_members_image, "field 'userMembersImage' and method 'onClick'");
        target.userMembersImage = Utils.castView(view, R.id.user_members_image, "field 'userMembersImage'", ImageView.class);
        view7f08054d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Non-clickable views are found and cast in a single call and are not kept here, because
        // unbind only needs to null the activity's field.
        target.userMediationBtnRecycler = Utils.findRequiredViewAsType(source, R.id.user_mediation_btn_recycler, "field 'userMediationBtnRecycler'", RecyclerView.class);
        target.userMediation = Utils.findRequiredViewAsType(source, R.id.user_mediation, "field 'userMediation'", LinearLayout.class);
        target.userMembersBtnRecycler = Utils.findRequiredViewAsType(source, R.id.user_members_btn_recycler, "field 'userMembersBtnRecycler'", RecyclerView.class);
        target.userMembers = Utils.findRequiredViewAsType(source, R.id.user_members, "field 'userMembers'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sign_out, "field 'signOut' and method 'onClick'");
        target.signOut = Utils.castView(view, R.id.sign_out, "field 'signOut'", TextView.class);
        view7f0804ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rootUserCenter = Utils.findRequiredViewAsType(source, R.id.root_user_center, "field 'rootUserCenter'", LinearLayout.class);
        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
        target.userIntroTV = Utils.findRequiredViewAsType(source, R.id.user_intro, "field 'userIntroTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_photo, "field 'userPhotoIV' and method 'onClick'");
        target.userPhotoIV = Utils.castView(view, R.id.user_photo, "field 'userPhotoIV'", CircleImageView.class);
        view7f08054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_register_image, "field 'registerIV' and method 'onClick'");
        target.registerIV = Utils.castView(view, R.id.user_register_image, "field 'registerIV'", ImageView.class);
        view7f080550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.user_login, "field 'userLogin' and method 'onClick'");
        target.userLogin = Utils.castView(view, R.id.user_login, "field 'userLogin'", LinearLayout.class);
        view7f080548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userSignOut = Utils.findRequiredViewAsType(source, R.id.user_sign_out, "field 'userSignOut'", LinearLayout.class);
        target.useIsrDesigner = Utils.findRequiredViewAsType(source, R.id.user_designer, "field 'useIsrDesigner'", LinearLayout.class);
        target.designerBtnRecycler = Utils.findRequiredViewAsType(source, R.id.user_designer_btn_recycler, "field 'designerBtnRecycler'", RecyclerView.class);
        target.generalBtnRecycler = Utils.findRequiredViewAsType(source, R.id.user_general_btn_recycler, "field 'generalBtnRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the activity's fields can still be
        // cleared below.
        UserCenterActivity target = this.target;
        // A second unbind call fails here because the first call left target null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editUserPhoto = null;
        target.userMembersImage = null;
        target.userMediationBtnRecycler = null;
        target.userMediation = null;
        target.userMembersBtnRecycler = null;
        target.userMembers = null;
        target.signOut = null;
        target.rootUserCenter = null;
        target.userNameTV = null;
        target.userIntroTV = null;
        target.userPhotoIV = null;
        target.registerIV = null;
        target.userInfo = null;
        target.userLogin = null;
        target.userSignOut = null;
        target.useIsrDesigner = null;
        target.designerBtnRecycler = null;
        target.generalBtnRecycler = null;

        // Removing each listener stops the view from keeping the anonymous listener, which
        // captures the activity. After that the stored reference is dropped.
        view7f0801b6.setOnClickListener(null);
        view7f0801b6 = null;
        view7f08054d.setOnClickListener(null);
        view7f08054d = null;
        view7f0804ad.setOnClickListener(null);
        view7f0804ad = null;
        view7f08054f.setOnClickListener(null);
        view7f08054f = null;
        view7f080550.setOnClickListener(null);
        view7f080550 = null;
        view7f080548.setOnClickListener(null);
        view7f080548 = null;
    }
}
