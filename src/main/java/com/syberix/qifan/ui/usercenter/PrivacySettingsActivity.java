/*
 * Shows one switch for recommendations and stores its state in CacheKnife under the key
 * "recommendation", as "p" for on and "n" for off. onCreate sets the switch from the cached value
 * before attaching the listener, so that initial setChecked writes nothing back.
 */
package com.syberix.qifan.ui.usercenter;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.util.base.BaseActivity;

/**
 * 推荐设置页面.
 */
public class PrivacySettingsActivity extends BaseActivity {

    /**
     * Writes to the cache only on a user change, because the listener is attached after the
     * initial value is set.
     */
    private Switch recommendationSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        changeStatusBarTextColor(true);

        // 绑定推荐设置开关
        recommendationSwitch = findViewById(R.id.recommendationSwitch);

        // 设置推荐开关的初始值
        setRecommendationInitialValue();

        // 设置推荐开关的监听器
        recommendationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 处理推荐开关状态变化的逻辑
                if (isChecked) {
                    // 开关被打开
                    CacheKnife.INSTANCE.put("recommendation", "p");
                } else {
                    // 开关被关闭
                    CacheKnife.INSTANCE.put("recommendation", "n");
                }
            }
        });

        ImageView img_back = findViewById(R.id.back_up);
        img_back.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    // 设置推荐开关的初始值
    private void setRecommendationInitialValue() {
        // 从缓存中获取推荐开关的初始值
        if (CacheKnife.INSTANCE.get("recommendation").equals("p")) {
            // 缓存中的值为p，设置开关为打开状态
            recommendationSwitch.setChecked(true);
        } else if (CacheKnife.INSTANCE.get("recommendation").equals("n")) {
            // Off only when the cache explicitly holds "n".
            recommendationSwitch.setChecked(false);
        } else if (CacheKnife.INSTANCE.get("recommendation").equals("-1")) {
            // "-1" also shows the switch as on; any other value leaves it at its layout default.
            recommendationSwitch.setChecked(true);
        }
    }
}
