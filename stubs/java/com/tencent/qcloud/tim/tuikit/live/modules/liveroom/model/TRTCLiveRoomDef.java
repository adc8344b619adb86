// Stand-in for the live kit's TRTCLiveRoomDef (TUIKit's live module, not served): a live room and
// a user in it, as the app reads them.
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model;

public class TRTCLiveRoomDef {
    public static class TRTCLiveRoomInfo {
        public String roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
    }

    public static class TRTCLiveUserInfo {
        public String userName;
        public String avatarUrl;
    }
}
