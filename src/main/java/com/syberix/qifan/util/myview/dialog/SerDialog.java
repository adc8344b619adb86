/*
 * Shows a fixed notice that the user will be contacted to arrange class times, with one button
 * that runs the ok hook and then cancels the dialog.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syberix.qifan.Controller.ViewKnife;
import com.syberix.qifan.R;

public class SerDialog extends Dialog {

    public SerDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog_noinput);

        setContentView(R.layout.dialog_faner_ser);
        setCancelable(true);


        TextView tv_intro = this.findViewById(R.id.tv_intro);
        TextView tv_title = this.findViewById(R.id.tv_title);
        tv_title.setText("我们将会尽快与您联系，以确定您的上课时间。");

        tv_intro.setText("如果您已添加示例机构微信，我们将会以微信方式联系您；如果您未添加，我们将以电话方式联系您，请您保持电话畅通。");

        TextView tv_ok = this.findViewById(R.id.tv_ok);
        ViewKnife.INSTANCE.setRadius(tv_ok, 50);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ok();
                cancel();
            }
        });

    }

    /**
     * Empty hook for subclasses, called before the dialog is cancelled.
     */
    public void ok() {

    }
}
