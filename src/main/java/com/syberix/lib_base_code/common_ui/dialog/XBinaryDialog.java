/*
 * Two-choice dialog with a title and two tappable labels. Each tap runs the matching overridable
 * hook and then cancels the dialog, so a subclass or anonymous override can react to the choice
 * without closing the dialog itself.
 */
package com.syberix.lib_base_code.common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syberix.lib_base_code.R;

public class XBinaryDialog extends Dialog {

    public XBinaryDialog(Context context, String title, String str_left, String str_right) {
        super(context, R.style.custom_dialog_noinput);
        setContentView(R.layout.xdialog_binary);

        setCancelable(true);

        TextView dialog_title_tv = (TextView) findViewById(R.id.dialog_title_tv);
        dialog_title_tv.setText(title);

        TextView tv_right = (TextView) findViewById(R.id.tv_right);

        TextView tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right.setText(str_right);
        tv_left.setText(str_left);
        // The hook runs first and cancel() second, so the dialog closes even when the hook does
        // nothing.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightButtonClick();
                cancel();
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onLeftButtonClick();
                cancel();
            }
        });

    }

    /**
     * Empty by default. Override it to act on the left choice; the click listener already closes
     * the dialog.
     */
    public void onLeftButtonClick(){

    }
    public void onRightButtonClick(){

    }

}
