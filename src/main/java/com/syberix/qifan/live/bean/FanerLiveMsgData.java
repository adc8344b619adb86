/*
 * Models a custom live-room message as a command code plus the sender's name, avatar URL and text,
 * and defines the known command codes. Gson reads the JSON key "cmd" into type, and
 * TCMsgModelType.type turns that int into an enum constant, rejecting unknown codes. Implementing
 * Serializable lets instances pass through Java serialization, for example as Intent or Bundle
 * extras.
 */
package com.syberix.qifan.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 自定义消息的模型，一般包含数据类型和数据内容
 * 消息数据model
 */
public class FanerLiveMsgData implements Serializable {

    /**
     * The JSON key "cmd" maps to this field both ways, so renaming the field does not change the
     * wire format; ints outside 1 to 7 are stored as they are and fail only when passed to
     * TCMsgModelType.type.
     */
    @SerializedName("cmd")
    public int type;
    public String userName; // 用户名
    public String userAvatar; // 头像url
    public String msg; // 消息内容

    public FanerLiveMsgData(int type, String userName, String userAvatar, String msg) {
        this.type = type;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Each constant carries the int code used in the cmd field, and getValue returns it.
     */
    public enum TCMsgModelType {
        TCMsgModelType_NormalMsg(1), // 通用消息
        TCMsgModelType_MemberEnterRoom(2), // 用户进入房间
        TCMsgModelType_MemberQuitRoom(3), // 用户退出房间
        TCMsgModelType_Praise(4), // 点赞
        TCMsgModelType_DanmuMsg(5), // 用户弹幕消息
        TCMsgModelType_PullStream(6), // 拉流主播消息
        TCMsgModelType_EndofLive(7); // 直播结束

        private int value = 0;

        TCMsgModelType(int value) {
            this.value = value;
        }

        /**
         * Maps a code back to its constant; for example 5 gives TCMsgModelType_DanmuMsg, while 0
         * or 8 throws IllegalArgumentException, so an unknown code from remote data ends the call
         * with an exception rather than a null.
         */
        public static TCMsgModelType type(int value) {
            switch (value) {
                case 1:
                    return TCMsgModelType_NormalMsg;
                case 2:
                    return TCMsgModelType_MemberEnterRoom;
                case 3:
                    return TCMsgModelType_MemberQuitRoom;
                case 4:
                    return TCMsgModelType_Praise;
                case 5:
                    return TCMsgModelType_DanmuMsg;
                case 6:
                    return TCMsgModelType_PullStream;
                case 7:
                    return TCMsgModelType_EndofLive;
                default:
                    throw new IllegalArgumentException("起范：faner live cmd_type:" + value + " is invalid");
            }
        }

        public int getValue() {
            return value;
        }
    }
}
