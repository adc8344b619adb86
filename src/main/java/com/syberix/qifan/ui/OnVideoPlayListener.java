/*
 * Declares one no-argument callback, onPlayCompletion, for listeners to implement.
 */
package com.syberix.qifan.ui;

public interface OnVideoPlayListener {
    void onPlayCompletion();
}
