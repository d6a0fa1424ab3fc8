/*
 * Wraps a shared title bar found inside a given root view. It sets the title text and shows or
 * hides a back arrow that finishes the given Activity. It can also show a share icon whose taps go
 * to a CommonTitleListener.
 */
package com.jason.spread.utils.other;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jason.spread.R;

public class CommonTitleUtil {

    private LinearLayout llRoot;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView share;

    private CommonTitleListener commonTitleListener;

    public void setCommonTitleListener(CommonTitleListener commonTitleListener) {
        this.commonTitleListener = commonTitleListener;
    }

    /**
     * rootView must contain the back, title and share ids, or later calls on those views throw
     * NullPointerException.
     */
    public CommonTitleUtil(View rootView) {
        llRoot = rootView.findViewById(R.id.common_title_root);
        ivBack = rootView.findViewById(R.id.common_title_back);
        tvTitle = rootView.findViewById(R.id.common_title_text);
        share = rootView.findViewById(R.id.common_title_share);
    }

    public void setTitle(final Activity activity, String titleName, boolean isShowBack) {
        tvTitle.setText(titleName);
        ivBack.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        // The listener is attached even when the arrow is hidden; a GONE view receives no taps, so
        // it acts only once the arrow is shown.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Set a listener with setCommonTitleListener before the share icon is tapped, because the
     * click handler calls it without a null check; returns this for chaining.
     */
    public CommonTitleUtil setTitleWithShare(final Activity activity, String titleName, boolean isShowBack) {
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonTitleListener.onShareClick();
            }
        });
        setTitle(activity, titleName, isShowBack);
        return this;
    }

    public interface CommonTitleListener {
        void onShareClick();
    }


}
