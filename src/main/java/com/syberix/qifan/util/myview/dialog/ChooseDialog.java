/*
 * Two-button choice dialog that shows a message, with left() and right() hooks for subclasses to
 * override. Either button runs its hook and then cancels the dialog.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syberix.qifan.R;

@SuppressWarnings("ALL")
public class ChooseDialog extends Dialog {
    public ChooseDialog(Context context, String left, String right, String content) {
        super(context, R.style.custom_dialog_noinput);
        setContentView(R.layout.dialog_faner_choose);
        setCancelable(true);
        TextView tv_left = findViewById(R.id.tv_left);
        TextView tv_right = findViewById(R.id.tv_right);
        TextView tv_intro = findViewById(R.id.tv_intro);
        tv_intro.setText(content);
        // A null label keeps the text from the layout, so callers can pass null to use the default
        // wording. content is set unconditionally.
        if (left != null)
            tv_left.setText(left);
        if (right != null)
            tv_right.setText(right);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                left();
                cancel();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                right();
                cancel();
            }
        });
    }

    /**
     * Empty hooks: without an override, a tap only closes the dialog.
     */
    public void left() {
        ;
    }

    public void right() {
        ;
    }
}
