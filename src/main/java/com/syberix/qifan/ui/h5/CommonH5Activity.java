package com.syberix.qifan.ui.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databinding.ActivityCommonH5Binding;
import com.syberix.qifan.ui.AgentWebX.common.AndroidInterface;
import com.syberix.qifan.util.base.BaseActivity;

/**
 * 通用的 h5 页面：打开 "url" 指定的网页，标题取网页的标题，网页通过 "android" 调用 AndroidInterface。
 * "customization" 为 "customization" 时显示右上角的关闭按钮；网页报名成功（applied）后返回键直接关闭。
 */
public class CommonH5Activity extends BaseActivity {
    protected AgentWeb mAgentWeb;
    private TextView tv_title;
    private boolean exit_at_once = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCommonH5Binding binding = ActivityCommonH5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        changeStatusBarTextColor(true);
        String askUrl = getIntent().getStringExtra("url");
        LogUtils.e("h5页面收到的url:", askUrl);
        tv_title = binding.xcommonHeadLayout.findViewById(R.id.tv_title);
        binding.xcommonHeadLayout.findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        customization(binding.xcommonHeadLayout.findViewById(R.id.x_navigation_item));
        mProgressBarHandler.show();

        AgentWebConfig.syncCookie(FanerConstant.MyBaseUrl, CacheKnife.INSTANCE.get("cookie"));
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webContainer, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(new WebViewClient())
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(askUrl);
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("GetFan/5.0 (Linux; U; Android + " + DeviceUtils.getSDKVersionName() + "; zh-cn; +" + DeviceUtils.getModel() + ") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, mContext));
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
    }

    private void customization(XnavigationItem x_navigation_item) {
        x_navigation_item.setText("关闭");
        if ("customization".equals(getIntent().getStringExtra("customization"))) {
            x_navigation_item.setVisibility(View.VISIBLE);
            x_navigation_item.setOnClickListener(v -> finish());
        } else {
            x_navigation_item.setVisibility(View.GONE);
        }
    }

    /**
     * 为 true 时返回键不再回到网页的上一页，直接关闭
     */
    public void setExitAtOnce(boolean exitAtOnce) {
        exit_at_once = exitAtOnce;
    }

    @Override
    public void onBackPressed() {
        if (exit_at_once || !mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                mProgressBarHandler.hide();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tv_title.setText(title);
        }
    };
}
