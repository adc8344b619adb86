/*
 * Shows task check-in for a class by embedding ClassroomDetailFragment in web_container, passing
 * on the class bean received under class_info. Unlike StuLiveActivity, it forwards no class type.
 */
package com.syberix.qifan.ui.institution.institution_stu;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.base.BaseActivity;

/**
 * 任务打卡
 */
public class StuTaskActivity extends BaseActivity {
    private TextView tv_title;
    private LinearLayout web_container;
    public ClassBean classBean;
    private XnavigationItem x_navigation_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        tv_title = (TextView) findViewById(R.id.tv_title);
        x_navigation_item = (XnavigationItem) findViewById(R.id.x_navigation_item);
        web_container = (LinearLayout) findViewById(R.id.web_container);
        // getSerializableExtra returns null when the extra is absent, and that null would be
        // passed to the fragment unchanged.
        classBean = (ClassBean) getIntent().getSerializableExtra("class_info");

        tv_title.setText("任务打卡");
        if (findViewById(R.id.img_back) != null) {
            findViewById(R.id.img_back).setOnClickListener(view -> onBackPressed());
        }
        ClassroomDetailFragment fragment = new ClassroomDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_info", classBean);
        fragment.setArguments(bundle);
        // add places the fragment into the web_container view found above. The transaction is
        // committed asynchronously, so the fragment is attached after onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.web_container, fragment).commit();
    }
}
