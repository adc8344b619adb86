/*
 * Builds and shows small modal dialogs: a centered slider for music volume, and a rules dialog
 * with one confirm button. showVolumeControl gets a styled, centered dialog from showDialogCenter
 * and then shows it itself, because showDialogCenter only builds the dialog and never calls
 * show().
 */
package com.syberix.qifan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syberix.qifan.R;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialogtitleMust;

public class DialogUtil {


    /**
     * Reads the STREAM_MUSIC volume once, when the dialog opens; the slider's max is the stream's
     * own maximum, so each slider step is one volume step.
     */
    public static void showVolumeControl(final Context context){

        final AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        View root_view = LayoutInflater.from(context).inflate(R.layout.dialog_volume_control, null);


        SeekBar sbVolume = (SeekBar) root_view.findViewById(R.id.sbVolume);


        int currentMusicVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        sbVolume.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        sbVolume.setProgress(currentMusicVolume);
        // ProgressBar clamps secondary progress to max, so with a stream maximum below 100 the
        // secondary bar is drawn full.
        sbVolume.setSecondaryProgress(100);//second progressbar value.

        TextView tvCancel  = root_view.findViewById(R.id.tvCancel);


        Dialog dialog = showDialogCenter(context,root_view,300);
        // Replaces the false set in showDialogCenter, so a tap outside closes the slider.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Volume is written only when the finger lifts, not in onProgressChanged, so one
                // drag makes one change; the flag drops queued sounds and vibrations.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }
    /**
     * A width of -1 keeps the width from the dialog style; any other value is taken as dp and
     * converted to pixels by LucasUtil.dip2px. The returned dialog is not yet shown and does not
     * cancel on outside touch.
     */
    public static Dialog  showDialogCenter(Context context, View v, int width) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);


        Window dialogWindow = dialog.getWindow();


        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (width!=-1){
            lp.width = LucasUtil.dip2px(context,width);
        }
        dialogWindow.setGravity(Gravity.CENTER);

        return  dialog;


    }


    public static void showDialogRule(Context mContext){
        // ok() runs the parent behaviour first and then dismisses, so the single button closes the
        // dialog.
        JinBinaryDialogtitleMust dialog=new JinBinaryDialogtitleMust(mContext,"范儿币使用规则",mContext.getString(R.string.faner_money_dis_rule),"我知道了"){
            @Override
            public void ok() {
                super.ok();
                dismiss();
            }
        };
        dialog.show();
    }
}
