/*
 * Binds CommentActivity's @BindView fields to views in its layout by id, and routes clicks on the
 * send button to onViewClicked through a debounced listener. It must be built on the UI thread
 * after the content view exists. unbind clears every bound field and the send listener, and it
 * throws if it is called a second time.
 */
package com.jason.spread.mvp.view.activity.challenge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    /**
     * The send button is kept here so unbind can remove its listener, which captures the activity.
     */
    private View view2131231006;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // Defaults the lookup root to the window's decor view, which contains the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view type differs, naming the field in
        // the message.
        target.commentClose = Utils.findRequiredViewAsType(source, R.id.comment_close, "field 'commentClose'", ImageView.class);
        target.commentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'commentTitle'", TextView.class);
        target.commentTitleMini = Utils.findRequiredViewAsType(source, R.id.comment_title_mini, "field 'commentTitleMini'", TextView.class);
        target.commentRecycle = Utils.findRequiredViewAsType(source, R.id.comment_recycle, "field 'commentRecycle'", RecyclerView.class);
        target.commentInput = Utils.findRequiredViewAsType(source, R.id.comment_input, "field 'commentInput'", EditText.class);
        // The send button is looked up once and used both for the commentSend field and for the
        // click listener.
        view = Utils.findRequiredView(source, R.id.comment_send, "field 'commentSend' and method 'onViewClicked'");
        target.commentSend = Utils.castView(view, R.id.comment_send, "field 'commentSend'", TextView.class);
        view2131231006 = view;
        // Clicks pass through DebouncingOnClickListener, which filters rapid repeats before
        // calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.commentInputParent = Utils.findRequiredViewAsType(source, R.id.comment_input_parent, "field 'commentInputParent'", LinearLayout.class);
        target.rootComment = Utils.findRequiredViewAsType(source, R.id.root_comment, "field 'rootComment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        // The target reference doubles as the "already unbound" flag; a null target means unbind
        // already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null so the activity holds no views after unbinding.
        target.commentClose = null;
        target.commentTitle = null;
        target.commentTitleMini = null;
        target.commentRecycle = null;
        target.commentInput = null;
        target.commentSend = null;
        target.commentInputParent = null;
        target.rootComment = null;

        // Detaching the listener ends the button's reference to the activity before the stored
        // view reference is cleared.
        view2131231006.setOnClickListener(null);
        view2131231006 = null;
    }
}
