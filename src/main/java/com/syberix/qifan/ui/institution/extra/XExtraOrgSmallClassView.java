/*
 * A LinearLayout row that inflates view_extra_org_class into itself and shows one class's time and
 * name from the ClassBean given to its constructor. A tap on the inner box view calls
 * onChildViewClick, which is empty here, so a subclass supplies the action. Every constructor
 * forwards to the four-argument one, which dereferences the ClassBean, so it must not be null.
 */
package com.syberix.qifan.ui.institution.extra;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;

public class XExtraOrgSmallClassView extends LinearLayout {


    private TextView tv_extra_org_class_exam_time,tv_extra_org_class;
    private View box;
    private ClassBean classBean;

    public XExtraOrgSmallClassView(Context context, ClassBean classBean) {
        this(context,null,classBean);
    }

    public XExtraOrgSmallClassView(Context context, AttributeSet attrs, ClassBean classBean) {
        this(context, attrs,-1,classBean);
    }

    public XExtraOrgSmallClassView(Context context, AttributeSet attrs, int defStyleAttr,ClassBean classBean) {
        super(context, attrs, defStyleAttr);
        this.classBean=classBean;
        LayoutInflater.from(getContext()).inflate(R.layout.view_extra_org_class, this);
        // The styled attributes are obtained here and released with recycle at the end of the
        // constructor.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.view_extra_org_class);



        box=findViewById(R.id.box);

        tv_extra_org_class_exam_time=(TextView)findViewById(R.id.tv_extra_org_class_exam_time);
        tv_extra_org_class=(TextView)findViewById(R.id.tv_extra_org_class);


        // getTime is turned into a string and formatted as year.month.day hour:minute by
        // LucasUtil.timeStamp2Date.
        tv_extra_org_class_exam_time.setText(LucasUtil.timeStamp2Date(classBean.getTime()+"","yyyy.MM.dd HH:mm"));
        tv_extra_org_class.setText(classBean.getName());



        box.setOnClickListener(v -> onChildViewClick());






        typedArray.recycle();
    }
    public void onChildViewClick(){

    }


}
