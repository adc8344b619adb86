/*
 * Receives WeChat pay results. onCreate creates the SDK API object, and each arriving Intent is
 * handed to handleIntent, which calls back onReq or onResp. onResp marks a WeChat result as
 * received in the shared PayKnife singleton. It then routes the error code either to order
 * checking or to result handling, and closes the activity.
 */
package com.syberix.qifan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.PayKnife;
import com.syberix.qifan.Xpay.WxPayRes;

//微信支付结果异步通知
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override

    public void onCreate(Bundle b) {
        super.onCreate(b);
        // handleIntent here and in onNewIntent depends on this api instance, and the activity
        // lifecycle runs onCreate before any onNewIntent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this); // 处理监听器
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the existing instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 支付结果，用于判断支付是否成功
     *
     * @param baseResp 支付结果
     *                 0	成功
     *                 -1	错误
     *                 -2	用户取消
     */
    @Override
    public void onResp(BaseResp baseResp) {

        Log.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {


            // The flag is set before the switch, so it is raised for every pay response, including
            // unknown codes that fall to default.
            PayKnife.INSTANCE.getIS_WX_PAY_RES().set(true);

            switch (baseResp.errCode) {

                case 0:
                    XToast.showShort("支付成功");
                    LogUtils.d(TAG,"onResp: resp.errCode = 0   支付成功");
                    PayKnife.INSTANCE.checkOrder(PayKnife.INSTANCE.getOrderBean());
                    break;

                case -1:
                    XToast.showShort("支付错误");
                    LogUtils.d(TAG,"onResp: resp.errCode = -1  支付错误");
                    // Failure and cancel pass different WxPayRes codes, 0 here and 2 for cancel,
                    // with the other two arguments null in both cases.
                    PayKnife.INSTANCE.dealPayRes(null,new WxPayRes(0),null);
                       break;
                case -2:
                    LogUtils.d(TAG,"onResp: resp.errCode = -2  用户取消");
                    XToast.showShort("用户取消");
                    PayKnife.INSTANCE.dealPayRes(null,new WxPayRes(2),null);
                    break;

                default:

                    break;

            }

            // finish sits inside the pay-type check, so a non-pay response leaves the activity
            // open.
            this.finish();

        }
    }
}
