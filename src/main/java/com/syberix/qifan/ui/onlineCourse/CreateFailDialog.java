/*
 * Shows a single-button dialog whose text is the failure title alone, or the title followed by the
 * server's message when one is given.
 */
package com.syberix.qifan.ui.onlineCourse;

import android.content.Context;
import android.text.TextUtils;

import com.syberix.qifan.util.myview.dialog.JinOkDialog;

/**
 * 创建一对多小班课失败: shows the server's message.
 */
public class CreateFailDialog extends JinOkDialog {
    public CreateFailDialog(String message, Context context) {
        super(context, TextUtils.isEmpty(message) ? "创建失败" : "创建失败：" + message, "确定");
        setCancelable(true);
    }
}
