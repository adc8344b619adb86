package com.syberix.qifan.ui.onlineCourse.bean;

import java.io.Serializable;

/**
 * One weekly lesson time of a small-class course: the day (a key of FanerConstant.WeekMap) and the
 * minute of that day it starts.
 */
public class ScheduleBean implements Serializable {
    private String data;
    private int time;

    public ScheduleBean(String data, int time) {
        this.data = data;
        this.time = time;
    }

    public String getData() { return data; }
    public int getTime() { return time; }
}
