// Stand-in for TUIKit's LiveMessageInfo (not served): a message telling a group about a live room;
// it is sent as custom data, a JSON object with these fields under their names.
package com.tencent.qcloud.tim.uikit.modules.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class LiveMessageInfo extends MessageInfo {
    public int version;
    public String roomId;
    public String roomName;
    public String roomType;
    public String roomCover;
    public int roomStatus;
    public String anchorId;
    public String anchorName;

    @Override
    public byte[] getCustomData() {
        try {
            JSONObject json = new JSONObject()
                    .put("version", version)
                    .put("roomId", roomId)
                    .put("roomName", roomName)
                    .put("roomType", roomType)
                    .put("roomCover", roomCover)
                    .put("roomStatus", roomStatus)
                    .put("anchorId", anchorId)
                    .put("anchorName", anchorName);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
