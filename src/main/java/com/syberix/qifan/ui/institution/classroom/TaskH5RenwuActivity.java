/*
 * Shows a task's detail page as an H5 page inside an AgentWeb view and lets that page call back
 * into the app through this activity, which is registered as the JavaScript object "android". The
 * page URL and the TaskBean come from the "url" and "task" intent extras. The task is passed on to
 * the edit and clock-in screens and gains sign data from the page. The top-right menu stays hidden
 * until the page calls showNavItem; it offers editing, or deleting through a confirm dialog and a
 * network request. An IsFreshTakWebViewBean event sets a flag that the next onResume consumes by
 * calling the page's reset once.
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
import android.widget.Toast;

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
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.myview.dialog.ChooseDialog;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.institution.bean.bus.TaskDeleteIsNeedFresh;
import com.syberix.qifan.ui.institution.classroom.bean.IsFreshTakWebViewBean;
import com.syberix.qifan.ui.institution.classroom.bean.SignBean;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.ui.institution.classroom.task.UpdateTaskActivity;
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

//任务详情页面，H5加载方式
public class TaskH5RenwuActivity extends BaseActivity {
    private LinearLayout web_container;
    /**
     * Read from the "url" extra before initData runs, because initData loads it immediately.
     */
    private String askUrl = "";
    protected AgentWeb mAgentWeb;
    /**
     * May be null if the "task" extra is missing; doHomework and taskinfo do nothing in that case.
     */
    private TaskBean taskBean;
    /**
     * Replaced each time the menu is shown, so the click listener always dismisses the latest
     * popup.
     */
    private CustomPopWindow mCustomPopWindow;
    private TextView tv_title;
    private ImageView img_class_manager;
    /**
     * Pending refresh request from EventBus; it is non-null only between the event and the next
     * onResume.
     */
    private IsFreshTakWebViewBean isFreshTakWebViewBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_h5);
        web_container = findViewById(R.id.web_container);
        tv_title = findViewById(R.id.tv_title);


        img_class_manager = findViewById(R.id.img_class_manager);
        EventBus.getDefault().register(mContext);
        taskBean = (TaskBean) getIntent().getSerializableExtra("task");

        // Must be read before initData below, which passes askUrl to go().
        askUrl = getIntent().getStringExtra("url");
        LogUtils.e("h5页面收到的url:", askUrl);
        // Hidden only when onProgressChanged reports 100.
        mProgressBarHandler.show();
        initData();
        img_class_manager.setOnClickListener(v -> {
            showPopMenu(img_class_manager);
        });
        // The back view may be absent from the layout; routing through onBackPressed pops web
        // history before closing the activity.
        if (findViewById(R.id.img_back) != null) {
            findViewById(R.id.img_back).setOnClickListener(v -> {
                onBackPressed();
            });
        }

    }


    private void showPopMenu(View v) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_task_menu_class, null);
        // Measuring with UNSPECIFIED gives the menu's natural size before it is shown, which is
        // needed for the x offset below.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();   //这里圈出了自定义布局里的控件的宽和高，不会影响布局
        int height = contentView.getMeasuredHeight();
        handleLogic(contentView);
        // The x offset of -width + 100 shifts the popup left by its own measured width, then right
        // by 100 pixels, so it opens toward the left of the anchor icon.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .create()
                .showAsDropDown(v, -width + 100, 0);
    }

    private void handleLogic(View contentView) {
        // One listener serves both menu items and branches on the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the popup does not stay over the next screen or dialog.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                int id = v.getId();

                switch (id) {
                    case R.id.menu1_task_edit:
                        Intent intent = new Intent(Utils.getApp(), UpdateTaskActivity.class);
                        // Passes the same taskBean object, including any sign data stored by
                        // showNavItem.
                        intent.putExtra("task", taskBean);
                        ActivityUtils.startActivity(intent);
                        break;
                    case R.id.menu2_delete_task:
                        // left() runs the deletion; right() does nothing beyond the base
                        // behaviour.
                        new ChooseDialog(mContext, "确认删除", "不删了", "一旦删除，任务下所有打卡都将被删除，且不可恢复。确定要删除任务") {
                            @Override
                            public void left() {
                                super.left();
                                delete_renwu(taskBean.getId());
                            }

                            @Override
                            public void right() {
                                super.right();
                            }
                        }.show();
                        break;
                }
            }
        };
        contentView.findViewById(R.id.menu1_task_edit).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2_delete_task).setOnClickListener(listener);
    }


    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView web, WebResourceRequest request) {
            // Returning the base result leaves URL handling to AgentWeb's client, which applies
            // the ASK way set in initData for links to other apps.
            return super.shouldOverrideUrlLoading(web, request);
        }

        //页面加载开始是走这个方法
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("Info", "BaseWebActivity onPageStarted");
        }

        //页面加载完成是走这个方法
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.d("Cookies:", CookieManager.getInstance().getCookie(url));
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error stops the load instead of proceeding.
            handler.cancel();
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("Info", "onProgress:" + newProgress);
            // 100 means the page has finished loading; this also fires for later navigations, so
            // hide may be called more than once.
            if (newProgress == 100) {
                mProgressBarHandler.hide();
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // The header follows the page's own title and changes on each navigation.
            if (tv_title != null)
                tv_title.setText(title);
        }
    };

    public void initData() {
        // closeIndicator drops AgentWeb's progress bar, because mProgressBarHandler already shows
        // loading state.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web_container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(askUrl);

        // Custom user agent carrying the SDK version name and device model, so the H5 side can
        // tell it is running inside the app.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("GetFan/5.0 (Linux; U; Android + " + DeviceUtils.getSDKVersionName() + "; zh-cn; +" + DeviceUtils.getModel() + ") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");

        mAgentWeb.getWebCreator().getWebView();
        // Remote WebView debugging is on only in debug builds.
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug());
        if (mAgentWeb != null) {
            // Exposes this activity to page script as window.android; only methods marked
            // @JavascriptInterface are callable.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android",this);
        }
        mAgentWeb.getWebCreator().getWebView().getSettings().setSavePassword(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);

    }


    @Override
    public void onBackPressed() {
        // back() returns false when there is no web history left; only then does the activity
        // itself go back.
        if (!mAgentWeb.back()) {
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
        // The page's reset function is called only when the event asked for a refresh, and the
        // flag is cleared so later resumes do not repeat it.
        if ((isFreshTakWebViewBean != null) && (isFreshTakWebViewBean.isIs_refresh())) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("reset");
            isFreshTakWebViewBean = null;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        finish();
    }

    /*
     * 被JS调用，生成签名信息并回传给页面*/
    @JavascriptInterface
    public void getSign() {
        LogUtils.e("签名认证 getSign");
        // Takes the first 10 characters of the current milliseconds, which for a 13-digit value is
        // the time in whole seconds. The same string goes into the hash and the timestamp field,
        // so the receiver can recompute the sign.
        String time = ((TimeUtils.getNowMills()) + "").substring(0, 10);
        UserBean mUserBean = LucasUtil.getUser(Utils.getApp());
        String userSign;
        // With no logged-in user the sign is "false" and mobile is omitted, but version and
        // timestamp are still sent.
        if (LucasUtil.getUser(Utils.getApp()) == null) {
            userSign = "false";
        } else {
            // For example, id "u1", first name "A", last name "B" and time T hash the string
            // "u1|A*B%T" with SHA-1, giving lowercase hex.
            userSign = EncryptUtils.encryptSHA1ToString(mUserBean.getId() + "|" + mUserBean.getFirst_name() + "*" + mUserBean.getLast_name() + "%" + time).toLowerCase();
        }
        JsonObject para = new JsonObject();
        para.addProperty("sign", userSign);
        para.addProperty("version", AppUtils.getAppVersionName());
        if (mUserBean != null) {
            para.addProperty("mobile", mUserBean.getId());
        }
        para.addProperty("timestamp", time);

        // The result reaches the page asynchronously, as a JSON string argument to its dynamic
        // function, not as a return value.
        mAgentWeb.getJsAccessEntrace().quickCallJs("dynamic", para.toString());
    }

    /*JS调用，打开视频详情页
     * */
    @JavascriptInterface
    public void learningVideo(String video_id) {
        Intent intent = new Intent(mContext, VideoInfo2Activity.class);
        // Only the id is set; the video screen receives this bean under "selectVideoDataBean".
        VideoDataBean bean = new VideoDataBean();
        bean.setId(video_id);
        intent.putExtra("selectVideoDataBean", bean);
        ActivityUtils.startActivity(intent);
    }


    /*
     * H5页面点击【完成作业】按钮时回调此方法，打开打卡页面。
     * */
    @JavascriptInterface
    public void doHomework() {

        if (taskBean != null) {
            Intent intent = new Intent(Utils.getApp(), ClassroomClockinActivity.class);
            intent.putExtra("task", taskBean);
            ActivityUtils.startActivity(intent);
        }
    }

    /*
     * H5传入签到信息，保存到任务中并显示右上角菜单
     * */

    @JavascriptInterface
    public void showNavItem(String task_info) {
        LogUtils.e("opop", task_info);
        // The page's JSON is parsed into a SignBean and attached to the task, so later edit and
        // clock-in intents carry it.
        SignBean sign_bean = new Gson().fromJson(task_info, SignBean.class);
        taskBean.setSign_data(sign_bean);
        // JavascriptInterface methods are called on the WebView's bridge thread, not the main
        // thread, so the view change is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img_class_manager.setVisibility(View.VISIBLE);

            }
        });


    }

    /*
     * 给JS传入任务标题信息
     * */

    @JavascriptInterface
    public void taskinfo() {
        if (taskBean != null) {
            LogUtils.e("给任务详情页传参的", "taskBean.getName():" + taskBean.getName()

                    , "taskBean.getCreate_time():" + taskBean.getCreate_time()
            );
            // Calls the page's taskinfo function with the name and creation time as two separate
            // arguments.
            mAgentWeb.getJsAccessEntrace().quickCallJs("taskinfo", taskBean.getName(), taskBean.getCreate_time());
        }
    }


    /*
     * 被JS调用，打开传入的H5页面
     * */
    @JavascriptInterface
    public void mission2review(final String url) {
        // Opens the given URL in a separate H5 activity; this page stays on the back stack beneath
        // it.
        Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
        intent.putExtra("url", url);
        ActivityUtils.startActivity(intent);
    }


    //删除任务
    public void delete_renwu(String task_id) {
        // The request runs on the IO scheduler and its result is handled on the main thread; the
        // subscription is kept in the inherited disposable field.
        disposable = Network.getUtilApi().delete_renwu(task_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        LogUtils.json("删除任务的返回", json);
                        JSONObject jsonObject = new JSONObject(json);
                        // Success is judged by LucasUtil.isok on the status field; otherwise the
                        // server's message is shown.
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            ToastUtils.showShort("删除成功");
                            // Posted as sticky so a screen that registers later still receives the
                            // refresh notice.
                            EventBus.getDefault().postSticky(new TaskDeleteIsNeedFresh(true));
                            // If the page has web history, this first navigates back inside the
                            // WebView rather than closing the activity.
                            onBackPressed();
                        } else {

                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        // On network failure only a toast is shown, and the activity stays open.
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsFreshTakWebViewBean isFreshTakWebViewBean) {
        LogUtils.e("收到了是否刷新网页与否的提示");
        // Only stores the request; it is acted on at the next onResume, so a refresh asked for
        // while another screen is in front runs on return.
        this.isFreshTakWebViewBean = isFreshTakWebViewBean;
    }
}
