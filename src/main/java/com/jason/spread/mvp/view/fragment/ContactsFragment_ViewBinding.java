/*
 * Binds a ContactsFragment's layout to its fields. The constructor looks up each required view in
 * the given source view, casts it to the field's type and stores it on the target. The three
 * contacts rows also get debounced click listeners that all forward to target.onViewClicked.
 * unbind should run once after the constructor: it nulls every field the constructor set and
 * detaches the row listeners, and a second call throws.
 */
package com.jason.spread.mvp.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.MyAddFrameLayout;
import com.jason.spread.custom.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder lets the fragment release every binding through one call, without knowing
 * which fields were set.
 */
public class ContactsFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; becoming null is how a repeated unbind is detected.
     */
    private ContactsFragment target;

    /**
     * The three clickable rows, kept so unbind can remove their listeners without looking the
     * views up again.
     */
    private View view7f0800be;
    private View view7f0800c0;
    private View view7f0800c2;

    public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is absent from
        // the layout or the view has another type, so the layout and the field types must stay in
        // step.
        target.contactsHead = Utils.findRequiredViewAsType(source, R.id.contacts_head, "field 'contactsHead'", CircleImageView.class);
        View view;
        // The view is looked up once, then cast, stored and given a listener; the description
        // names both the field and the method so a lookup failure points at both uses.
        view = Utils.findRequiredView(source, R.id.contacts_1, "field 'contacts1' and method 'onViewClicked'");
        target.contacts1 = Utils.castView(view, R.id.contacts_1, "field 'contacts1'", LinearLayout.class);
        view7f0800be = view;
        // Each row forwards to the same handler, so onViewClicked must tell the rows apart by the
        // view passed in; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the first row, for the second row.
        view = Utils.findRequiredView(source, R.id.contacts_2, "field 'contacts2' and method 'onViewClicked'");
        target.contacts2 = Utils.castView(view, R.id.contacts_2, "field 'contacts2'", LinearLayout.class);
        view7f0800c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern again, for the third row.
        view = Utils.findRequiredView(source, R.id.contacts_3, "field 'contacts3' and method 'onViewClicked'");
        target.contacts3 = Utils.castView(view, R.id.contacts_3, "field 'contacts3'", LinearLayout.class);
        view7f0800c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The row icons are only stored as fields and get no listeners, so unbind has nothing to
        // detach for them.
        target.contacts1Img = Utils.findRequiredViewAsType(source, R.id.contacts_1_img, "field 'contacts1Img'", ImageView.class);
        target.contacts2Img = Utils.findRequiredViewAsType(source, R.id.contacts_2_img, "field 'contacts2Img'", ImageView.class);
        target.contacts3Img = Utils.findRequiredViewAsType(source, R.id.contacts_3_img, "field 'contacts3Img'", ImageView.class);
        target.rootContacts = Utils.findRequiredViewAsType(source, R.id.root_contacts, "field 'rootContacts'", FrameLayout.class);
        target.cardParentSub = Utils.findRequiredViewAsType(source, R.id.card_parent_sub, "field 'cardParentSub'", MyAddFrameLayout.class);
        target.cardParentMsg = Utils.findRequiredViewAsType(source, R.id.card_parent_msg, "field 'cardParentMsg'", MyAddFrameLayout.class);
        target.cardParentCollect = Utils.findRequiredViewAsType(source, R.id.card_parent_collect, "field 'cardParentCollect'", MyAddFrameLayout.class);
        target.scrollViewChildSub = Utils.findRequiredViewAsType(source, R.id.scroll_view_child_sub, "field 'scrollViewChildSub'", LinearLayout.class);
        target.scrollViewSub = Utils.findRequiredViewAsType(source, R.id.scroll_view_sub, "field 'scrollViewSub'", MyScrollView.class);
        target.scrollViewChildMsg = Utils.findRequiredViewAsType(source, R.id.scroll_view_child_msg, "field 'scrollViewChildMsg'", LinearLayout.class);
        target.scrollViewMsg = Utils.findRequiredViewAsType(source, R.id.scroll_view_msg, "field 'scrollViewMsg'", MyScrollView.class);
        target.scrollViewChildCollect = Utils.findRequiredViewAsType(source, R.id.scroll_view_child_collect, "field 'scrollViewChildCollect'", LinearLayout.class);
        target.scrollViewCollect = Utils.findRequiredViewAsType(source, R.id.scroll_view_collect, "field 'scrollViewCollect'", MyScrollView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the fragment's fields are
        // still reachable.
        ContactsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before anything else so a second unbind hits the check above instead of touching
        // views again.
        this.target = null;

        target.contactsHead = null;
        target.contacts1 = null;
        target.contacts2 = null;
        target.contacts3 = null;
        target.contacts1Img = null;
        target.contacts2Img = null;
        target.contacts3Img = null;
        target.rootContacts = null;
        target.cardParentSub = null;
        target.cardParentMsg = null;
        target.cardParentCollect = null;
        target.scrollViewChildSub = null;
        target.scrollViewSub = null;
        target.scrollViewChildMsg = null;
        target.scrollViewMsg = null;
        target.scrollViewChildCollect = null;
        target.scrollViewCollect = null;

        // Removing the listeners drops the anonymous objects that capture the fragment, so the
        // views no longer keep it reachable.
        view7f0800be.setOnClickListener(null);
        view7f0800be = null;
        view7f0800c0.setOnClickListener(null);
        view7f0800c0 = null;
        view7f0800c2.setOnClickListener(null);
        view7f0800c2 = null;
    }
}
