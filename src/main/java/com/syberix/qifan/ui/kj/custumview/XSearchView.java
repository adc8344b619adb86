/*
 * Wraps a search EditText and a cancel label. Focusing the field shows the label, while tapping
 * cancel or calling unWork hides it, empties the field, drops focus and closes the keyboard.
 * isCancelVisible tracks the label's state and is reported to the OnCancelVisibleListener on both
 * of those transitions, while every text change is forwarded to the OnEditTextChangedListener.
 * setInitFocusState lets the host start the view either focused with the keyboard open or in the
 * reset state.
 */
package com.syberix.qifan.ui.kj.custumview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syberix.qifan.R;

public class XSearchView extends RelativeLayout {

    public EditText et_search;
    private TextView tv_cancel;
    private OnCancelVisibleListener onCancelVisibleListener;
    // 记录取消按钮当前是否显示
    private boolean isCancelVisible = true;
    public XSearchView(Context context) {
        this(context, null);
    }

    public XSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public XSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.x_search_view, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.customview_kj_ins_card);


        tv_cancel = findViewById(R.id.tv_cancel);
        et_search = findViewById(R.id.et_search);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(GONE);
                unWork();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The field is read on each change, so a listener registered after construction
                // still receives events.
                if (onEditTextChangedListener != null) {
                    onEditTextChangedListener.onEditTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_search.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is handled; losing focus leaves the cancel label showing
                // until unWork or setInitFocusState(false) hides it.
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    tv_cancel.setVisibility(VISIBLE);
                    isCancelVisible = true;
                    if (onCancelVisibleListener != null) {
                        onCancelVisibleListener.cancelVisible(isCancelVisible);
                    }
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and returning false lets the default
                // editor-action handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(et_search);
                    // Dropping focus here leaves the cancel label visible, because the focus
                    // listener ignores focus loss.
                    et_search.clearFocus();
                }
                return false;
            }
        });
        array.recycle();
    }

    private OnEditTextChangedListener onEditTextChangedListener;


    public interface OnCancelVisibleListener {
        public void cancelVisible(boolean isvisible);
    }

    public void setOnCancelVisibleListener(OnCancelVisibleListener onCancelVisibleListener) {
        this.onCancelVisibleListener = onCancelVisibleListener;
    }

    public interface OnEditTextChangedListener {
        public void onEditTextChanged(CharSequence s, int start, int before,
                                      int count);
    }

    public void setOnEditTextChanged(OnEditTextChangedListener onEditTextChangedListener) {
        this.onEditTextChangedListener = onEditTextChangedListener;
    }

    /**
     * 隐藏取消按钮，清空输入框并收起键盘
     */
    public void unWork() {
        tv_cancel.setVisibility(GONE);
        isCancelVisible = false;
        // Clearing the text also runs the text watcher, so the edit listener receives a change to
        // empty text.
        et_search.setText("");
        et_search.clearFocus();
        KeyboardUtils.hideSoftInput(et_search);
        if (onCancelVisibleListener != null) {
            onCancelVisibleListener.cancelVisible(isCancelVisible);
        }
    }

    /**
     * 初始化输入框的焦点，如果有焦点，立即得到焦点，否则无焦点
     */
    public void setInitFocusState(boolean isOnfocus) {
        // With true, the field requests focus and opens the keyboard; if focus is actually gained,
        // the focus listener shows the cancel label and notifies the listener.
        if (isOnfocus) {
            et_search.setFocusable(true);
            et_search.setFocusableInTouchMode(true);
            et_search.setCursorVisible(true);
            et_search.requestFocus();
            KeyboardUtils.showSoftInput(et_search);
        } else {
            // This performs the same reset as unWork but does not notify the
            // OnCancelVisibleListener, so a host tracking visibility is not told of this change.
            tv_cancel.setVisibility(GONE);
            isCancelVisible = false;
            et_search.setText("");
            et_search.clearFocus();
            KeyboardUtils.hideSoftInput(et_search);
        }
    }
}
