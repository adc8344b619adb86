package com.syberix.qifan.util.myview.setpass.popwindow;

import android.widget.PopupWindow;

/**
 * The pay password pop-up. The page that shows it hears the password through
 * OnPopWindowClickListener.
 */
public class SelectPopupWindow extends PopupWindow {

    public interface OnPopWindowClickListener {
        /**
         * @param psw      the digits typed so far
         * @param complete whether all of them are typed
         */
        void onPopWindowClickListener(String psw, boolean complete);
    }
}
