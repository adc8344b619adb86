/*
 * Builds a home-page section with a header and one banner image from a ModuleDataBean, with all
 * binding done in the constructor. The section's title, show_more flag and hidden flag set up the
 * header. The module's data is converted to DakuiBean items, and only the first item's pic_url and
 * web_url are used. Tapping the image opens BaseWebActivity with that web_url.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.dakui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.qifan.R;
import com.syberix.qifan.adapters.CourseAdapter;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean;

import java.util.ArrayList;
import java.util.List;

public class DakuiView extends LinearLayout {

    private TextView tv_title, tv_more;
    /**
     * Holds the parsed module items. Only index 0 is ever read, both when the image is loaded and
     * later inside the image click handler.
     */
    private List<DakuiBean> list = new ArrayList<>();
    private CourseAdapter courseAdapter;
    private ImageView img_show;
    private ModuleDataBean moduleDataBean;
    private RelativeLayout head;

    public DakuiView(Context context, ModuleDataBean moduleDataBean) {
        this(context, null, moduleDataBean);
    }

    public DakuiView(Context context, AttributeSet attrs, ModuleDataBean moduleDataBean) {
        this(context, attrs, -1, moduleDataBean);
    }

    /**
     * Everything is bound here, so moduleDataBean and its section must be non-null. The two
     * shorter constructors forward null attrs and defStyleAttr -1.
     */
    public DakuiView(Context context, AttributeSet attrs, int defStyleAttr, ModuleDataBean moduleDataBean) {
        super(context, attrs, defStyleAttr);
        this.moduleDataBean = moduleDataBean;
        LayoutInflater.from(getContext()).inflate(R.layout.view_dakui, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_newest_video);
        tv_title = findViewById(R.id.tv_title);
        tv_more = findViewById(R.id.tv_more);
        img_show = findViewById(R.id.img_show);
        head = findViewById(R.id.head);


        tv_more.setOnClickListener((view) -> {

        });

        tv_title.setText(moduleDataBean.getSection().getTitle());

        // GONE rather than INVISIBLE, so a hidden tv_more gives its space back to the header.
        if (moduleDataBean.getSection().isShow_more()) {
            tv_more.setVisibility(VISIBLE);
        } else {
            tv_more.setVisibility(GONE);
        }
        // The hidden flag removes the whole head row, title included, not just tv_more.
        if (moduleDataBean.getSection().isHidden()) {
            head.setVisibility(GONE);
        } else {
            head.setVisibility(VISIBLE);
        }

        // getData() is serialized back to JSON and parsed with a TypeToken, so each element
        // becomes a DakuiBean with fields matched by name. Clearing first keeps the list to this
        // module's items only.
        list.clear();
        list.addAll(new Gson().fromJson(new Gson().toJson(moduleDataBean.getData()), new TypeToken<List<DakuiBean>>() {
        }.getType()));

        // The image and its click handler are set only when there is at least one item and that
        // item has a pic_url. Otherwise img_show keeps its layout default and gets no listener.
        // With two items, only the first is shown.
        if (list.size() > 0 && list.get(0).getPic_url() != null) {
            XImageLoader.getInstance().displayImage(img_show, list.get(0).getPic_url());

            img_show.setOnClickListener((v) -> {
                // The intent is built on the application context and launched through
                // ActivityUtils. The target address travels under the url_key extra.
                Intent intent = new Intent(Utils.getApp(), BaseWebActivity.class);
                intent.putExtra("url_key", list.get(0).getWeb_url());
                ActivityUtils.startActivity(intent);
            });
        }

        typedArray.recycle();
    }

}
