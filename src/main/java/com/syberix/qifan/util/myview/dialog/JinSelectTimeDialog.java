/*
 * Lets the user pick a time of day from a TimePicker in a dialog the back key cannot close. The
 * picker's change listener keeps the latest hour and minute in public fields. The confirm button
 * passes those values to confirmOk() and then cancels the dialog. If the picker never changed, the
 * current time is used instead.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TimePicker;

import com.blankj.utilcode.util.TimeUtils;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

import java.util.Date;

/**
 * 选择时间的dialog
 */

public class JinSelectTimeDialog extends Dialog {

    /**
     * -1 marks that the picker never changed. The listener writes both fields together, so they
     * stop being -1 at the same time.
     */
    public int hourOfDay = -1;
    public int minute = -1;

    public JinSelectTimeDialog(Context context) {
        super(context,R.style.custom_dialog_noinput);
        setContentView(R.layout.jin_dialog_select_time);
        setCancelable(false);

        FunButton funButton = findViewById(R.id.funbt);
        TimePicker timePicker = findViewById(R.id.timepicker);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                //监听实时时间
                Log.e("123", "onTimeChanged: "+hour+"时"+minute+"分" );
                hourOfDay = hour;
                // The qualified this is needed because the listener parameter minute shadows this
                // field.
                JinSelectTimeDialog.this.minute = minute;
            }
        });

        funButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: confirming at 14:05 without touching the picker leaves both fields at
                // -1, so confirmOk(14, 5) is called from the current date.
                if(hourOfDay==-1&&minute==-1){
                    Date date = TimeUtils.getNowDate();
                    confirmOk(date.getHours(),date.getMinutes());
                }else{
                    confirmOk(hourOfDay,minute);
                }
                // The callback runs first, then the dialog is cancelled.
                cancel();
            }
        });
    }

    /**
     * 选择完时间，点击确定的回调
     */
    public void confirmOk(int hour,int minute){

    }
}
