/*
 * Carries one flag set at construction; the field is public, so it can still be reassigned.
 */
package com.syberix.qifan.ui.institution.bean.bus;

import java.io.Serializable;

/**
 * 删除班级成功之后，通知班级页面关闭
 */
public class DeleteClassBean implements Serializable {

    public boolean isdelete;

    public DeleteClassBean(boolean isdelete) {
        this.isdelete = isdelete;
    }
}
