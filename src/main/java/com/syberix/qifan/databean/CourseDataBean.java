package com.syberix.qifan.databean;

import com.syberix.qifan.ui.usercenter.bean.CatalogBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一对一课程 - a one-to-one course. Times are in seconds; now is the server's time.
 * label: 1 a single lesson, 2 a series whose next lesson is next_course.
 */
public class CourseDataBean implements Serializable {
    private String id;
    private String name;
    private int state;                  // 课程状态
    private int label;
    private Long start_time;
    private long deadline;
    private long now;
    private int price;
    private int duration;               // 每节分钟数
    private int course_number;          // 节数
    private String target;              // 学习目标
    private String[] urls;              // 回放
    private int back_order_status;      // 退款状态
    private AuthorBean author;
    private UserBean consumer;          // 购买的学员，未购买时为null
    private ContactBean contact;
    private NextCourseBean next_course;
    private List<CatalogBean> course_dir;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getLabel() { return label; }
    public Long getStart_time() { return start_time; }
    public long getDeadline() { return deadline; }
    public long getNow() { return now; }
    public int getPrice() { return price; }
    public int getDuration() { return duration; }
    public int getCourse_number() { return course_number; }
    public String getTarget() { return target; }
    public String[] getUrls() { return urls; }
    public int getBack_order_status() { return back_order_status; }
    public void setBack_order_status(int back_order_status) { this.back_order_status = back_order_status; }
    public AuthorBean getAuthor() { return author; }
    public UserBean getConsumer() { return consumer; }
    public ContactBean getContact() { return contact; }
    public NextCourseBean getNext_course() { return next_course; }

    /** The same next_course, under the name the floating window and the room use. */
    public NextCourseBean getNextCourse() { return next_course; }

    public List<CatalogBean> getCourse_dir() { return course_dir; }

    /** 联系方式 - a WeChat name and QR code. */
    public static class ContactBean implements Serializable {
        private String wxname;
        private String qrcode;

        public String getWxname() { return wxname; }
        public String getQrcode() { return qrcode; }
    }

    /** 下一节课 of a series. */
    public static class NextCourseBean implements Serializable {
        private String id;
        private String name;
        private Long start_time;
        private Long deadline;

        public String getId() { return id; }
        public String getName() { return name; }
        public Long getStart_time() { return start_time; }
        public Long getDeadline() { return deadline; }
    }
}
