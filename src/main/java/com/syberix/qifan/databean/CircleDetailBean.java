package com.syberix.qifan.databean;

import java.io.Serializable;

/**
 * 圈子详情 - data of a circle's detail request.
 */
public class CircleDetailBean implements Serializable {
    private String announcement;    // 群公告

    public String getAnnouncement() { return announcement; }
}
