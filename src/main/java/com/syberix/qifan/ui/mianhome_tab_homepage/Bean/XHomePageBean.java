/*
 * Holds a single list of ModuleDataBean entries behind a plain getter and setter.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.Bean;

import java.util.List;

public class XHomePageBean {
    private List<ModuleDataBean> data;

    public List<ModuleDataBean> getData() {
        return data;
    }

    public void setData(List<ModuleDataBean> data) {
        this.data = data;
    }
}
