/*
 * Plain data holder for one video entry: size, name, file id, cover URL, creation time and
 * duration.
 */
package com.syberix.qifan.player.expand.model.entity;

public class VideoInfo {
    public int  size;
    public String name;
    public String fileId;
    public String coverUrl;
    public long createTime;
    public int duration;
}
