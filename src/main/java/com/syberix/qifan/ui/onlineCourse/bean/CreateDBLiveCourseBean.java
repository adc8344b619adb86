/*
 * Serializable wrapper around one live-course bean, giving a distinct creation payload type. It
 * only stores and returns the reference it is given.
 */
package com.syberix.qifan.ui.onlineCourse.bean;

import java.io.Serializable;

public class CreateDBLiveCourseBean implements Serializable {
	private DBLiveCourseBean dbLiveCourseBean;
	
	public CreateDBLiveCourseBean(DBLiveCourseBean dbLiveCourseBean) {
		this.dbLiveCourseBean = dbLiveCourseBean;
	}
	
	public DBLiveCourseBean getDbLiveCourseBean() {
		return dbLiveCourseBean;
	}
	
	public void setDbLiveCourseBean(DBLiveCourseBean dbLiveCourseBean) {
		this.dbLiveCourseBean = dbLiveCourseBean;
	}
}
