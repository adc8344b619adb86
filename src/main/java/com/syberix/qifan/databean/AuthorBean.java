package com.syberix.qifan.databean;

import com.syberix.qifan.ui.institution.bean.InstitutionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 名师 - a tutor: the author of courses and videos, the owner of a circle.
 * id is the tutor id; user_id is the tutor's user id.
 */
public class AuthorBean implements Serializable {
    private String id;
    private String user_id;
    private String name;
    private String img;                         // 头像
    private String cover;                       // 背景图
    private String intro;
    private String job_title;
    private String level;
    private int attention;                      // 0 未关注, 1 已关注
    private int user_soft;
    private InstitutionBean institution;
    private List<VideoDataBean> video;          // 代表作
    private GFImageBean description_video;      // 介绍视频

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUser_id() { return user_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImg() { return img; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getIntro() { return intro; }
    public String getJob_title() { return job_title; }
    public String getLevel() { return level; }
    public int getAttention() { return attention; }
    public void setAttention(int attention) { this.attention = attention; }
    public int getUser_soft() { return user_soft; }
    public InstitutionBean getInstitution() { return institution; }
    public List<VideoDataBean> getVideo() { return video; }
    public GFImageBean getDescription_video() { return description_video; }

    /** A video file: its url and its duration. */
    public static class GFImageBean implements Serializable {
        private String url;
        private int duration;

        public String getUrl() { return url; }
        public int getDuration() { return duration; }
    }
}
