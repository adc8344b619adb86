/*
 * Declares what a view can do: display an error message.
 */
package com.syberix.qifan.mvp.base;

/**
 * 定义了什么事情View能做
 */
public interface BaseView {

	void showError(String error);

}
