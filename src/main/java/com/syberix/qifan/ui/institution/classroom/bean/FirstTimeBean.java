package com.syberix.qifan.ui.institution.classroom.bean;

import java.io.Serializable;

/**
 * Header row of the task list: the day its tasks were created.
 */
public class FirstTimeBean implements Serializable {
    private String create_time;

    public String getCreate_time() { return create_time; }
}
