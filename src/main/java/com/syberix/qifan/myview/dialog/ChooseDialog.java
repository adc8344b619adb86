/*
 * Two-choice dialog showing a message with a left and a right option. Either option runs its hook
 * and then closes the dialog. Callers override left or right to act.
 */
package com.syberix.qifan.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syberix.qifan.R;

public class ChooseDialog extends Dialog {

    public ChooseDialog(Context mContext, String left, String right, String content) {

        super(mContext, R.style.custom_dialog_noinput);

        setContentView(R.layout.dialog_choose_dialog);
        setCancelable(true);
        TextView tv_left = findViewById(R.id.tv_left);
        TextView tv_right = findViewById(R.id.tv_right);
        TextView tv_intro = findViewById(R.id.tv_intro);
        tv_intro.setText(content);

        // A null label keeps the text already set in the layout.
        if (left != null) {
            tv_left.setText(left);
        }

        if (right != null) {
            tv_right.setText(right);
        }

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hook runs before cancel, so it still sees the dialog open.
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
     * Hooks do nothing by default; subclasses override them.
     */
    public void left(){};
    public void right(){};
}
