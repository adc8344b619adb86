/*
 * Hosts a ClassLiveStuFragment inside web_container and forwards to it the class bean and class
 * type taken from the launching intent. The navigation item opens the live-history screen that
 * matches that type.
 */
package com.syberix.qifan.ui.institution.institution_stu;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.live.KjLiveHisActivity;
import com.syberix.qifan.live.LiveHisActivity;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.base.BaseContainerActivity;

/**
 * 直播课程
 */
public class StuLiveActivity extends BaseContainerActivity {
    public ClassBean classBean;
    FanerConstant.CLASS_TYPE classType;

    @Override
    public void afterView() {
        super.afterView();
        // Both values are read from the intent under the keys class_info and class_type, and the
        // fragment receives them under the same keys.
        classBean = (ClassBean) getIntent().getSerializableExtra("class_info");
        classType = (FanerConstant.CLASS_TYPE) getIntent().getExtras().getSerializable("class_type");

        tv_title.setText("直播课程");
        x_navigation_item.setText("直播历史");
        ClassLiveStuFragment fragment = new ClassLiveStuFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_info", classBean);
        bundle.putSerializable("class_type", classType);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.web_container, fragment).commit();
        // CLASS_BJ opens LiveHisActivity and CLASS_KJ opens KjLiveHisActivity. Any other value,
        // including null, makes the tap do nothing. The bean is passed under the key classBean,
        // not class_info.
        x_navigation_item.setOnClickListener(v -> {
            if (classType == FanerConstant.CLASS_TYPE.CLASS_BJ) {
                Intent intent = new Intent(mContext, LiveHisActivity.class);
                intent.putExtra("classBean", classBean);
                ActivityUtils.startActivity(intent);
            } else if (classType == FanerConstant.CLASS_TYPE.CLASS_KJ) {
                Intent intent = new Intent(mContext, KjLiveHisActivity.class);
                intent.putExtra("classBean", classBean);
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
