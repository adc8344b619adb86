/*
 * LoadSir state for load errors, shown by inflating the layout id that onCreateView returns.
 */
package com.syberix.qifan.loadSirCallBack;

import com.kingja.loadsir.callback.Callback;
import com.syberix.qifan.R;

/**
 * Description:
 * 加载错误的默认Callback
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_error;
    }

}
