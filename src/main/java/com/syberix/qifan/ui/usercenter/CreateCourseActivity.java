/*
 * Shows a course creation or editing web page inside an AgentWeb view and turns the page's actions
 * into native behaviour. The page address comes from the "url" extra, and an optional "id" extra
 * switches to edit mode and is added to that address as a query. The page calls back into this
 * activity through the JavaScript object "android" to close with a result, track its own overlays,
 * request a signed identity or show a lesson directory. The Save button asks the page for its form
 * data, then posts it through the network API as a create or an update, and a success sets the
 * result and finishes. The fields webBackStack and courseid are shared by the native handlers and
 * the page callbacks.
 */
package com.syberix.qifan.ui.usercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.ui.usercenter.bean.CatalogBean;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.databean.CreateCourseData;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.common.AndroidInterface;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.CourseDirDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CreateCourseActivity extends BaseActivity {

    private TextView tv_title;
    private TextView tvSave;
    private LinearLayout ll;

    /**
     * Page address from the intent; it is also compared with CREATE_121_COURSE_URL to decide
     * whether Save does anything.
     */
    private String askUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_course);
        changeStatusBarTextColor(true);

        // The intent must carry a "url" extra, because askUrl is dereferenced just below. A
        // missing "id" extra leaves courseid null, which means create mode.
        askUrl = getIntent().getStringExtra("url");
        courseid = getIntent().getStringExtra("id");

        findViewById(R.id.back_up).setOnClickListener(v -> onBackPressed());
        ll = findViewById(R.id.ll);
        tv_title = findViewById(R.id.tv_title);
        tvSave = findViewById(R.id.tv_save);
        tvSave.setVisibility(View.INVISIBLE);
        if (askUrl.equals(FanerConstant.CREATE_121_COURSE_URL)) {
            tvSave.setVisibility(View.VISIBLE);
        }
        tvSave.setVisibility(View.INVISIBLE);

        // Stays visible until the chrome client reports a progress of 100.
        mProgressBarHandler.show();
        initData();

        tvSave.setOnClickListener(v -> {
            if (askUrl.equals(FanerConstant.CREATE_121_COURSE_URL)) {
                // Calls the page's JavaScript function "start" and receives its return value as a
                // JSON string. The WebView reports a null or undefined result as the text "null",
                // so both are treated as nothing to save.
                mAgentWeb.getJsAccessEntrace().quickCallJs("start", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (s == null || s.equals("null")) {
                            return;
                        }

                        Gson mGson = new Gson();
                        CreateCourseData createCourseData = mGson.fromJson(s, CreateCourseData.class);

                        // In create mode the id comes from the page's data. In edit mode the id
                        // passed in through the intent is used instead.
                        if (courseid == null) {
                            createCourse(createCourseData.getDeadline(), createCourseData.getId(),
                                    createCourseData.getName(), createCourseData.getPrice(), createCourseData.getStart_time());
                        } else {
                            updateCourse(createCourseData.getDeadline(), courseid,
                                    createCourseData.getName(), createCourseData.getPrice(), createCourseData.getStart_time());
                        }
                    }
                });
            }
        });
    }

    protected AgentWeb mAgentWeb;

    public void initData() {
        // Copies the stored session cookie into the WebView before the first load, so the page
        // request is sent as the logged-in user.
        AgentWebConfig.syncCookie(FanerConstant.MyBaseUrl, CacheKnife.INSTANCE.get("cookie"));
        // In edit mode the id is added as a query, so a base address with id "42" loads that
        // address plus "?id=42".
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(courseid == null ? askUrl : (askUrl + "?id=" + courseid));
        LogUtils.e("网址", courseid == null ? askUrl : (askUrl + "?id=" + courseid));

        mAgentWeb.getWebCreator().getWebView();
        // Remote inspection of the WebView is turned on only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug());
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("GetFan/5.0 (Linux; U; " + "Android + " + DeviceUtils.getSDKVersionName() + "; zh-cn; +" + DeviceUtils.getModel() + ") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");

        if (mAgentWeb != null) {
            // Exposes objects to the page under the JavaScript name "android"; the
            // @JavascriptInterface methods below are what the page can call on this activity.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this));
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);
        }

        // Turns off password saving and all file-URL access, so the page cannot read local files.
        mAgentWeb.getWebCreator().getWebView().getSettings().setSavePassword(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Number of in-page overlays the page has reported through innerShow. onBackPressed closes
     * these before it leaves the activity.
     */
    private int webBackStack = 0;

    @Override
    public void onBackPressed() {
        // Web history is used first. If there is none, a count of 0 leaves the activity, and
        // otherwise the page is told to close an overlay. For example, after two innerShow calls
        // the count is 2, and two presses call innerHide and bring it down to 0, so the next press
        // exits.
        if (!mAgentWeb.back()) {
            if (webBackStack == 0) {
                super.onBackPressed();
            } else {
                mAgentWeb.getJsAccessEntrace().quickCallJs("innerHide");
            }
            webBackStack--;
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

    /**
     * Only logs page events, except for certificate errors.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // only log whether a session cookie is present, never its value
            LogUtils.d("Cookies:", CookieManager.getInstance().getCookie(url) != null);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL certificate error cancels the load instead of going ahead, so that page
            // shows the error view.
            handler.cancel();
        }


    };

    /**
     * Hides the progress indicator once loading completes and mirrors the page title into the
     * toolbar.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("Info", "onProgress:" + newProgress);
            if (newProgress == 100) {
                mProgressBarHandler.hide();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tv_title != null) {
                tv_title.setText(title);
            }
        }
    };

    /**
     * Called by the page when it is done. It returns RESULT_OK with an "isRefresh" int extra so
     * the caller can decide whether to reload.
     */
    @JavascriptInterface
    public void finished2refresh(int i) {
        Intent intent = new Intent();
        intent.putExtra("isRefresh", i);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Called by the page when it opens an overlay, so the next back press closes that overlay
     * instead of the activity.
     */
    @JavascriptInterface
    public void innerShow() {
        webBackStack++;
    }

    /**
     * This initializer runs at construction and is replaced in onCreate by the "id" extra, which
     * may be null.
     */
    String courseid = "";

    @JavascriptInterface
    public void getSign() {
        XLogUtils.e("999 LAKHTSKLDRTIJDRTJKLERLKJTFJKGERJKLJKLLEJKRGERLJKTERKLJ");
        if (LucasUtil.isLogin(Utils.getApp())) {

            // Keeps the first 10 digits of the 13-digit millisecond clock, which gives whole
            // seconds.
            String time = ("" + TimeUtils.getNowMills()).substring(0, 10);

            UserBean user = LucasUtil.getUser(Utils.getApp());

            // The signature is the lowercase hex SHA-1 of id|first*last%seconds, so the page can
            // check it against the same fields and timestamp.
            String sign = LucasUtil.getUser(Utils.getApp()) == null ? "false" :
                    EncryptUtils.encryptSHA1ToString(
                            user.getId()
                                    + "|" + user.getFirst_name()
                                    + "*" + user.getLast_name()
                                    + "%" + time).toLowerCase();

            JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("sign", sign);
            jsonObj.addProperty("version", AppUtils.getAppVersionName());
            jsonObj.addProperty("mobile", LucasUtil.getUser(Utils.getApp()).getId());
            jsonObj.addProperty("timestamp", time);
            XLogUtils.e("999 LAKHTSKLDRTIJDRTJKLERLKJTFJKGERJKLJKLLEJKRGERLJKTERKLJ", jsonObj.toString());
            mAgentWeb.getJsAccessEntrace().quickCallJs("dynamic", jsonObj.toString());
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    @JavascriptInterface
    public void pop() {
        finish();
    }


    /**
     * The page passes a JSON array of lessons, and Gson maps it to CatalogBean objects shown in a
     * dialog anchored to the bottom at full width.
     */
    @JavascriptInterface
    public void courseLessons(String s) {
        Gson mGson = new Gson();
        List<CatalogBean> beans = mGson.fromJson(s, new TypeToken<List<CatalogBean>>() {
        }.getType());

        CourseDirDialog lf = new CourseDirDialog(CreateCourseActivity.this, beans);
        lf.getWindow().setGravity(Gravity.BOTTOM);
        lf.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lf.show();
    }


    /**
     * Posts a new course. On success it returns RESULT_OK with no data and finishes; on a server
     * refusal it shows the server's message in a dialog and stays open.
     */
    public void createCourse(String deadline, String id, String name, String price
            , String start_time) {
        LogUtils.e(deadline, id, name, price, start_time);
        mProgressBarHandler.show();
        // The API takes price before name, unlike this method's own parameter order.
        disposable = Network.getUtilApi().createCourse(deadline, id, price, name, start_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(@NonNull ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject json = new JSONObject(s);
                        // Success is decided by the response's "status" field through
                        // LucasUtil.isok, not by the HTTP status.
                        if (LucasUtil.isok(json.optString("status"))) {
                            ToastUtils.showShort("创建课程成功！");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            String msg = json.optString("message");
                            new XOkDialog(mContext, msg, "确定") {
                                @Override
                                public void cancel() {
                                    super.cancel();
                                }
                            }.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "创建课程网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * Sends the edited fields for an existing course id. On success it returns the server's
     * updated course under "courseDataBean"; on refusal it shows a toast and leaves the page open.
     */
    public void updateCourse(String deadline, String id, String name, String price
            , String start_time) {
        mProgressBarHandler.show();
        disposable = Network.getUtilApi().updateCourse(deadline, id, price, name, start_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(@NonNull ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject json = new JSONObject(s);
                        if (LucasUtil.isok(json.optString("status"))) {
                            ToastUtils.showShort(json.optString("message"));
                            Gson gson = new Gson();
                            // The "data" field of the response holds the updated course as JSON.
                            CourseDataBean c = gson.fromJson(json.optString("data"), CourseDataBean.class);
                            Intent intent = new Intent();
                            intent.putExtra("courseDataBean", c);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtils.showShort(json.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "修改课程网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }
}
