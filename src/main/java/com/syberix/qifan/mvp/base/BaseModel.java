package com.syberix.qifan.mvp.base;

/**
 * Models are created by BasePresenter.createModel while the presenter is being constructed.
 */
public interface BaseModel {
	
	/**
	 * 创建 model， 初始化工作
	 */
	void onCreate();

	/**
	 * 销毁model
	 */
	void onDestroy();
	
}
