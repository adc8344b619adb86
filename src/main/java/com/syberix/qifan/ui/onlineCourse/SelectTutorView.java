/*
 * Compound view that inflates xtutor_select_view into itself, sets its title from the first
 * xtutor_select_view styleable attribute, and caches the icon as a VectorDrawable; setTv_Selected
 * and setTv_UnSelected then switch the title and icon together between mainColor and black.
 */
package com.syberix.qifan.ui.onlineCourse;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syberix.qifan.R;

public class SelectTutorView extends LinearLayout {
    private Context context;
    private TextView tv_title;
    private ImageView img;
    public SelectTutorView(Context context) {
        this(context, null);
    }

    public SelectTutorView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SelectTutorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.xtutor_select_view, this);
        // Index 0 is the first attribute of the styleable; the TypedArray is recycled right after
        // reading, so it must not be used afterwards.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.xtutor_select_view);
        tv_title = findViewById(R.id.tv_title);
        img = findViewById(R.id.img);
        // The cast needs img's drawable in the layout to be a VectorDrawable; any other drawable
        // makes construction throw ClassCastException.
        vectorDrawable = (VectorDrawable) img.getDrawable();
        tv_title.setText(ta.getString(0));

        ta.recycle();
    }

    public void setTv_title(String title) {
        tv_title.setText(title);
    }

    VectorDrawable vectorDrawable;

    public void setTv_Selected() {
        tv_title.setTextColor(context.getResources().getColor(R.color.mainColor));
        int mainColor = context.getResources().getColor(R.color.mainColor);
        // SRC_ATOP paints the colour only over the icon's opaque pixels, tinting it while keeping
        // its shape.
        vectorDrawable.setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void setTv_UnSelected() {
        tv_title.setTextColor(context.getResources().getColor(R.color.black));
        int blackColor = context.getResources().getColor(R.color.black);
        vectorDrawable.setColorFilter(blackColor, PorterDuff.Mode.SRC_ATOP);
    }


}
