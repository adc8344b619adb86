package com.syberix.qifan.ui.kj.bean;

import java.io.Serializable;

/**
 * 考级 - one grading exam. status 3 means its results are out.
 */
public class KjBean implements Serializable {
    private String id;
    private String name;
    private int status;
    private NumberBean number;      // 考级结果人数

    public String getId() { return id; }
    public String getName() { return name; }
    public int getStatus() { return status; }
    public NumberBean getNumber() { return number; }
}
