package com.syberix.qifan.ui.one2one;

import com.syberix.qifan.databean.CourseDataBean;

/**
 * Custom chat message about a one-to-one lesson, read from the message's JSON: code is the command
 * ("1003" carries a course id in course, "4001" a whole course in data); mGroupId is the chat group
 * the message came from, set by the receiver.
 */
public class Custom121Bean {
    private String code;
    private String course;
    private CourseDataBean data;
    private String mGroupId;

    public String getCode() { return code; }
    public String getCourse() { return course; }
    public CourseDataBean getData() { return data; }
    public String getmGroupId() { return mGroupId; }
    public void setmGroupId(String mGroupId) { this.mGroupId = mGroupId; }
}
