/*
 * Serializable holder for one flag saying whether a task web view should be refreshed; it is false
 * unless set through the constructor or the setter.
 */
package com.syberix.qifan.ui.institution.classroom.bean;

import java.io.Serializable;

/**
 * 是否需要刷新任务webview 的实体
 */
public class IsFreshTakWebViewBean implements Serializable {
    private boolean is_refresh = false;

    public IsFreshTakWebViewBean(boolean is_refresh) {
        this.is_refresh = is_refresh;
    }

    public boolean isIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(boolean is_refresh) {
        this.is_refresh = is_refresh;
    }
}
