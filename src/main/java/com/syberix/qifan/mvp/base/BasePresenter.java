/*
 * Base presenter that builds its model on construction and keeps a view between attachView and
 * detachView.
 */
package com.syberix.qifan.mvp.base;

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {

	protected V view;
	protected M model;

	public BasePresenter() {
		model = createModel();
	}

	public abstract M createModel();

	public void attachView(V view) {
		this.view = view;
	}

	public void detachView() {
		view = null;
	}
}
