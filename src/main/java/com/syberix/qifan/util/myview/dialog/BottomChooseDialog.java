package com.syberix.qifan.util.myview.dialog;

import android.content.Context;

/**
 * Bottom sheet with "编辑" and "删除" for one of the user's own items. Override update or delete
 * to act; either closes the sheet.
 */
public class BottomChooseDialog extends BottomDialog {

    public BottomChooseDialog(Context context, String title) {
        super(context, "编辑", "删除");
        setTitle(title);
    }

    @Override
    public void fun1() {
        update();
    }

    @Override
    public void fun2() {
        delete();
    }

    public void update() {
    }

    public void delete() {
    }
}
