/*
 * Shows the payment screen for the live show passed in the intent as liveDataBean, where the user
 * picks one of three payment channels and can apply a discount paid in fanerbi. On every resume
 * the server is asked for balance and qc_money, and the reply drives freshUIInBox and updatePrice
 * to show the final price, the discount text and whether the balance covers it. Pressing pay posts
 * the order through getNet. A balance payment finishes at once, while channels 1 and 2 hand the
 * returned data to XPay, which starts an Alipay PayTask or a WeChat PayReq. A success code from
 * Alipay, or a WxPayRes event arriving over EventBus, calls autoOrderCheck, which closes the
 * screen with RESULT_OK once the server confirms the order.
 */
package com.syberix.qifan.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Xpay.WxPayBean;
import com.syberix.qifan.Xpay.WxPayRes;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.SetpassActivity;
import com.syberix.qifan.ui.dialog.DialogUtil;
import com.syberix.qifan.ui.web.ChongzhiActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.checkbox.SmoothCheckBox;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;
import com.syberix.qifan.util.myview.setpass.popwindow.SelectPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 直播付款页面
 */
public class FanerPayTheaterLiveActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener {
    private ImageView img_head;
    private TextView tv_inbox_title;
    private TextView tv_boxin_changduan;
    private SmoothCheckBox check_weixin, check_zhifubao, check_account_yue;
    private View view_wx, view_zhifubao, view_yue;
    private Button bt_pay;
    /**
     * Payment channel code shared by every listener and sent to the server as pay_method: 0 none,
     * 1 Alipay, 2 WeChat, 3 account balance; it starts at 2 because initData pre-checks
     * check_weixin.
     */
    int payMethod = 2;
    private TextView tv_price22, tv_price;
    private SelectPopupWindow menuWindow; // 弹出的更多选择框
    private TextView tv_fandikou;
    /**
     * Raw qc_money string from the balance reply; it stays null until the first reply arrives, and
     * the switch listener tests for that before calling updatePrice.
     */
    private String user_fanerbi;
    private Switch switchButton;//是否使用返底口
    LiveDataBean liveDataBean;
    private TextView tv_balance;
    /**
     * Raw balance string from the same reply, parsed in updatePrice inside a try block.
     */
    private String user_balance;
    private TextView tv_recharge;
    private RelativeLayout box_goods_fanerbi;
    /**
     * Order id taken from the Alipay order data in XPay and later passed to autoOrderCheck.
     */
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_theater_live);
        changeStatusBarTextColor(true);
        // The progress bar is hidden only in the getNetBalance callbacks, which first run from
        // onResume.
        mProgressBarHandler.show();
        // Read later by the pay button, the password popup and the price calculation, so the
        // caller must supply it.
        liveDataBean = (LiveDataBean) getIntent().getSerializableExtra("liveDataBean");//传递的参数
        // Registration lets onMessageEvent receive the WxPayRes event once the WeChat payment
        // returns.
        EventBus.getDefault().register(mContext);
        // 返回
        ((ImageView) findViewById(R.id.back_up)).setOnClickListener(view -> onBackPressed());

        img_head = (ImageView) findViewById(R.id.img_head);
        tv_inbox_title = (TextView) findViewById(R.id.tv_inbox_title);
        tv_boxin_changduan = (TextView) findViewById(R.id.tv_boxin_changduan);
        check_weixin = (SmoothCheckBox) findViewById(R.id.check_weixin);
        check_zhifubao = (SmoothCheckBox) findViewById(R.id.check_zhifubao);
        check_account_yue = (SmoothCheckBox) findViewById(R.id.check_account_yue);
        view_wx = findViewById(R.id.view_wx);
        view_zhifubao = findViewById(R.id.view_zhifubao);
        view_yue = findViewById(R.id.view_yue);
        bt_pay = (Button) findViewById(R.id.bt_pay);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_price22 = (TextView) findViewById(R.id.tv_price22);
        /**
         * 返底口
         */
        tv_fandikou = (TextView) findViewById(R.id.tv_fandikou);
        switchButton = (Switch) findViewById(R.id.SwitchButton);
        final TextView tv_rule = (TextView) findViewById(R.id.tv_rule);
        tv_rule.setText(Html.fromHtml("<u>使用规则</u>"));
        tv_rule.setOnClickListener(view -> DialogUtil.showDialogRule(mContext));
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_recharge = (TextView) findViewById(R.id.tv_recharge);
        // The recharge link stays hidden until updatePrice finds the balance below the shown
        // price.
        tv_recharge.setVisibility(View.GONE);
        box_goods_fanerbi = (RelativeLayout) findViewById(R.id.box_goods_fanerbi);
        // Only listeners are wired here; prices and balance text wait for the balance reply in
        // onResume.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from the recharge page or a payment app reloads the
        // balance and redraws every price.
        getNetBalance(LucasUtil.getUser(mContext).getToken());
    }

    public void initData() {
        // WeChat starts selected, which matches the initial payMethod of 2.
        check_weixin.setChecked(true, true);
        // Tapping a row toggles its box; selecting sets that channel and unchecks the other two,
        // deselecting sets payMethod to 0, so at most one box is ever checked.
        view_wx.setOnClickListener(view -> {
            check_weixin.setChecked(!check_weixin.isChecked(), true);
            if (check_weixin.isChecked()) {
                payMethod = 2;
                check_zhifubao.setChecked(false);
                check_account_yue.setChecked(false);
            } else {
                payMethod = 0;
                check_zhifubao.setChecked(false);
                check_account_yue.setChecked(false);
            }
        });
        view_zhifubao.setOnClickListener(view -> {
            check_zhifubao.setChecked(!check_zhifubao.isChecked(), true);
            if (check_zhifubao.isChecked()) {
                payMethod = 1;
                check_weixin.setChecked(false);
                check_account_yue.setChecked(false);
            } else {
                payMethod = 0;
                check_weixin.setChecked(false);
                check_account_yue.setChecked(false);
            }
        });
        view_yue.setOnClickListener(view -> {
            //判断是否充值
            if (tv_balance.getText().toString().trim().equals("您的账户余额已不足")) {
                Intent intent = new Intent(Utils.getApp(), ChongzhiActivity.class);
                intent.putExtra("url", FanerConstant.RECHARGE);
                ActivityUtils.startActivity(intent);
            } else {
                check_account_yue.setChecked(!check_account_yue.isChecked(), true);
                if (check_account_yue.isChecked()) {
                    payMethod = 3;
                    check_weixin.setChecked(false);
                    check_zhifubao.setChecked(false);
                } else {
                    payMethod = 0;
                    check_weixin.setChecked(false);
                    check_zhifubao.setChecked(false);
                }
            }
        });
        // The boxes repeat the row logic so that tapping either the box or its row behaves the
        // same.
        check_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_weixin.setChecked(!check_weixin.isChecked(), true);
                if (check_weixin.isChecked()) {
                    payMethod = 2;
                    check_zhifubao.setChecked(false);
                    check_account_yue.setChecked(false);
                } else {
                    payMethod = 0;
                    check_zhifubao.setChecked(false);
                    check_account_yue.setChecked(false);
                }
            }
        });
        check_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_zhifubao.setChecked(!check_zhifubao.isChecked(), true);
                if (check_zhifubao.isChecked()) {
                    payMethod = 1;
                    check_weixin.setChecked(false);
                    check_account_yue.setChecked(false);
                } else {
                    payMethod = 0;
                    check_weixin.setChecked(false);
                    check_account_yue.setChecked(false);
                }
            }
        });
        check_account_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否充值
                if (tv_balance.getText().toString().trim().equals("您的账户余额已不足")) {
                    Intent intent = new Intent(Utils.getApp(), ChongzhiActivity.class);
                    intent.putExtra("url", FanerConstant.RECHARGE);
                    ActivityUtils.startActivity(intent);
                } else {
                    check_account_yue.setChecked(!check_account_yue.isChecked(), true);
                    if (check_account_yue.isChecked()) {
                        payMethod = 3;
                        check_weixin.setChecked(false);
                        check_zhifubao.setChecked(false);
                    } else {
                        payMethod = 0;
                        check_weixin.setChecked(false);
                        check_zhifubao.setChecked(false);
                    }
                }

            }
        });
        // Alipay and WeChat are sent straight to the server, while balance payment first asks for
        // confirmation; the password argument is empty in every case here.
        bt_pay.setOnClickListener(view -> {
            LogUtils.e("支付方式：" + payMethod);
            if (payMethod == 0) {
                ToastUtils.showShort("请选择一种支付方式");
            } else if (payMethod == 1) {//支付宝
                getNet("" + liveDataBean.getId(), "" + payMethod, "");
            } else if (payMethod == 2) {//微信
                getNet("" + liveDataBean.getId(), "" + payMethod, "");
            } else {//余额
                // Only ok sends the request; both buttons close the dialog.
                new JinBinaryDialog(this, "确定直接余额支付？", "确定", "取消") {
                    @Override
                    public void ok() {
                        super.ok();
                        getNet("" + liveDataBean.getId(), "" + payMethod, "");
                        dismiss();
                    }

                    @Override
                    public void no() {
                        super.no();
                        dismiss();
                    }
                }.show();

            }
        });
        /**
         * 返底口点击事件
         */
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // updatePrice parses user_fanerbi into a BigDecimal, so it must not run before the
                // balance reply has set it.
                if (user_fanerbi != null) {
                    updatePrice();
                }
            }
        });
    }

    /**
     * 直播数据
     *
     * @param liveDataBean
     */

    public void freshUIInBox(LiveDataBean liveDataBean) {
        // Assumes the bean has a category.
        tv_inbox_title.setText("直播：" + liveDataBean.getCategory().getName() + " " + liveDataBean.getName());
        tv_price22.setText(liveDataBean.getPrice() + "银子");
        // Provisional text; updatePrice may replace it with the insufficient-balance message.
        tv_balance.setText("您的账户中还有" + user_balance + "银子");
        updatePrice(); //更新价格
        box_goods_fanerbi.setVisibility(View.GONE);
    }

    /**
     * Works out the fanerbi discount, capped at 30% of the price rounded down to whole yinzi, with
     * 100 fanerbi worth 1 yinzi. Example with price 50: the cap is floor(15.00) = 15. With 2000
     * fanerbi (20 yinzi, at least 15) the screen shows 1500 used, 15 deducted and a price of 35
     * when the switch is on. With 800 fanerbi (8 yinzi) it shows 800 used and a price of 42. With
     * 5 fanerbi (0.05, below 0.1) no discount applies and the switch is locked off.
     */
    public void updatePrice() {
        BigDecimal bcOneHundred = new BigDecimal("100.00");//100范儿币折合1银子
        BigDecimal bcBackProportion = new BigDecimal("0.30");//返点为正常的30%
        BigDecimal bcBackMinProportion = new BigDecimal("0.1");//可抵扣的最小银子数
        BigDecimal bcPrice = new BigDecimal(liveDataBean.getPrice());
        BigDecimal bcUser_fanerbi = new BigDecimal(user_fanerbi);
        // ROUND_DOWN truncates, so a price of 3 gives 0.90 and then "0", which means no discount
        // is possible at all.
        BigDecimal bcCanUserFandikou = (bcPrice.multiply(bcBackProportion)).setScale(0, BigDecimal.ROUND_DOWN);
        if (bcCanUserFandikou.toString().equals("0")) {
            switchButton.setChecked(false);
            switchButton.setClickable(false);
            tv_fandikou.setText("共" + user_fanerbi + "范儿币，可用" + "0范儿币，抵扣" + "0银子");
            tv_price.setText(bcPrice.toString() + "银子");
        } else {
            // compareTo above -1 means the fanerbi value is greater than or equal to the cap, so
            // the full cap is used.
            if (bcUser_fanerbi.divide(bcOneHundred).compareTo(bcCanUserFandikou) > -1) {//compareTo:比较值是0，-1，1 判断范儿币是否大于抵扣价
                tv_fandikou.setText("共" + user_fanerbi + "范儿币，可用" + bcCanUserFandikou.multiply(bcOneHundred).toString() + "范儿币，抵扣" + bcCanUserFandikou.toString() + "银子");
                BigDecimal bcPayEnd = bcPrice.subtract(bcCanUserFandikou);
                if (switchButton.isChecked()) {
                    tv_price.setText(bcPayEnd.toString() + "银子");
                } else {
                    tv_price.setText(bcPrice.toString() + "银子");
                }
            } else if (bcUser_fanerbi.divide(bcOneHundred).compareTo(bcBackMinProportion) > -1) {
                tv_fandikou.setText("共" + user_fanerbi + "范儿币，可用" + bcUser_fanerbi.divide(bcOneHundred).setScale(0, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100")).toString() + "范儿币，抵扣" + bcUser_fanerbi.divide(bcOneHundred).setScale(0, BigDecimal.ROUND_DOWN).toString() + "银子");
                if (switchButton.isChecked()) {
                    tv_price.setText(bcPrice.subtract(bcUser_fanerbi.divide(bcOneHundred).setScale(0, BigDecimal.ROUND_DOWN)).toString() + "银子");
                } else {
                    tv_price.setText(bcPrice.toString() + "银子");
                }
            } else {
                switchButton.setChecked(false);
                switchButton.setClickable(false);
                tv_fandikou.setText("共" + user_fanerbi + "范儿币，可用" + "0范儿币，抵扣" + "0银子");
                tv_price.setText(bcPrice.toString() + "银子");
            }
        }
        // A later check catches discounts that round to zero: 50 fanerbi is 0.50, which passes the
        // 0.1 test but floors to 0, so the text ends in "抵扣0银子" and the switch is locked off.
        String str = tv_fandikou.getText().toString().trim();
        // The substring throws if the text were shorter than five characters, and that exception
        // is only logged.
        try {
            String num = str.substring(str.length() - 5, str.length());
            if (num.equals("抵扣0银子")) {
                switchButton.setChecked(false);
                switchButton.setClickable(false);
            }
        } catch (Exception e) {
            LogUtils.e("付款也switch button 的异常");
        }
        try {
            BigDecimal Bouser_balance = new BigDecimal(user_balance);
            // The balance is compared with the number now shown in tv_price, so the check follows
            // the switch. For example, a balance of 40 against a shown price of 42 gives the
            // insufficient message and the recharge link.
            BigDecimal Boprice = new BigDecimal(tv_price.getText().toString().trim().replace("银子", ""));
            if (Bouser_balance.compareTo(Boprice) < 0) {
                tv_balance.setText("您的账户余额已不足");
                tv_recharge.setVisibility(View.VISIBLE);
            } else {
                tv_balance.setText("您的账户中还有" + user_balance + "银子");
                tv_recharge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.e("视频付款页面账户余额不足这边出问题了");
        }

    }

    /**
     * Posts the live id, channel, password, discount flag, app version name and platform. On an ok
     * status, balance payment finishes here and other channels go to XPay with the data field.
     * Status "303" shows the message and opens SetpassActivity, and any other status only shows
     * the message.
     */
    public void getNet(final String live_id, final String pay_method, String pwd_pay) {
        disposable = Network.getPayCourseApi().postLiveShowPay(live_id, pay_method, pwd_pay, switchButton.isChecked() ? "1" : "0", AppUtils.getAppVersionName(), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        LogUtils.json(string);
                        JSONObject jsonObject = new JSONObject(string);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            // Balance payment needs no third-party step, so success ends the
                            // screen with RESULT_OK.
                            if (pay_method.equals("3")) {
                                ToastUtils.showShort("支付成功！");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // optString returns the data object's JSON text, which XPay parses
                                // by channel.
                                XPay(jsonObject.optString("data").toString(), pay_method);
                            }
                        } else if (jsonObject.optString("status").equals("303")) {
                            ToastUtils.showShort(jsonObject.optString("message"));
                            ActivityUtils.startActivity(SetpassActivity.class);
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * 获取账户余额
     *
     * @param authorization
     */
    public void getNetBalance(String authorization) {
        // The reply is expected to hold data.user with balance and qc_money fields.
        disposable = Network.getUserBalanceApi().getBalance("Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        String string = responseBody.string();
                        LogUtils.json(string);
                        JSONObject jsonObject = new JSONObject(string);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            JSONObject jsonObject2 = new JSONObject(jsonObject.optString("data"));
                            JSONObject jsonObject3 = new JSONObject(jsonObject2.optString("user"));
                            user_balance = jsonObject3.optString("balance");
                            user_fanerbi = jsonObject3.optString("qc_money");
                            // Both values must be set before this call, because the price and
                            // balance texts are built from them.
                            freshUIInBox(liveDataBean);
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    public void paySec() {
    }

    /**
     * When password entry completes, the request is resent with the current channel and the
     * lowercase SHA-1 hex of the entered password.
     */
    @Override
    public void onPopWindowClickListener(String psw, boolean complete) {
        if (complete) {
            getNet("" + liveDataBean.getId(), "" + payMethod, EncryptUtils.encryptSHA1ToString(psw).toLowerCase());
        }

    }

    /**
     * Holds the Alipay order string between parsing it and the background payV2 call.
     */
    String orderInfo2;
    WxPayBean wxPayBean;

    // 支付宝或微信支付
    public void XPay(final String orderInfo, String pay_method) {
        LogUtils.e("Xpay enter XPay  orderInfo:" + orderInfo);
        if (pay_method.equals("1")) {
            try {
                JSONObject jsonObject = new JSONObject(orderInfo);
                orderInfo2 = jsonObject.optString("order_string");
                order_id = jsonObject.optString("order_id");
            } catch (Exception e) {
            }
            disposable = Observable.create(emitter -> {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo2, true);
                emitter.onNext(result);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                LogUtils.e("Xpay 支付宝支付结果：" + o.toString());
                // payV2 returns a map whose "result" entry is JSON text, with the payment fields
                // nested under alipay_trade_app_pay_response.
                JSONObject jsonObject = new JSONObject((String) ((Map) o).get("result"));
                JSONObject jsonObject1 = new JSONObject(jsonObject.optString("alipay_trade_app_pay_response"));
                int code = jsonObject1.optInt("code");
                // Only 10000 leads to server confirmation; 20000, 20001 and 40001 show a message,
                // and any other code shows nothing.
                if (code == 10000) {
                    ToastUtils.showShort("支付成功！");
                    autoOrderCheck(order_id);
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
            }, e -> {
                LogUtils.e("Xpay: error:" + e.getMessage());
            }, () -> LogUtils.e("支付宝支付完成"));
        } else if (pay_method.equals("2")) {
            // Kept in a field so onMessageEvent can confirm the order by its id after WeChat
            // returns.
            wxPayBean = new Gson().fromJson(orderInfo, WxPayBean.class);
            IWXAPI api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
            api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
            Runnable payRunnable = () -> {
                PayReq req = new PayReq();
                req.appId = "WECHAT_APP_ID_PLACEHOLDER";
                req.partnerId = wxPayBean.getPartnerid();
                req.prepayId = wxPayBean.getPrepayid();
                // Fixed package value used by WeChat app-pay requests; the other fields come from
                // the server's prepay data.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wxPayBean.getNoncestr();
                req.timeStamp = wxPayBean.getTimestamp() + "";
                req.sign = wxPayBean.getSign();
                api.sendReq(req);
            };
            // sendReq hands off to the WeChat app; the payment outcome is not returned here but
            // arrives later as a WxPayRes event.
            new Thread(payRunnable).start();
        }
    }

    /**
     * Delivered on the main thread; any posted WxPayRes shows success and triggers order
     * confirmation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayRes wxPayRes) {
        LogUtils.e("Xpay 收到了微信支付成功的事件消息！");
        ToastUtils.showShort("支付成功！");
        //查询
        if (wxPayBean != null) {
            autoOrderCheck(wxPayBean.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 检测
     */
    public void autoOrderCheck(String order_id) {
        // Asks the server to confirm the order; an ok status ends the screen with RESULT_OK,
        // otherwise the screen stays open and shows the server message.
        disposable = Network.getUtilApi().autoOrderCheck(order_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                String string = responseBody.string();
                LogUtils.json("主动校验支付", string);
                JSONObject jsonObject = new JSONObject(string);
                if (LucasUtil.isok(jsonObject.optString("status"))) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort(jsonObject.optString("message"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                LogUtils.e(throwable.getMessage());
                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
            }
        });
    }
}
