/*
 * Hosts one web page fragment in a frame layout and picks the fragment class from the launching
 * intent. initPrepareMethod reads the url_key and directStart extras; a direct start adds
 * DirectWebFragment, and otherwise openFragment routes on substrings of the URL. The created
 * fragment is kept in mAgentWebFragment, which later receives activity results and key presses.
 * Back presses are first offered to EnterGtFragment when a matching tag is attached. Orientation
 * requests are forced to portrait.
 */
package com.syberix.qifan.ui.AgentWebX.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.AgentWebX.AgentWebFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.DKYYFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.DirectWebFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.EnterGtFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.KjAdmissionTicketFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.KjGradeFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.KjZSFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.ShareFragment;
import com.syberix.qifan.ui.AgentWebX.JsAgentWebFragment;
import com.syberix.qifan.ui.AgentWebX.JuBaoFragment;
import com.syberix.qifan.ui.AgentWebX.RechargeFragment;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.kj.bean.KjGradeBean;
import com.syberix.qifan.util.SoftHideKeyBoardUtil;
import com.syberix.qifan.util.base.FanerBaseActivity;

public class BaseWebActivity extends FanerBaseActivity {

    private FragmentManager mFragmentManager;
    /**
     * Set by initPrepareMethod; onActivityResult and onKeyDown forward to it, so it is null until
     * that method has run.
     */
    private AgentWebFragment mAgentWebFragment;
    private FrameLayout mFrameLayout;


    /**
     * Read from the url_key extra; openFragment calls contains on it, so the launching intent must
     * supply a non-null value unless directStart is set.
     */
    private String goalUrl = "";
    /**
     * True only for launches through directStart, which skip the URL-based routing.
     */
    private boolean isDirectStart = false;

