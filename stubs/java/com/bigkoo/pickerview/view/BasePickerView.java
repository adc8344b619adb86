// Stand-in for Android-PickerView's picker base (not served): shows a picker at the bottom of the
// activity over a dimmed backdrop (a tap on the backdrop closes it), or as a dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePickerView {

    protected final Context context;
    private final boolean dialog;
    private View content;
    private FrameLayout backdrop;
    private Dialog dialogWindow;

    BasePickerView(Context context, boolean dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    void setContent(View content) {
        this.content = content;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (dialog || !(context instanceof Activity)) {
            dialogWindow = new Dialog(context);
            dialogWindow.setContentView(content);
            dialogWindow.show();
            return;
        }
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(Color.argb(0x60, 0, 0, 0));
        backdrop.setClickable(true);
        // Any tap on the backdrop closes the picker here, while the library lets
        // setOutSideCancelable(false) keep it open.
        backdrop.setOnClickListener(v -> dismiss());
        content.setClickable(true);
        backdrop.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.addView(backdrop, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return (dialogWindow != null && dialogWindow.isShowing()) || (backdrop != null && backdrop.getParent() != null);
    }

    /**
     * Removes the picker at once, where the library first plays its exit animation.
     */
    public void dismiss() {
        if (dialogWindow != null) {
            dialogWindow.dismiss();
            dialogWindow = null;
        }
        if (backdrop != null) {
            backdrop.removeView(content);
            if (backdrop.getParent() != null) {
                ((ViewGroup) backdrop.getParent()).removeView(backdrop);
            }
            backdrop = null;
        }
    }
}
