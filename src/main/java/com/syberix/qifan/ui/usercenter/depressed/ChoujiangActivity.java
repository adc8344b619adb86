/*
 * Shows the web page named by the "url" extra in an AgentWeb view and uses the page title as the
 * screen title. onCreate copies the saved cookie onto the app's base URL before loading and sets a
 * custom user agent. It exposes AndroidInterface as "android" only when the URL starts with one of
 * the app's two base URLs. Back first steps through the web history, and pause, resume and destroy
 * are passed on to the web view's lifecycle.
 */
package com.syberix.qifan.ui.usercenter.depressed;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.DeviceUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databinding.ActivityChoujiangBinding;
import com.syberix.qifan.ui.AgentWebX.common.AndroidInterface;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

/**
 * 新开的 h5 页面（抽奖、规则、账单、网页 callAndroid 打开的页面）：打开 "url" 指定的网页，标题取网页的标题，
 * 本应用服务器（网页与接口地址）上的网页才能通过 "android" 调用 AndroidInterface。
 */
public class ChoujiangActivity extends BaseActivity {
    protected AgentWeb mAgentWeb;
    private ActivityChoujiangBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChoujiangBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        changeStatusBarTextColor(true);
        binding.backUp.setOnClickListener(v -> onBackPressed());
        // The spinner stays until mWebChromeClient sees progress reach 100.
        mProgressBarHandler.show();

        // This runs before go(url), so the first page request already carries the stored cookie.
        AgentWebConfig.syncCookie(FanerConstant.MyBaseUrl, CacheKnife.INSTANCE.get("cookie"));
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.ll, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(new WebViewClient())
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("GetFan/5.0 (Linux; U; Android + " + DeviceUtils.getSDKVersionName() + "; zh-cn; +" + DeviceUtils.getModel() + ") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        String url = getIntent().getStringExtra("url");
        // A null URL or one on another host gets no JavaScript bridge; the check looks only at the
        // starting URL.
        if (url != null && (url.startsWith(LucasUtil.getBaseUrlWeb()) || url.startsWith(FanerConstant.MyBaseUrl)))
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, mContext));
        // Turns off file system access inside the web view.
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
    }

    @Override
    public void onBackPressed() {
        // mAgentWeb.back() returns false when there is no web history left, and only then does the
        // activity close.
        if (!mAgentWeb.back())
            super.onBackPressed();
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
            if (newProgress == 100)
                mProgressBarHandler.hide();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each title the page reports replaces the screen title.
            binding.tvTitle.setText(title);
        }
    };
}
