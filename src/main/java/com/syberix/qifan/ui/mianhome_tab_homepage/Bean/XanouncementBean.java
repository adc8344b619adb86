package com.syberix.qifan.ui.mianhome_tab_homepage.Bean;

import java.io.Serializable;

/**
 * 公告 - one line of the home page's announcement marquee; a tap opens bulletin_url.
 */
public class XanouncementBean implements Serializable {
    private String bulletin;
    private String bulletin_url;

    public String getBulletin() { return bulletin; }
    public String getBulletin_url() { return bulletin_url; }
}
