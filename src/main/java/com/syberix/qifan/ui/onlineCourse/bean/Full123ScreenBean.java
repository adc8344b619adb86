/*
 * Serializable payload carrying either a full-screen flag or a user ID to switch to. Each
 * constructor sets one field and leaves the other at its default of 1 or an empty string, so a
 * reader must know which form it received.
 */
package com.syberix.qifan.ui.onlineCourse.bean;

import java.io.Serializable;

public class Full123ScreenBean implements Serializable {
	private int fullScreen = 1;
	private String switchUserID = "";
	
	public Full123ScreenBean(int _fullScreen) {
		fullScreen = _fullScreen;
	}
	
	public Full123ScreenBean(String _switchUserID) {
		switchUserID = _switchUserID;
	}
	
	public String getSwitchUserID() {
		return switchUserID;
	}
	
	public void setSwitchUserID(String switchUserID) {
		this.switchUserID = switchUserID;
	}
	
	public int getFullScreen() {
		return fullScreen;
	}
	
	public void setFullScreen(int fullScreen) {
		this.fullScreen = fullScreen;
	}
}
