/*
 * Shows a recharge web page and lets its script ask for a payment channel, then posts a recharge
 * order and hands the server's pay data to PayKnife. Script calls arrive in go2recharge2, which
 * opens a channel dialog on the UI thread. The dialog's buttons call getNet with a pay type, and
 * on success getNet passes the response data on. Success comes back as a PayRes event, which calls
 * the page's script, sets isPaySec and reloads the page. The disposable field is shared with the
 * host activity at view creation and replaced by each order request.
 */
package com.syberix.qifan.ui.AgentWebX;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.lib_base_code.xutils.XNetUtil;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.Controller.PayKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Xpay.PayRes;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.SetpassActivity;
import com.syberix.qifan.util.base.FanerBaseActivity;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//充值
public class RechargeFragment extends JsAgentWebFragment {
    private Disposable disposable;
    private boolean isPaySec = false;

    public static RechargeFragment getInstance(Bundle bundle) {
        RechargeFragment fragment = new RechargeFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts the host activity, so this fragment must run inside a FanerBaseActivity. getNet
        // later overwrites this field, and onDestroy disposes only the latest subscription.
        disposable = ((FanerBaseActivity) (getActivity())).disposable;
        img_back.setOnClickListener(v -> backWebActivity());
        XnavigationItem x_navigation_item = view.findViewById(R.id.x_navigation_item);
        x_navigation_item.setText("兑换码入口");
        x_navigation_item.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
            intent.putExtra("url_key", FanerConstant.VIPBINDING);
            ActivityUtils.startActivity(intent);
        });
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Once a payment has succeeded, the back key is not consumed here. Before that, the web
        // view gets the first chance to handle it, usually by going back in its page history.
        if (isPaySec){
            return false;
        }else {
            return mAgentWeb.handleKeyEvent(keyCode, event);
        }
    }

    @JavascriptInterface
    public void go2recharge2(String recharge_id) {
        LogUtils.e("充值"+"go2recharge2", recharge_id);
        // Methods called from page script run off the UI thread, so the dialog must be built and
        // shown on the UI thread.
        getActivity().runOnUiThread(() -> {
        JinBinaryDialog jinBinaryDialog = new JinBinaryDialog(getActivity(), "请选择充值渠道", "微信", "支付宝") {
            @Override
            public void ok() {
                super.ok();
                // Strips the first and last character, which are expected to be quotes, e.g.
                // "\"12\"" becomes "12". The id must be at least two characters long or substring
                // throws. ok() sends type "2" and no() sends type "1".
                getNet(recharge_id.substring(1, recharge_id.length() - 1), "2");
                dismiss();
            }

            @Override
            public void no() {
                super.no();
                getNet(recharge_id.substring(1, recharge_id.length() - 1), "1");
                dismiss();
            }
        };
        jinBinaryDialog.show();
        });
    }

    public void getNet(String rechargeId, String payType) {
        // The request runs on the IO scheduler and its result is handled on the main thread, so
        // toasts, reloads and activity starts below are allowed.
        disposable = Network.getPayCourseApi()
                .postRechargePayAmount(
                        rechargeId,
                        payType,//支付类型:1=支付宝,2=微信,3=钱包支付
                        payType,//(必须)支付类型：1=支付宝，2=微信，3=钱包支付
                        "0",
                        AppUtils.getAppVersionName(),//(必须)版本号
                        "android",//(必须)Android||IOS
                        "",
                        "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    final String string = responseBody.string();
                    LogUtils.json(string);
                    JSONObject jsonObject = new JSONObject(string);
                    if (XNetUtil.isOk(jsonObject)) {
                        JSONObject jsonObjectData = jsonObject;
                        // Wallet payment needs no third-party pay step, so the page is simply
                        // reloaded to show the new state.
                        if (payType.equals("3")){
                            //钱包支付的话，重载
                            ToastUtils.showShort("支付成功！");
                            mAgentWeb.getUrlLoader().reload();
                            return;
                        }

                        OrderBean orderBean = new OrderBean();
                        // Good type 6 tags this order so that onMessageEvent can later recognise
                        // the PayRes event for it.
                        orderBean.setGood_type(6);//充值
                        orderBean.setPayMethod(payType);

                        PayKnife.INSTANCE.goPay(jsonObjectData.optString("data"), payType, orderBean);
                    } else {
                        // Only status "303" gets a response: its message is shown and the
                        // set-password screen opens. Any other failure status gives no feedback.
                        if (jsonObject.optString("status").equals("303")){
                            ToastUtils.showShort(jsonObject.optString("message"));
                            ActivityUtils.startActivity(SetpassActivity.class);
                        }
                    }
                }, throwable -> XThrowableUtil.netThrowable(throwable));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(PayRes payRes) {
        // Needs both a success status of 1 and a recharge order of type 6. Events for other
        // purchase types are ignored.
        if (payRes.getPayResStatus() == 1 && payRes.getOrderBean().getGood_type() == 6) {
            LogUtils.e("Xpay 收到了支付成功的事件消息！");
            paySeccessResult();
        }
    }

    public void paySeccessResult(){
        ToastUtils.showShort("支付成功！");
        // Set before the reload so that later back presses are no longer taken by the web view.
        isPaySec = true;
        if (mAgentWeb != null){
            mAgentWeb.getJsAccessEntrace().quickCallJs("enterpaySuccess");
        }
        mAgentWeb.getUrlLoader().reload();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus before the last request is disposed, so no pay events
        // reach a fragment being destroyed.
        EventBus.getDefault().unregister(this);//解注册
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }


}
