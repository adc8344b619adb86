/*
 * Loads a web page into an AgentWeb view and takes payments for it. onCreate reads the "url" extra
 * into askUrl, and initData syncs the stored cookie, builds the web view, loads askUrl and
 * registers an AndroidInterface for page scripts. getNet posts a recharge request. On an OK
 * status, method "3" finishes at once, while other methods hand the returned data to XPay, which
 * runs the Alipay SDK or sends a WeChat pay request. Each success path, including the WeChat
 * EventBus event, reloads the page so it shows the new state, and onResume reloads it on every
 * return to the screen.
 */
package com.syberix.qifan.ui.usercenter.depressed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Xpay.WxPayBean;
import com.syberix.qifan.Xpay.WxPayRes;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.common.AndroidInterface;
import com.syberix.qifan.ui.SetpassActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BillActivity extends BaseActivity {

    private LinearLayout ll;
    protected AgentWeb mAgentWeb;
    private TextView tv_title, tv_bill;
    /**
     * Filled from the "url" extra in onCreate before initData runs; if the extra is absent,
     * getStringExtra returns null and that null is what go() receives.
     */
    private String askUrl = "";

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        changeStatusBarTextColor(true);

        askUrl = getIntent().getStringExtra("url");

        /** 标题 **/
        findViewById(R.id.back_up).setOnClickListener(view -> onBackPressed());

        ll = (LinearLayout) findViewById(R.id.ll);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_bill = (TextView) findViewById(R.id.tv_bill);

        // The progress bar shown here is hidden only by onProgressChanged reaching 100.
        mProgressBarHandler.show();
        initData();
        // The bill button opens ChoujiangActivity on FanerConstant.BILL rather than navigating
        // inside this web view.
        tv_bill.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ChoujiangActivity.class);
            intent.putExtra("url", FanerConstant.BILL);
            ActivityUtils.startActivity(intent);
        });
    }

    public void initData() {

        // Runs before go() so the first request for askUrl already carries the session value
        // stored under "cookie".
        AgentWebConfig.syncCookie(FanerConstant.MyBaseUrl, CacheKnife.INSTANCE.get("cookie"));

        // The parent, clients and error view must be set before createAgentWeb builds the view,
        // and ready() applies WebSettings before go() starts loading askUrl.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .closeIndicator() //关闭进度条
                .setWebChromeClient(mWebChromeClient) //设置WebChromeClient
                .setWebViewClient(mWebViewClient) //设置WebViewClient
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格检查
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings
                .go(askUrl); //WebView载入该url地址的页面并显示。

        // Builds a custom user agent from the SDK version name and device model, in the form
        // "GetFan/5.0 (Linux; U; Android + <version>; zh-cn; +<model>) AppleWebKit/534.30 ...".
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(
                "GetFan" + "/" + "5.0" +
                        " (Linux; U; Android" + " + " + DeviceUtils.getSDKVersionName() +
                        "; zh-cn; " + "+" + DeviceUtils.getModel() + ")" +
                        " AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");

        if (mAgentWeb != null) {
            // Page scripts reach AndroidInterface through a JavaScript object named "android".
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, mContext));
        }
        /** 屏蔽webview针对File类型的处理虽然影响不大但是也是一个潜在漏洞，建议禁止 **/
        mAgentWeb.getWebCreator().getWebView().getSettings().setSavePassword(false);
        // Also stops file-scheme pages from reading other files or content from other origins.
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * URL loading and page finish fall through to AgentWeb's defaults; only page starts are logged
     * here.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted (WebView view, String url, Bitmap favicon) {
            Log.e("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished (WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling on any SSL error refuses the load instead of proceeding, so a page with a
            // certificate problem is not shown.
            handler.cancel();
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged (WebView view, int newProgress) {
            Log.i("Info", "onProgress:" + newProgress);
            // 100 means the page finished loading; a page that never reaches 100 leaves the
            // progress bar visible.
            if (newProgress == 100) {
                mProgressBarHandler.hide();
            }
        }

        @Override
        public void onReceivedTitle (WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title bar follows the current document title, so it changes as the user
            // navigates within the page.
            if (tv_title != null) {
                tv_title.setText(title);
            }
        }
    };

    @Override
    public void onBackPressed () {
        // back() returns true when the web view went back in its own history; the activity closes
        // only when there is no page to go back to.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause () {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume () {
        // onResume also runs right after onCreate, so the first load started by go() is followed
        // by a reload, and every return from another screen refreshes the page.
        mAgentWeb.getUrlLoader().reload();
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy () {
        // Forwarded to AgentWeb before super so the web view is torn down while the activity is
        // still valid.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 1 reloads the page so it shows what the launched screen
        // changed.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mAgentWeb.getUrlLoader().reload();
        }
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BILLOK) {
                LogUtils.e("样例工作室", msg.getData().getString("recharge_id"));
            }
        }
    };
    public static final int BILLOK = 1;

    /**
     * Sends amount and pay_method with fixed "1.0" and "android" values; the response is parsed as
     * JSON and branched on its status field.
     */
    public void getNet(String amount,String pay_method) {


        disposable = Network.getPayCourseApi()
                .getRecharge(amount,pay_method,"1.0","android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject object = new JSONObject(s);
                        if (LucasUtil.isok(object.optString("status"))) {
                            // Method "3" needs no third-party step, so an OK server response
                            // completes it; for example, pay_method "2" with an OK status passes
                            // the "data" string to XPay instead.
                            if (pay_method.equals("3")){
                                ToastUtils.showShort("支付成功！");
                                 mAgentWeb.getUrlLoader().reload();
                            }else {
                                XPay(object.optString("data").toString(),pay_method);
                            }
                        }else if (object.optString("status").equals("303")){
                            ToastUtils.showShort(object.optString("message"));
                            ActivityUtils.startActivity(SetpassActivity.class);
                        }else {
                            ToastUtils.showShort(object.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures only toast and log; the page is not reloaded and
                        // nothing is retried.
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }
    /**
     * 支付
     *
     * @param orderInfo   订单信息
     * @param pay_method  "1"  为支付宝支付    "2"  为微信支付
     */
        public void XPay(String orderInfo,String pay_method) {

        // pay_method "1" runs the Alipay flow and "2" the WeChat flow; any other value does
        // nothing.
        LogUtils.e("Xpay enter XPay  orderInfo:" + orderInfo);
        /**
         * 支付宝支付
         */
        if (pay_method.equals("1")) {
            // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and its
            // result is handled on the main thread.
            disposable = Observable.create(emitter -> {
                emitter.onNext(new PayTask(mContext).payV2(orderInfo, true));
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        LogUtils.e("Xpay 支付宝支付结果：" + o.toString());
                        // The result is a Map whose "result" entry is a JSON string, and the code
                        // sits inside its nested "alipay_trade_app_pay_response" object. Code
                        // 10000 shows success and reloads; 20000, 20001 and 40001 each show their
                        // own failure. Any other code, including 0 when the field is missing,
                        // shows nothing.
                        JSONObject object = new JSONObject((String) ((Map) o).get("result"));
                        int code = new JSONObject(object.optString("alipay_trade_app_pay_response")).optInt("code");
                        if (code == 10000) {
                            ToastUtils.showShort("支付成功！");
                             mAgentWeb.getUrlLoader().reload();
                        } else if (code == 20000) {
                            LogUtils.e("支付失败: " + "服务不可用" + " 错误码：" + code);
                            ToastUtils.showShort("支付失败：服务不可用");
                        } else if (code == 20001) {
                            LogUtils.e("支付失败: " + "授权权限不足" + " 错误码：" + code);
                            ToastUtils.showShort("支付失败：授权权限不足");
                        } else if (code == 40001) {
                            LogUtils.e("支付失败: " + "缺少必选参数" + " 错误码：" + code);
                            ToastUtils.showShort("支付失败：缺少必选参数");
                        }
                    }, e -> {
                        // In RxJava 2, an exception thrown while parsing in the result handler
                        // also ends up here, so such failures are only logged.
                        LogUtils.e("Xpay: error:" + e.getMessage());
                    }, () -> {
                        LogUtils.e("支付宝支付完成");
                    });
        }
        /**
         * 微信支付，因为微信的支付会跳转，并且支付成功是微信主动发送的消息，订阅者模式，所以在此不需要回调处理结果
         */
        else if (pay_method.equals("2")) {
            // orderInfo must be the JSON of a WxPayBean; its fields are copied into the PayReq,
            // with packageValue fixed to "Sign=WXPay" and the timestamp turned into a string by
            // concatenation.
            WxPayBean bean = new Gson().fromJson(orderInfo, WxPayBean.class);
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            // The app id is registered with the API before any request is sent through it.
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            // The pay request is sent on a new thread rather than the main thread.
            new Thread(() -> {
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = bean.getPartnerid();
                payReq.prepayId = bean.getPrepayid();
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = bean.getNoncestr();
                payReq.timeStamp = bean.getTimestamp() + "";
                payReq.sign = bean.getSign();
                msgApi.sendReq(payReq);
            }).start();
        }
    }

    /**
     * 通过EventBus接收微信支付成功的事件消息
     *
     * @param wxPayRes
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayRes wxPayRes) {
        // Delivered on the main thread, so mAgentWeb can be touched here; any WxPayRes event is
        // treated as a success without checking its contents.
        LogUtils.e("Xpay 收到了微信支付成功的事件消息！");
        ToastUtils.showShort("支付成功！");
         mAgentWeb.getUrlLoader().reload();
    }
}
