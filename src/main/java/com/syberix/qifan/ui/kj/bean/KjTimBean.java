/*
 * Serializable pair of an int code and an examinee, set together by the only constructor and
 * changeable later through setters. Because no no-argument constructor is declared, code must
 * build it with both values.
 */
package com.syberix.qifan.ui.kj.bean;

import com.syberix.qifan.ui.institution.bean.ExamineeBean;

import java.io.Serializable;

public class KjTimBean implements Serializable {

    private int code;
    private ExamineeBean data;


    public KjTimBean(int code, ExamineeBean data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ExamineeBean getData() {
        return data;
    }

    public void setData(ExamineeBean data) {
        this.data = data;
    }
}
