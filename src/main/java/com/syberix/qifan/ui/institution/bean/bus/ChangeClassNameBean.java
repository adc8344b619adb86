/*
 * Carries a renamed class's new name, which only the constructor sets and callers read through the
 * getter.
 */
package com.syberix.qifan.ui.institution.bean.bus;

import java.io.Serializable;

/**
 * 班级改名成功之后，通知其他页面更新班级名称
 */
public class ChangeClassNameBean implements Serializable {

    private String class_name;

    public ChangeClassNameBean(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_name() {
        return class_name;
    }
}
