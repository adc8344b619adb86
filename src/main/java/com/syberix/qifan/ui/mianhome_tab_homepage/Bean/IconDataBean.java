package com.syberix.qifan.ui.mianhome_tab_homepage.Bean;

import java.io.Serializable;

/**
 * One entry of the home page's icon grid; router names the screen a tap opens, e.g. "/videos".
 */
public class IconDataBean implements Serializable {
    private String name;
    private String icon;
    private String router;

    public String getName() { return name; }
    public String getIcon() { return icon; }
    public String getRouter() { return router; }
}
