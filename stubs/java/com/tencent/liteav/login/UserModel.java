// Stand-in for the call scene's UserModel (a module of the video SDK's demo, not served): one
// participant of a call, as the app fills it.
package com.tencent.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userAvatar;
    public String phone;
    public String userSig;
}
