/*
 * Hosts the IM chat screen. It reads the chat type, and the class or circle bean that goes with
 * it, from the launching intent. If the SDK is logged in, it shows an XChatFragment built from the
 * intent's extras; otherwise it sends those extras to WelcomeActivity and closes itself. A reused
 * instance runs the same steps for each new intent.
 */
package com.syberix.qifan.Tim.chat;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.welcome.WelcomeActivity;
import com.syberix.qifan.util.base.FanerBaseActivity;

public class XChatActivity extends FanerBaseActivity {

    private static final String TAG = "XChatActivity";
    private XChatFragment mChatFragment;
    private ChatInfo mChatInfo;
    private CircleDataBean circleDataBean;
    private ClassBean classBean;

    @Override
    protected void onNewIntent(Intent intent) {
        XLogUtils.e(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // setIntent must come first: initPrepareMethod and chat read getIntent(), and without it
        // they would see the old intent's chat type and beans.
        setIntent(intent);
        initPrepareMethod();
        chat(intent);
    }

    /**
     * Relies on initPrepareMethod having already filled circleDataBean or classBean. That bean is
     * added to the extras bundle before the bundle becomes the fragment's arguments.
     */
    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        XLogUtils.e(TAG,"bundle: " +bundle+" intent: "+intent);
        if (bundle == null) {
            startSplashActivity(null);
            return;
        }

        int loginStatus = V2TIMManager.getInstance().getLoginStatus();

        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            mChatFragment = new XChatFragment();
            //设置参数并传递给fragment
            if ("圈层聊天室".equals(getIntent().getStringExtra("聊天类型"))) {
                if (circleDataBean != null) {
                    bundle.putSerializable("cirlce", circleDataBean);
                }
            }
            if ("班级聊天室".equals(getIntent().getStringExtra("聊天类型"))) {
                if (classBean != null) {
                    bundle.putSerializable("classBean", classBean);
                }
            }
            mChatFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the swap run even after the activity's state has been
            // saved, as can happen when a new intent arrives. Replace keeps at most one chat
            // fragment in the container.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
        } else {
            startSplashActivity(bundle);
        }
    }

    /**
     * With a null bundle, WelcomeActivity starts without extras; this activity finishes in either
     * case.
     */
    private void startSplashActivity(Bundle bundle) {
        Intent intent = new Intent(this, WelcomeActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();

    }

    @Override
    public void initPrepareMethod() {
        hideBar();

        if ("圈层聊天室".equals(getIntent().getStringExtra("聊天类型"))) {
            circleDataBean = (CircleDataBean) getIntent().getSerializableExtra("circle");
        }
        if ("班级聊天室".equals(getIntent().getStringExtra("聊天类型"))) {
            classBean = (ClassBean) getIntent().getSerializableExtra("classBean");
        }

    }

    @Override
    public void initDoMethod() {
        chat(getIntent());
    }

    @Override
    public void bindContentView() {
        setContentView(R.layout.x_chat_activity);
    }

}
