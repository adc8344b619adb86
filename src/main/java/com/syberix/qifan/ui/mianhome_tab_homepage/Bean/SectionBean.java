/*
 * Serializable holder for one home-page section's display settings: its title, whether it is
 * hidden, whether a "more" link and a refresh control apply, the path to request refreshed content
 * from, and an int module value. The module views below read the title, show_more and refresh_url
 * from it.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.Bean;

import java.io.Serializable;

public class SectionBean implements Serializable {

	private boolean hidden;
	private String title;
	private boolean show_more;
	private boolean refresh;
	private String refresh_url;
	private int module;

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isShow_more() {
		return show_more;
	}

	public void setShow_more(boolean show_more) {
		this.show_more = show_more;
	}

	public boolean isRefresh() {
		return refresh;
	}

	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

	public String getRefresh_url() {
		return refresh_url;
	}

	public void setRefresh_url(String refresh_url) {
		this.refresh_url = refresh_url;
	}

	public int getModule() {
		return module;
	}

	public void setModule(int module) {
		this.module = module;
	}
}
