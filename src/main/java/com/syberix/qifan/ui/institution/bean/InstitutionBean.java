/*
 * Holds one institution as Gson decodes it, matching JSON keys to field names except where
 * annotated. Every field has a getter. Only id, name, test_level, the four counts and the class
 * list have setters, so only those can change after decoding. Being Serializable lets it travel in
 * an Intent or Bundle, which also needs NumberBean and ClassBean to serialize.
 */
package com.syberix.qifan.ui.institution.bean;

import com.google.gson.annotations.SerializedName;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.kj.bean.NumberBean;

import java.io.Serializable;
import java.util.List;

/**
 * 机构 - an institution (also a 考点, an exam site), with its classes and its exam counts.
 */
public class InstitutionBean implements Serializable {
    private String id;
    private String name;
    private String qrcode;
    private String pic_url;         // 机构logo
    private String wxname;
    private String otmcode;
    private int status;             // 申请/审核状态
    private int identity;           // 用户在机构里的身份
    private int test_level;         // 考级权限
    private NumberBean number;      // 考级结果人数
    /**
     * These are plain ints, so a count missing from the reply stays 0.
     */
    private int total;
    private int low;
    private int middle;
    private int high;
    /**
     * class is a Java keyword, so the field is named classX and this annotation maps the JSON key
     * class onto it.
     */
    @SerializedName("class")
    private List<ClassBean> classX;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getQrcode() { return qrcode; }
    public String getPic_url() { return pic_url; }
    public String getWxname() { return wxname; }
    public String getOtmcode() { return otmcode; }
    public int getStatus() { return status; }
    public int getIdentity() { return identity; }
    public int getTest_level() { return test_level; }
    public void setTest_level(int test_level) { this.test_level = test_level; }
    public NumberBean getNumber() { return number; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public int getLow() { return low; }
    public void setLow(int low) { this.low = low; }
    public int getMiddle() { return middle; }
    public void setMiddle(int middle) { this.middle = middle; }
    public int getHigh() { return high; }
    public void setHigh(int high) { this.high = high; }
    public List<ClassBean> getClassX() { return classX; }
    public void setClassX(List<ClassBean> classX) { this.classX = classX; }
}
