/*
 * Wraps a single ExamineeBean so it can be passed around as a type of its own; the field is public
 * and is also reachable through a getter and setter.
 */
package com.syberix.qifan.ui.institution.bean;

import java.io.Serializable;

//结束考试

public class EndExamineeBean implements Serializable {

    public ExamineeBean examineeBean;

    public EndExamineeBean(ExamineeBean examineeBean) {
        this.examineeBean=examineeBean;
    }

    public ExamineeBean getExamineeBean() {
        return examineeBean;
    }

    public void setExamineeBean(ExamineeBean examineeBean) {
        this.examineeBean = examineeBean;
    }
}
