// Stand-in for Tencent TRTC's client (not served): a device with no camera, microphone or network; calls are accepted and no video or sound is sent or received.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private static TRTCCloud instance;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void startLocalAudio() {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void exitRoom() {
    }
}
