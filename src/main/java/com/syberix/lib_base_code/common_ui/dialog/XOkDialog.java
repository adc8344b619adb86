/*
 * Single-button notice that cannot be closed by back press or by an outside tap, only by its
 * confirm label. That label cancels the dialog and then runs the overridable ok() hook.
 */
package com.syberix.lib_base_code.common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syberix.lib_base_code.R;

  public class XOkDialog extends Dialog {

    public XOkDialog(Context context, String title, String confirm) {
        super(context, R.style.custom_dialog_noinput);
        setContentView(R.layout.xdialog_ok);


        setCancelable(false);
        TextView dialog_title_tv = (TextView) findViewById(R.id.dialog_title_tv);
        dialog_title_tv.setText(title);
        TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setText(confirm);


        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // cancel() comes first, so an ok() override runs after the dialog is already
                // cancelled.
                cancel();
                ok();
            }
        });
    }

    public void ok() {
        dismiss();
    }
}
