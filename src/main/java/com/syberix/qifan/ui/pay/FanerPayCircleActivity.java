/*
 * Shows a purchase page for the circle passed in the launching intent, lets the user pick a period
 * of one to three months and one of three payment methods, and submits the order. onCreate reads
 * the CircleDataBean, fills the header and requests the period discounts, while onResume refreshes
 * the account balance that decides whether balance payment is offered or the user is sent to
 * recharge. The pay button calls getNet with the chosen discount id. A successful balance payment
 * finishes with RESULT_OK; for the other two methods the returned order data goes to XPay, which
 * opens the Alipay or WeChat client. WeChat completion comes back as a WxPayRes event on EventBus,
 * while the Alipay result comes straight back from PayTask, and the fields payMethod and
 * quanceng_selected hold the user's current choices throughout.
 */
package com.syberix.qifan.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Xpay.WxPayBean;
import com.syberix.qifan.Xpay.WxPayRes;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.databean.DiscountData;
import com.syberix.qifan.live.improved.XIMManager;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.SetpassActivity;
import com.syberix.qifan.ui.web.ChongzhiActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.checkbox.SmoothCheckBox;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;
import com.syberix.qifan.util.myview.item_card;
import com.syberix.qifan.util.myview.setpass.popwindow.SelectPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FanerPayCircleActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener {
    /**
     * Read from the intent extra in onCreate and used by freshUIInBox, getDiscount and every
     * getNet call for the id and price, so it must be present before any of them run.
     */
    CircleDataBean circleDataBean;
    private ImageView img_head;
    private TextView tv_inbox_title;
    private TextView tv_youxiaoqi;
    private SmoothCheckBox check_weixin;
    private SmoothCheckBox check_zhifubao;
    private SmoothCheckBox check_account_yue;
    private Button bt_pay;
    private TextView tv_price;
    private item_card one_month;
    private item_card two_month;
    private item_card three_month;


    private TextView tv_balance;
    private TextView tv_recharge;
    /**
     * Raw balance text from the server, kept as a string and parsed by noticeRecharge.
     */
    private String user_balance;

    /**
     * One-based period choice kept in step with the three month cards; every order call reads
     * listDiscount.get(quanceng_selected - 1), so it must stay within the size of listDiscount.
     */
    int quanceng_selected = 1;  //1,2,3 月
    /**
     * Zero means no method is selected, which happens when the user unchecks the current box; the
     * value is sent to the server as a string, so 3 becomes "3".
     */
    int payMethod = 2;  //1 支付宝  2微信   3：余币

    private View view_wx;
    private View view_zhifubao;
    private View view_yue;

    /**
     * Replaced as a whole by getDiscount; entries 0, 1 and 2 feed the one-, two- and three-month
     * cards in that order.
     */
    List<DiscountData> listDiscount = new ArrayList<>();  //折扣信息

    /**
     * Password popup shown when the server answers 204; it reports the entered password back
     * through onPopWindowClickListener.
     */
    private SelectPopupWindow menuWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_cirlce);
        changeStatusBarTextColor(true);
        circleDataBean = (CircleDataBean) getIntent().getSerializableExtra("CircleDataBean");
        // Registration lets onMessageEvent receive the WxPayRes event that signals a finished
        // WeChat payment.
        EventBus.getDefault().register(mContext);  //注册

        findViewById(R.id.back_up).setOnClickListener(view -> {
            onBackPressed();
        });
        img_head = (ImageView) findViewById(R.id.img_head);
        tv_inbox_title = (TextView) findViewById(R.id.tv_inbox_title);
        tv_youxiaoqi = (TextView) findViewById(R.id.tv_youxiaoqi);

        check_weixin = (SmoothCheckBox) findViewById(R.id.check_weixin);
        check_zhifubao = (SmoothCheckBox) findViewById(R.id.check_zhifubao);
        check_account_yue = (SmoothCheckBox) findViewById(R.id.check_account_yue);
        view_wx = findViewById(R.id.view_wx);
        view_zhifubao = findViewById(R.id.view_zhifubao);
        view_yue = findViewById(R.id.view_yue);

        bt_pay = (Button) findViewById(R.id.bt_pay);
        tv_price = (TextView) findViewById(R.id.tv_price);
        one_month = (item_card) findViewById(R.id.one_month);
        two_month = (item_card) findViewById(R.id.two_month);
        three_month = (item_card) findViewById(R.id.three_month);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_recharge = (TextView) findViewById(R.id.tv_recharge);
        // The recharge link stays hidden until noticeRecharge finds the balance lower than the
        // price.
        tv_recharge.setVisibility(View.GONE);
        // getDiscount is asynchronous, so freshUIInBox shows the base price at once and the
        // discounted card prices arrive later; initData must run before any click, because it
        // installs all the handlers.
        getDiscount();
        initData();
        freshUIInBox(circleDataBean);  //1个月原价  折扣价未设置

        // Month one is checked to match the default quanceng_selected of 1.
        one_month.setChecked(true);
        two_month.setChecked(false);
        three_month.setChecked(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate updates the balance again when the user comes
        // back from the recharge page.
        getNetBalance();

    }

    /**
     * 判断用户余额是否能支付得起本页面
     *
     * @param user_balance
     */
    public void noticeRecharge(String user_balance) {
        // The price is read back from tv_price by stripping the unit suffix that freshUIInBox
        // appended. Example: balance "50" and price text "80.0" plus the unit give 80.0; compareTo
        // returns -1, so the shortage message and recharge link appear. Note that tv_price holds
        // the one-month base price, not the discounted card price. An empty or non-numeric value
        // throws, lands in the catch and is only logged, leaving the views as they were.
        try {
            BigDecimal bigDecimalYue = new BigDecimal(user_balance);
            String myPrice = tv_price.getText().toString().trim().replace("银子", "");
            BigDecimal bigDecimalmyPrice = new BigDecimal(myPrice);
            int result = bigDecimalYue.compareTo(bigDecimalmyPrice);
            if (result < 0) {
                // The balance-row and balance-checkbox handlers compare against this exact text to
                // decide whether to open recharge instead of selecting balance payment, so any
                // change of wording must be made in all three places.
                tv_balance.setText("您的账户余额已不足");
                tv_recharge.setVisibility(View.VISIBLE);
            } else {
                // tv_balance is not reset here, because getNetBalance has already written the
                // balance text before calling this method.
                tv_recharge.setVisibility(View.GONE);
            }
        }catch (Exception e){
            LogUtils.e("视频付款页面账户余额不足这边出问题了");
        }
    }

    public void initData() {
        //微信
        check_weixin.setChecked(true, true);
        // Each payment row toggles its own box and clears the other two, so at most one box is
        // checked; unchecking sets payMethod to 0, which the pay button rejects.
        view_wx.setOnClickListener((View view) -> {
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
        //支付宝
        view_zhifubao.setOnClickListener((View view) -> {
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
        //余币
        view_yue.setOnClickListener((View view) -> {
            // While the balance is marked as too low, tapping this row opens the recharge page and
            // leaves payMethod unchanged.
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

        //微信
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
        //支付宝支付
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
        //余币
        check_account_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The order uses the discount id of the selected period, not a price; the amount is worked
        // out on the server.
        bt_pay.setOnClickListener(view -> {
            LogUtils.e("支付方式：" + payMethod);
            // listDiscount is indexed by quanceng_selected - 1; until getDiscount() has filled it,
            // paying waits and the discount is asked for again.
            if (listDiscount == null || listDiscount.size() < quanceng_selected) {
                ToastUtils.showShort("折扣信息加载中，请稍后再试");
                getDiscount();
                return;
            }
            // Reached when the user has unchecked every method.
            if (payMethod == 0) {
                ToastUtils.showShort("请选择一种支付方式");
            } else if ( payMethod == 2 ||  payMethod == 1) {
                // Methods 1 and 2 send no password and is_deduction "0".
                getNet(circleDataBean.getId(), listDiscount.get(quanceng_selected - 1).getId(), payMethod + "", "", "0"); //微信和支付宝支付无密码
            } else {  //余币支付
                // Balance payment asks for confirmation first and then sends an empty password. If
                // the server wants a password it answers 204, and getNet opens the password popup.
                JinBinaryDialog build = new JinBinaryDialog(FanerPayCircleActivity.this, "确定直接余额支付？", "确定", "取消") {
                    @Override
                    public void ok() {
                        super.ok();
                        getNet(circleDataBean.getId(), listDiscount.get(quanceng_selected - 1).getId(), payMethod + "", "", "0");
                        dismiss();
                    }

                    @Override
                    public void no() {
                        super.no();
                        dismiss();
                    }
                };
                build.show();
            }

        });


        // The three month cards act as a radio group: each click checks only its own card and sets
        // quanceng_selected to 1, 2 or 3.
        one_month.setOnClickListener(view -> {
            one_month.setChecked(true);
            two_month.setChecked(false);
            three_month.setChecked(false);
            quanceng_selected = 1;
        });
        two_month.setOnClickListener(view -> {
            one_month.setChecked(false);
            two_month.setChecked(true);
            three_month.setChecked(false);
            quanceng_selected = 2;
        });
        three_month.setOnClickListener(view -> {
            one_month.setChecked(false);
            two_month.setChecked(false);
            three_month.setChecked(true);
            quanceng_selected = 3;
        });


    }

    /**
     * 填充课程页表头
     */
    public void freshUIInBox(CircleDataBean circleDataBean) {
        // Without a tutor the header image keeps whatever the layout shows by default.
        if (circleDataBean.getTutor() != null) { //tutor 存在才放
            LucasUtil.loadImage(circleDataBean.getImg(), img_head);
        }
        tv_inbox_title.setText(circleDataBean.getName());
        tv_youxiaoqi.setText(circleDataBean.getIntro());
        // getPrice returns a Double, so a price of 30 shows as "30.0" followed by the unit, which
        // noticeRecharge parses back.
        tv_price.setText(circleDataBean.getPrice() + "银子");

    }

    /**
     * group is the circle id and peroid is the discount id; note that postCoursePay takes them in
     * the order period, then group. Replies are handled by status: success, 204 for a required
     * password, 303 for a payment password not yet set, and anything else shown as its message.
     */
    public void getNet(String group, String peroid, String pay_method, String pwd_pay, String is_deduction) {
        disposable = Network.getPayCourseApi().postCoursePay(peroid, group, pay_method, pwd_pay, is_deduction, AppUtils.getAppVersionName(), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() consumes the body, so it is read once and then parsed.
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject root = new JSONObject(s);
                        if (LucasUtil.isok(root.optString("status"))) {
                            // Balance payment is complete once the server accepts it; the other
                            // methods still need the client app, and they finish later in XPay or
                            // onMessageEvent.
                            if (pay_method.equals("3")) { //余额支付
                                ToastUtils.showShort("支付成功！");
                                XIMManager.getInstance().connectWild();
                                setResult(RESULT_OK);
                                finish();
                            } else {  //微信或者支付宝支付，要调起来支付框
                                // The data field is passed on unchanged as the order string for
                                // the chosen SDK.
                                XPay(root.optString("data").toString(), pay_method);
                            }

                        } else if (root.optString("status").equals("204")) {//余额支付需输入支付密码
                            menuWindow = new SelectPopupWindow(FanerPayCircleActivity.this, FanerPayCircleActivity.this);
                            menuWindow.showAtLocation(bt_pay, Gravity.BOTTOM, 0, 0);
                        } else if (root.optString("status").equals("303")) {
                            ToastUtils.showShort(root.optString("message"));
                            // Opens the screen for setting a payment password; this page stays
                            // open, so the user can pay again afterwards.
                            ActivityUtils.startActivity(SetpassActivity.class);// 303没设置支付密码
                        } else {

                            ToastUtils.showShort(root.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse failures are handled the same way: a toast, a log line
                        // and a report through LucasUtil.upBugly; String.valueOf turns a null
                        // message into "null" before trim.
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    public void getNetBalance() {
        disposable = Network.getUserBalanceApi().getBalance("Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject root = new JSONObject(s);
                        if (LucasUtil.isok(root.optString("status"))) {
                            // The balance is nested as data.user.balance, and each level is parsed
                            // again from its string form.
                            JSONObject data = new JSONObject(root.optString("data"));
                            JSONObject user = new JSONObject(data.optString("user"));
                            // optString returns an empty string when the key is missing, and
                            // noticeRecharge then fails to parse it and only logs.
                            user_balance = user.optString("balance");
                            tv_balance.setText("您的账户中还有" + user_balance + "银子");
                            noticeRecharge(user_balance);
                        } else {
                            ToastUtils.showShort(root.optString("message"));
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
     * 请求活动折扣
     **/
    public void getDiscount() {
        disposable = Network.getUtilApi().getDiscount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject root = new JSONObject(s);
                        // Only a status that passes LucasUtil.isok fills listDiscount; until then
                        // the pay button keeps asking for the discount again.
                        if (LucasUtil.isok(root.optString("status"))) {
                            Gson gson = new Gson();
                            JSONObject data = new JSONObject(root.optString("data"));
                            listDiscount = gson.fromJson(data.optString("results"), new TypeToken<List<DiscountData>>() {
                            }.getType());

                            // Each card price is the discount times the base price times the
                            // number of months, cut to an int. Example: price 100.0 and a
                            // two-month discount of 0.9 give 0.9 × 100 × 2 = 180.0, shown as 180;
                            // a result of 179.99 would show as 179, because intValue truncates
                            // rather than rounds.
                            Double price = circleDataBean.getPrice();
                            Double one_price = listDiscount.get(0).getDiscount() * price;
                            Double two_price = listDiscount.get(1).getDiscount() * price * 2;
                            Double three_price = listDiscount.get(2).getDiscount() * price * 3;
                            // getPeriod_tag supplies the label each card shows next to its price.
                            one_month.setPrice(listDiscount.get(0).getPeriod_tag(), one_price.intValue() + "");
                            two_month.setPrice(listDiscount.get(1).getPeriod_tag(), two_price.intValue() + "");
                            three_month.setPrice(listDiscount.get(2).getPeriod_tag(), three_price.intValue() + "");
                        } else {
                            ToastUtils.showShort(root.optString("message"));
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
     * 点击了支付输入框的支付时执行此方法
     *
     * @param psw 输入的密码
     */
    @Override
    public void onPopWindowClickListener(String psw, boolean isPayOverListener) {
        // The password is only submitted when the popup reports completion. It is sent as a
        // lower-case SHA-1 hex string, together with the current payMethod and period and
        // is_deduction "0".
        if (isPayOverListener) {
            getNet(circleDataBean.getId(), listDiscount.get(quanceng_selected - 1).getId(), payMethod + "", EncryptUtils.encryptSHA1ToString(psw).toLowerCase(), "0");
        }
    }

    /**
     * 调起第三方支付
     **/
    public void XPay(String orderInfo, String pay_method) {
        LogUtils.e("Xpay enter XPay  orderInfo:" + orderInfo);
        // payV2 blocks while the Alipay client is open, so it runs on the io scheduler and the
        // result map is handled on the main thread.
        if (pay_method.equals("1")) { //支付宝
            disposable = Observable.create(e -> {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                e.onNext(result);
                e.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        LogUtils.e("Xpay 支付宝支付结果：" + o.toString());
                        Map<String, String> myMap = (Map<String, String>) o;
                        // The result value is a JSON string, and the outcome code sits inside
                        // alipay_trade_app_pay_response. Only 10000 finishes the page; the three
                        // listed failure codes show a toast, and any other code shows nothing.
                        JSONObject result = new JSONObject(myMap.get("result"));
                        JSONObject alipay_trade_app_pay_response = new JSONObject(result.optString("alipay_trade_app_pay_response"));

                        if (alipay_trade_app_pay_response.optInt("code") == 10000) {
                            ToastUtils.showShort("支付成功！");
                            setResult(RESULT_OK);
                            finish();
                        } else if (alipay_trade_app_pay_response.optInt("code") == 20000) {
                            LogUtils.e("支付失败: 服务不可用 错误码：20000");
                            ToastUtils.showShort("支付失败：服务不可用");
                        } else if (alipay_trade_app_pay_response.optInt("code") == 20001) {
                            LogUtils.e("支付失败: 授权权限不足 错误码：20001");
                            ToastUtils.showShort("支付失败：授权权限不足");
                        } else if (alipay_trade_app_pay_response.optInt("code") == 40001) {
                            LogUtils.e("支付失败: 缺少必选参数 错误码：40001");
                            ToastUtils.showShort("支付失败：缺少必选参数");
                        }
                    }, e -> {
                        // Errors in this chain, including JSON parse failures of the result, are
                        // only logged and never shown to the user.
                        LogUtils.e("Xpay: error:" + e.getMessage());
                    }, () -> {
                        LogUtils.e("支付宝支付完成");
                    });
        } else if (pay_method.equals("2")) { //微信支付
            // orderInfo here is the JSON data returned by getNet, and its fields are copied into
            // the PayReq.
            WxPayBean bean = new Gson().fromJson(orderInfo, WxPayBean.class);
            // The same app id string must be used for createWXAPI, registerApp and request.appId.
            final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID"); //todo 换你们自己的id

            api.registerApp("YOUR_WECHAT_APP_ID");//todo 换你们自己的id
            // sendReq only hands the request to the WeChat client; no result is awaited here, and
            // completion arrives later as a WxPayRes event.
            new Thread(() -> {
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";//todo 换你们自己的id
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                // The WeChat app-pay request uses the fixed package value "Sign=WXPay".
                request.packageValue = "Sign=WXPay";
                request.nonceStr = bean.getNoncestr();
                // PayReq expects the timestamp as a string, so the numeric value is appended to an
                // empty string.
                request.timeStamp = bean.getTimestamp() + "";
                request.sign = bean.getSign();
                api.sendReq(request);

            }).start();
        }

    }

    //消息处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayRes wxPayRes) {
        // Any WxPayRes event is treated as success; its contents are not inspected before the page
        // finishes with RESULT_OK.
        LogUtils.e("Xpay 收到了微信支付成功的事件消息！");
        ToastUtils.showShort("支付成功！");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops this finished activity from receiving further payment events.
        EventBus.getDefault().unregister(this);
    }
}
