/*
 * Serializable holder for two paged lists of users, one under central and one under assistant,
 * each wrapped in the network library's page bean. It only stores and returns them, and both stay
 * null until set.
 */
package com.syberix.qifan.ui.kj.bean;

import com.syvilix.lib_net.response.XNetPageBean;
import com.syberix.qifan.databean.UserBean;

import java.io.Serializable;
import java.util.ArrayList;

public class KGMKGBean implements Serializable {
     private XNetPageBean<ArrayList<UserBean>> central;
    private XNetPageBean<ArrayList<UserBean>> assistant;

    public XNetPageBean<ArrayList<UserBean>> getCentral() {
        return central;
    }

    public void setCentral(XNetPageBean<ArrayList<UserBean>> central) {
        this.central = central;
    }

    public XNetPageBean<ArrayList<UserBean>> getAssistant() {
        return assistant;
    }

    public void setAssistant(XNetPageBean<ArrayList<UserBean>> assistant) {
        this.assistant = assistant;
    }
}
