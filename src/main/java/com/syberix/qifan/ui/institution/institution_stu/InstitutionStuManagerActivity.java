/*
 * Hosts a class screen whose bottom bar switches between a task-list fragment and a live fragment.
 * afterView reads the "class_info" ClassBean from the intent, builds both fragments with one
 * shared Bundle, and shows the first. A bottom bar selection then replaces the content area with
 * the fragment at the selected index.
 */
package com.syberix.qifan.ui.institution.institution_stu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.bottombarlayout.BottomBarItem;
import com.syberix.qifan.myview.bottombarlayout.BottomBarLayout;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import java.util.ArrayList;
import java.util.List;

//班级管理页面
public class InstitutionStuManagerActivity extends LucasBaseActivity {
    /**
     * changeFragment uses the bar position directly as an index, so this order must match the bar
     * items: 0 is the task list, 1 is the live list.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    public ClassBean classBean;

    private BottomBarLayout mBottomBarLayout;


    @Override
    public void afterView() {
        super.afterView();

        // Must be read before initData, which puts it into the fragments' arguments.
        classBean = (ClassBean) getIntent().getSerializableExtra("class_info");
        if (ImmersionBar.isSupportStatusBarDarkFont()) { //如果支持 状态栏字体变色 就变色 如果不支持 就不处理
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }

        mBottomBarLayout = findViewById(R.id.bbl);
        initData();
        initListener();
    }



    private void initData() {
        ClassroomDetailFragment fragment1 = new ClassroomDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_info", classBean);
        fragment1.setArguments(bundle);
        mFragmentList.add(fragment1);
        ClassLiveStuFragment fragment2 = new ClassLiveStuFragment();
        // Both fragments get the same Bundle and read "class_info" from it.
        fragment2.setArguments(bundle);
        mFragmentList.add(fragment2);
        changeFragment(0);
    }

    private void initListener() {
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, final int previousPosition, final int currentPosition) {
                LogUtils.w("position: " + currentPosition);
                // A failure while switching is logged and reported, and the current fragment stays
                // on screen.
                try {
                    changeFragment(currentPosition);
                }catch (Exception ex){
                    LogUtils.e("在首页Navigation中切换 changeFragment(currentPosition)出错");
                    LucasUtil.upBugly("在首页Navigation中切换 changeFragment(currentPosition)出错"+ String.valueOf(ex.getMessage()).trim());
                }

            }
        });

    }

    private void changeFragment(int currentPosition) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replacing destroys the previous fragment's view, so ClassroomDetailFragment unregisters
        // from EventBus and inflates a new view when it is selected again.
        fragmentTransaction.replace(R.id.fl_content, mFragmentList.get(currentPosition));
        fragmentTransaction.commit();

    }

    @Override
    public int bindContentView() {
        return R.layout.activity_institution_stu_fragment_manager;
    }
}
