/*
 * Hosts a recharge web page in AgentWeb and carries a recharge through to an Alipay or WeChat
 * payment. initData syncs the stored cookie, loads the URL from the Intent and exposes this
 * activity to page JavaScript as "android". When the page calls go2recharge2, a dialog picks the
 * channel and getNet asks the server for an order. XPay then hands the order to the matching SDK.
 * Alipay results come back on the Rx subscription. WeChat success arrives later as a WxPayRes
 * EventBus event handled by onMessageEvent. Both success paths set RESULT_OK and finish.
 */
package com.syberix.qifan.ui.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.syberix.qifan.ui.SetpassActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChongzhiActivity extends BaseActivity {
    protected AgentWeb mAgentWeb;
    private String askUrl="";
    private TextView tv_title;
    private LinearLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choujiang);
        changeStatusBarTextColor(true);
        askUrl = getIntent().getStringExtra("url");
        // Registration lets onMessageEvent receive the WxPayRes event sent after a WeChat payment.
        // onDestroy unregisters this.
        EventBus.getDefault().register(mContext);
        ImageView back = findViewById(R.id.back_up);
        back.setOnClickListener(v -> onBackPressed());
        ll = findViewById(R.id.ll);
        tv_title = findViewById(R.id.tv_title);
        // The progress bar stays up until the page reports 100 in
        // mWebChromeClient.onProgressChanged.
        mProgressBarHandler.show();
        initData();
    }

    public void initData() {
        // The cookie is synced for the base URL before go(askUrl), so requests to that host carry
        // the app's stored session cookie.
        AgentWebConfig.syncCookie(FanerConstant.MyBaseUrl, CacheKnife.INSTANCE.get("cookie"));

        mAgentWeb = AgentWeb.with(this)//Activity  需要传入 Activity or Fragment
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(-1, -1))//放入 viewgroup
                .closeIndicator()//关闭进度指示器
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格安全检查
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用前询问用户
                .interceptUnkownUrl()//拦截找不到相关页面的scheme
                .createAgentWeb()//创建 AgentWeb
                .ready()
                .go(askUrl);
        // The user agent names the app and embeds the device's SDK version name and model, so the
        // server can tell in-app requests apart.
        String mUserAgent = "GetFan/5.0 (Linux; U; Android + " + DeviceUtils.getSDKVersionName() + "; zh-cn; +" + DeviceUtils.getModel() + ") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(mUserAgent);
        // Only methods marked @JavascriptInterface, here go2recharge2, become callable from the
        // page as window.android.
        if (mAgentWeb != null)
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);// 方法暴露给JS
        //setting webView
        mAgentWeb.getWebCreator().getWebView().getSettings().setSavePassword(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    // 返回上一个页面
    @Override
    public void onBackPressed() {
        // back() navigates the web history when it can. The activity closes only when there is no
        // earlier page.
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
        // The web view is destroyed and EventBus unregistered before super.onDestroy.
        mAgentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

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
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load rather than proceeding.
            handler.cancel();
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("Info", "onProgress:" + newProgress);
            // At 100 the progress bar shown in onCreate is hidden.
            if (newProgress == 100)
                mProgressBarHandler.hide();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tv_title != null)
                tv_title.setText(title);
        }
    };

    /**Js调用：充值选择的二次返回*/
    @JavascriptInterface
    public void go2recharge2(final String recharge_id){
        // The bridge runs this off the main thread, so the dialog is posted with runOnUiThread.
        // The first and last characters of recharge_id are stripped, e.g. "\"50\"" becomes "50",
        // so the id must be at least two characters long. ok requests method "2" (WeChat in XPay)
        // and no requests method "1" (Alipay).
        LogUtils.e("充值的第二次返回",recharge_id);
        runOnUiThread(() -> new JinBinaryDialog(mContext,"请选择充值渠道","微信","支付宝"){
            @Override
            public void ok() {
                super.ok();
                getNet(recharge_id.substring(1,recharge_id.length()-1),"2");
                dismiss();
            }

            @Override
            public void no() {
                super.no();
                getNet(recharge_id.substring(1,recharge_id.length()-1),"1");
                dismiss();
            }
        }.show());
    }
    /**充值的第三次网络请求**/
    public void getNet(final String amount, final String pay_method){
        // The request runs on the io scheduler and is handled on the main thread. The body is read
        // once as a string and parsed as JSON.
        disposable = Network.getPayCourseApi()
                .getRecharge(amount,pay_method,"1.0","android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String string = responseBody.string();
                    LogUtils.json( string);
                    JSONObject object=new JSONObject(string);
                    // Three outcomes. Success with method "3" finishes directly, while success
                    // with any other method passes "data" to XPay as the order info. Status "303"
                    // shows the message and opens SetpassActivity. Anything else just shows the
                    // message.
                    if(LucasUtil.isok(object.optString("status"))) {//充值成功

                        if (pay_method.equals("3")) {
                            ToastUtils.showShort("支付成功！");
                            onBackPressed();
                        }//       微信支付宝
                        else
                            XPay(object.optString("data").toString(), pay_method);
                    }
                    else if (object.optString("status").equals("303")) {
                        ToastUtils.showShort(object.optString("message"));
                        ActivityUtils.startActivity(SetpassActivity.class);
                    } else
                        ToastUtils.showShort(object.optString("message"));
                },throwable -> {
                    // On a network or parse error the user sees a toast and the message is logged
                    // and reported. String.valueOf turns a null message into "null" before trim.
                    Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                    LogUtils.e(throwable.getMessage());
                    LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                });
    }

    /**==================================================================================================================================
     * 支付
     */
    public void XPay(String orderInfo, String pay_method) {
        LogUtils.e("Xpay enter XPay  orderInfo:" + orderInfo);
        // Only methods "1" and "2" are handled here. Any other value does nothing.
        if (pay_method.equals("1")) { //  1. 支付宝
            disposable = Observable.create(emitter -> {
                // payV2 blocks until the Alipay flow returns, so it runs inside Observable.create
                // on the io scheduler. The result map is emitted once and the stream then
                // completes.
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                emitter.onNext(result);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (result) -> {
                                LogUtils.e("Xpay 支付宝支付结果：" + result.toString());
                                // The "result" entry is a JSON string, and the code sits one level
                                // deeper under "alipay_trade_app_pay_response". A missing code
                                // reads as 0 through optInt.
                                JSONObject object = new JSONObject((String) ((Map) result).get("result"));
                                object = new JSONObject(object.optString("alipay_trade_app_pay_response"));
                                int code = object.optInt("code");
                                // Only 10000 counts as success and finishes the activity. 20000,
                                // 20001 and 40001 show specific toasts, and any other code shows
                                // nothing.
                                if (code == 10000) { //支付成功
                                    ToastUtils.showShort("支付成功！");
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (code == 20000) {
                                    LogUtils.e("支付失败: 服务不可用 错误码：20000");
                                    ToastUtils.showShort("支付失败：服务不可用");
                                } else if (code == 20001) {
                                    LogUtils.e("支付失败: 授权权限不足 错误码：20001");
                                    ToastUtils.showShort("支付失败：授权权限不足");
                                } else if (code == 40001) {
                                    LogUtils.e("支付失败: 缺少必选参数 错误码：40001");
                                    ToastUtils.showShort("支付失败：缺少必选参数");
                                }
                            },
                            (throwable) -> LogUtils.e("Xpay: error:" + throwable.getMessage()),
                            () -> LogUtils.e("支付宝支付完成"));
        } else if (pay_method.equals("2")) { //  2.微信
            // The server's order JSON is mapped onto WxPayBean, and its fields fill the PayReq.
            // timeStamp is turned into a string by concatenation.
            WxPayBean payBean = new Gson().fromJson(orderInfo, WxPayBean.class);
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            // The request is sent from a new thread. The outcome does not return here but arrives
            // later as a WxPayRes event.
            new Thread(() -> {
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = payBean.getPartnerid();
                request.prepayId = payBean.getPrepayid();
                // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = payBean.getNoncestr();
                request.timeStamp = payBean.getTimestamp() + "";
                request.sign = payBean.getSign();
                msgApi.sendReq(request);
            }).start();
        }
    }

    /**收到微信支付成功的消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayRes res) {
        // Runs on the main thread because of ThreadMode.MAIN. It sets RESULT_OK and closes, the
        // same as the Alipay success path.
        LogUtils.e("Xpay 收到了微信支付成功的事件消息！");
        ToastUtils.showShort("支付成功！");
        setResult(RESULT_OK);
        finish();
    }
}
