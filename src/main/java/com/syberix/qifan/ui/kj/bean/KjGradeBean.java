package com.syberix.qifan.ui.kj.bean;

import com.syberix.qifan.ui.institution.bean.ExamineeBean;

import java.io.Serializable;

/**
 * 成绩与证书 - one exam result of the user, with the examinee (candidate) it belongs to.
 */
public class KjGradeBean implements Serializable {
    private String id;
    private String time;
    private ExamineeBean candidate;

    public String getId() { return id; }
    public String getTime() { return time; }
    public ExamineeBean getCandidate() { return candidate; }
}
