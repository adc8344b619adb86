// Stand-in for AgentWeb (not served): the builder puts a real android.webkit.WebView, with JavaScript
// and DOM storage on, into the given parent, hands it the app's clients, loads the URL and shows the
// given error layout when the page fails; it registers JavaScript objects, calls page functions, goes
// back in the page's history and follows the activity's lifecycle.
package com.just.agentweb;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {

    public enum SecurityType {
        /** The page reaches only the @JavascriptInterface methods of the objects the app adds. */
        STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private int errorLayout;
    private int errorClickId = -1;
    private View errorView;
    boolean interceptUnknownUrl;
    DefaultWebClient.OpenOtherPageWays openOtherPageWays;

    private AgentWeb(Activity activity) {
        this.activity = activity;
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static class AgentBuilder {
        private final AgentWeb agentWeb;
        private WebViewClient webViewClient;

        AgentBuilder(Activity activity) {
            agentWeb = new AgentWeb(activity);
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            parent.addView(agentWeb.frame, layoutParams);
            return this;
        }

        /** No progress bar over the page. */
        public AgentBuilder closeIndicator() {
            // The body is empty because this stub draws no progress indicator at all, so there is
            // nothing to turn off; in AgentWeb this call removes the indicator shown over the
            // page.
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            agentWeb.webView.setWebChromeClient(client);
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        /** The layout shown when the page fails to load; a click on clickViewId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            agentWeb.errorLayout = layoutRes;
            agentWeb.errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            agentWeb.openOtherPageWays = ways;
            return this;
        }

        /** Links of schemes the WebView can't load are not loaded into the page. */
        public AgentBuilder interceptUnkownUrl() {
            agentWeb.interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebViewClient client = webViewClient != null ? webViewClient : new WebViewClient();
            client.agentWeb = agentWeb;
            agentWeb.webView.setWebViewClient(client);
            return agentWeb;
        }
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    void showErrorView() {
        if (errorLayout == 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            View target = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            target.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            frame.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return webView::getSettings;
    }

    /**
     * This stub's UrlLoader offers only reload(), unlike AgentWeb's, which can also load URLs and
     * data and stop loading.
     */
    public UrlLoader getUrlLoader() {
        return webView::reload;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return (name, object) -> webView.addJavascriptInterface(object, name);
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface UrlLoader {
        void reload();
    }

    public interface JsInterfaceHolder {
        void addJavaObject(String name, Object object);
    }

    /** Calls a function of the page, e.g. quickCallJs("grade", json) runs grade('json'). */
    public class JsAccessEntrace {

        public void quickCallJs(String method, String... params) {
            quickCallJs(method, null, params);
        }

        public void quickCallJs(String method, ValueCallback<String> callback, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                js.append('\'').append(escape(params[i])).append('\'');
            }
            js.append(')');
            Runnable call = () -> webView.evaluateJavascript(js.toString(), callback);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                call.run();
            } else {
                webView.post(call);
            }
        }

        private String escape(String value) {
            return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
        }
    }

    public class WebLifeCycle {

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.stopLoading();
            frame.removeAllViews();
            if (frame.getParent() instanceof ViewGroup) {
                ((ViewGroup) frame.getParent()).removeView(frame);
            }
            webView.destroy();
        }
    }
}
