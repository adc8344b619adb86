package com.syberix.qifan.ui.institution.classroom.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syberix.qifan.databean.SearchVideoBean;
import com.syberix.qifan.live.bean.LiveDataBean;

import java.io.Serializable;

/**
 * 任务 - a task set for a class. task_type 2 is a live lesson (live); otherwise the students clock
 * in, and sign says whether this user has (sign_data). start_time is in seconds.
 */
public class TaskBean implements Serializable, MultiItemEntity {
    private String id;
    private String name;
    private String create_time;
    private long start_time;
    private int task_type;
    private int number;             // 班级人数
    private int sign_number;        // 已打卡人数
    private boolean sign;
    private SignBean sign_data;
    private LiveDataBean live;
    private SearchVideoBean video;  // 关联的视频

    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCreate_time() { return create_time; }
    public long getStart_time() { return start_time; }
    public int getTask_type() { return task_type; }
    public int getNumber() { return number; }
    public int getSign_number() { return sign_number; }
    public boolean isSign() { return sign; }
    public void setSign(boolean sign) { this.sign = sign; }
    public SignBean getSign_data() { return sign_data; }
    public void setSign_data(SignBean sign_data) { this.sign_data = sign_data; }
    public LiveDataBean getLive() { return live; }
    public SearchVideoBean getVideo() { return video; }
    public void setVideo(SearchVideoBean video) { this.video = video; }

    /** The task adapters' ITEM_SECOND_LEVEL (TaskMultiListAdapter, TaskMultiListTeacherAdapter). */
    @Override
    public int getItemType() { return 2; }
}
