/*
 * Binds MediationDepositActivity's views through ButterKnife. Required views are looked up by id
 * in the source tree, cast to their declared types and stored in the activity's fields. The
 * fill-all, withdraw and commit views each get a debounced listener that passes the clicked view
 * to onViewClicked, which tells them apart by id. unbind reverses all of this once and throws on a
 * second call.
 */
package com.jason.spread.mvp.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class MediationDepositActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; its null state marks the bindings as released.
     */
    private MediationDepositActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View depositAllClickView;
    private View depositClickView;
    private View depositCommitClickView;

    public MediationDepositActivity_ViewBinding(MediationDepositActivity target) {
        // Binds against the window's decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public MediationDepositActivity_ViewBinding(final MediationDepositActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes these lookups throw IllegalStateException
        // naming the quoted field.
        target.rootDeposit = Utils.findRequiredViewAsType(source, R.id.root_deposit, "field 'rootDeposit'", LinearLayout.class);
        target.depositTargetMoney = Utils.findRequiredViewAsType(source, R.id.deposit_target_money, "field 'depositTargetMoney'", EditText.class);
        target.depositTotalMoney = Utils.findRequiredViewAsType(source, R.id.deposit_total_money, "field 'depositTotalMoney'", TextView.class);

        // Clickable views are first found untyped so one instance can both fill the field and
        // carry the listener.
        view = Utils.findRequiredView(source, R.id.deposit_all_btn, "field 'depositAllBtn' and method 'onViewClicked'");
        target.depositAllBtn = Utils.castView(view, R.id.deposit_all_btn, "field 'depositAllBtn'", TextView.class);
        depositAllClickView = view;
        // Debouncing keeps a rapid double tap from reaching onViewClicked twice, which on the
        // withdraw button could otherwise call requestDeposit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.deposit_btn, "field 'depositBtn' and method 'onViewClicked'");
        target.depositBtn = Utils.castView(view, R.id.deposit_btn, "field 'depositBtn'", TextView.class);
        depositClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.depositWx = Utils.findRequiredViewAsType(source, R.id.deposit_wx, "field 'depositWx'", EditText.class);

        view = Utils.findRequiredView(source, R.id.deposit_commit, "field 'depositCommit' and method 'onViewClicked'");
        target.depositCommit = Utils.castView(view, R.id.deposit_commit, "field 'depositCommit'", TextView.class);
        depositCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The recycler is bound by type only, with no listener attached.
        target.depositRecycler = Utils.findRequiredViewAsType(source, R.id.deposit_recycler, "field 'depositRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MediationDepositActivity target = this.target;
        // Target is nulled before the fields so a repeated unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootDeposit = null;
        target.depositTargetMoney = null;
        target.depositTotalMoney = null;
        target.depositAllBtn = null;
        target.depositBtn = null;
        target.depositWx = null;
        target.depositCommit = null;
        target.depositRecycler = null;

        // Detaching each listener drops the anonymous classes' references to the activity.
        depositAllClickView.setOnClickListener(null);
        depositAllClickView = null;
        depositClickView.setOnClickListener(null);
        depositClickView = null;
        depositCommitClickView.setOnClickListener(null);
        depositCommitClickView = null;
    }
}
