/*
 * Shows a title, a message and a single confirm button in a dialog that neither the back key nor
 * an outside touch can close, because setCancelable(false) is set. A confirm tap only calls the
 * empty ok(), so the dialog stays on screen until an override of ok() or other code closes it.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syberix.qifan.R;

public class JinBinaryDialogtitleMust extends Dialog {

    public JinBinaryDialogtitleMust(Context context,String str_title,String str_content, String confirm) {
        super(context, R.style.custom_dialog_noinput);
        setContentView(R.layout.dialog_binary_title_must);
        setCancelable(false);
        TextView tv_title = findViewById(R.id.dialog_title_tv);
        TextView dialog_title_title = findViewById(R.id.dialog_title_title);
        dialog_title_title.setText(str_title);
        tv_title.setText(str_content);
        TextView tv_ok = findViewById(R.id.ok_tv);
        tv_ok.setText(confirm);
        findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok();
            }
        });
    }

    /**
     * Only action wired to the button; an override must close the dialog itself.
     */
    public void ok(){

    }
}
