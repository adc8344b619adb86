package com.syberix.qifan.ui.institution.classroom.bean;

import java.io.Serializable;

/**
 * 打卡 - a student's clock-in on a task: text and the length of the recorded audio.
 */
public class SignBean implements Serializable {
    private String id;
    private String description;
    private String recording;       // 录音地址
    private int recording_time;

    public String getId() { return id; }
    public String getDescription() { return description; }
    public String getRecording() { return recording; }
    public int getRecording_time() { return recording_time; }
}
