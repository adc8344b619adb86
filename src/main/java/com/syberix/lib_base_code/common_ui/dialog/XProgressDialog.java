/*
 * Non-cancelable progress dialog with a fixed layout. Back press cannot close it, so it stays
 * until code calls ok() or dismiss().
 */
package com.syberix.lib_base_code.common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.syberix.lib_base_code.R;

 public class XProgressDialog extends Dialog {

    public XProgressDialog(Context context) {
        super(context, R.style.custom_dialog_noinput);
        setContentView(R.layout.xdialog_progress);
        setCancelable(false);
        TextView tv_upload = (TextView) findViewById(R.id.tv_upload);



    }

    public void ok() {
        dismiss();
    }
}
