/*
 * Shows a class's live view. The activity reads the ClassBean extra "class_info" and the
 * CLASS_TYPE extra "class_type", sets the title, and places a KjLiveFragment carrying the
 * ClassBean in R.id.web_container. The navigation item opens live history: LiveHisActivity for
 * CLASS_BJ and KjLiveHisActivity for CLASS_KJ, both with the class as "classBean". Any other type
 * gives no action.
 */
package com.syberix.qifan.ui.institution.institution;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.live.KjLiveHisActivity;
import com.syberix.qifan.live.LiveHisActivity;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.base.BaseContainerActivity;

public class ClassRoomLiveActivity extends BaseContainerActivity {

    public ClassBean classBean ;
    FanerConstant.CLASS_TYPE classType;

    @Override
    public void afterView() {
        super.afterView();

        classBean = (ClassBean) getIntent().getSerializableExtra("class_info");
        // The starting intent must carry extras, since getExtras is dereferenced without a null
        // check.
        classType = (FanerConstant.CLASS_TYPE) getIntent().getExtras().getSerializable("class_type");

        tv_title.setText("直播");
        x_navigation_item.setText("直播历史");
        x_navigation_item.setOnClickListener(v -> {
            if (classType == FanerConstant.CLASS_TYPE.CLASS_BJ){
                Intent intent = new Intent(Utils.getApp(), LiveHisActivity.class);
                intent.putExtra("classBean", classBean);
                ActivityUtils.startActivity(intent);
            }else if(classType == FanerConstant.CLASS_TYPE.CLASS_KJ){
                Intent intent = new Intent(Utils.getApp(), KjLiveHisActivity.class);
                intent.putExtra("classBean", classBean);
                ActivityUtils.startActivity(intent);
            }


        });

        KjLiveFragment fragment;
        fragment=new KjLiveFragment();


        Bundle bundle = new Bundle();
        // The fragment receives the class through its arguments, under the same "class_info" key
        // the activity read it from.
        bundle.putSerializable("class_info",classBean);
        fragment.setArguments(bundle);

        // The fragment replaces whatever is in R.id.web_container each time afterView runs.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.web_container, fragment)
                .commit();

    }
}
