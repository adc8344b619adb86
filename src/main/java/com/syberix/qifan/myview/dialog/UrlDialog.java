/*
 * Builds its whole view in code, a white vertical column with a web page on top and a close row
 * below, and installs it as the dialog content. The page starts loading as soon as the dialog is
 * constructed, not when it is shown.
 */
package com.syberix.qifan.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;

/**
 * Bottom sheet that shows the class service description page (FanerConstant.ClassServiceDia) of a
 * one-to-one course, with a "关闭" row under it.
 */
public class UrlDialog extends Dialog {

    public UrlDialog(Context context) {
        super(context, R.style.custom_dialog_members);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        WebView webView = new WebView(context);
        // A plain WebViewClient keeps links the page opens inside this WebView rather than handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(FanerConstant.ClassServiceDia);
        // The page gets a fixed height of 360dp, which is 1080px at density 3.0, so the close row
        // under it stays on screen.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(360 * density)));

        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.parseColor("#333333"));
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        close.setGravity(Gravity.CENTER);
        // cancel() notifies any cancel listener and then dismisses, the same path the back key
        // takes because the dialog is cancelable.
        close.setOnClickListener(v -> cancel());
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(48 * density)));

        setContentView(root);
        setCancelable(true);
    }
}