    /**
     *   需要初始的URL 请使用这个方法
     */
    public static void directStart(Context context,String goalUrl){
        // The directStart flag makes initPrepareMethod bypass openFragment and show goalUrl in
        // DirectWebFragment.
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("directStart", true);
        intent.putExtra("url_key",goalUrl);
        LogUtils.d("BaseWebActivity#directStart",goalUrl);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);

    }


    @Override
    public void initPrepareMethod() {

        mFrameLayout = findViewById(R.id.container_framelayout);
        goalUrl = getIntent().getStringExtra("url_key");
        isDirectStart = getIntent().getBooleanExtra("directStart", false);
        mFragmentManager = getSupportFragmentManager();

        // Both branches add one fragment to container_framelayout and keep it in
        // mAgentWebFragment; its tag is its class name, which onBackPressed later matches.
        if (isDirectStart) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("url_key", goalUrl);
            transaction.add(R.id.container_framelayout, mAgentWebFragment = DirectWebFragment.getInstance(bundle), DirectWebFragment.class.getName());
            transaction.commit();

        } else {
            openFragment();
        }

    }

    @Override
    public void initDoMethod() {

    }

    /**
     * Tests goalUrl against the FanerConstant keys in a fixed order, and the first key contained
     * in the URL wins, so a URL holding two keys gets the earlier branch. A URL matching none
     * falls to JsAgentWebFragment. Every branch puts url_key into the bundle, and some also copy
     * serializable extras from the intent.
     */
    private void openFragment() {
        XLogUtils.e("需要跳转的网页地址："+goalUrl);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();

        if(goalUrl.contains(FanerConstant.KJ_entergt)){
            bundle.putString("url_key", goalUrl);
            transaction.add(R.id.container_framelayout, mAgentWebFragment = EnterGtFragment.getInstance(bundle), EnterGtFragment.class.getName());
        }else if(goalUrl.contains(FanerConstant.KJ_ideditor)){
            bundle.putString("url_key", goalUrl);
            transaction.add(R.id.container_framelayout, mAgentWebFragment = EnterGtFragment.getInstance(bundle), EnterGtFragment.class.getName());
        }else if (goalUrl.contains(FanerConstant.KJ_candidateOrder)){
            bundle.putString("url_key", goalUrl);
            transaction.add(R.id.container_framelayout, mAgentWebFragment = EnterGtFragment.getInstance(bundle), EnterGtFragment.class.getName());
        }else if (goalUrl.contains(FanerConstant.KJ_admissionTicket)){
            bundle.putString("url_key", goalUrl);
            transaction.add(R.id.container_framelayout, mAgentWebFragment = KjAdmissionTicketFragment.getInstance(bundle), KjAdmissionTicketFragment.class.getName());
        }else if(goalUrl.contains(FanerConstant.KJ_gtGrade)){   //成绩
            // grade_info is copied only when present, so KjGradeFragment can receive a bundle
            // without it.
            KjGradeBean kjGradeBean = (KjGradeBean) getIntent().getSerializableExtra("grade_info");
            if(kjGradeBean != null)             bundle.putSerializable("grade_info",kjGradeBean);
            bundle.putString("url_key", goalUrl);
            transaction.add(R.id.container_framelayout, mAgentWebFragment = KjGradeFragment.getInstance(bundle), KjGradeFragment.class.getName());
        }else if(goalUrl.contains(FanerConstant.KJ_candidate)){
            bundle.putString("url_key", goalUrl);
            transaction.add(R.id.container_framelayout, mAgentWebFragment = EnterGtFragment.getInstance(bundle), EnterGtFragment.class.getName());
        }else if (goalUrl.contains(FanerConstant.KJ_gtinst)) {   //KJ_gtinst
            bundle.putString("url_key", goalUrl);
            // The ins extra is copied as it stands; a null is stored when the intent has none.
            bundle.putSerializable("ins", (InstitutionBean) getIntent().getSerializableExtra("ins"));
            transaction.add(R.id.container_framelayout, mAgentWebFragment = ShareFragment.getInstance(bundle), ShareFragment.class.getName());
        }else if(goalUrl.contains(FanerConstant.KJ_ecert)) {  //证书
            bundle.putString("url_key", goalUrl);
            transaction.add(R.id.container_framelayout, mAgentWebFragment = KjZSFragment.getInstance(bundle), KjZSFragment.class.getName());
        }else if(goalUrl.contains(FanerConstant.BALANCE_FRAGMENT_URL)){
            bundle.putString("url_key", goalUrl);
            transaction.add(R.id.container_framelayout, mAgentWebFragment = RechargeFragment.getInstance(bundle), RechargeFragment.class.getName());
        }else if (goalUrl.contains(FanerConstant.VIPBINDING)){
            bundle.putString("url_key", goalUrl);
            // VIPBINDING reuses KjGradeFragment but passes no grade_info.
            transaction.add(R.id.container_framelayout, mAgentWebFragment = KjGradeFragment.getInstance(bundle), KjGradeFragment.class.getName());
        }else  if (goalUrl.contains(FanerConstant.JUBAO)){
            bundle.putString("url_key", goalUrl);
            transaction.add(R.id.container_framelayout, mAgentWebFragment = JuBaoFragment.getInstance(bundle), JuBaoFragment.class.getName());
        }else if (goalUrl.contains("DKYY")){
            bundle.putString("url_key", goalUrl);
            transaction.add(R.id.container_framelayout, mAgentWebFragment = DKYYFragment.getInstance(bundle), DKYYFragment.class.getName());
        }else {
            bundle.putString("url_key", goalUrl);
            // task is forwarded from the intent and is null when absent.
            bundle.putSerializable("task", getIntent().getSerializableExtra("task"));
            transaction.add(R.id.container_framelayout, mAgentWebFragment = JsAgentWebFragment.getInstance(bundle), JsAgentWebFragment.class.getName());
        }

        // One commit adds the chosen fragment; the transaction is applied asynchronously after
        // this returns.
        transaction.commit();



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the hosted fragment after base handling, which relies on
        // initPrepareMethod having set mAgentWebFragment.
        mAgentWebFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWebFragment != null) {
            // The fragment gets the first chance at the key, and a true result stops the
            // activity's default handling.
            if (mAgentWebFragment.onFragmentKeyDown(keyCode, event)) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_baseweb);
    }





    @Override
    public void onBackPressed() {

        // Scans the attached fragments by tag. A tag containing EnterGtFragment or
        // IdEditorFragment hands the press to 返回事件 and returns, so the activity is not closed.
        for (Fragment fragment : mFragmentManager.getFragments()) {
            if (fragment.getTag().contains("EnterGtFragment")) {
                try {
                    // Casts the first fragment in the list rather than the loop variable. If the
                    // cast or the call throws, the error is logged and scanning goes on, ending in
                    // the default back behaviour.
                    EnterGtFragment egf = (EnterGtFragment) mFragmentManager.getFragments().get(0);
                    egf.返回事件();
                    return;
                } catch (Exception e) {
                    LogUtils.e("网页栈返回错误"+e.toString());
                }

            }
            if (fragment.getTag().contains("IdEditorFragment")) {
                try {
                    EnterGtFragment egf = (EnterGtFragment) mFragmentManager.getFragments().get(0);
                    egf.返回事件();
                    return;
                } catch (Exception e) {
                    LogUtils.e("网页栈返回错误"+e.toString());
                }
            }
        }
        // Reached when no matching tag handled the press.
        super.onBackPressed();
    }

    /**
     * 锁定竖屏
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Ignores the requested value and always passes portrait, so no call can switch this
        // activity out of portrait.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

}
