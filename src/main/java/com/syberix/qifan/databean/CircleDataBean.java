/*
 * Holds one circle entry from a list response as plain mutable fields with a getter and setter for
 * each field, implementing Serializable so a whole entry can be passed between components. Almost
 * every accessor reads or writes its field directly. The exception is getImg, which rewrites CDN
 * image addresses on read and leaves the stored value unchanged. The unread counter is kept
 * alongside the response fields but is set locally through setUnread.
 */
package com.syberix.qifan.databean;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子列表 - data 数据内容
 */
public class CircleDataBean implements Serializable {

    private String add_time;                // 创建时间
    private String period_tag;
    private String period;
    private int join;                       // 是否加入 0 未加入
    private double price;
    private int member_num;                 // 会员数量
    private String announcement;
    private String img;                     // 头像
    private AuthorBean tutor;
    /**
     * full_num and full_number are independent fields with their own accessors, and nothing here
     * keeps them in step, so callers must read whichever one the response actually filled.
     */
    private int full_num;                   // 满员人数/会员数量
    private int full_number;                // 满员人数
    private String hx_id;                   // 群聊ID
    private String name;                    // 群名称
    private String intro;                   // 群描述
    private String id;
    private boolean is_recommend;           // 是否推荐
    /**
     * Each inner list is one row of strings that this class never interprets or validates, and
     * getReal_price hands back the very list it holds, so changes a caller makes to it show up in
     * this entry.
     */
    private List<List<String>> real_price;  // 自定义价格
    private boolean host;
    private int remaining_time;             // 距离截止报名时间戳（毫秒）/ 课程有效期（天）
    /**
     * Initialized to 0 so a freshly built entry reports no unread messages until setUnread is
     * called.
     */
    private int unread = 0;  //未读消息数，本地

    public void setUnread(int num) {
        this.unread = num;
    }

    public int getUnread() {
        return this.unread;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Calls contains on img directly, so img must be non-null before this is read. When the
     * address contains "oss.cdn.example", the suffix "?x-oss-process=style/webp" is appended, so
     * an image on that host comes back as the same path plus that suffix, while any other address
     * is returned unchanged. The field keeps the raw value, so passing getImg() back into setImg
     * would append the suffix a second time on the next read.
     */
    public String getImg() {


        if (img.contains("oss.cdn.example")) {
            return img + "?x-oss-process=style/webp";
        }

        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public AuthorBean getTutor() {
        return tutor;
    }

    public void setTutor(AuthorBean tutor) {
        this.tutor = tutor;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public int getFull_number() {
        return full_number;
    }

    public void setFull_number(int full_number) {
        this.full_number = full_number;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod_tag() {
        return period_tag;
    }

    public void setPeriod_tag(String period_tag) {
        this.period_tag = period_tag;
    }

    public int getFull_num() {
        return full_num;
    }

    public void setFull_num(int full_num) {
        this.full_num = full_num;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public List<List<String>> getReal_price() {
        return real_price;
    }

    public void setReal_price(List<List<String>> real_price) {
        this.real_price = real_price;
    }

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(int remaining_time) {
        this.remaining_time = remaining_time;
    }
}
