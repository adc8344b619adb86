/*
 * Progress dialog for audio mixing, with the same animated image and percentage label. Neither the
 * back key nor an outside touch closes it, so calling code must dismiss it. The second constructor
 * also puts a caption into tv_tag; the first leaves tv_tag untouched.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syberix.qifan.R;

/**
 * 加载混音示意图
 */

public class JinMixDialog extends Dialog {
    TextView tv_progress;

    public JinMixDialog(Context context) {
        super(context,R.style.custom_dialog_noinput);
        setContentView(R.layout.jin_dialog_mix_audio);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ImageView img_cartoon = findViewById(R.id.img_cartoon);
        Glide.with(context).load(R.mipmap.load)
                .into(img_cartoon);
        tv_progress =findViewById(R.id.tv_progress);
    }

    /**
     * Same setup as the first constructor, plus mTag written into tv_tag before the image loads.
     */
    public JinMixDialog(Context context,String mTag) {
        super(context,R.style.custom_dialog_noinput);
        setContentView(R.layout.jin_dialog_mix_audio);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tv_tag =  findViewById(R.id.tv_tag);
        tv_tag.setText(mTag);
        ImageView img_cartoon = findViewById(R.id.img_cartoon);
        Glide.with(context).load(R.mipmap.load)
                .into(img_cartoon);
        tv_progress =findViewById(R.id.tv_progress);
    }

    /**
     * Adds the percent sign, so updateProgress("7") shows "7%". Like any view update, it belongs
     * on the main thread.
     */
    public void updateProgress(String progress){
        tv_progress.setText(progress+"%");
    }

}
