// Stand-in for the player component's SuperPlayerVideoId (a module of the video SDK's demo, not
// served): a video kept in the cloud video service, by its file id.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
}
