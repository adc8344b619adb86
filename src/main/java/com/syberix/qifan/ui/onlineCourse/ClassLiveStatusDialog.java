package com.syberix.qifan.ui.onlineCourse;

import android.content.Context;

import com.syberix.qifan.ui.institution.bean.ClassLiveBean;
import com.syberix.qifan.util.myview.dialog.JinOkDialog;

/**
 * Tells that the class already has a live lesson going on (status 1), with its name.
 */
public class ClassLiveStatusDialog extends JinOkDialog {
    public ClassLiveStatusDialog(ClassLiveBean classLiveBean, Context context) {
        super(context, "班级直播" + (classLiveBean.getLive() == null ? "" : "《" + classLiveBean.getLive().getName() + "》")
                + "正在进行中", "确定");
        setCancelable(true);
    }
}
