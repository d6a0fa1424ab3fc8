/*
 * Connects CaseMatchingActivity's @BindView fields and its onClick method to the views of a
 * layout. The constructor finds each id under the source view, casts it and assigns it to the
 * target's field. It also attaches a debouncing click listener to the start and search views that
 * forwards to target.onClick. unbind clears those fields and listeners, and can run only once per
 * binding.
 */
package com.jason.spread.mvp.view.activity.designer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CaseMatchingActivity_ViewBinding implements Unbinder {
    private CaseMatchingActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View view7f08038a;
    private View view7f080415;

    @UiThread
    public CaseMatchingActivity_ViewBinding(CaseMatchingActivity target) {
        // The activity window's decor view is the root for every lookup, so each id must exist in
        // the activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseMatchingActivity_ViewBinding(final CaseMatchingActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or has the wrong type, and the quoted
        // field description appears in the message.
        target.rootMatching = Utils.findRequiredViewAsType(source, R.id.root_matching, "field 'rootMatching'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.matching_start, "field 'matchingStart' and method 'onClick'");
        target.matchingStart = Utils.castView(view, R.id.matching_start, "field 'matchingStart'", TextView.class);
        view7f08038a = view;
        // A debouncing listener ignores a second click that lands before its reset, so a double
        // tap does not open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.qa_f_search, "field 'qaFSearch' and method 'onClick'");
        target.qaFSearch = Utils.castView(view1, R.id.qa_f_search, "field 'qaFSearch'", TextView.class);
        view7f080415 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recyclerViewTopParent = Utils.findRequiredViewAsType(source, R.id.recycler_view_top_parent, "field 'recyclerViewTopParent'", RecyclerView.class);
        target.recyclerViewTopChild = Utils.findRequiredViewAsType(source, R.id.recycler_view_top_child, "field 'recyclerViewTopChild'", RecyclerView.class);
        target.matchingTopParent = Utils.findRequiredViewAsType(source, R.id.matching_top_parent, "field 'matchingTopParent'", TextView.class);
        target.matchingTopChild = Utils.findRequiredViewAsType(source, R.id.matching_top_child, "field 'matchingTopChild'", TextView.class);
        target.matchingDesignerHead = Utils.findRequiredViewAsType(source, R.id.matching_designer_head, "field 'matchingDesignerHead'", CircleImageView.class);
        target.matchingDesignerName = Utils.findRequiredViewAsType(source, R.id.matching_designer_name, "field 'matchingDesignerName'", TextView.class);
        target.matchingDesignerIntro = Utils.findRequiredViewAsType(source, R.id.matching_designer_intro, "field 'matchingDesignerIntro'", TextView.class);
        target.matchingDesignerParent = Utils.findRequiredViewAsType(source, R.id.matching_designer_parent, "field 'matchingDesignerParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CaseMatchingActivity target = this.target;
        // A second unbind fails at once instead of nulling an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootMatching = null;
        target.recyclerView = null;
        target.matchingStart = null;
        target.qaFSearch = null;
        target.recyclerViewTopParent = null;
        target.recyclerViewTopChild = null;
        target.matchingTopParent = null;
        target.matchingTopChild = null;
        target.matchingDesignerHead = null;
        target.matchingDesignerName = null;
        target.matchingDesignerIntro = null;
        target.matchingDesignerParent = null;

        // Detaching the listeners stops them from calling onClick on the activity after it has
        // been unbound.
        view7f08038a.setOnClickListener(null);
        view7f08038a = null;
        view7f080415.setOnClickListener(null);
        view7f080415 = null;
    }
}
