/*
 * Holds one waiting candidate's details: id, name, level, rank, grade, completion flag, major
 * code, exam room, institution, links, certificate id and display extras. Setters fill it and
 * getters read it back, except the major, which is stored as a code and read back as a label. Java
 * serialization writes the nested KCBean and InstitutionBean too, so writing fails if either is
 * set and not itself serializable.
 */
package com.syberix.qifan.ui.institution.bean;

import com.syberix.qifan.ui.kj.bean.KCBean;

import java.io.Serializable;

//候考考生模型

public class ExamineeBean implements Serializable {
    private String id;

    /**
     * name and level start empty rather than null, unlike the other strings, so they can be shown
     * without a null check when never set.
     */
    private String name="";
    private String level="";

    private String mobile;

    private int rank;
    private int grade;
    private int isover;
    private int major;//专业：1-京剧，2-京胡表演



    private int current_rank;

    private KCBean testroom;

    private InstitutionBean institution;
    private String rule_url;
    private String url;

    /**
     * Selection state is a normal field, so it is serialized along with the candidate data.
     */
    private boolean isSelected=false;

    private String ecert;//电子签章id

    private int directcall;//是否直呼 0-否 1-是

    private String song;//曲目介绍

    private String number;


    private String ins_name;//机构名称


    //专业
    private String business;

    public String getRule_url() {
        return rule_url;
    }

    public void setRule_url(String rule_url) {
        this.rule_url = rule_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getEcert() {
        return ecert;
    }

    public void setEcert(String ecert) {
        this.ecert = ecert;
    }

    public int getDirectcall() {
        return directcall;
    }

    public void setDirectcall(int directcall) {
        this.directcall = directcall;
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIns_name() {
        return ins_name;
    }

    public void setIns_name(String ins_name) {
        this.ins_name = ins_name;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }


    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    /**
     * Turns the stored code into a display label, so this returns a String while setMajor takes an
     * int and values cannot be copied across directly. Codes 1 and 2 map straight through. Any
     * other code, including the default 0, falls back on business: "其他" gives the code-2 label,
     * and anything else, null included, gives the code-1 label. The code-1 label carries a
     * trailing space and the code-2 label does not.
     */
    public String getMajor() {
        switch (major){
            case 1:
                return "京剧 ";
            case 2:
                return "京胡表演";
            default:
                if("其他".equals(business)){
                    return "京胡表演";
                }else {
                    return "京剧 ";
                }

        }
    }

    public void setMajor(int major) {
        this.major = major;
    }

    /**
     * Leaves every field at its default, so getMajor answers from its fallback branch until
     * setMajor is called.
     */
    public ExamineeBean() {
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }


    /**
     * Sets only id, rank, name and level; every other field keeps its default value.
     */
    public ExamineeBean(String id, int rank, String name, String level) {
        this.id = id;
        this.rank = rank;
        this.name = name;
        this.level = level;
    }

    public KCBean getTestroom() {
        return testroom;
    }

    public void setTestroom(KCBean testroom) {
        this.testroom = testroom;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getIsover() {
        return isover;
    }

    public void setIsover(int isover) {
        this.isover = isover;
    }

    public int getCurrent_rank() {
        return current_rank;
    }

    public void setCurrent_rank(int current_rank) {
        this.current_rank = current_rank;
    }

    public InstitutionBean getInstitution() {
        return institution;
    }

    public void setInstitution(InstitutionBean institution) {
        this.institution = institution;
    }


}
