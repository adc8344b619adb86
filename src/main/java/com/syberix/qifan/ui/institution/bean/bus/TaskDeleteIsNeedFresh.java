/*
 * Carries a single boolean chosen by the caller at construction; the false initializer is replaced
 * by the only constructor, and the setter can change the value later.
 */
package com.syberix.qifan.ui.institution.bean.bus;

import java.io.Serializable;

/**
 * 在移动端删除任务成功之后，是否刷新监控室的webview
 */

public class TaskDeleteIsNeedFresh implements Serializable {

    private boolean is_need_fresh = false;

    public TaskDeleteIsNeedFresh(boolean is_need_fresh) {
        this.is_need_fresh = is_need_fresh;
    }

    public boolean isIs_need_fresh() {
        return is_need_fresh;
    }

    public void setIs_need_fresh(boolean is_need_fresh) {
        this.is_need_fresh = is_need_fresh;
    }
}
