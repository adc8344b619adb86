package com.syberix.qifan.ui.AgentWeb.common;

import android.view.KeyEvent;

/**
 * 监听 返回事件
 */

public interface FragmentKeyDown {

    /**
     * 是否拦截返回事件
     */
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);

}
