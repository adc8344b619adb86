/*
 * A cancelable dialog that shows one examinee's name, major, level, rank, song and number, with
 * two buttons whose captions are passed in. A click on either button calls left_method or
 * right_method. Both do nothing here, so the behaviour comes from a subclass or anonymous class
 * that overrides them.
 */
package com.syberix.qifan.ui.institution.extra;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;

public class XDialogNext extends Dialog {



    public XDialogNext(Context context,ExamineeBean examineeBean,String tv_left_str,String tv_right_str) {
        super(context ,  R.style.custom_dialog_noinput);
        setContentView(R.layout.x_dialog_next);
        setCancelable(true);

        ((TextView)findViewById(R.id.tv_name)).setText(examineeBean.getName());
        ((TextView)findViewById(R.id.tv_zhuanye)).setText(examineeBean.getMajor());
        ((TextView)findViewById(R.id.tv_level)).setText(examineeBean.getLevel());
        ((TextView)findViewById(R.id.tv_tag2)).setText(""+examineeBean.getRank());
        ((TextView)findViewById(R.id.tv_jumu)).setText(examineeBean.getSong());
        ((TextView)findViewById(R.id.tv_zhunkaozheng)).setText("NO."+examineeBean.getNumber());



        TextView tv_left=(TextView)findViewById(R.id.tv_left);
        TextView tv_right=(TextView)findViewById(R.id.tv_right);
        tv_left.setText(tv_left_str);
        tv_right.setText(tv_right_str);


        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                left_method();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right_method();
            }
        });

    }

    public void left_method(){

    }

    public void right_method(){

    }
}
