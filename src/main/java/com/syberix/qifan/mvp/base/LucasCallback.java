/*
 * Single-method callback that receives a string result when work finishes.
 */
package com.syberix.qifan.mvp.base;

/**
 *
 * 自定义的Callback
 *
 */

public interface LucasCallback {

    void onResult(String result);

}
