/*
 * Selectable price card view that inflates item_card into itself and keeps three texts and a
 * background box. setPrice fills the first two texts. setChecked switches all of them between a
 * selected and an unselected color scheme.
 */
package com.syberix.qifan.util.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syberix.qifan.R;

public class item_card extends LinearLayout {
    private TextView tv_shichang, tv_price, tv_yinzi;
    private View box;

    public item_card(Context context) {
        this(context, null);
    }

    public item_card(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public item_card(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates with this view as root and attached, so the layout's views become children and
        // the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_card, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_card);
        tv_shichang = findViewById(R.id.tv_shichang);
        tv_price = findViewById(R.id.tv_price);
        tv_yinzi = findViewById(R.id.tv_yinzi);
        box = findViewById(R.id.box);
        // The TypedArray is recycled once the lookups are done so its storage can be reused.
        typedArray.recycle();
    }

    public void setPrice(String yue, String price) {
        // tv_yinzi is not touched here, so its text stays as the layout sets it.
        tv_shichang.setText(yue);
        tv_price.setText(price);
    }

    public void setChecked(boolean checked) {
        // Checked shows all three texts in #ffffff on a #c02c38 box; unchecked shows them in
        // #000000 on #F6F7FB. Both branches set every view, so toggling back and forth leaves no
        // leftover color.
        if (checked) {
            tv_shichang.setTextColor(Color.parseColor("#ffffff"));
            tv_price.setTextColor(Color.parseColor("#ffffff"));
            tv_yinzi.setTextColor(Color.parseColor("#ffffff"));
            box.setBackgroundColor(Color.parseColor("#c02c38"));
        } else {
            tv_shichang.setTextColor(Color.parseColor("#000000"));
            tv_price.setTextColor(Color.parseColor("#000000"));
            tv_yinzi.setTextColor(Color.parseColor("#000000"));
            box.setBackgroundColor(Color.parseColor("#F6F7FB"));
        }
    }
}
