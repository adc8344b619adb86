/*
 * Holds one boolean. The false initializer is replaced by whatever the only constructor receives,
 * so the sender picks the value. The getter is named isIs_need_fresh.
 */
package com.syberix.qifan.ui.institution.bean.bus;

import java.io.Serializable;

/**
 * 在移动端新建任务成功之后，是否刷新监控室的webview
 */

public class TaskAddIsNeedFresh implements Serializable {

    private boolean is_need_fresh = false;

    public TaskAddIsNeedFresh(boolean is_need_fresh) {
        this.is_need_fresh = is_need_fresh;
    }

    public boolean isIs_need_fresh() {
        return is_need_fresh;
    }

    public void setIs_need_fresh(boolean is_need_fresh) {
        this.is_need_fresh = is_need_fresh;
    }
}
