/*
 * Serializable data holder for one course entry: plain fields with getters and setters and no
 * logic beyond storing values. The numbers accessors read and write the same field as the members
 * accessors, so both names refer to one count. An instance can be built empty or with only its id
 * set, then filled through setters.
 */
package com.syberix.qifan.ui.kj.bean;

import java.io.Serializable;

public class KCBean implements Serializable {

    private String id;
    private String name;
    private String liveroom;
    /**
     * Backs both getMembers/setMembers and getNumbers/setNumbers, so setting through one pair
     * changes what the other returns; for example, setNumbers(30) makes getMembers() return 30.
     */
    private int members;
    private String group;
    private int isover;
    /**
     * Boxed Long, like video_deadline, so it stays null until set and any caller unboxing it must
     * check for null first; the int fields default to 0 instead.
     */
    private Long time;//开课时间
    private String business;
    private int level;//课程级别
    private int level_type;

    private int profession;
    private Long video_deadline;
    private int room_type;

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public Long getVideo_deadline() {
        return video_deadline;
    }

    public void setVideo_deadline(Long video_deadline) {
        this.video_deadline = video_deadline;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public int getLevel_type() {
        return level_type;
    }

    public void setLevel_type(int level_type) {
        this.level_type = level_type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    /**
     * Sets only the id; every other field keeps its default (null for objects, 0 for ints) until a
     * setter runs.
     */
    public KCBean(String id) {
        this.id = id;
    }
    public KCBean() {
    }

    public int getIsover() {
        return isover;
    }

    public void setIsover(int isover) {
        this.isover = isover;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getLiveroom() {
        return liveroom;
    }

    public void setLiveroom(String liveroom) {
        this.liveroom = liveroom;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getNumbers() {
        return members;
    }

    public void setNumbers(int numbers) {
        this.members = numbers;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
