/*
 * Settings screen with a back button and one switch bound to the cached trtc3a flag. The switch
 * starts checked unless the cached value is -1. After that, a change listener flips the stored
 * value between 1 and -1 for a logged-in user, or undoes the toggle and opens the login screen
 * otherwise.
 */
package com.syberix.qifan.ui.usercenter;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.blankj.utilcode.util.ActivityUtils;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

public class AdavancedSettingsActivity extends BaseActivity {
    Switch switchButton2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adavanced_settings);
        changeStatusBarTextColor(true);
        ImageView back_up = findViewById(R.id.back_up);
        back_up.setOnClickListener(v -> {
            onBackPressed();
        });

        switchButton2 = findViewById(R.id.SwitchButton2);
        // "-1" in the cache means the trtc3a setting is off
        if (CacheKnife.INSTANCE.get("trtc3a").equals("-1")) {
            switchButton2.setChecked(false);
        }else{
            switchButton2.setChecked(true);
        }
        initData();
    }

    public void initData(){
        switchButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new value comes from the cache, not from isChecked: with -1 stored, the flag
                // becomes 1 and a notice dialog is shown; any other value becomes -1. Each
                // setChecked call matches the state the user just chose, so it changes nothing on
                // screen.
                if(LucasUtil.isLogin(mContext))
                {
                    if (CacheKnife.INSTANCE.get("trtc3a").equals("-1")) {
                        AdavancedSettingsActivity.this.switchButton2.setChecked(true);
                        CacheKnife.INSTANCE.put("trtc3a", "1");

                        new XOkDialog(mContext, "请在耳机模式下使用该设置！","确定"){
                            @Override
                            public void cancel() {
                                super.cancel();
                            }
                        }.show();

                    } else {
                        AdavancedSettingsActivity.this.switchButton2.setChecked(false);
                        CacheKnife.INSTANCE.put("trtc3a", "-1");

                    }

                }else
                {
                    // The listener is removed before the switch is reverted and attached again
                    // afterwards, so the revert does not run this method a second time and the
                    // cached flag stays unchanged.
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(!isChecked);
                    buttonView.setOnCheckedChangeListener(this);
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        });
    }


}
