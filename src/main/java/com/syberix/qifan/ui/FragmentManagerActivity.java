/*
 * Hosts the app's main screen, where a bottom bar switches among five tab fragments that share one
 * content container. Each switch goes through switchFrag, which builds one transaction: it
 * re-links fields to any fragments the manager already holds, hides every added tab, adds the
 * chosen tab on first use, shows it and commits. The selected index is kept in a field and saved
 * in the instance state, so a recreated activity can reopen the same tab. The back key pops the
 * fragment back stack first, and exits the app only on two presses close together.
 */
package com.syberix.qifan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.Controller.ViewFloatKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.live.improved.XIMManager;
import com.syberix.qifan.myview.bottombarlayout.BottomBarItem;
import com.syberix.qifan.myview.bottombarlayout.BottomBarLayout;
import com.syberix.qifan.ui.mainhome_tag_fragments.KjFragment;
import com.syberix.qifan.ui.mainhome_tag_fragments.Kj_GJ_KG_Fragment;
import com.syberix.qifan.ui.mainhome_tag_fragments.XMineFragment;
import com.syberix.qifan.ui.mainhome_tag_fragments.discover.DiscoverFragment;
import com.syberix.qifan.ui.mianhome_tab_homepage.XHomePageFragment;
import com.syberix.qifan.ui.one2one.O2OManager;
import com.syberix.qifan.ui.onlineCourse.OnlineCourseFragment;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.FanerBaseActivity;

public class FragmentManagerActivity extends FanerBaseActivity {

    /**
     * Obtained when the instance is constructed, so onKeyDown can check the back stack.
     */
    private FragmentManager manager;

    private XHomePageFragment homePageFragment;

    private OnlineCourseFragment onlineCourseFragment;

    private KjFragment kjFragment;

    private Kj_GJ_KG_Fragment kjGjKgFragment;

    private DiscoverFragment discoverFragment;

    private  XMineFragment mineFragment;

    private long firstTime;

    private FrameLayout mFlContent;
    private BottomBarLayout mBottomBarLayout;


