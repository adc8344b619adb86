/*
 * Hosts the web page for exam registration and payment, and exposes methods the page's JavaScript
 * can call to report its country picker, open an admission ticket and start a payment. enterPay
 * asks the server for an order, and XPay passes the returned order data to Alipay (payway "1") or
 * WeChat (payway "2"). Alipay results come back through an Rx subscription and WeChat results
 * through an EventBus WxPayRes event; both end in paySeccessResult. XPay stores orderId and
 * paySeccessResult reads it, so the page gets the right id only after XPay has run. Network and
 * payment subscriptions go into compositeDisposable, which onDestroy disposes.
 */
package com.syberix.qifan.ui.AgentWebX.FanerWeb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.Xpay.WxPayBean;
import com.syberix.qifan.Xpay.WxPayRes;
import com.syberix.qifan.databean.bus.PaySecBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.JsAgentWebFragment;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.SetpassActivity;
import com.syberix.qifan.util.base.FanerBaseActivity;
import com.syberix.qifan.util.myview.dialog.JinOkDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EnterGtFragment extends JsAgentWebFragment {
    /**
     * Starts as the host activity's disposable and is overwritten by each request; only
     * compositeDisposable is disposed in onDestroy.
     */
    private Disposable disposable;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * True while the page reports that its country and region list is open; back then closes the
     * list through JavaScript instead of finishing the activity.
     */
    private boolean isSelectCountry = false;
    /**
     * Set once a payment succeeds; from then on onFragmentKeyDown stops passing key events to the
     * web view.
     */
    private boolean isPaySec = false;


    /**
     * Null args leave the fragment without arguments.
     */
    public static EnterGtFragment getInstance(Bundle args) {
        EnterGtFragment fragment = new EnterGtFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host activity to be a FanerBaseActivity, or it throws
        // ClassCastException.
        disposable = ((FanerBaseActivity) this.getActivity()).disposable;

        // With the country list open, the first press only hides it and clears the flag, and the
        // next press finishes the activity.
        img_back.setOnClickListener((View v) -> {
            if (isSelectCountry) {
                mAgentWeb.getJsAccessEntrace().quickCallJs("hideCountriesAndRegions");
                isSelectCountry = false;
            } else {
                getActivity().finish();
            }
        });

    }

    /**
     * Uses the same two-step back logic as the back arrow.
     */
    public void 返回事件() {
        if (isSelectCountry) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("hideCountriesAndRegions");
            isSelectCountry = false;
        } else {
            getActivity().finish();
        }
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Returning false reports the key as unhandled, so after payment the host handles back
        // itself instead of the web view's history.
        if (isPaySec) {
            return false;
        } else {
            return mAgentWeb.handleKeyEvent(keyCode, event);
        }
    }

    @JavascriptInterface
    public void showCountriesAndRegions(boolean isSelectCountry) {
        LogUtils.e("网页调用原生方法：showCountriesAndRegions");
        this.isSelectCountry = isSelectCountry;
    }

    @JavascriptInterface
    public void act404(String admissonUrl) {
        LogUtils.e("网页调用原生方法：act404:" + admissonUrl);
        // Any string containing "http" is appended to KJ_admissionTicket and opened in
        // BaseWebActivity; null or anything else shows a dialog whose confirm button finishes the
        // activity.
        if (admissonUrl != null && admissonUrl.contains("http")) {
            Intent intent = new Intent(Utils.getApp(), BaseWebActivity.class);
            intent.putExtra("url_key", FanerConstant.KJ_admissionTicket + admissonUrl);
            ActivityUtils.startActivity(intent);
        } else {
            // The bridge call does not arrive on the UI thread, so the dialog is posted with
            // runOnUiThread.
            getActivity().runOnUiThread(() -> new JinOkDialog(getActivity(), "准考证正在生成中，请稍后查看", "确定") {
                @Override
                public void confirmOk() {
                    super.confirmOk();
                    EnterGtFragment.this.getActivity().finish();
                }
            }.show());
        }
    }

    @JavascriptInterface
    public void enterPay(String pay_method) {
        LogUtils.e("报名交钱的网页调用,付款方式:" + pay_method);
        getOrder(pay_method);
    }

    /*报名考级交费，获取订单*/
    public void getOrder(String pay_method) {
        // Requests an order for pay_method; only an OK response passes its "data" string to XPay,
        // a non-OK response is ignored, and errors go to XThrowableUtil.netThrowable.
        disposable = Network.getUtilApi().getKjOrder(pay_method)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    final String responseStr = responseBody.string();
                    LogUtils.json("考级交报名费时，获得订单的返回", responseStr);
                    final JSONObject object = new JSONObject(responseStr);
                    if (XNetUtil.isOk(object)) {
                        XPay(object.optString("data").toString(), pay_method);
                    }
                }, XThrowableUtil::netThrowable);
        compositeDisposable.add(disposable);
    }


    /*充值付款方式*/
    public void getNet(String price, String pay_method) {
        // Sends a recharge with price, pay_method and the fixed values "1.0" and "android".
        disposable = Network.getPayCourseApi().getRecharge(price, pay_method, "1.0", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    final String responseStr = responseBody.string();
                    LogUtils.json(responseStr);
                    final JSONObject object = new JSONObject(responseStr);
                    if (XNetUtil.isOk(object)) {
                        // Method "3" needs no payment SDK: a successful response just shows a
                        // toast and reloads the page.
                        if (pay_method.equals("3")) {
                            ToastUtils.showShort("支付成功！");
                            mAgentWeb.getUrlLoader().reload();
                        } else {
                            XPay(object.optString("data").toString(), pay_method);
                        }
                    } else {
                        // Of the failures, only status "303" reacts: it shows the server message
                        // and opens SetpassActivity.
                        if (object.optString("status").equals("303")) {
                            ToastUtils.showShort(object.optString("message"));
                            ActivityUtils.startActivity(SetpassActivity.class);
                        }
                    }
                }, XThrowableUtil::netThrowable);
        compositeDisposable.add(disposable);
    }


    /**
     * Stays empty until XPay parses an order, so an earlier success call sends an empty id to the
     * page.
     */
    private String orderId = "";

    /*调取支付
    * string orderInfo和 payway*/
    public void XPay(String orderInfo, String payway) {
        // Payways other than "1" and "2" do nothing; both branches read the order "id" from the
        // same JSON.
        LogUtils.e("Xpay enter XPay  orderInfo:" + orderInfo);
        if (payway.equals("1")) {  //支付宝
            JSONObject xj = null;
            try {
                xj = new JSONObject(orderInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            orderId = xj.optString("id");
            // The "ch" field carries the order string handed to Alipay.
            String info_zfb = xj.optString("ch");
            // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler, and the
            // result is handled on the main thread where toasts are shown.
            disposable = Observable.create((ObservableOnSubscribe<Map<String, String>>) e -> {
                PayTask payTask = new PayTask(getActivity());
                Map<String, String> payResult = payTask.payV2(info_zfb, true);
                e.onNext(payResult);
                e.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(payResult -> {
                        LogUtils.e("Xpay 支付宝支付结果：" + payResult.toString());
                        // Only "9000" leads to paySeccessResult; the other listed codes only show
                        // their message, and unlisted codes do nothing.
                        String resultStatus = payResult.get("resultStatus");
                        if (resultStatus.equals("9000")) {
                            ToastUtils.showShort("支付成功！");
                            paySeccessResult();
                        } else if (resultStatus.equals("8000")) {
                            ToastUtils.showShort("正在处理中");
                        } else if (resultStatus.equals("4000")) {
                            ToastUtils.showShort("订单支付失败");
                        } else if (resultStatus.equals("5000")) {
                            ToastUtils.showShort("重复请求");
                        } else if (resultStatus.equals("6001")) {
                            ToastUtils.showShort("用户中途取消");
                        } else if (resultStatus.equals("6002")) {
                            ToastUtils.showShort("网络连接出错");
                        }
                    }, throwable -> LogUtils.e("Xpay: error:" + throwable.getMessage()), () -> LogUtils.e("支付宝支付完成"));
            compositeDisposable.add(disposable);
        } else if (payway.equals("2")) { //微信支付
            JSONObject xj = null;
            try {
                xj = new JSONObject(orderInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            orderId = xj.optString("id");
            // The same order JSON is also mapped onto WxPayBean to get the partner, prepay, nonce,
            // timestamp and sign fields.
            WxPayBean info_wx = new Gson().fromJson(orderInfo, WxPayBean.class);
            final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this.getActivity(), "YOUR_WECHAT_APP_ID"); //微信appID
            // The app id is registered with the API before any request is sent.
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");                  //将应用的appID注册到微信
            // The request is sent on a new thread, and its outcome does not come back here but
            // through onMessageEvent.
            new Thread(() -> {
                PayReq payRequest = new PayReq();//发送调起微信的请求
                payRequest.appId = "YOUR_WECHAT_APP_ID";
                payRequest.partnerId = info_wx.getPartnerid();
                payRequest.prepayId = info_wx.getPrepayid();
                /*WXPay,(注意大小写)*/
                payRequest.packageValue = "Sign=WXPay";
                payRequest.nonceStr = info_wx.getNoncestr();
                // Concatenating with "" turns the timestamp into the String that PayReq expects.
                payRequest.timeStamp = info_wx.getTimestamp() + "";
                payRequest.sign = info_wx.getSign();
                iwxapi.sendReq(payRequest);
            }).start();
        }
    }

    /* 微信支付接收一个EventBus事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayRes payRes) {
        // Any WxPayRes event is treated as success; its content is not checked.
        LogUtils.e("Xpay 收到了微信支付成功的事件消息！");
        ToastUtils.showShort("支付成功！");
        paySeccessResult();
    }

    /*普通回调*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 and RESULT_OK is also treated as a successful payment.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            LogUtils.e("Xpay 收到了支付宝支付成功的事件消息！");
            paySeccessResult();
        }
    }

    /**
     * This is the end point of every success path. It sets isPaySec, tells the page through
     * enterpaySuccess with the stored orderId when mAgentWeb exists, and posts PaySecBean to other
     * EventBus subscribers.
     */
    public void paySeccessResult() {
        LogUtils.e("paySeccessResult方法" + orderId);
        isPaySec = true;
        if (mAgentWeb != null) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("enterpaySuccess", orderId);
        }
        EventBus.getDefault().post(new PaySecBean());
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and disposes every collected subscription before the base
        // teardown, so no callback reaches this fragment afterwards.
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
