package com.syberix.qifan.ui.institution.classroom.bean;

import com.syberix.qifan.ui.kj.bean.KCBean;

/**
 * 班级 - a class of an institution; an exam room (考场) is a class too, so this is a KCBean with
 * the class's invitation code and QR code.
 */
public class ClassBean extends KCBean {
    private String code;            // 班级邀请码
    private String qrcode;

    public ClassBean(String id) {
        super(id);
    }

    public String getCode() { return code; }
    public String getQrcode() { return qrcode; }
}
