/*
 * Yes/no confirmation dialog that only its two buttons can close. Callers override ok() and no().
 * Each button runs its hook and then cancels the dialog.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syberix.qifan.R;

@SuppressWarnings("ALL")
public class JinBinaryDialog extends Dialog {
    public JinBinaryDialog(Context context, String msg, String yesMsg, String noMsg) {
        super(context, R.style.custom_dialog_noinput);
        setContentView(R.layout.dialog_binary);
        // Not cancelable, so the back key does not close it and a choice must be made through a
        // button.
        setCancelable(false);

        TextView dialog_title_tv = (TextView) findViewById(R.id.dialog_title_tv);
        TextView ok_tv = (TextView) findViewById(R.id.ok_tv);
        TextView cance_tv = (TextView) findViewById(R.id.cancel_tv);

        dialog_title_tv.setText(msg);
        // The fourth argument labels cancel_tv and the third labels ok_tv.
        cance_tv.setText(noMsg);
        ok_tv.setText(yesMsg);

        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                no();
                cancel();
            }
        });

        findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ok();
                cancel();
            }
        });
    }

    public void ok() {
    }

    public void no() {
    }
}
