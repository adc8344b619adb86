/*
 * Non-cancelable confirmation dialog with a separate title line above the message. Its cancel
 * button closes it without calling any hook. Its ok button only calls ok() and leaves the dialog
 * open.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syberix.qifan.R;

@SuppressWarnings("ALL")
public class JinBinaryDialogtitle extends Dialog {
    public JinBinaryDialogtitle(Context context, String title, String msg, String yesMsg, String noMsg) {
        super(context, R.style.custom_dialog_noinput);
        setContentView(R.layout.dialog_binary_title);
        setCancelable(false);

        TextView dialog_title_tv = (TextView) findViewById(R.id.dialog_title_tv);
        TextView dialog_title_title = (TextView) findViewById(R.id.dialog_title_title);
        TextView ok_tv = (TextView) findViewById(R.id.ok_tv);
        TextView cance_tv = (TextView) findViewById(R.id.cancel_tv);

        dialog_title_title.setText(title);
        dialog_title_tv.setText(msg);
        cance_tv.setText(noMsg);
        ok_tv.setText(yesMsg);

        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No cancel() follows, so an ok() override must dismiss the dialog itself if it
                // should close.
                ok();
            }
        });
    }


    /**
     * Empty by default: without an override, tapping ok does nothing and the dialog stays up.
     */
    public void ok() {
    }

}
