/*
 * Copies text to the system clipboard, turning null into empty text.
 */
package com.syberix.qifan.util;

import com.blankj.utilcode.util.ClipboardUtils;

/**
 * The system clipboard.
 */
public class XClipboardUtils {

    public static void copyText(String text) {
        // A null argument is copied as "" rather than passed on.
        ClipboardUtils.copyText(text == null ? "" : text);
    }
}
