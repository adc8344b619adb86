package com.syberix.qifan.ui.institution.bean;

import java.io.Serializable;

/**
 * 直播历史 - one past live session of a class; url plays its recording.
 */
public class LiveBean implements Serializable {
    private String url;

    public String getUrl() { return url; }
}
