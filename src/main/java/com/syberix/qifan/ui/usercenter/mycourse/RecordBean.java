package com.syberix.qifan.ui.usercenter.mycourse;

import java.io.Serializable;

/**
 * 课程记录 - one lesson held in a course: its number (section), start time in seconds and
 * status (2: before_url can be played).
 */
public class RecordBean implements Serializable {
    private int section;
    private long start_time;
    private int status;
    private String[] before_url;

    public int getSection() { return section; }
    public long getStart_time() { return start_time; }
    public int getStatus() { return status; }
    public String[] getBefore_url() { return before_url; }
}
