/*
 * Wraps one boolean that the only constructor sets, replacing the false initializer; it is read
 * through isIs_need_fresh and can be changed with the setter.
 */
package com.syberix.qifan.ui.institution.bean.bus;

import java.io.Serializable;

/**
 * 在移动端更新任务成功之后，是否刷新监控室的webview
 */

public class TaskUpdateIsNeedFresh implements Serializable {

    private boolean is_need_fresh = false;

    public TaskUpdateIsNeedFresh(boolean is_need_fresh) {
        this.is_need_fresh = is_need_fresh;
    }

    public boolean isIs_need_fresh() {
        return is_need_fresh;
    }

    public void setIs_need_fresh(boolean is_need_fresh) {
        this.is_need_fresh = is_need_fresh;
    }
}
