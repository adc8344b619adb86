/*
 * Holds one group member entry as plain fields with getters and setters, shaped after the JSON
 * object documented below: an entry identifier, the nested user profile, and three flags for
 * muted, blacklisted and team-leader status.
 */
package com.syberix.qifan.wild.databean;

import com.syberix.qifan.databean.UserBean;

/**
 * {
 * "primary": "group_memberbip的ID",
 * "user":{UserInfo},
 * "is_caveat": Bool 是否被禁言,
 * "is_banned": Bool 是否被拉入黑名单,
 * "host": Bool 是否是队长
 * }
 */
public class GroupUserData {


    /**
     * primary : group_memberbip的ID
     * user :{"id":"logid","username":"name","user_pic":"picurl"}
     * is_caveat : 是否被禁言
     * is_banned : 是否被拉入黑名单
     * host : 是否是队长
     */

    private String primary;
    /**
     * Nested profile that the member list adapter reads for name and avatar; it stays null until
     * set.
     */
    private UserBean user;
    private boolean is_caveat;
    private boolean is_banned;
    private boolean host;

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Boolean getters keep the is prefix on top of field names that already begin with is_, giving
     * names such as isIs_caveat.
     */
    public boolean isIs_caveat() {
        return is_caveat;
    }

    public void setIs_caveat(boolean is_caveat) {
        this.is_caveat = is_caveat;
    }

    public boolean isIs_banned() {
        return is_banned;
    }

    public void setIs_banned(boolean is_banned) {
        this.is_banned = is_banned;
    }

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }
}
