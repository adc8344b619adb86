/*
 * Holds one course as read from the server, with getters only, apart from admission, the single
 * field that can be changed after reading.
 */
package com.syberix.qifan.ui.onlineCourse.bean;

import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一对多小班课 - a small-class live course of a tutor (user) at an institution. Times are in seconds;
 * schedule lists its weekly lesson times, each lesson per_time minutes long.
 */
public class DBLiveCourseBean implements Serializable {
    private String id;
    private String name;
    private String intor;               // 课程介绍
    private String cover;
    private String pic_url;
    private int money;
    /**
     * With current_number it gives the free places, e.g. 20 and 13 leave 7.
     */
    private int number;                 // 班级人数上限
    private int current_number;         // 已报名人数
    private int times;                  // 总课次
    private int current_times;          // 已上课次
    private int per_time;
    /**
     * Boxed Longs stay null when the server omits them, while the int fields fall back to 0.
     */
    private Long start_time;
    private Long next_time;             // 下节课时间
    private int status;
    private int admission;              // 1 已报名，可以进入教室
    private boolean isbuy;
    private UserBean user;
    private InstitutionBean institution;
    private List<ScheduleBean> schedule;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getIntor() { return intor; }
    public String getCover() { return cover; }
    public String getPic_url() { return pic_url; }
    public int getMoney() { return money; }
    public int getNumber() { return number; }
    public int getCurrent_number() { return current_number; }
    public int getTimes() { return times; }
    public int getCurrent_times() { return current_times; }
    public int getPer_time() { return per_time; }
    public Long getStart_time() { return start_time; }
    public Long getNext_time() { return next_time; }
    public int getStatus() { return status; }
    public int getAdmission() { return admission; }
    /**
     * Lets a screen change the enrolment flag on the course object it already holds.
     */
    public void setAdmission(int admission) { this.admission = admission; }
    public boolean isIsbuy() { return isbuy; }
    public UserBean getUser() { return user; }
    public InstitutionBean getInstitution() { return institution; }
    public List<ScheduleBean> getSchedule() { return schedule; }
}
