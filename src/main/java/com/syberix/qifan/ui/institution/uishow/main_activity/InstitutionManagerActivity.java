/*
 * Hosts a bottom tab bar and a content area for one class that arrives in the launching Intent
 * under "class_info". onCreate reads that class, sets a dark status bar font where supported,
 * builds three fragments that all carry the class in their arguments, shows the first one, then
 * wires up the tab listener. Selecting tab 1 does not swap fragments: it opens a chat screen for
 * the class, and after 500 ms it moves the bar's highlight back to the previous tab. Any other tab
 * replaces the content area with the fragment at that index.
 */
package com.syberix.qifan.ui.institution.uishow.main_activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.myview.bottombarlayout.BottomBarItem;
import com.syberix.qifan.myview.bottombarlayout.BottomBarLayout;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.institution.uishow.fragments.ClassManagerFragment;
import com.syberix.qifan.ui.institution.uishow.fragments.ClassroomTeacherFragment;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class InstitutionManagerActivity extends BaseActivity {
    private BottomBarLayout mBottomBarLayout;
    /**
     * Indexed by tab position, so its order must match the bottom bar items. The entry at index 1
     * is added, but the tab listener never shows it.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Read once in onCreate and shared with every fragment and with the chat screen opened from
     * tab 1.
     */
    public ClassBean classBean;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institution_fragment_manager);

        classBean = (ClassBean) getIntent().getSerializableExtra("class_info");

        //直接设置dark-font
        if(ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }

        mBottomBarLayout = (BottomBarLayout) findViewById(R.id.bbl);

        // Must run after classBean is read, because it packs classBean into the fragment arguments
        // and commits the first fragment.
        initData();
        //给底部的菜单设置点击事件。
        initListener();
    }

    private void initData() {

        ClassroomTeacherFragment classroomTeacherFragment = new ClassroomTeacherFragment();
        Bundle bundle = new Bundle();
        // The same Bundle instance becomes the arguments of all three fragments, so each one sees
        // the same "class_info" entry.
        bundle.putSerializable("class_info",classBean);
        classroomTeacherFragment.setArguments(bundle);
        mFragmentList.add(classroomTeacherFragment);


        ClassManagerFragment classManagerFragment = new ClassManagerFragment();
        classManagerFragment.setArguments(bundle);
        mFragmentList.add(classManagerFragment);

        ClassManagerFragment classManagerFragment2 = new ClassManagerFragment();
        classManagerFragment2.setArguments(bundle);
        mFragmentList.add(classManagerFragment2);

        //默认显示第一页
        changeFragment(0);
    }

    /**
     * 设置BottomBarLayout的点击事件
     */
    private void initListener() {


        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final BottomBarItem bottomBarItem, int previousPosition, final int currentPosition) {
                XLogUtils.d(" 底部的bottom点击了 ， previousPosition:" + previousPosition,  "currentPosition:" + currentPosition);
                if (currentPosition == 1) {
                    // Stops with a toast only when a group id exists but is empty. A null group
                    // goes on to the chat call.
                    if (classBean.getGroup() != null && (classBean.getGroup()).length() < 1) {
                        XToast.showShort("群组id有误");
                        return;
                    }
                    TIMManager.getInstance().go2ExamChatActivity(classBean);
                    // Restores the previous tab's highlight after 500 ms, since the chat tab has
                    // no fragment of its own. Example: from tab 0, tapping tab 1 opens the chat
                    // and then re-marks tab 0.
                    ThreadUtils.runOnUiThreadDelayed(() -> mBottomBarLayout.updateNowTabState(previousPosition),500);
                }
                else  {
                try {
                    // A failure while switching is logged and reported instead of crashing the
                    // screen.
                    changeFragment(currentPosition);
                } catch (Exception e) {
                    LogUtils.e("在首页Navigation中切换 changeFragment(currentPosition)出错");
                    LucasUtil.upBugly("在首页Navigation中切换 changeFragment(currentPosition)出错"+String.valueOf(e.getMessage()).trim());
                }
                }
            }
        });
    }

    /**
     * 设置底部fragment的切换
     */
    private void changeFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment sits in fl_content before adding the new one, so only
        // one is attached there at a time. The index must be within 0 to 2.
        ft.replace(R.id.fl_content, mFragmentList.get(index));
        ft.commit();
    }

}
