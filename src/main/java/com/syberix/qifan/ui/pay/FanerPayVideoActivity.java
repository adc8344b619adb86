/*
 * Runs the checkout screen for buying one video, passed in as a VideoDataBean extra. It shows the
 * video, the user's 银子 balance and the 范儿币 deduction, lets the user pick one of three payment
 * methods, and submits the order. Each onResume fetches the balance, and a successful reply stores
 * user_balance and user_fanerbi before freshUIInBox and updatePrice rebuild the price and balance
 * labels. The pay button calls getNet, which completes a balance payment itself and hands Alipay
 * or WeChat orders to XPay with the server's order data. On success the activity sets RESULT_OK
 * and finishes, from getNet, from the Alipay result or from a WxPayRes event posted on EventBus.
 */
package com.syberix.qifan.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Xpay.WxPayBean;
import com.syberix.qifan.Xpay.WxPayRes;
import com.syberix.qifan.databean.VideoDataBean;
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
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 描述：点播支付界面
 */
public class FanerPayVideoActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener {
    private Button bt_pay;
    private SmoothCheckBox check_weixin;
    private SmoothCheckBox check_zhifubao;
    private SmoothCheckBox check_account_yue;
    private ImageView img_head;
    private TextView tv_inbox_title;
    private TextView tv_boxin_changduan;
    private View view_wx;
    private View view_zhifubao;
    private View view_yue;
    private TextView tv_price;
    private TextView tv_balance;
    private TextView tv_recharge;
    /**
     * Video being bought, read from the "VideoDataBean" intent extra in onCreate. Its id, price
     * and display fields are read by the handlers and labels below.
     */
    VideoDataBean videoDataBean;
    int payMethod = 2;//1 是支付宝,2是微信，3是余额
    private SelectPopupWindow menuWindow;

    /**
     * Balance in 银子, as the string taken from user.balance in the balance response. updatePrice
     * parses it with BigDecimal to decide whether the balance covers the amount due.
     */
    private String user_balance;

