/*
 * Inflates a title bar over a container and, once the view exists, places an AgentWeb in that
 * container and loads getUrl() with the stored cookie. The page's title flows into the title text
 * through the chrome client, and the back button and hardware keys go to the web history before
 * they close the activity. The fragment's pause, resume and destroy calls are passed on to the
 * AgentWeb lifecycle, which subclasses reach through the protected fields.
 */
package com.syberix.qifan.ui.AgentWebX;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.DeviceUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databinding.FragmentAgentwebBinding;
import com.syberix.qifan.ui.AgentWebX.common.FragmentKeyDown;

/**
 * BaseWebActivity 的网页 fragment 基类：标题栏（返回、标题、右侧按钮）下放一个 AgentWeb，
 * 同步 cookie 后打开 getUrl()（参数 "url_key"）。子类注入自己的 JS 接口。
 */
public class AgentWebFragment extends Fragment implements FragmentKeyDown {
    public static final String TAG = AgentWebFragment.class.getSimpleName();

    protected AgentWeb mAgentWeb;
    protected ImageView img_back;
    protected TextView mTitleTextView;
    protected XnavigationItem x_navigation_item;
    private FragmentAgentwebBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAgentwebBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        img_back = view.findViewById(R.id.img_back);
        mTitleTextView = view.findViewById(R.id.tv_title);
        x_navigation_item = view.findViewById(R.id.x_navigation_item);
        img_back.setOnClickListener(v -> backWebActivity());

        // The cookie is synced for the base url before the first load, so that request already
        // carries the session cookie saved under "cookie".
        AgentWebConfig.syncCookie(FanerConstant.MyBaseUrl, CacheKnife.INSTANCE.get("cookie"));
        // The chain creates the web view inside linearContainer at full size, uses the two client
        // fields below, shows agentweb_error_page when the main frame fails, asks before other
        // apps open, and ends by loading getUrl().
        mAgentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(binding.linearContainer, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl());
        // The user agent is replaced after the load has been started, with the device's SDK
        // version name and model inserted into a fixed template.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("GetFan/5.0 (Linux; U; Android + " + DeviceUtils.getSDKVersionName() + "; zh-cn; +" + DeviceUtils.getModel() + ") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
    }

    /**
     * 要打开的网页地址
     */
    public String getUrl() {
        // Without arguments, or without "url_key" among them, this returns an empty string instead
        // of null.
        return getArguments() == null ? "" : getArguments().getString("url_key", "");
    }

    /**
     * 网页有上一页时回到上一页，否则关闭页面
     */
    public void backWebActivity() {
        // back() returns true only when the web view moved back a page, so the activity is
        // finished when there is no page to return to or before mAgentWeb is set.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Returns false while there is no AgentWeb or when it does not consume the key, leaving
        // the key to the host activity.
        return mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event);
    }

    @Override
    public void onPause() {
        // Each lifecycle hook passes on only when the AgentWeb exists, because these calls can
        // come before onViewCreated has created it.
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Both clients are fields, built when the fragment is constructed, so they already exist when
     * onViewCreated passes them to the builder.
     */
    private final WebViewClient mWebViewClient = new WebViewClient();

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title view may not be bound yet, so a title received before then is dropped.
            if (mTitleTextView != null) {
                mTitleTextView.setText(title);
            }
        }
    };
}
