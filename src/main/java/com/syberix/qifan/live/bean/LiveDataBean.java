package com.syberix.qifan.live.bean;

import com.syberix.qifan.databean.UserBean;

import java.io.Serializable;

/**
 * 直播 - a live show: of a tutor (author) or of a theater, held in a chat room (room).
 * start_time is in seconds; price is in 银子.
 */
public class LiveDataBean implements Serializable {
    private String id;
    private String name;
    private String img;
    private String intro;
    private String price;
    private long start_time;
    private int status;
    private int type;
    private int play_type;
    private String actor;           // 主演
    private String college;
    private String url;             // 回放
    private UserBean author;
    private RoomBean room;
    private TheaterBean theater;
    private CategoryBean category;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImg() { return img; }
    public String getIntro() { return intro; }
    public String getPrice() { return price; }
    public long getStart_time() { return start_time; }
    public int getStatus() { return status; }
    public int getType() { return type; }
    public int getPlay_type() { return play_type; }
    public String getActor() { return actor; }
    public String getCollege() { return college; }
    public String getUrl() { return url; }
    public UserBean getAuthor() { return author; }
    public RoomBean getRoom() { return room; }
    public TheaterBean getTheater() { return theater; }
    public CategoryBean getCategory() { return category; }

    /** The chat room of the show; its id is the group id. */
    public static class RoomBean implements Serializable {
        private String id;

        public String getId() { return id; }
    }

    /** 剧院 that holds the show. */
    public static class TheaterBean implements Serializable {
        private String id;
        private String name;
        private String img;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getImg() { return img; }
    }

    /** 分类 of the show. */
    public static class CategoryBean implements Serializable {
        private String name;

        public String getName() { return name; }
    }
}
