package com.syberix.qifan.ui.kj.bean;

import com.syberix.qifan.ui.institution.bean.ExamineeBean;

import java.io.Serializable;

/**
 * 考级订单 - a registration fee order for an examinee (candidate). status 1 is unpaid.
 */
public class KjOrderBean implements Serializable {
    private String id;
    private int status;
    private String time;
    private ExamineeBean candidate;

    public String getId() { return id; }
    public int getStatus() { return status; }
    public String getTime() { return time; }
    public ExamineeBean getCandidate() { return candidate; }
}
