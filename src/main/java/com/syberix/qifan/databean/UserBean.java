/*
 * Carries the user's profile, login token and role flags as plain fields. Profile fields such as
 * name, picture, mobile, bound WeChat and exam identity have setters, so the app can update a copy
 * locally. token, tutor, user_soft, is_course, vip and login_type have only getters and keep what
 * the server data gave.
 */
package com.syberix.qifan.databean;

import java.io.Serializable;

/**
 * 用户 - the signed-in user as the server returns it at login (cached as JSON under "user"),
 * and the user entries of member, student and examiner lists.
 */
public class UserBean implements Serializable {
    private String id;
    private String username;
    private String user_pic;
    private String mobile;
    private String first_name;      // 签名用
    private String last_name;       // 签名用
    /**
     * With no setter, the token changes only through a newly read object.
     */
    private String token;
    private String tutor;           // 名师id，不是名师时为null
    private int user_soft;          // 0 普通用户, 1 名师
    private int is_course;          // 1 可以创建课程
    private int vip;
    private String login_type;
    private String wei_id;          // 绑定的微信
    private int identity;           // 考级里的身份：3 主考官, 6 监考官

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getUser_pic() { return user_pic; }
    public void setUser_pic(String user_pic) { this.user_pic = user_pic; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getFirst_name() { return first_name; }
    public void setFirst_name(String first_name) { this.first_name = first_name; }
    public String getLast_name() { return last_name; }
    public void setLast_name(String last_name) { this.last_name = last_name; }
    public String getToken() { return token; }
    public String getTutor() { return tutor; }
    public int getUser_soft() { return user_soft; }
    public int getIs_course() { return is_course; }
    public int getVip() { return vip; }
    public String getLogin_type() { return login_type; }
    public String getWei_id() { return wei_id; }
    public void setWei_id(String wei_id) { this.wei_id = wei_id; }
    /**
     * Returns 0 when the field was never set, which matches neither exam role.
     */
    public int getIdentity() { return identity; }
    public void setIdentity(int identity) { this.identity = identity; }
}
