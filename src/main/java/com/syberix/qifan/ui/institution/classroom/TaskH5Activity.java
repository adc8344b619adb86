/*
 * Hosts a classroom task web page inside AgentWeb and connects it to native screens. onCreate
 * reads the optional TaskBean and the page URL from the intent, shows a progress indicator and
 * calls initData, which builds the web view, sets a custom user agent and exposes this activity to
 * JavaScript as "android". The page drives the native side through the @JavascriptInterface
 * methods: it requests a signature, opens a video or the clock-in screen, and calls showNavItem to
 * attach its check-in data and reveal the menu icon, whose delete action calls delete_task. An
 * IsFreshTakWebViewBean received over EventBus decides whether onResume asks the page to reset.
 */
package com.syberix.qifan.ui.institution.classroom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.myview.dialog.ChooseDialog;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.institution.classroom.bean.IsFreshTakWebViewBean;
import com.syberix.qifan.ui.institution.classroom.bean.SignBean;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TaskH5Activity extends BaseActivity {

    LinearLayout web_container;
    TextView tv_title;
    ImageView img_class_manager;
    private CustomPopWindow mCustomPopWindow;

    /**
     * Null when the activity starts without a "task" extra, as it does when opened by
     * mission2review; the bridge methods then skip their task-specific work.
     */
    public TaskBean taskBean;
    /**
     * The last refresh flag delivered by onMessageEvent; it stays null until one arrives.
     */
    private IsFreshTakWebViewBean isFreshTakWebViewBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_h5);

        web_container = (LinearLayout) findViewById(R.id.web_container);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_class_manager = (ImageView) findViewById(R.id.img_class_manager);
        // The menu icon stays hidden until showNavItem supplies check-in data, so the delete item
        // can rely on taskBean and its sign data being set.
        img_class_manager.setVisibility(View.INVISIBLE);

        taskBean = (TaskBean) getIntent().getSerializableExtra("task");
        askUrl = getIntent().getStringExtra("url");
        LogUtils.e("h5页面收到的url:", askUrl);
        // mWebChromeClient hides this again once page progress reaches 100.
        mProgressBarHandler.show();
        initData();


        img_class_manager.setOnClickListener((View v) -> {
            showPopMenu(img_class_manager);
        });

        if (findViewById(R.id.img_back) != null) {
            findViewById(R.id.img_back).setOnClickListener(view -> {
                onBackPressed();
            });
        }

    }


    private void showPopMenu(View anchorView) {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_task_daka_menu_class, null);
        //处理popWindow 显示内容
        contentView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the popup's natural width before it is shown.
        // Offsetting by minus that width plus 100 places it mostly left of the anchor: a
        // 300px-wide menu opens 200px left of the icon's left edge.
        int xOff = -contentView.getMeasuredWidth();
        handleLogic(contentView);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .create()
                .showAsDropDown(anchorView, xOff + 100, 0);


    }

    private void handleLogic(View contentView) {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is dismissed before either menu action runs.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {

                    case R.id.menu1_task_edit:

                        Intent activityClockin = new Intent(Utils.getApp(), ClassroomClockinActivity.class);
                        activityClockin.putExtra("task", taskBean);
                        ActivityUtils.startActivity(activityClockin);
                        break;

                    case R.id.menu2_delete_task:

                        new ChooseDialog(mContext, "取消", "确定", "确定删除打卡吗？") {
                            @Override
                            public void left() {
                                super.left();
                            }

                            @Override
                            public void right() {
                                super.right();
                                // Deletes by the id of the sign data that showNavItem attached to
                                // the task.
                                delete_task(taskBean.getSign_data().getId());
                            }
                        }.show();
                        break;
                }
            }
        };
        contentView.findViewById(R.id.menu1_task_edit).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2_delete_task).setOnClickListener(listener);


    }


    public void initData() {

        // Registers the two clients declared below, an error layout for main-frame failures and
        // strict security checks, and asks the user before links open other apps. It then loads
        // askUrl immediately.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web_container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(askUrl);


        IAgentWebSettings iAgentWebSettings = mAgentWeb.getAgentWebSettings();
        // The user agent is replaced entirely, so pages see this app-specific string, built from
        // the device's SDK version name and model, instead of the web view default.
        String baseUserAgent = "GetFan/5.0 (Linux; U; Android + " + DeviceUtils.getSDKVersionName() + "; zh-cn; "
                + "+" + DeviceUtils.getModel() + ")"
                + " AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";
        iAgentWebSettings.getWebSettings().setUserAgentString(baseUserAgent);


        final WebView mWebView = mAgentWeb.getWebCreator().getWebView();
        // Remote inspection of the web content is enabled only in debug builds.
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug());
        if (mAgentWeb != null) {
            // The bridge object is this activity itself, so every @JavascriptInterface method
            // below is callable from the page through the name "android".
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);
        }
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);


    }

    private String askUrl = "";
    protected AgentWeb mAgentWeb;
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

            CookieManager cookieManager = CookieManager.getInstance();
            // Only whether cookies are present is logged, not their values
            LogUtils.d("Cookies:", cookieManager.getCookie(url) != null ? "present" : "none");
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }
    };

    //webview加载数据过程 回调
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("Info", "onProgress:" + newProgress);//如有进度条显示则关闭
            if (newProgress == 100) {
                mProgressBarHandler.hide();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tv_title != null) {
                // The header text follows the title of whatever page is loaded.
                tv_title.setText(title);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // 优先让 AgentWeb 处理
        if (!mAgentWeb.back()) {
            // AgentWeb 如果不处理
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause(); //暂停 AgentWeb 的运行
        super.onPause();

    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();//恢复 AgentWeb 的运行
        // The stored flag is not cleared after use, so once a refresh event with is_refresh true
        // arrives, every later resume calls the page's reset function.
        if (isFreshTakWebViewBean != null) {
            if (isFreshTakWebViewBean.isIs_refresh()) {
                mAgentWeb.getJsAccessEntrace().quickCallJs("reset");
            }
        }
        super.onResume();

    }


    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();//销毁 AgentWeb 的运行
        // Stops EventBus from delivering onMessageEvent calls once the activity is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        finish();
    }

    @JavascriptInterface
    public void getSign() {
        // action_time is the first ten digits of the current epoch milliseconds, which is the
        // whole number of seconds: 1700000000123 becomes "1700000000".
        long actionTime = TimeUtils.getNowMills();
        String actionTimes = actionTime + "";
        String action_time = actionTimes.substring(0, 10);
        UserBean user = LucasUtil.getUser(Utils.getApp());
        String sign = "false";
        if (LucasUtil.getUser(Utils.getApp()) != null) {
            // The signed text is id|first_name*last_name%seconds, hashed with SHA-1 and
            // lowercased. With no logged-in user, sign stays the literal "false".
            sign = user
                    .getId() + "|" + user
                    .getFirst_name() + "*" + user
                    .getLast_name() + "%" + action_time;
            sign = EncryptUtils.encryptSHA1ToString(sign);
            sign = sign.toLowerCase();
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sign", sign);
        jsonObject.addProperty("version", AppUtils.getAppVersionName());
        // The user id is sent under the "mobile" key; it is null when no user is logged in.
        jsonObject.addProperty("mobile", user == null ? null : user.getId());
        jsonObject.addProperty("timestamp", action_time);

        // Returns the result to the page by calling its dynamic function with the JSON text as the
        // argument.
        mAgentWeb.getJsAccessEntrace().quickCallJs("dynamic", jsonObject.toString());
    }

    @JavascriptInterface
    public void learningVideo(String learningVideo) {
        // Only the id is set on the bean handed to VideoInfo2Activity.
        Intent intent = new Intent(mContext, VideoInfo2Activity.class);
        VideoDataBean vdb = new VideoDataBean();
        vdb.setId(learningVideo);
        intent.putExtra("selectVideoDataBean", vdb);
        ActivityUtils.startActivity(intent);

    }


    @JavascriptInterface
    public void doHomework() {
        // Without a task extra, the page's homework request does nothing.
        if (taskBean != null) {
            Intent activityClockin = new Intent(Utils.getApp(), ClassroomClockinActivity.class);
            activityClockin.putExtra("task", taskBean);
            ActivityUtils.startActivity(activityClockin);
        }
    }

    @JavascriptInterface
    public void showNavItem(String task_info) {

        LogUtils.e("opop", task_info);
        // The page's JSON becomes the task's sign data, which the delete menu item later uses for
        // its id.
        SignBean signBean = new Gson().fromJson(task_info, SignBean.class);
        if (taskBean == null) {
            return;
        }
        taskBean.setSign_data(signBean);
        // JavaScript bridge calls arrive off the UI thread, so the visibility change is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img_class_manager.setVisibility(View.VISIBLE);
            }
        });


    }

    @JavascriptInterface
    public void taskinfo() {
        if (taskBean != null) {
            // Passes the task's name and creation time to the page's taskinfo function.
            mAgentWeb.getJsAccessEntrace().quickCallJs("taskinfo", taskBean
                    .getName(), taskBean
                    .getCreate_time());
        }

    }

    @JavascriptInterface
    public void mission2review(final String url) {
        // Opens another instance of this screen with only a url extra, so that page runs with a
        // null taskBean.
        Intent activityShenpi = new Intent(Utils.getApp(), TaskH5Activity.class);
        activityShenpi.putExtra("url", url);
        ActivityUtils.startActivity(activityShenpi);
    }


    public void delete_task(String sign_id) {

        LogUtils.e("alex time  uploadonSuccess后上传打卡到服务器 ", TimeUtils.getNowString());

        // The delete request runs on the IO scheduler, and its reply is handled on the main
        // thread.
        disposable = Network.getUtilApi().delete_task(sign_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody mResponseBody) throws Exception {
                                   String result = mResponseBody.string();
                                   LogUtils.json("删除打卡的返回", result);
                                   mProgressBarHandler.hide();

                                   JSONObject jsonObject = new JSONObject(result);
                                   if (LucasUtil.isok(jsonObject.optString("status"))) {
                                       // On success the page reloads and the menu icon is hidden
                                       // again. The task is then posted as a sticky event with
                                       // sign set to false, so screens that subscribe later still
                                       // receive the updated state.
                                       mAgentWeb.getUrlLoader().reload();
                                       img_class_manager.setVisibility(View.INVISIBLE);
                                       taskBean.setSign(false);
                                       EventBus.getDefault().postSticky(taskBean);

                                   } else {
                                       ToastUtils.showShort(jsonObject.optString("message"));
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(throwable.getMessage());
                                ToastUtils.showShort("网络请求失败！");
                                // The progress indicator is hidden on both the success and the
                                // failure path.
                                mProgressBarHandler.hide();
                                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());


                            }
                        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsFreshTakWebViewBean isFreshTakWebViewBean) {
        LogUtils.e("收到了是否刷新网页与否的提示");
        // Only stored here; onResume reads it to decide whether to reset the page.
        this.isFreshTakWebViewBean = isFreshTakWebViewBean;
    }


}
