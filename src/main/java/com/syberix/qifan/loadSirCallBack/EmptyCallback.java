/*
 * LoadSir state for empty pages; the library inflates the layout id that onCreateView returns.
 */
package com.syberix.qifan.loadSirCallBack;

import com.kingja.loadsir.callback.Callback;
import com.syberix.qifan.R;

/**
 * Description:
 * 空网页的默认Callback
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_empty;
    }

}
