/*
 * Creates the report page with the given arguments, whose "url_key" sets the page; without a
 * bundle, getUrl returns an empty string.
 */
package com.syberix.qifan.ui.AgentWebX;

import android.os.Bundle;

/**
 * 举报页面（FanerConstant.JUBAO）：网页通过 JsAgentWebFragment 的接口取签名、提示、关闭页面。
 */
public class JuBaoFragment extends JsAgentWebFragment {

    public static JuBaoFragment getInstance(Bundle bundle) {
        JuBaoFragment fragment = new JuBaoFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
