/*
 * Builds the pop-up from its binding and passes each change in the password field to the listener
 * with the current digits. At the sixth digit it closes itself, then reports with complete set to
 * true. The forget-password link closes it and opens SetpassActivity.
 */
package com.syberix.qifan.util.myview.setpass.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.syberix.qifan.databinding.LayoutPopwindowDialogInputPswBinding;
import com.syberix.qifan.ui.SetpassActivity;

/**
 * The pay password pop-up. The page that shows it hears the password through
 * OnPopWindowClickListener.
 */
public class SelectPopupWindow extends PopupWindow {
    /**
     * Must match the number of digits the password field accepts.
     */
    private static final int LENGTH = 6;

    public interface OnPopWindowClickListener {
        /**
         * @param psw      the digits typed so far
         * @param complete whether all of them are typed
         */
        void onPopWindowClickListener(String psw, boolean complete);
    }

    public SelectPopupWindow(Activity context, OnPopWindowClickListener listener) {
        super(context);
        LayoutPopwindowDialogInputPswBinding binding = LayoutPopwindowDialogInputPswBinding.inflate(context.getLayoutInflater());
        binding.tvTitle.setText("请输入支付密码");
        binding.forgetPass.setText("忘记密码？");
        binding.forgetPass.setOnClickListener(v -> {
            dismiss();
            ActivityUtils.startActivity(SetpassActivity.class);
        });
        binding.pswView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so the listener also receives shorter
                // strings.
                boolean complete = s.length() == LENGTH;
                // The window is dismissed before the callback, so it is already closed when the
                // listener handles the full password.
                if (complete) dismiss();
                listener.onPopWindowClickListener(s.toString(), complete);
            }
        });
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Focusable so the password field inside it can take keyboard input.
        setFocusable(true);
    }
}