    /**
     * 范儿币 amount, taken from user.qc_money. It stays null until the first balance response, and
     * the switch listener treats a non-null value as the signal that updatePrice can run.
     */
    private String user_fanerbi;
    private TextView tv_fandikou;
    private Switch switchButton;
    private TextView tv_price22;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_video);
        changeStatusBarTextColor(true);

        // The spinner stays up until the balance request started in onResume answers, either with
        // data or with an error.
        mProgressBarHandler.show();

        videoDataBean = (VideoDataBean) getIntent().getSerializableExtra("VideoDataBean");


        //注册EventBus
        EventBus.getDefault().register(mContext);

        ImageView back_up = (ImageView) findViewById(R.id.back_up);
        back_up.setOnClickListener(view -> onBackPressed());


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
        tv_fandikou = (TextView) findViewById(R.id.tv_fandikou);
        switchButton = (Switch) findViewById(R.id.SwitchButton);

        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_recharge = (TextView) findViewById(R.id.tv_recharge);
        // The recharge hint starts hidden. updatePrice shows it only when the balance is below the
        // amount due.
        tv_recharge.setVisibility(View.GONE);

        TextView tv_rule = (TextView) findViewById(R.id.tv_rule);
        tv_rule.setText(Html.fromHtml("<u>使用规则</u>"));
        tv_rule.setOnClickListener(view -> DialogUtil.showDialogRule(mContext));

        // Listeners are wired here, but no price appears until the balance request from onResume
        // returns.
        initData();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetched on every resume, so coming back from the recharge page refreshes the balance,
        // the 范儿币 amount and every derived label.
        getNetBalance(LucasUtil.getUser(mContext).getToken());
    }

    public void initData() {

        // WeChat starts selected, matching the initial payMethod of 2.
        check_weixin.setChecked(true, true);

        // The row and checkbox listeners below share one rule. Checking a box selects its method
        // and clears the other two boxes, while unchecking it sets payMethod to 0, which the pay
        // button answers with a prompt to choose. Example: with WeChat checked, tapping the Alipay
        // row gives payMethod 1 and clears the WeChat and balance boxes.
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

            // The balance label doubles as state. updatePrice writes this exact text when the
            // balance is below the amount due, so the balance option then opens the recharge page
            // instead of being selected, and payMethod stays unchanged.
            if (tv_balance.getText().toString().trim().equals("您的账户余额已不足")) {
                Intent recharge = new Intent(Utils.getApp(), ChongzhiActivity.class);
                recharge.putExtra("url", FanerConstant.RECHARGE);
                ActivityUtils.startActivity(recharge);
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

        // Same toggling as the view_wx row, for taps that land on the checkbox itself.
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
                // Same recharge redirect as the view_yue row, keyed on the same label text.
                if (tv_balance.getText().toString().trim().equals("您的账户余额已不足")) {

                    Intent recharge = new Intent(Utils.getApp(), ChongzhiActivity.class);
                    recharge.putExtra("url", FanerConstant.RECHARGE);
                    ActivityUtils.startActivity(recharge);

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


        // Methods 1 and 2 submit at once with an empty payment password. Method 3 first asks for
        // confirmation and then also submits with an empty password.
        bt_pay.setOnClickListener(view -> {
            LogUtils.e("支付方式：" + payMethod);

            if (payMethod == 0) {

                ToastUtils.showShort("请选择一种支付方式");

            } else if ((payMethod == 1 || payMethod == 2)) {

                if (videoDataBean.getClassify() == 2) {
                    getNet("" + videoDataBean.getId(), "" + payMethod, "");
                } else {
                    getNet("" + videoDataBean.getId(), "" + payMethod, "");
                }
            } else if (payMethod == 3) {
                new JinBinaryDialog(FanerPayVideoActivity.this, "确定直接余额支付？", "确定", "取消") {
                    @Override
                    public void ok() {
                        super.ok();

                        // Dialog confirmed: submits the balance payment, and getNet finishes the
                        // activity if the server accepts it.
                        getNet("" + videoDataBean.getId(), "" + payMethod, "");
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

        // Flipping the 范儿币 switch recomputes the amount due. Before the first balance response,
        // user_fanerbi is null and the change is ignored. getNet also sends the switch state, so
        // the shown price and the request agree.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (user_fanerbi != null) {
                    updatePrice();
                }
            }
        });
    }


    /**
     * Fills the header and labels from the video and the fetched balance. It is called after each
     * successful balance response, so user_balance and user_fanerbi are set by then.
     */
    public void freshUIInBox(VideoDataBean videoDataBean) {
        if (videoDataBean.getAuthor() != null) {

            // fall back to the first extra's image when the video has none
            Glide.with(Utils.getApp()).load(videoDataBean.getImg() == null || videoDataBean.getImg().equals("") ? videoDataBean.getExtra().get(0).getImg() : videoDataBean.getImg()).into(img_head);
            tv_boxin_changduan.setText("唱段：" + videoDataBean.getAria());
            String bumiaoti = videoDataBean.getAuthor().getName() + "：" + videoDataBean.getName();

            // Clips the header title to 8 characters plus an ellipsis. For example, a 10-character
            // "author：name" keeps only its first 8 characters.
            if (bumiaoti.length() > 8) {
                bumiaoti = (bumiaoti.substring(0, 8)) + "...";
            }
            tv_inbox_title.setText(bumiaoti);

        }

        // tv_price22 always shows the full list price. tv_price, set in updatePrice, shows the
        // amount actually due.
        tv_price22.setText(videoDataBean.getPrice() + "银子");



        // Provisional text; updatePrice may replace it with the insufficient-balance message.
        tv_balance.setText("您的账户中还有" + user_balance + "银子");


        updatePrice();
    }


    /**
     * Works in whole 银子, at 100 范儿币 to one 银子. The deduction cap is 30% of the price, rounded
     * down. The user's 范儿币 divided by 100 is compared with that cap to pick one of four branches.
     * user_fanerbi must hold a numeric string before this runs.
     */
    public void updatePrice() {
        BigDecimal bb100 = new BigDecimal("100.00");
        BigDecimal bb30 = new BigDecimal("0.30");
        BigDecimal bb10 = new BigDecimal("0.1");
        BigDecimal yinzi = new BigDecimal(videoDataBean.getPrice());
        BigDecimal user_balance_fanerbi = new BigDecimal(user_fanerbi);
        // at most 30% of the price, rounded down to whole units, can be paid with 范儿币 (100 per unit)
        BigDecimal fandikou_yinzi = yinzi.multiply(bb30).setScale(0, BigDecimal.ROUND_DOWN);

        // The cap is 0: for example, price 3 gives 0.90, which rounds down to 0. Nothing can be
        // deducted, so the switch is turned off and made unclickable.
        if (fandikou_yinzi.toString().equals("0")) {
            switchButton.setChecked(false);
            switchButton.setClickable(false);
            tv_fandikou.setText("共" + user_fanerbi + "范儿币，可用0范儿币，抵扣0银子");
            tv_price.setText(yinzi.toString() + "银子");
        } else if (user_balance_fanerbi.divide(bb100).compareTo(fandikou_yinzi) > -1) {
            tv_fandikou.setText("共" + user_fanerbi + "范儿币，可用" + fandikou_yinzi.multiply(bb100).toString() + "范儿币，抵扣" + fandikou_yinzi.toString() + "银子");
            BigDecimal shifu = yinzi.subtract(fandikou_yinzi);
            if (switchButton.isChecked()) {
                tv_price.setText(shifu.toString() + "银子");
            } else {
                tv_price.setText(yinzi.toString() + "银子");
            }
        } else if (user_balance_fanerbi.divide(bb100).compareTo(bb10) > -1) {
            tv_fandikou.setText("共" + user_fanerbi + "范儿币，可用" + user_balance_fanerbi.divide(bb100).setScale(0, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100")).toString() + "范儿币，抵扣" + user_balance_fanerbi.divide(bb100).setScale(0, BigDecimal.ROUND_DOWN).toString() + "银子");
            if (switchButton.isChecked()) {
                tv_price.setText(yinzi.subtract(user_balance_fanerbi.divide(bb100).setScale(0, BigDecimal.ROUND_DOWN)).toString() + "银子");
            } else {
                tv_price.setText(yinzi.toString() + "银子");
            }

        } else {
            switchButton.setChecked(false);
            switchButton.setClickable(false);
            tv_fandikou.setText("共" + user_fanerbi + "范儿币，可用0范儿币，抵扣0银子");
            tv_price.setText(yinzi.toString() + "银子");
        }

        // Reads the deduction back from the label just built. A label ending in 抵扣0银子 also turns the
        // switch off and locks it. The catch only logs.
        String fandikou = tv_fandikou.getText().toString().trim();

        try {
            if (fandikou.endsWith("抵扣0银子")) {
                switchButton.setChecked(false);
                switchButton.setClickable(false);
            }
        } catch (Exception e) {
            LogUtils.e("付款也switch button 的异常");
        }

        // Compares the balance with the amount due, parsed back out of tv_price by stripping 银子.
        // For example, a balance of 30 against 39 due switches the label to the insufficient
        // message and shows the recharge link. A non-numeric value throws, is caught and only
        // logged, and the labels stay as they were.
        try {
            //余额不足的问题
            if (new BigDecimal(user_balance).compareTo(new BigDecimal(tv_price.getText().toString().trim().replace("银子", ""))) < 0) {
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
     * Submits a purchase for one video. The fourth request argument is "1" when the 范儿币 switch is
     * on and "0" otherwise. pwd_pay is empty from the pay button and a lowercase SHA-1 hex string
     * from the password popup. The response is handled on the main thread.
     */
    public void getNet(String video, String pay_method, String pwd_pay) {
        disposable = Network.getPayCourseApi().
                postVideoPay(video, pay_method, pwd_pay, switchButton.isChecked() ? "1" : "0", AppUtils.getAppVersionName(), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {

                    String result = responseBody.string();
                    LogUtils.json(result);
                    JSONObject o = new JSONObject(result);
                    if (LucasUtil.isok(o.optString("status"))) {

                        // A balance payment is settled by this response alone. The other methods
                        // receive their order data in data and still need the SDK step in XPay.
                        if(pay_method.equals("3")){
                            ToastUtils.showShort("支付成功！");
                            this.setResult(Activity.RESULT_OK);
                            this.finish();
                        }else{
                            XPay(o.optString("data").toString(), pay_method);
                        }

                    } else if (o.optString("status").equals("303")) {
                        ToastUtils.showShort(o.optString("message"));
                        ActivityUtils.startActivity(SetpassActivity.class);
                    } else {
                        ToastUtils.showShort(o.optString("message"));
                    }

                }, throwable -> {
                    Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                    LogUtils.e(throwable.getMessage());
                    LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());

                });
    }


    /**
     * Same request shape as getNet, against the series-pay endpoint. After an ok status, it acts
     * only when pay_method is "3": it shows a toast and calls onBackPressed instead of setting a
     * result.
     */
    public void getVideoSeries(String video, String pay_method, String pwd_pay) {
        disposable = Network.getPayCourseApi().
                postVideoSeriesPay(video, pay_method, pwd_pay, switchButton.isChecked() ? "1" : "0", AppUtils.getAppVersionName(), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {

                    String result = responseBody.string();
                    LogUtils.json(result);
                    JSONObject o = new JSONObject(result);
                    if (LucasUtil.isok(o.optString("status"))) {
                        if(pay_method.equals("3")){
                        ToastUtils.showShort("支付成功！");
                        this.onBackPressed();}
                    } else if (o.optString("status").equals("303")) {
                        ToastUtils.showShort(o.optString("message"));
                        ActivityUtils.startActivity(SetpassActivity.class);
                    } else {
                        ToastUtils.showShort(o.optString("message"));
                    }

                }, throwable -> {
                    Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                    LogUtils.e(throwable.getMessage());
                    LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());

                });
    }


    /**
     * Reads data.user from the response, storing balance in user_balance and qc_money in
     * user_fanerbi, and then redraws through freshUIInBox. Both outcomes hide the spinner shown in
     * onCreate. A non-ok status leaves both fields as they were.
     */
    public void getNetBalance(String token) {

        disposable = Network.getUserBalanceApi().getBalance("Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    mProgressBarHandler.hide();
                    String result = responseBody.string();
                    LogUtils.json(result);
                    JSONObject o = new JSONObject(result);
                    if (LucasUtil.isok(o.optString("status"))) {
                        JSONObject data = new JSONObject(o.optString("data"));
                        JSONObject user = new JSONObject(data.optString("user"));


                        user_balance = user.optString("balance");
                        user_fanerbi = user.optString("qc_money");

                        freshUIInBox(videoDataBean);
                    } else {
                        ToastUtils.showShort(o.optString("message"));
                    }

                }, throwable -> {
                    mProgressBarHandler.hide();
                    Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                    LogUtils.e(throwable.getMessage());
                    LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());

                });


    }


    /**
     * Password popup callback. Only a complete entry submits, with the password hashed to
     * lowercase SHA-1 hex and the current payMethod.
     */
    @Override
    public void onPopWindowClickListener(String password, boolean allWriteIn) {
        if (allWriteIn) {

            if (videoDataBean.getClassify() == 2) {
                getNet("" + videoDataBean.getId(), "" + payMethod, EncryptUtils.encryptSHA1ToString(password).toLowerCase());
            } else {
                getNet("" + videoDataBean.getId(), "" + payMethod, EncryptUtils.encryptSHA1ToString(password).toLowerCase());
            }

        }
    }


    /**
     * Hands the server's order data to the matching SDK. "1" treats it as an Alipay order string,
     * and "2" as a JSON WeChat prepay object. Any other value does nothing.
     */
    public void XPay(String orderInfo, String pay_method) {
        LogUtils.e("Xpay enter XPay" + "  orderInfo:" + orderInfo);
        if (pay_method.equals("1")) {
            // payV2 blocks while the Alipay flow runs, so it is wrapped in an Observable
            // subscribed on the io scheduler. Its result map is then delivered to the main thread.
            disposable = Observable.create(emitter -> {//直接支付
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                emitter.onNext(result);
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        LogUtils.e("Xpay 支付宝支付结果：" + o.toString());
                        // The map's "result" entry is JSON whose
                        // alipay_trade_app_pay_response.code decides the outcome. optInt yields 0
                        // when code is missing, and like any code not listed below, that shows
                        // nothing.
                        JSONObject j = new JSONObject((String) ((Map) o).get("result"));
                        JSONObject j2 = new JSONObject(j.optString("alipay_trade_app_pay_response"));
                        int code = j2.optInt("code");

                        if (code == 10000) {
                            ToastUtils.showShort("支付成功！");
                            this.setResult(Activity.RESULT_OK);
                            this.finish();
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


                    }, (throwable) -> LogUtils.e("Xpay: error:" + throwable.getMessage()), () -> LogUtils.e("支付宝支付完成"));

        } else if (pay_method.equals("2")) {
            // orderInfo is parsed into WxPayBean, whose partner id, prepay id, nonce, timestamp
            // and signature fill the PayReq. The package value is fixed to Sign=WXPay.
            Gson gson = new Gson();
            WxPayBean wxPayBean = gson.fromJson(orderInfo, WxPayBean.class);
            final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");

            // sendReq runs on a new thread. The payment outcome does not return here; it arrives
            // as the WxPayRes event handled by onMessageEvent.
            new Thread(() -> {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = wxPayBean.getPartnerid();
                req.prepayId = wxPayBean.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wxPayBean.getNoncestr();
                req.timeStamp = wxPayBean.getTimestamp() + "";
                req.sign = wxPayBean.getSign();

                api.sendReq(req);

            }).start();

        }

    }


    //微信支付成功会调用次方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final WxPayRes wxPayRes) {
        // Any WxPayRes received is treated as success: the activity sets RESULT_OK and finishes
        // without reading the event's fields.
        LogUtils.e("Xpay 收到了微信支付成功的事件消息！");
        ToastUtils.showShort("支付成功！");
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends this activity's EventBus subscription; the registration is made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
