/*
 * Carries a single window count that defaults to 0 but is replaced by the only constructor; the
 * field is public and is also reachable through a getter and setter.
 */
package com.syberix.qifan.ui.institution.bean;

import java.io.Serializable;

/**
 *  窗口数量
 */

public class KjKsWindowNumberBean implements Serializable {

public int windowsNum = 0;

    public KjKsWindowNumberBean(int windowsNum) {
        this.windowsNum = windowsNum;
    }

    public int getWindowsNum() {
        return windowsNum;
    }

    public void setWindowsNum(int windowsNum) {
        this.windowsNum = windowsNum;
    }
}
