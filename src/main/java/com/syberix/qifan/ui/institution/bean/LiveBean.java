package com.syberix.qifan.ui.institution.bean;

import java.io.Serializable;

/**
 * 直播历史 - one past live session of a class; url plays its recording.
 */
public class LiveBean implements Serializable {
    private String url;
    private String name;
    private long start_time;        // 秒

    public String getUrl() { return url; }
    public String getName() { return name; }
    public long getStart_time() { return start_time; }
}
