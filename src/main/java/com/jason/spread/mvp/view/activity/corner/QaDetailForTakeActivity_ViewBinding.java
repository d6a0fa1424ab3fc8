/*
 * Binds QaDetailForTakeActivity's view fields to the views with matching ids under a source view,
 * and sends clicks on five of them (care, admire, see-all comments, send comment, next) to the
 * activity's click method. The constructor does all lookups and listener setup at once, and unbind
 * undoes both. The binding must be built after the activity's layout is in place, and unbind may
 * be called only once. Each lookup is required, so a missing id or a view of the wrong class fails
 * at bind time with the quoted field name in the message.
 */
package com.jason.spread.mvp.view.activity.corner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;
import com.jason.spread.custom.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class QaDetailForTakeActivity_ViewBinding implements Unbinder {
    private QaDetailForTakeActivity target;

    /**
     * Hold the five clickable views apart from the activity fields so unbind can still detach
     * their listeners after it has nulled those fields.
     */
    private View cornerDetailCareView;
    private View cornerDetailAdmireView;
    private View cornerDetailCommentSeeAllView;
    private View cornerDetailCommentSendView;
    private View cornerDetailNextView;

    public QaDetailForTakeActivity_ViewBinding(QaDetailForTakeActivity target) {
        // Searches the whole window hierarchy, so the activity's content view must already be set
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public QaDetailForTakeActivity_ViewBinding(final QaDetailForTakeActivity target, View source) {
        this.target = target;

        View view;
        target.cornerDetailView = Utils.findRequiredViewAsType(source, R.id.corner_detail_view, "field 'cornerDetailView'", ViewPager.class);
        target.cornerDetailHead = Utils.findRequiredViewAsType(source, R.id.corner_detail_head, "field 'cornerDetailHead'", CircleImageView.class);
        target.cornerDetailName = Utils.findRequiredViewAsType(source, R.id.corner_detail_name, "field 'cornerDetailName'", TextView.class);
        // The view is found once as a plain View and then cast, so the same instance backs both
        // the field and the listener kept for unbinding.
        view = Utils.findRequiredView(source, R.id.corner_detail_care, "field 'cornerDetailCare' and method 'click'");
        target.cornerDetailCare = Utils.castView(view, R.id.corner_detail_care, "field 'cornerDetailCare'", TextView.class);
        cornerDetailCareView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a quick double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, so click has to tell the source apart
                // by p0's id.
                target.click(p0);
            }
        });
        target.cornerDetailTitle = Utils.findRequiredViewAsType(source, R.id.corner_detail_title, "field 'cornerDetailTitle'", TextView.class);
        target.cornerDetailDesc = Utils.findRequiredViewAsType(source, R.id.corner_detail_desc, "field 'cornerDetailDesc'", TextView.class);
        target.cornerDetailTime = Utils.findRequiredViewAsType(source, R.id.corner_detail_time, "field 'cornerDetailTime'", TextView.class);
        target.cornerDetailAdmireImg = Utils.findRequiredViewAsType(source, R.id.corner_detail_admire_img, "field 'cornerDetailAdmireImg'", ImageView.class);
        target.cornerDetailAdmireNum = Utils.findRequiredViewAsType(source, R.id.corner_detail_admire_num, "field 'cornerDetailAdmireNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.corner_detail_admire, "field 'cornerDetailAdmire' and method 'click'");
        target.cornerDetailAdmire = Utils.castView(view, R.id.corner_detail_admire, "field 'cornerDetailAdmire'", LinearLayout.class);
        cornerDetailAdmireView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.cornerDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_title, "field 'cornerDetailCommentTitle'", TextView.class);
        target.cornerDetailCommentRecycle = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_recycle, "field 'cornerDetailCommentRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.corner_detail_comment_see_all, "field 'cornerDetailCommentSeeAll' and method 'click'");
        target.cornerDetailCommentSeeAll = Utils.castView(view, R.id.corner_detail_comment_see_all, "field 'cornerDetailCommentSeeAll'", TextView.class);
        cornerDetailCommentSeeAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Kept as a plain View with no cast, so any view class with this id is accepted.
        target.cornerDetailPlaceholder = Utils.findRequiredView(source, R.id.corner_detail_placeholder, "field 'cornerDetailPlaceholder'");
        target.cornerDetailScroll = Utils.findRequiredViewAsType(source, R.id.corner_detail_scroll, "field 'cornerDetailScroll'", MyScrollView.class);
        target.cornerDetailCommentInput = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_input, "field 'cornerDetailCommentInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.corner_detail_comment_send, "field 'cornerDetailCommentSend' and method 'click'");
        target.cornerDetailCommentSend = Utils.castView(view, R.id.corner_detail_comment_send, "field 'cornerDetailCommentSend'", TextView.class);
        cornerDetailCommentSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.cornerDetailCommentLl = Utils.findRequiredViewAsType(source, R.id.corner_detail_comment_ll, "field 'cornerDetailCommentLl'", LinearLayout.class);
        target.rootQaDetailTake = Utils.findRequiredViewAsType(source, R.id.root_qa_detail_take, "field 'rootQaDetailTake'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.corner_detail_next, "field 'cornerDetailNext' and method 'click'");
        target.cornerDetailNext = Utils.castView(view, R.id.corner_detail_next, "field 'cornerDetailNext'", ImageView.class);
        cornerDetailNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read the target into a local and clear the field first, so a second unbind call hits the
        // guard and throws.
        QaDetailForTakeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cornerDetailView = null;
        target.cornerDetailHead = null;
        target.cornerDetailName = null;
        target.cornerDetailCare = null;
        target.cornerDetailTitle = null;
        target.cornerDetailDesc = null;
        target.cornerDetailTime = null;
        target.cornerDetailAdmireImg = null;
        target.cornerDetailAdmireNum = null;
        target.cornerDetailAdmire = null;
        target.cornerDetailCommentTitle = null;
        target.cornerDetailCommentRecycle = null;
        target.cornerDetailCommentSeeAll = null;
        target.cornerDetailPlaceholder = null;
        target.cornerDetailScroll = null;
        target.cornerDetailCommentInput = null;
        target.cornerDetailCommentSend = null;
        target.cornerDetailCommentLl = null;
        target.rootQaDetailTake = null;
        target.cornerDetailNext = null;

        // Detaching each listener drops the anonymous listener that holds the activity, so the
        // views no longer keep it reachable.
        cornerDetailCareView.setOnClickListener(null);
        cornerDetailCareView = null;
        cornerDetailAdmireView.setOnClickListener(null);
        cornerDetailAdmireView = null;
        cornerDetailCommentSeeAllView.setOnClickListener(null);
        cornerDetailCommentSeeAllView = null;
        cornerDetailCommentSendView.setOnClickListener(null);
        cornerDetailCommentSendView = null;
        cornerDetailNextView.setOnClickListener(null);
        cornerDetailNextView = null;
    }
}
