/*
 * Text-entry dialog with a title, an optional description, a hinted input field and confirm/cancel
 * labels. It raises the soft keyboard on construction and hides it again when its window detaches.
 * Confirm passes the trimmed input to ok(), whose default only dismisses. Cancel runs cancel()
 * followed by the my_cancel_action() hook. Subclasses override these two methods to consume the
 * value or to react to cancelling.
 */
package com.syberix.lib_base_code.common_ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syberix.lib_base_code.R;

public class XInputDialog extends Dialog {
    private TextView dialog_title_deds;
    private EditText et_name;
    /**
     * Kept so that onDetachedFromWindow can reach the input method service, where it is cast to
     * Activity.
     */
    private Context context;

    public XInputDialog(Context context, String title, String des, String confirm, String cancel,String hint) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.xdialog_input);
        setCancelable(true);
        this.context = context;
        TextView dialog_title_tv = (TextView) findViewById(R.id.dialog_title_tv);
        TextView dialog_title_des = (TextView) findViewById(R.id.dialog_title_des);
        et_name = (EditText) findViewById(R.id.et_name);
        dialog_title_tv.setText(title);
        dialog_title_des.setText(des);
        et_name.setHint(hint);
        final TextView ok_tv = findViewById(R.id.ok_tv);

        final TextView cancel_tv = findViewById(R.id.cancel_tv);
        cancel_tv.setText(cancel);
        ok_tv.setText(confirm);
        // An empty description hides its line. des must be non-null because its length is read.
        if (des.length()<1){
            dialog_title_des.setVisibility(View.GONE);
        }
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                my_cancel_action();
            }
        });
        findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input "  ab " arrives as "ab". The dialog is not closed here; closing is left to
                // ok(), so an override decides whether it stays open.
                ok(et_name.getText().toString().trim());

            }
        });

        KeyboardUtils.showSoftInput(et_name);
   }

    public void my_cancel_action() {

    }

    public void ok(String acc_name) {
        dismiss();

    }

     @Override
    public void onDetachedFromWindow() {
        if (et_name != null) {
            KeyboardUtils.hideSoftInput(et_name);
        }
        // Any exception from the Activity cast or the service call is swallowed, so a non-Activity
        // context only skips this second hide.
        try {
            ((InputMethodManager) ((Activity) context).getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        } catch (Exception e) {
        }
        super.onDetachedFromWindow();
    }



}
