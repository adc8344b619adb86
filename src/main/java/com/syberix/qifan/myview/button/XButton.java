/*
 * Compound button that inflates a layout with a text field, a right-hand image and an inner
 * container. Only the text and the background of the inner container can be changed from outside.
 */
package com.syberix.qifan.myview.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syberix.qifan.R;

public class XButton extends RelativeLayout {

    private TextView tv_content;
    private ImageView img_right;
    private RelativeLayout re_father;

    public XButton(Context context) {
        this(context, null);
    }

    public XButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public XButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.x_button, this);
        // Styled attributes are obtained and recycled without any value being read, so the text
        // comes only from setText.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.x_button);
        tv_content = findViewById(R.id.tv_content);
        img_right = findViewById(R.id.img_right);
        re_father = findViewById(R.id.re_father);
        array.recycle();
    }

    public void setText(String strContent){
        tv_content.setText(strContent);
    }

    /**
     * Replaces the inner container's background with the rounded drawable, overriding any colour
     * set before.
     */
    public void setFilletedCorner() {
        re_father.setBackground(getResources().getDrawable(R.drawable.fun_button_bg));
    }

    /**
     * Colours the inner container rather than this view.
     */
    @Override
    public void setBackgroundColor(int color) {
        re_father.setBackgroundColor(color);
    }
}
