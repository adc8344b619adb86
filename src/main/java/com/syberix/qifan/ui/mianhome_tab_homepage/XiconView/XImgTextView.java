/*
 * Composes an icon, a name label and a notice dot. The constructor inflates ximg_text_view into
 * this view and takes the initial icon and name from XML attributes. The setters let callers such
 * as XiconView later supply the name, a remote icon and the dot's visibility.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.XiconView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syberix.qifan.R;

/**
 * 带图片的文字
 */
public class XImgTextView extends LinearLayout {
    private ImageView img_menu;
    private TextView tv_name;
    private TextView tv_point;
    private Context context;

    public XImgTextView(Context context) {
        this(context, null);
    }

    public XImgTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public XImgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater.from(getContext()).inflate(R.layout.ximg_text_view, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_img_text);
        img_menu = findViewById(R.id.img_menu);
        tv_name = findViewById(R.id.tv_name);
        tv_point = findViewById(R.id.tv_point);

        // Indexes 0 and 1 are positions in R.styleable.view_img_text. With no attributes, the logo
        // mipmap is shown and getString returns null, leaving the name blank.
        img_menu.setImageResource(typedArray.getResourceId(0, R.mipmap.logo));
        tv_name.setText(typedArray.getString(1));

        typedArray.recycle();
    }

    public void setTv_name(String name) {
        tv_name.setText(name);
    }

    /**
     * The load is tied to the application context rather than this view, and the logo stays as a
     * placeholder until the image arrives.
     */
    public void setImg_menu(String img_url) {
        Glide.with(Utils.getApp())
                .load(img_url)
                .apply(new RequestOptions().placeholder(R.mipmap.logo))
                .into(img_menu);
    }

    public void setNotice(boolean isNotice) {
        if (isNotice) {
            tv_point.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the label does not shift when
            // the notice toggles.
            tv_point.setVisibility(INVISIBLE);
        }
    }
}
