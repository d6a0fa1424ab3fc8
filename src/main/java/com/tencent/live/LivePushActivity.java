/*
 * Puts the user in a live room as anchor, previewing the camera and sending microphone audio. The
 * close button finishes the screen, and onDestroy leaves the room. params builds the room
 * parameters from intent extras for both this screen and LivePlayActivity.
 */
package com.tencent.live;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jason.spread.R;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

/**
 * The anchor's screen: in TRTC room room_id as user_id (signed by sign) with camera and microphone
 * on, until the user leaves; the caller then closes the room.
 */
public class LivePushActivity extends AppCompatActivity {
    private TRTCCloud trtc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_push);
        trtc = TRTCCloud.sharedInstance(this);
        trtc.enterRoom(params(getIntent(), TRTCCloudDef.TRTCRoleAnchor), TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // true selects the front camera.
        trtc.startLocalPreview(true, findViewById(R.id.live_push_video));
        trtc.startLocalAudio();
        findViewById(R.id.live_push_close).setOnClickListener(v -> finish());
    }

    /**
     * Reads user_id, sign and room_id from the intent. room_id is a decimal string, so "1024"
     * becomes room 1024; Integer.parseInt throws on a missing or non-numeric value.
     */
    static TRTCCloudDef.TRTCParams params(Intent intent, int role) {
        TRTCCloudDef.TRTCParams p = new TRTCCloudDef.TRTCParams();
        p.userId = intent.getStringExtra("user_id");
        p.userSig = intent.getStringExtra("sign");
        p.roomId = Integer.parseInt(intent.getStringExtra("room_id"));
        p.role = role;
        return p;
    }

    @Override
    protected void onDestroy() {
        // TRTCCloud is a shared instance that outlives this screen, so the room is left here.
        trtc.exitRoom();
        super.onDestroy();
    }
}
