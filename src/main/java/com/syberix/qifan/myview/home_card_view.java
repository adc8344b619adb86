/*
 * Card with an icon, a name and a hidden count badge, filled from XML attributes of the
 * item_mine_card_view2 styleable. setMsgNotice shows the badge only for a positive number, and
 * setAttribute replaces the icon and the name after construction.
 */
package com.syberix.qifan.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.syberix.qifan.R;

public class home_card_view extends LinearLayout {

    private ImageView img_menu;
    private TextView tv_menu_name;
    private TextView tv_point;

    public home_card_view(Context context) {
        this(context, null);
    }

    public home_card_view(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public home_card_view(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.home_card_view, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.item_mine_card_view2);
        img_menu = findViewById(R.id.img_menu);
        tv_menu_name = findViewById(R.id.tv_menu_name);
        tv_point = findViewById(R.id.tv_point);
        // The badge starts invisible but still takes up its space, so the layout does not shift
        // when it appears.
        tv_point.setVisibility(INVISIBLE);
        // Index 0 gives the icon, with logo as the default; index 1 gives the name.
        img_menu.setImageResource(array.getResourceId(0, R.mipmap.logo));
        tv_menu_name.setText(array.getString(1));
        array.recycle();

    }

    /**
     * "3" shows "3"; "0" or "-2" hides the badge. null, "abc" or " 5" make parseInt throw; the
     * exception is logged and the badge keeps its previous state. The original string is shown, so
     * "007" displays "007".
     */
    public void setMsgNotice(String num) {
        try {
            int n = Integer.parseInt(num);
            if (n > 0) {
                tv_point.setText("" + num);
                tv_point.setVisibility(VISIBLE);
            } else {
                tv_point.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
            LogUtils.e("自定义控件里的消息提示出错");
        }
    }

    public void setAttribute(int img, String describe) {
        img_menu.setImageResource(img);
        tv_menu_name.setText(describe);
    }
}
