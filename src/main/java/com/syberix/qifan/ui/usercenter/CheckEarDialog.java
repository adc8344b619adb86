/*
 * Single-button dialog built from a title and a confirm label, shown by SettingsHostActivity when
 * its headset check fails; cancel() only passes through to the parent dialog.
 */
package com.syberix.qifan.ui.usercenter;

import android.content.Context;

import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;

class CheckEarDialog extends XOkDialog {

    final SettingsHostActivity activity;

    CheckEarDialog(final SettingsHostActivity activity,
                   final Context context,
                   final String title,
                   final String confirm) {

        super(context, title, confirm);
        this.activity = activity;
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
