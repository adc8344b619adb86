/*
 * Card that shows one institution's or one exam's result counts (good, not passed, passed and
 * total), or through freshKDUI an institution's exam rooms by level, and opens the examinee search
 * screen when tapped. The data constructors first chain through the XML constructor to inflate the
 * views and register the click handler, then store the exam and institution and fill the texts.
 * Status 3 shows real counts; any other status shows the placeholder "暂无" for the three category
 * counts but still shows the total.
 */
package com.syberix.qifan.ui.kj.custumview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.kj.KjExamineeSearchActivity;
import com.syberix.qifan.ui.kj.bean.KjBean;
import com.syberix.qifan.ui.kj.bean.NumberBean;

public class KjInsCardView extends CardView {
    private TextView tv_title;
    private TextView tv_good;
    private TextView tv_not_pass;
    private TextView tv_is_pass;
    private TextView tv_all_total;
    private TextView tv_good_tag;
    private TextView tv_not_pass_tag;
    private TextView tv_is_pass_tag;
    private TextView tv_all_total_tag;
    private View box;
    private KjBean kjBean;   // 考试对象
    /**
     * Sent as the "ins" extra on tap; this field and kjBean are assigned only by the two data
     * constructors.
     */
    private InstitutionBean institutionBean;

    public KjInsCardView(Context context) {
        this(context, null);
    }

    /**
     * The chained call inflates the views before freshUI writes to them; reversing the order would
     * leave the text view fields null.
     */
    public KjInsCardView(Context context, KjBean kjBean, InstitutionBean item) {
        this(context, null);
        this.kjBean = kjBean;
        this.institutionBean = item;
        freshUI(kjBean, item);
    }

    public KjInsCardView(Context context, KjBean kjBean, InstitutionBean ins, NumberBean numberBean) {
        this(context, null);
        this.kjBean = kjBean;
        this.institutionBean = ins;
        freshUI(kjBean, ins, numberBean);
    }

    public KjInsCardView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public KjInsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.customview_kj_ins_card_view, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customview_kj_ins_card);
        tv_is_pass_tag = findViewById(R.id.tv_is_pass_tag);
        tv_not_pass_tag = findViewById(R.id.tv_not_pass_tag);
        tv_good_tag = findViewById(R.id.tv_good_tag);
        tv_title = findViewById(R.id.tv_title);
        tv_good = findViewById(R.id.tv_good);
        tv_not_pass = findViewById(R.id.tv_not_pass);
        tv_is_pass = findViewById(R.id.tv_is_pass);
        tv_all_total = findViewById(R.id.tv_all_total);
        tv_all_total_tag = findViewById(R.id.tv_all_total_tag);
        box = findViewById(R.id.box);
        // The lambda reads kjBean and institutionBean when the tap happens, not when it is
        // registered. That matters because the data constructors assign those fields only after
        // this constructor has returned.
        box.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), KjExamineeSearchActivity.class);  // 这里只是告诉点击的机构
            intent.putExtra("kjBean", kjBean);
            intent.putExtra("ins", institutionBean);
            // The third extra, a search type, is passed as a plain string under a plain string
            // key.
            intent.putExtra("考生搜索类型", "某届考试的单个机构考生");
            ActivityUtils.startActivity(intent);
        });

        typedArray.recycle();
    }

    /**
     * For status 3, the counts come from the institution's own NumberBean. Any other status shows
     * the placeholder in 14sp type instead. item.getNumber() is read for the total in both
     * branches, so it must not be null.
     */
    public void freshUI(KjBean kjBean, InstitutionBean item) {
        if (kjBean.getStatus() == 3) {
            tv_title.setText(item.getName());
            tv_good.setText(item.getNumber().getGood());
            tv_not_pass.setText(item.getNumber().getNot_pass());
            tv_is_pass.setText(item.getNumber().getIs_pass());
            // Concatenating with "" turns the int into a String. Passing the int directly would
            // pick the setText(int) overload, which expects a string resource id.
            tv_all_total.setText("" + item.getNumber().getTotal());
        } else {
            tv_title.setText(item.getName());
            tv_good.setText("暂无");
            // Only this overload shrinks the placeholder text to 14sp; the three-argument freshUI
            // keeps the sizes set by the layout.
            tv_good.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_not_pass.setText("暂无");
            tv_not_pass.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_is_pass.setText("暂无");
            tv_is_pass.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_all_total.setText("" + item.getNumber().getTotal());
        }
    }

    /**
     * Relabels the four tag texts as exam-room levels and fills the same value views from the
     * institution's low, middle, high and total counts, whatever the exam status.
     */
    public void freshKDUI(InstitutionBean item) {
        tv_good_tag.setText("初级考场");
        tv_not_pass_tag.setText("中级考场");
        tv_is_pass_tag.setText("高级考场");
        tv_all_total_tag.setText("全部考场");
        tv_title.setText(item.getName());
        tv_good.setText("" + item.getLow());
        tv_not_pass.setText("" + item.getMiddle());
        tv_is_pass.setText("" + item.getHigh());
        tv_all_total.setText("" + item.getTotal());
    }


    /**
     * Follows the same status-3 rule, but the title is the exam's name instead of the
     * institution's, and the counts come from the separate numberBean argument; item is not read
     * here.
     */
    public void freshUI(KjBean kjBean, InstitutionBean item, NumberBean numberBean) {
        if (kjBean.getStatus() == 3) {
            tv_title.setText(kjBean.getName());
            tv_good.setText(numberBean.getGood());
            tv_not_pass.setText(numberBean.getNot_pass());
            tv_is_pass.setText(numberBean.getIs_pass());
            tv_all_total.setText("" + numberBean.getTotal());
        } else {
            tv_title.setText(kjBean.getName());
            tv_good.setText("暂无");
            tv_not_pass.setText("暂无");
            tv_is_pass.setText("暂无");
            tv_all_total.setText("" + numberBean.getTotal());
        }
    }


    /**
     * 禁止点击
     */
    public void clearMyClickListener() {
        // Only marks box as unclickable and leaves the listener attached; a later
        // setOnClickListener on box would make it clickable again.
        this.box.setClickable(false);
    }


}
