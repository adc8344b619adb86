package com.syberix.qifan.ui.mianhome_tab_homepage.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * One module of the home page: its section (title, kind in section.module) and its items, whose
 * type depends on the module, so each view converts them itself.
 */
public class ModuleDataBean implements Serializable {
    private SectionBean section;
    private List<Object> data;

    public SectionBean getSection() { return section; }
    public List<Object> getData() { return data; }
}
