/*
 * Serializable holder for three boolean flags, an InstitutionBean and a token string, each with a
 * plain getter and setter that do no validation.
 */
package com.syberix.qifan.databean.servicebean;

import com.syberix.qifan.ui.institution.bean.InstitutionBean;

import java.io.Serializable;

//请求服务之前进行检测用户是否为机构管理者的bean
public class CheckServiceBean implements Serializable {
    /**
     * All three flags default to false, so an instance that was never filled reads false for every
     * check.
     */
    private boolean state;//进行请求前的状态
    private boolean is_course;//管理者所在机构是否为传课机构
    private boolean institution_master;//是否为机构管理者
    /**
     * Stays null until setInstitution is called, so callers must allow for a null institution.
     */
    private InstitutionBean institution;//返回的游客/管理者所在机构
    /**
     * Null by default, like institution, until setToken is called.
     */
    private String token;

    public boolean isInstitution_master() {
        return institution_master;
    }

    public void setInstitution_master(boolean institution_master) {
        this.institution_master = institution_master;
    }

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

    public InstitutionBean getInstitution() {
        return institution;
    }

    public void setInstitution(InstitutionBean institution) {
        this.institution = institution;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
