/*
 * Debug settings screen for choosing the production or test server, replacing the cached user,
 * resetting a cached rule flag, toggling the IM login and checking the headset. The cached "服务器类型"
 * value decides which of two check images (img_zhengshi for production, img_ceshi for test) is
 * visible on open. Tapping either row only flips those images through releaseHost() and
 * debugHost(). Nothing is saved until SwitchHostDialog reads img_zhengshi's visibility, writes the
 * choice to the cache and ends the process.
 */
package com.syberix.qifan.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.XFanerUtils;
import com.syberix.qifan.util.base.BaseActivity;

public class SettingsHostActivity extends BaseActivity {
    String host = "正式服务器";
    /**
     * Package-private so SwitchHostDialog can read its visibility, which is the only record of the
     * pending server choice.
     */
    ImageView img_zhengshi;
    private ImageView img_ceshi;
    private TextView tv_change_user;
    private TextView tv_logout;
    private TextView tv_clear_readrule;
    private CheckBox check_box_im;
    private View inbox1;
    private RelativeLayout inbox2;
    private View checkear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_host);
        changeStatusBarTextColor(true);
        ImageView back_up = findViewById(R.id.back_up);
        back_up.setOnClickListener(v -> onBackPressed());

         tv_change_user = findViewById(R.id.tv_change_user);
         tv_logout = findViewById(R.id.tv_logout);
         tv_clear_readrule = findViewById(R.id.tv_clear_readrule);


        img_zhengshi = findViewById(R.id.img_zhengshi);
        img_ceshi = findViewById(R.id.img_ceshi);
        check_box_im = findViewById(R.id.check_box_im);
        inbox1 = findViewById(R.id.inbox1);
        inbox2 = findViewById(R.id.inbox2);
        checkear = findViewById(R.id.checkear);

        // Only "-1" and "测试服务器" select the test indicator; "正式服务器" and every other value end in
        // releaseHost(), so both inner else branches behave the same.
        if (CacheKnife.INSTANCE.get("服务器类型").equals("-1")) {
            debugHost();
        } else {
            if (CacheKnife.INSTANCE.get("服务器类型").equals("测试服务器")) {
                debugHost();
            } else if (CacheKnife.INSTANCE.get("服务器类型").equals("正式服务器")) {
                releaseHost();
            }else {
                releaseHost();
            }
        }


        // Row taps change the indicator only; the cache is written when SwitchHostDialog confirms.
        inbox1.setOnClickListener(v -> {

            releaseHost();

        });

        inbox2.setOnClickListener(v -> {

            debugHost();

        });

        // Overwrites the cached "user" entry with a fixed UserBean serialized by Gson, replacing
        // whatever account was stored, then shows a short toast.
        tv_change_user.setOnClickListener(v -> {
            UserBean userBean = new UserBean();
            userBean.setId("f3fbb3d08fc311eb867200163e2e1543");
            userBean.setMobile("f3fbb3d08fc311eb867200163e2e1543");
            userBean.setFirst_name("dce0f31f495e8c08");
            userBean.setLast_name("2A9879C4-FD04-4AD6-941F-0812486D4028");
            CacheKnife.INSTANCE.put("user",new Gson().toJson(userBean));




            XToast.showShort("sec");
        });
        // Resets READRULE to "-1", the same marker this screen compares against for its other
        // cache keys.
        tv_clear_readrule.setOnClickListener(v -> {

            CacheKnife.INSTANCE.put("READRULE","-1");

        });

        tv_logout.setOnClickListener(v -> {
            // Arguments run title, confirm, cancel, so "取消" fills the confirm slot and "切换" the
            // cancel slot; the switch itself runs in SwitchHostDialog.no().
            new SwitchHostDialog(this, mContext, "切换服务器", "取消", "切换").show();



        });

        // check box (im)
        check_box_im.setChecked(V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);

        // Attached after the initial setChecked, so syncing the box to the current login state
        // does not fire a login or logout. Each branch rechecks the SDK status, so checking while
        // logged in, or unchecking while logged out, only shows a toast.
        check_box_im.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                        XToast.showShort("已经连上了IM");
                    } else {
                        TIMManager.getInstance().TIMLogin(LucasUtil.getUserId(), ServiceManager.getInstance().getCheckServiceBean().getToken());
                    }
                } else {
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                        XFanerUtils.INSTANCE.userTimLogOut();
                    } else {
                        XToast.showShort("已经断开了");
                    }
                }
            }
        });

        // The headset check runs only when the cached "trtc3a" value is not "-1", and the dialog
        // appears only when monitorEar returns false.
        checkear.setOnClickListener(v -> {
            if (!CacheKnife.INSTANCE.get("trtc3a").equals("-1")){
                if (!LucasUtil.monitorEar(this)) {
                   new CheckEarDialog(this,this,"检测到您正在使用耳机模式，请插上耳机使用。","确定").show();
                }
            }
        });
    }

    /**
     * Keeps the two indicators mutually exclusive; img_zhengshi visible means production is
     * selected.
     */
    public void releaseHost() {
        img_zhengshi.setVisibility(View.VISIBLE);
        img_ceshi.setVisibility(View.INVISIBLE);
    }

    public void debugHost() {
        img_zhengshi.setVisibility(View.INVISIBLE);
        img_ceshi.setVisibility(View.VISIBLE);
    }
}
