/*
 * Yes/no dialog like JinBinaryDialog that the back key cannot close, with ok() and no() hooks for
 * subclasses. It also resets the Singleton exit counter to 0 every time it is dismissed.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syberix.qifan.R;
import com.syberix.qifan.util.Singleton;

/***
 * 与JinBinaryDialog相同，关闭对话框时把Singleton标志位设置为0
 */
@SuppressWarnings("ALL")
public class JinBinaryDialogReloginImproved extends Dialog {
    public JinBinaryDialogReloginImproved(Context context, String msg, String yesMsg, String noMsg) {
        super(context, R.style.custom_dialog_noinput);
        setContentView(R.layout.dialog_binary);
        setCancelable(false);

        TextView dialog_title_tv = (TextView) findViewById(R.id.dialog_title_tv);
        TextView ok_tv = (TextView) findViewById(R.id.ok_tv);
        TextView cance_tv = (TextView) findViewById(R.id.cancel_tv);

        dialog_title_tv.setText(msg);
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

    @Override
    public void dismiss() {
        // Button taps call cancel(), which on Dialog ends in dismiss(). This override therefore
        // resets the counter for button taps as well as for direct dismiss calls.
        super.dismiss();
        //清空标志位
        Singleton.getInstance().setIs_exit_number(0);
    }

    /**
     * Empty hooks, so without an override a tap only closes the dialog and resets the counter.
     */
    public void ok() {
        ;
    }

    public void no() {
        ;
    }
}
