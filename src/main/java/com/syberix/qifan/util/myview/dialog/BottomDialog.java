/*
 * Bottom sheet with update, delete and cancel rows, whose two label texts are passed in. Callers
 * subclass it and override fun1 for the update row and fun2 for the delete row. Each of those rows
 * closes the dialog after its hook runs.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syberix.qifan.R;

public class BottomDialog extends Dialog {
    public BottomDialog(Context context,String update,String delete) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.bottom_dialog);
        setCancelable(true);
        TextView up=findViewById(R.id.tv_update);
        TextView del=findViewById(R.id.tv_delete);
        up.setText(update);
        del.setText(delete);
        // The cancel row only closes the dialog and calls neither hook.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hook runs before cancel(), so it executes while the dialog is still showing.
                fun1();
                cancel();
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fun2();
                cancel();
            }
        });
    }

    /**
     * Empty by default, so a tap without an override just closes the dialog.
     */
    public void fun1(){};
    public void fun2(){};
}
