package com.syberix.qifan.util;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;

/**
 * Starting the app's screens from anywhere.
 */
public class XActivityUtils {

    /**
     * Opens a web page of the app in BaseWebActivity, which picks the page's fragment by its URL.
     */
    public static void startActivity(String url) {
        Intent intent = new Intent(Utils.getApp(), BaseWebActivity.class);
        intent.putExtra("url_key", url);
        ActivityUtils.startActivity(intent);
    }
}
