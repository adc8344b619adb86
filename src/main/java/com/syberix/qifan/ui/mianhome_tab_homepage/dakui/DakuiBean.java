package com.syberix.qifan.ui.mianhome_tab_homepage.dakui;

import java.io.Serializable;

/**
 * Item of the home page's Dakui module: a picture that opens a web page.
 */
public class DakuiBean implements Serializable {
    private String pic_url;
    private String web_url;

    public String getPic_url() { return pic_url; }
    public String getWeb_url() { return web_url; }
}
