/*
 * Joins a live room as audience and shows the anchor's video, avatar, name and a follow toggle.
 * The follow state lives in fav. CarePre's callbacks arrive through CareImpl, and the two success
 * callbacks go through getCareStatusSuccess, which keeps fav and the button label in step. The
 * room is entered in onCreate and left in onDestroy.
 */
package com.tencent.live;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jason.spread.R;
import com.jason.spread.mvp.presenter.CarePre;
import com.jason.spread.mvp.view.impl.CareImpl;
import com.jason.spread.utils.other.ToastUtils;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

/**
 * A viewer's screen: in TRTC room room_id as audience, showing the anchor (whose user id is the
 * room id) with owner_url and owner_name, and a follow button that starts from owner_fav.
 */
public class LivePlayActivity extends AppCompatActivity implements CareImpl {
    private TRTCCloud trtc;
    private TextView care;
    /**
     * The current follow state, which decides which request a tap sends.
     */
    private boolean fav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);
        // The room id string doubles as the anchor's user id for the remote view. Parsed as an
        // int, it is also the id CarePre follows.
        String owner = getIntent().getStringExtra("room_id");
        Glide.with(this).load(getIntent().getStringExtra("owner_url")).into((ImageView) findViewById(R.id.live_play_head));
        ((TextView) findViewById(R.id.live_play_name)).setText(getIntent().getStringExtra("owner_name"));
        care = findViewById(R.id.live_play_care);
        // Starts from the caller's extra, false when it is absent, through the same setter the
        // network callbacks use.
        getCareStatusSuccess(getIntent().getBooleanExtra("owner_fav", false));
        CarePre carePre = new CarePre(this);
        care.setOnClickListener(v -> {
            // The id is parsed on each tap, so room_id must be a decimal integer.
            if (fav) carePre.cancelCare(Integer.parseInt(owner));
            else carePre.care(Integer.parseInt(owner));
        });
        findViewById(R.id.live_play_close).setOnClickListener(v -> finish());
        trtc = TRTCCloud.sharedInstance(this);
        // Reuses the anchor screen's parameter builder with the audience role, so the user_id,
        // sign and room_id extras must be present too.
        trtc.enterRoom(LivePushActivity.params(getIntent(), TRTCCloudDef.TRTCRoleAudience), TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // Plays the stream of the user whose id equals the room id into the video view.
        trtc.startRemoteView(owner, findViewById(R.id.live_play_video));
    }

    @Override
    public void careSuccess() {
        // The label changes only after the server confirms the request; failed only shows the
        // message and leaves fav as it was.
        ToastUtils.show("关注成功");
        getCareStatusSuccess(true);
    }

    @Override
    public void cancelCareSuccess() {
        ToastUtils.show("取消关注");
        getCareStatusSuccess(false);
    }

    @Override
    public void getCareStatusSuccess(boolean status) {
        fav = status;
        care.setText(status ? "已关注" : "关注");
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        // TRTCCloud is a shared instance, so the room is left explicitly when this screen goes.
        trtc.exitRoom();
        super.onDestroy();
    }
}
