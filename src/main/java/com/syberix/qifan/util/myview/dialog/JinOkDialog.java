/*
 * Single-button notice dialog showing a message and a button labeled by the caller. The back key
 * cannot close it; tapping the button runs confirmOk() and then cancels the dialog.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syberix.qifan.R;

/**
 * 公用的带确定的dialog
 */

public class JinOkDialog extends Dialog {

    public JinOkDialog(Context context,String title,String confirm) {
        super(context,R.style.custom_dialog_noinput);
        setContentView(R.layout.jin_dialog_ok);
        setCancelable(false);

        TextView tv_title = findViewById(R.id.dialog_title_tv);
        // The title argument fills dialog_title_tv, the only text view besides the button.
        tv_title.setText(title);

        TextView tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setText(confirm);

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmOk() runs before cancel(), so the hook fires before the dialog is
                // cancelled and any cancel listener runs.
                confirmOk();
                cancel();
            }
        });
    }

    public void confirmOk(){

    }
}
