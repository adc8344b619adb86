/*
 * Lets a hosted fragment consume a key press before its activity.
 */
package com.syberix.qifan.ui.AgentWebX.common;

import android.view.KeyEvent;

/**
 * 返回 事件
 */

public interface FragmentKeyDown {

    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
