/*
 * Shows a full-screen background image picked from the "roomType" intent extra and closes when
 * that image is tapped, while reporting pause and resume to the Umeng analytics agent.
 */
package com.jason.spread.mvp.view.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.jason.spread.R;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.umeng.analytics.MobclickAgent;

public class LiveWithOutActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_with_out);
        initView();
    }

    private void initView() {
        PhoneInfoUtil.transparencyBar(this);
        // The room type arrives as a double and defaults to 1.0 when the extra is absent, so a
        // missing extra shows the first background.
        double type = getIntent().getDoubleExtra("roomType", 1.0);
        int drawableId = 0;
        if (type == 3.0) {
            drawableId = R.drawable.icon_live_bg_3;
        } else if (type == 2.0) {
            drawableId = R.drawable.icon_live_bg_2;
        } else if (type == 1.0) {
            drawableId = R.drawable.icon_live_bg_1;
        }
        ImageView liveWithOutBg = findViewById(R.id.live_with_out_bg);
        liveWithOutBg.setBackground(getResources().getDrawable(drawableId));
        // Tapping the image finishes the activity, returning to whatever screen started it.
        liveWithOutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics agent is told about each pause and resume, so its timing follows the
        // activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
