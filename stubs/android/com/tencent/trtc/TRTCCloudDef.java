// Stand-in for Tencent TRTC's constants and room parameters (the SDK is a video device and room service, not rebuilt).
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static class TRTCParams {
        public String userId;
        public String userSig;
        public int roomId;
        public int role;
    }
}
