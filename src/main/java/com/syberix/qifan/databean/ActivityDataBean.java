package com.syberix.qifan.databean;

import java.io.Serializable;

/**
 * 活动 - the event a user pays for on the event pay screen.
 */
public class ActivityDataBean implements Serializable {
    private String id;
    private String name;
    private String img;
    private String address;
    private String time;
    private String price;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImg() { return img; }
    public String getAddress() { return address; }
    public String getTime() { return time; }
    public String getPrice() { return price; }
}
