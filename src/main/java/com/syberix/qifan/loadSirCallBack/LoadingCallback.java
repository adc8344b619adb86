/*
 * LoadSir state shown while content loads, inflating its own layout.
 */
package com.syberix.qifan.loadSirCallBack;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.syberix.qifan.R;

/**
 * Description:
 *  默认的在加载中的Callback
 */

public class LoadingCallback extends Callback {



	@Override
	protected int onCreateView() {

		return R.layout.layout_loadsir_loading;
	}

	/**
	 * Returning true consumes taps on the loading view, so they never fire LoadSir's reload
	 * listener.
	 */
	@Override
	protected boolean onReloadEvent(Context context, View view) {
		return true;
	}
}
