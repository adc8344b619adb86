/*
 * Carries the user's team-membership flags plus the course and token strings. It implements
 * Serializable, so it can go through Java serialization, for example as a Bundle extra.
 * is_wild_available derives availability only from whether token is non-empty.
 */
package com.syberix.qifan.wild.databean;

import java.io.Serializable;

public class WildDataBean implements Serializable {

    /**
     * state : 是否加入组队王国
     * is_course : 是否是队长  在王国生成前会跳转成创建王国
     * institution_master : 是否是机构领队
     * token : 用户为队长时  提供queue标签所需要的用户标签  队员会是空值
     */

    private boolean state;
    private boolean is_course;
    private boolean institution_master;
    /**
     * course and token start as empty strings rather than null, so is_wild_available works on a
     * fresh instance and returns false.
     */
    private String course="";
    private String token="";

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isIs_course() {
        return is_course;
    }

    public void setIs_course(boolean is_course) {
        this.is_course = is_course;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isInstitution_master() {
        return institution_master;
    }

    public void setInstitution_master(boolean institution_master) {
        this.institution_master = institution_master;
    }

    /**
     * Compares the token with the empty string: a token of "abc" gives true and the default ""
     * gives false. A null passed to setToken makes this call throw NullPointerException.
     */
    public boolean is_wild_available() {
        return !token.equals("");
    }
}