    /**
     * Index of the selected tab, from 0 to 4, where 0 is the home page and the default. It is also
     * what gets saved and restored.
     */
    private int bottomBarCurrentLocation=0;
    private final String bottomBarCurrentLocationKey = "bbclk";
    {
        manager = getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restored state, the system may already have recreated the tab fragments, so
        // switching back to the saved index re-links them through restoreTabFragments rather than
        // adding duplicates.
        if(savedInstanceState!=null){
            bottomBarCurrentLocation  = savedInstanceState.getInt(bottomBarCurrentLocationKey);
            LogUtils.d("bottom bar current location after reserved!",bottomBarCurrentLocation);
            changeFragment(bottomBarCurrentLocation);
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the index before super so it is part of the bundle that onCreate reads back.
        outState.putInt(bottomBarCurrentLocationKey,bottomBarCurrentLocation);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        mFlContent = findViewById(R.id.fl_content);
        mBottomBarLayout = findViewById(R.id.bbl);
    }


    private void initData() {
        // Checks the floating view first, then shows the current tab; this needs mBottomBarLayout,
        // so initView must run before this method.
        O2OManager.getInstance().checkFloat();

        changeFragment(bottomBarCurrentLocation);

    }

    private void initListener() {
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, final int currentPosition) {
                LogUtils.w("position: "+currentPosition   );
                try {
                    // Stored before the switch so a later state save captures the new tab even if
                    // the switch throws.
                    bottomBarCurrentLocation=currentPosition;
                    changeFragment(currentPosition);
                    // Only the home tab (0) keeps the floating view visible; every other tab hides
                    // it. Each branch also sends an app_tab analytics event carrying that tab's
                    // label.
                    if (currentPosition==0){
                        ViewFloatKnife.INSTANCE.showFloatView(true);
                        MobclickAgent.onEvent(FragmentManagerActivity.this,"app_tab","首页");
                    }else if (currentPosition==1){
                        ViewFloatKnife.INSTANCE.showFloatView(false);
                        MobclickAgent.onEvent(FragmentManagerActivity.this,"app_tab","课堂");
                    }else if (currentPosition==2){
                        ViewFloatKnife.INSTANCE.showFloatView(false);
                        MobclickAgent.onEvent(FragmentManagerActivity.this,"app_tab","考级");
                    }else if (currentPosition==3){
                        ViewFloatKnife.INSTANCE.showFloatView(false);
                        MobclickAgent.onEvent(FragmentManagerActivity.this,"app_tab","发现");
                    }
                    else if (currentPosition==4){
                        ViewFloatKnife.INSTANCE.showFloatView(false);
                        MobclickAgent.onEvent(FragmentManagerActivity.this,"app_tab","我");

                    }

                }catch (Exception e){
                    LogUtils.e("在首页Navigation中切换 changeFragment(currentPosition)出错"   );
                    LucasUtil.upBugly("在首页Navigation中切换 changeFragment(currentPosition)出错"+String.valueOf(e.getMessage()).trim());
                }
            }
        });
    }



    /**
     * Single entry point for tab changes from onCreate, initData and the bar listener.
     */
    private void changeFragment(int currentPosition) {
        switchFrag(currentPosition);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1111 with a non-null result is handled; the codedContent extra is
        // logged and the whole result is passed on to the home page fragment if it exists.
        if (requestCode == 1111 && data != null) {
            Log.i("扫描结果为:", data.getStringExtra("codedContent"));
            /**
             * 将处理结果传给首页
             */
            if (homePageFragment != null){

                homePageFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first unwinds any fragments on the back stack; the key is always consumed, so
            // the default back behaviour never runs.
            if (manager.getBackStackEntryCount()!=0){
                manager.popBackStack();
            }else {
                exitApp(2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Double-press exit. With firstTime at 0, a press at time t gives a difference of at least
     * 2000, so a toast shows and firstTime becomes t. A press at t+1500 gives 1500, under 2000, so
     * the activity finishes and the process exits; a press at t+2500 would show the toast again
     * and reset firstTime.
     */
    private void exitApp(long time) {
        //System.currentTimeMillis()无论何时调用，肯定大于2000
        if (System.currentTimeMillis() - firstTime >=time) {
            ToastUtils.showShort("再按一次退出程序");
            firstTime = System.currentTimeMillis();
        } else {
            //此处可以是集合，退出所有activity
            finish();
            System.exit(0);
        }

    }

    @Override
    public void initDoMethod() {

    }

    @Override
    public void beforeView() {
        super.beforeView();
    }

    @Override
    public void initPrepareMethod() {
        // Order matters: views are found before initData switches tabs, and the listener is
        // attached last.
        XIMManager.getInstance().connectWild();
        initView();
        initData();
        initListener();

    }

    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_fragment_manager);
    }

    /**
     * Shows tab i by hiding all others in one transaction. An index outside 0 to 4 hits default,
     * so the transaction is never committed and nothing changes.
     */
    public void switchFrag(int i){
// 开启事务，fragment的控制是由事务来实现的
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        // Must run before hideFragment, so that fragments the system recreated are hidden too
        // instead of staying visible under the new tab.
        restoreTabFragments();
        switch (i){
            case 0://首页
                hideFragment(transaction);
                if (homePageFragment == null){
                    homePageFragment = new XHomePageFragment();
                    transaction.add(R.id.fl_content,homePageFragment);
                }
                transaction.show(homePageFragment);
                transaction.commit();
                mBottomBarLayout.updateTabState(0);
                break;

            case 1://课堂
                hideFragment(transaction);

                if (onlineCourseFragment==null){
                    onlineCourseFragment =new OnlineCourseFragment();
                    transaction.add(R.id.fl_content,onlineCourseFragment);
                }

                transaction.show(onlineCourseFragment);
                transaction.commit();
                mBottomBarLayout.updateTabState(1);
                  break;
            case 2://考级
                // The exam tab has two fragments, chosen by getKjIdentify(): a value of 3 selects
                // Kj_GJ_KG_Fragment, and any other value selects KjFragment. Both stay as fields,
                // and hideFragment hides whichever are added.
                if (ServiceManager.getInstance().getKjIdentify()==3){
                    hideFragment(transaction);
                    if (kjGjKgFragment == null){
                        kjGjKgFragment = new Kj_GJ_KG_Fragment();
                        transaction.add(R.id.fl_content,kjGjKgFragment);
                    }
                    transaction.show(kjGjKgFragment);
                    transaction.commit();

                }else {
                    hideFragment(transaction);
                    if (kjFragment == null){
                        kjFragment = new KjFragment();
                        transaction.add(R.id.fl_content,kjFragment);
                    }
                    transaction.show(kjFragment);
                    transaction.commit();
                }
                mBottomBarLayout.updateTabState(2);
                  break;
            case 3:
                hideFragment(transaction);
                if (discoverFragment ==null){
                    discoverFragment=new DiscoverFragment();
                    transaction.add(R.id.fl_content,discoverFragment);
                }
                transaction.show(discoverFragment);
                transaction.commit();
                mBottomBarLayout.updateTabState(3);
                  break;
            case 4:
                hideFragment(transaction);
                if (mineFragment==null){
                          mineFragment=new XMineFragment();
                        transaction.add(R.id.fl_content,mineFragment);
                        }
                          transaction.show(mineFragment);
                          transaction.commit();
                    //刷新我的数据
                   if (mineFragment.isAdded() && mineFragment.getView() != null){
                       mineFragment.myResume();
                   }

               mBottomBarLayout.updateTabState(4);
                  break;
            default:
                break;
        }


    }

    /**
     * Scans the manager's fragments and fills only null fields, so existing references always win
     * and each field gets at most the first matching fragment found.
     */
    private void restoreTabFragments(){
        for (Fragment fragment : getSupportFragmentManager().getFragments()){
            if (fragment instanceof XHomePageFragment){
                if (homePageFragment == null) homePageFragment = (XHomePageFragment) fragment;
            }else if (fragment instanceof OnlineCourseFragment){
                if (onlineCourseFragment == null) onlineCourseFragment = (OnlineCourseFragment) fragment;
            }else if (fragment instanceof Kj_GJ_KG_Fragment){
                if (kjGjKgFragment == null) kjGjKgFragment = (Kj_GJ_KG_Fragment) fragment;
            }else if (fragment instanceof KjFragment){
                if (kjFragment == null) kjFragment = (KjFragment) fragment;
            }else if (fragment instanceof DiscoverFragment){
                if (discoverFragment == null) discoverFragment = (DiscoverFragment) fragment;
            }else if (fragment instanceof XMineFragment){
                if (mineFragment == null) mineFragment = (XMineFragment) fragment;
            }
        }
    }

    /**
     * Hides every tab fragment that exists and is added; ones not yet created or not attached are
     * skipped, because hiding them in the transaction would not apply.
     */
    private void hideFragment(FragmentTransaction transaction){
        if (homePageFragment != null && homePageFragment.isAdded()){
            transaction.hide(homePageFragment);
        }
        if (onlineCourseFragment!=null&&onlineCourseFragment.isAdded()){
            transaction.hide(onlineCourseFragment);
        }
        if (kjFragment!=null&&kjFragment.isAdded()){
            transaction.hide(kjFragment);
        }
        if (kjGjKgFragment!=null&&kjGjKgFragment.isAdded()){
            transaction.hide(kjGjKgFragment);
        }
        if (discoverFragment!=null&&discoverFragment.isAdded()){
            transaction.hide(discoverFragment);
        }
        if (mineFragment!=null&&mineFragment.isAdded()){
            transaction.hide(mineFragment);
        }

    }

}
