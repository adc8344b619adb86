package com.syberix.qifan.databean;

import java.io.Serializable;

/**
 * 创建一对一课程 - the form the create-course web page hands to the app.
 */
public class CreateCourseData implements Serializable {
    private String id;
    private String name;
    private String price;
    private String start_time;
    private String deadline;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getStart_time() { return start_time; }
    public String getDeadline() { return deadline; }
}
