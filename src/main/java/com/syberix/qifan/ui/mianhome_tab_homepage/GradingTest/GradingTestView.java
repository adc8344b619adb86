/*
 * Inflates view_grading_test into itself, keeps the list passed in and looks up the box view; no
 * data is bound to any view.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.GradingTest;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.syberix.qifan.R;

import java.util.List;

/**
 * 分级测试模块
 */
public class GradingTestView extends LinearLayout {

	private View box;
	private List<Object> listIconDataBean;

	/**
	 * Both shorter constructors forward to the four-argument one with null attrs and -1 as
	 * defStyleAttr.
	 */
	public GradingTestView(Context context, List<Object> mlistIconDataBean) {
		this(context, null, mlistIconDataBean);
	}

	public GradingTestView(Context context, AttributeSet attrs,
						   List<Object> mlistIconDataBean) {
		this(context, attrs, -1, mlistIconDataBean);
	}

	public GradingTestView(Context context, AttributeSet attrs, int defStyleAttr,
						   List<Object> mlistIconDataBean) {
		super(context, attrs, defStyleAttr);
		this.listIconDataBean = mlistIconDataBean;
		// Inflating with this as root places the layout's views directly under this LinearLayout,
		// where findViewById then finds them.
		LayoutInflater.from(getContext()).inflate(R.layout.view_grading_test, this);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_grading_test);

		box = findViewById(R.id.box);

		typedArray.recycle();
	}
}
