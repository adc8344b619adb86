/*
 * Shows a fixed end-of-course message with one button whose text can be overridden; tapping it
 * runs the ok hook and then cancels the dialog.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syberix.qifan.R;

public class OkDialog extends Dialog {

    public OkDialog(@NonNull Context context, String ok_text) {
        super(context, R.style.custom_dialog_noinput);

        setContentView(R.layout.dialog_faner_ok);
        setCancelable(true);


        TextView tv_intro = this.findViewById(R.id.tv_intro);
        tv_intro.setText("已到课程结束时间");

        TextView tv_ok = this.findViewById(R.id.tv_ok);
        // A null ok_text keeps the button text from the layout.
        if (ok_text != null) {
            tv_ok.setText(ok_text);
        }


        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ok();
                cancel();
            }
        });


    }

    /**
     * Empty hook for subclasses, called just before the dialog closes.
     */
    public void ok() {

    }
}
