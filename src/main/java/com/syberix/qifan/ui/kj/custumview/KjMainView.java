/*
 * Card showing an image, a title and a description, filled either from styled XML attributes or
 * through setBarContent. The (context, img, title, des) constructor runs the attribute path with
 * null attrs first, so the logo fallback and empty texts are set, then overwrites all three.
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

public class KjMainView extends CardView {
    private TextView tv_title;
    private TextView tv_des;
    private ImageView img_show;
    private CardView box;

    public KjMainView(Context context) {
        this(context, null);
    }


    public KjMainView(Context context, int img, String title, String des) {
        this(context,null);
        setBarContent(img, title, des);
    }

    public KjMainView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public KjMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.customview_kj_main, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customview_kj_main);
        tv_title = findViewById(R.id.tv_title);
        tv_des = findViewById(R.id.tv_des);
        img_show = findViewById(R.id.img_show);
        box = findViewById(R.id.box);
        // Attribute index 0 is the image, with R.mipmap.logo as fallback when absent; index 2
        // holds the title and index 1 the description.
        img_show.setImageResource(typedArray.getResourceId(0, R.mipmap.logo));
        tv_title.setText(typedArray.getString(2));
        tv_des.setText(typedArray.getString(1));
        typedArray.recycle();
    }

    /**
     * Overwrites whatever the attribute path set; it needs the views found in the three-argument
     * constructor.
     */
    public void setBarContent(int img, String title, String des) {
        img_show.setImageResource(img);
        tv_title.setText(title);
        tv_des.setText(des);

    }
}
