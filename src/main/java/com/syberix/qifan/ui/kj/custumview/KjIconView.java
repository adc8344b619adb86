/*
 * Card showing an icon and a title. Both values come from styled XML attributes when the card is
 * inflated from a layout, or from setBarContent when it is built in code. The (context, img, text)
 * constructor first runs the attribute path with no attributes, then overwrites both values.
 */
package com.syberix.qifan.ui.kj.custumview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.syberix.qifan.R;

public class KjIconView extends CardView {
    private TextView tv_title;
    private ImageView img_icon;

    public KjIconView(Context context) {
        this(context, null);
    }


    public KjIconView(Context context, int img,String text) {
        this(context,null);
        // Runs after the chained constructor has inflated the layout and found both views; calling
        // it earlier would hit null view fields.
        setBarContent(img, text);
    }

    public KjIconView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public KjIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.customview_kj_icon, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customview_kj_icon);
        tv_title = findViewById(R.id.tv_title);
        img_icon = findViewById(R.id.img_icon);
        // Index 0 is read as the icon resource and falls back to R.mipmap.logo when the attribute
        // is absent, as it always is when attrs is null. Index 1 gives the title, which is null in
        // that case, and setText(null) leaves the text empty.
        img_icon.setImageResource(typedArray.getResourceId(0, R.mipmap.logo));
        tv_title.setText(typedArray.getString(1));
        // The TypedArray must not be read after this call, so all attribute reads happen above it.
        typedArray.recycle();
    }

    public void setBarContent(int img,String text) {
        img_icon.setImageResource(img);
        tv_title.setText(text);
    }
}
