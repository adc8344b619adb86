/*
 * Shows a checkout screen for a live course passed in the launching Intent, lets the user pick one
 * of three payment methods and submits the order. onCreate binds the views, initData wires the
 * checkboxes that set payMethod, and onResume refreshes the balance through getNetBalance, which
 * feeds noticeRecharge. Pressing pay calls getNet; a balance payment ends on server success, while
 * the two external methods pass the returned order data to XPay. Alipay results come back through
 * an Rx stream, and WeChat success arrives as a WxPayRes EventBus event handled by onMessageEvent;
 * each success path sets RESULT_OK and finishes.
 */
package com.syberix.qifan.ui.pay;

import android.content.Intent;
import android.os.Bundle;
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
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Xpay.WxPayBean;
import com.syberix.qifan.Xpay.WxPayRes;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.SetpassActivity;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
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
 * Implements the password popup callback so that an entered password can resubmit the order
 * through getNet with the password hashed.
 */
public class Faner123PayActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener {

    /**
     * The same id is used to create the IWXAPI, to register the app and as PayReq.appId, so all
     * three always agree.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private SelectPopupWindow menuWindow;
    private TextView tv_inbox_title, tv_boxin_course_starttime, tv_boxin_course_tutor;
    private SmoothCheckBox check_weixin, check_zhifubao, check_account_yue;
    private View view_wx, view_zhifubao, view_yue;
    private DBLiveCourseBean dbLiveCourseBean;
    private Button bt_pay;
    private TextView tv_price, tv_balance, tv_recharge;
    /**
     * Last balance string returned by getNetBalance; it stays null until the first successful
     * response.
     */
    private String user_balance;
    private ImageView img_head;
    /**
     * The default of 2 matches check_weixin being pre-checked in initData, and the number is sent
     * to the server as the pay_method string.
     */
    private int payMethod = 2;//0未选择，1支付宝，2微信，3余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_123_pay);
        changeStatusBarTextColor(true);
        // freshUIInBox and every getNet call read from this bean, so the launching Intent must
        // carry it under this key.
        dbLiveCourseBean = (DBLiveCourseBean) getIntent().getSerializableExtra("DBLiveCourseBean");
        // Registration lets onMessageEvent receive WxPayRes events; onDestroy undoes it.
        EventBus.getDefault().register(mContext);
        findViewById(R.id.back_up).setOnClickListener(view -> onBackPressed());
        img_head = (ImageView) findViewById(R.id.img_head);
        tv_inbox_title = (TextView) findViewById(R.id.tv_inbox_title);
        tv_boxin_course_starttime = (TextView) findViewById(R.id.tv_boxin_course_starttime);
        tv_boxin_course_tutor = (TextView) findViewById(R.id.tv_boxin_course_tutor);
        check_weixin = (SmoothCheckBox) findViewById(R.id.check_weixin);
        check_zhifubao = (SmoothCheckBox) findViewById(R.id.check_zhifubao);
        check_account_yue = (SmoothCheckBox) findViewById(R.id.check_account_yue);
        view_wx = findViewById(R.id.view_wx);
        view_zhifubao = findViewById(R.id.view_zhifubao);
        view_yue = findViewById(R.id.view_yue);
        // INVISIBLE keeps the row's layout space but hides it, and a hidden view receives no
        // touches, so the row's click handler can't fire from it.
        view_yue.setVisibility(View.INVISIBLE);
        bt_pay = (Button) findViewById(R.id.bt_pay);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_recharge = (TextView) findViewById(R.id.tv_recharge);
        // Stays hidden until noticeRecharge finds the balance lower than the price.
        tv_recharge.setVisibility(View.GONE);
        initData();
        freshUIInBox(dbLiveCourseBean);
    }

    //如果余额不够则提示余额不足。
    public void noticeRecharge(String balance) {
        try {
            //想要比较Java的两个BigDecimal类型的数字大小，要调用BigDecimal类的compareTo()方法
            BigDecimal b = new BigDecimal(balance);
            if (b.compareTo(new BigDecimal(tv_price.getText().toString().trim().replace("银子",""))) < 0) {
                // This exact text is what both balance click handlers compare against to open the
                // recharge page instead of selecting balance payment.
                tv_balance.setText("您的账户余额已不足");
                tv_recharge.setVisibility(View.VISIBLE);
            } else {
                // tv_balance keeps the text set by getNetBalance in this branch.
                tv_recharge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.e("视频付款页面账户余额不足这边出问题了");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates the balance after the user comes back from the
        // recharge page.
        getNetBalance();
    }

    public void initData() {
        // Pre-checks the option that matches the default payMethod of 2.
        check_weixin.setChecked(true, true);

        // Selecting an option clears the other two, so at most one box is checked and payMethod
        // matches it; unchecking sets payMethod to 0, which makes the pay button show a prompt
        // instead of paying.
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
        // While tv_balance shows the low-balance text, a tap opens the recharge page at
        // FanerConstant.RECHARGE instead of toggling the box; onResume then fetches the new
        // balance.
        view_yue.setOnClickListener(view -> {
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

        // The checkbox listeners repeat the row listeners line for line, so a change to the
        // selection rules has to be made in both places.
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
        //点击按钮付钱，余额支付需要先确认
        bt_pay.setOnClickListener(view -> {
            LogUtils.e("支付方式：" + payMethod);
            // Routes on payMethod: 0 prompts, 1 and 2 submit at once, and only 3 falls through to
            // the confirmation dialog.
            if (payMethod == 0) {
                ToastUtils.showShort("请选择一种支付方式");
            } else if (payMethod == 1 || payMethod == 2) {
                // The external methods send an empty password and is_deduction "0"; the order data
                // in the response is handed to XPay.
                getNet(dbLiveCourseBean.getId(), payMethod + "", "", "0");
            } else {
                // Balance payment also sends an empty password; if the server replies with status
                // 303, getNet sends the user to SetpassActivity.
                new JinBinaryDialog(Faner123PayActivity.this, "确定直接余额支付？", "确定", "取消") {
                    @Override
                    public void ok() {
                        super.ok();
                        getNet(dbLiveCourseBean.getId(), payMethod + "", "", "0");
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
    }

    public void freshUIInBox(DBLiveCourseBean bean) {
        // The start time is formatted by LucasUtil as month, day, hour and minute.
        tv_boxin_course_starttime.setText(LucasUtil.timeStamp2Date(bean.getStart_time().toString(), "MM月dd HH:mm"));
        tv_inbox_title.setText(bean.getIntor());
        // noticeRecharge strips this same suffix to get a number back, so changing the suffix
        // means changing it there too.
        tv_price.setText(bean.getMoney() + "银子");
        tv_boxin_course_tutor.setText(bean.getUser().getUsername());
        XImageLoader.getInstance().displayImage(img_head, bean.getCover());
    }

    /**
     * Submits an order; pay_method is "1", "2" or "3", and pwd_pay is either empty or the
     * lowercase SHA-1 hex from onPopWindowClickListener. On success a balance payment finishes at
     * once, and the other methods pass the data field to XPay. Status "303" shows the message and
     * opens SetpassActivity; any other status only shows the message. A network error shows a
     * toast, is logged and is reported through LucasUtil.upBugly.
     */
    public void getNet(String courses, String pay_method, String pwd_pay, String is_deduction) {
        LogUtils.e("cour", courses);
        // The request runs on the io scheduler and its callbacks run on the main thread so they
        // can touch views. The shared disposable field is overwritten by each call here, in
        // getNetBalance and in XPay.
        disposable = Network.getPayCourseApi().getDB123Charge(courses, pay_method, pwd_pay, is_deduction, AppUtils.getAppVersionName(), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody bean) throws Exception {
                        // ResponseBody.string() consumes the stream, so the body is read once into
                        // a local and reused.
                        String body = bean.string();
                        LogUtils.json(body);
                        JSONObject j = new JSONObject(body);
                        if (LucasUtil.isok(j.optString("status"))) {
                            if (pay_method.equals("3")) {
                                ToastUtils.showShort("支付成功！");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // For Alipay the data is the order string passed to payV2; for
                                // WeChat it is JSON parsed into WxPayBean.
                                XPay(j.optString("data").toString(), pay_method);
                            }
                        } else if (j.optString("status").equals("303")) {//用户没有设置过独立支付密码
                            ToastUtils.showShort(j.optString("message"));
                            ActivityUtils.startActivity(SetpassActivity.class);
                        } else {
                            ToastUtils.showShort(j.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable mm) throws Exception {
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(mm.getMessage());
                        // String.valueOf turns a null message into "null", so trim never runs on
                        // null.
                        LucasUtil.upBugly(String.valueOf(mm.getMessage()).trim());
                    }
                });
    }


    public void getNetBalance() {
        // The balance sits at data.user.balance, and each level is read as a string and parsed
        // again as its own JSONObject.
        disposable = Network.getUserBalanceApi().getBalance("Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody bean) throws Exception {
                        String body = bean.string();
                        LogUtils.json(body);
                        JSONObject j = new JSONObject(body);
                        if (LucasUtil.isok(j.optString("status"))) {
                            JSONObject j_data = new JSONObject(j.optString("data"));
                            JSONObject j2 = new JSONObject(j_data.optString("user"));
                            user_balance = j2.optString("balance");
                            // Sets the normal balance text first; noticeRecharge may then replace
                            // it with the low-balance text.
                            tv_balance.setText("您的账户中还有" + user_balance + "银子");
                            //如果余额不够则提示余额不足。
                            noticeRecharge(user_balance);
                        } else {
                            // On a non-success status the previous balance text and selection stay
                            // as they were.
                            ToastUtils.showShort(j.optString("message"));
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

    @Override
    public void onPopWindowClickListener(String password, boolean isOK) {
        // A cancelled popup (isOK false) sends nothing; otherwise the password is hashed with
        // SHA-1 and lowercased before it is sent with the current payMethod.
        if (isOK) {
            getNet(dbLiveCourseBean.getId(), payMethod + "", EncryptUtils.encryptSHA1ToString(password).toLowerCase(), "0");
        }
    }

    /**
     * Each branch ends in onBackPressed: after the permission request is granted or denied, after
     * the dialog's no button, or at once when isGranted returns false.
     */
    public void setyPermisson() {
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            new JinBinaryDialog(mContext, "请赋予起范儿摄像头等权限以便届时导师上课", "我看看", "就不给") {
                @Override
                public void ok() {
                    super.ok();
                    PermissionHelper.requestCameraAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            ToastUtils.showShort("获得权限成功，请怀抱惊喜，等待上课时间吧！");
                            mContext.onBackPressed();
                        }
                    }, new PermissionHelper.OnPermissionDeniedListener() {
                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showShort("残忍拒绝，请在开课时允许相关权限以便老师上课！");
                            mContext.onBackPressed();
                        }
                    });
                }

                @Override
                public void no() {
                    super.no();
                    dismiss();
                    mContext.onBackPressed();
                }
            }.show();
        } else {
            onBackPressed();
        }
    }

    //按支付方式调起支付宝（1）或微信（2）支付，orderInfo为服务端返回的订单数据
    public void XPay(String orderInfo, String pay_method) {
        LogUtils.e("Xpay enter XPay  orderInfo:" + orderInfo);
        // payV2 blocks until the user finishes in the Alipay SDK, so it runs inside
        // Observable.create on the io scheduler, and its second argument asks the SDK to show its
        // loading view.
        if (pay_method.equals("1")) {
            disposable = Observable.create(emitter -> {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                emitter.onNext(result);
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> {
                                LogUtils.e("Xpay 支付宝支付结果：" + object.toString());
                                // Observable.create emits Object here, so the result is cast back
                                // to the map that payV2 returned.
                                Map<String, String> map = (Map<String, String>) object;

                                // The map's "result" entry is a JSON string whose
                                // alipay_trade_app_pay_response object carries a numeric code.
                                JSONObject all = new JSONObject(map.get("result"));
                                JSONObject result = new JSONObject(all.optString("alipay_trade_app_pay_response"));
                                int resultCode = result.optInt("code");
                                // Only 10000 counts as success; other codes outside the three
                                // listed below, including the 0 that optInt returns when code is
                                // missing, show nothing to the user.
                                if (resultCode == 10000) {
                                    ToastUtils.showShort("支付成功！");
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (resultCode == 20000) {
                                    //支付失败: 服务不可用 错误码：20000
                                    LogUtils.e("支付失败: 服务不可用 错误码：20000");
                                    ToastUtils.showShort("支付失败：服务不可用");
                                } else if (resultCode == 20001) {
                                    //支付失败: 授权权限不足 错误码：20001
                                    LogUtils.e("支付失败: 授权权限不足 错误码：20001");
                                    ToastUtils.showShort("支付失败：授权权限不足");
                                } else if (resultCode == 40001) {
                                    //支付失败: 缺少必选参数 错误码：40001
                                    LogUtils.e("支付失败: 缺少必选参数 错误码：40001");
                                    ToastUtils.showShort("支付失败：缺少必选参数");
                                }
                            },
                            error -> LogUtils.e("Xpay: error:" + error.getMessage()),
                            () -> LogUtils.e("支付宝支付完成"));
        } else if (pay_method.equals("2")) {
            // The server order fields are copied into a PayReq; packageValue is the fixed
            // "Sign=WXPay", and the timestamp is turned into a string by concatenation.
            WxPayBean wxPayBean = new Gson().fromJson(orderInfo, WxPayBean.class);
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
            // 将该app注册到微信
            msgApi.registerApp(WX_APP_ID);
            // sendReq runs on a new thread and returns no payment result here; success arrives
            // later as a WxPayRes event.
            new Thread(() -> {
                PayReq request = new PayReq();
                request.appId = WX_APP_ID;
                request.partnerId = wxPayBean.getPartnerid();
                request.prepayId = wxPayBean.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxPayBean.getNoncestr();
                request.timeStamp = wxPayBean.getTimestamp() + "";
                request.sign = wxPayBean.getSign();
                msgApi.sendReq(request);
            }).start();
        }
    }

    /**
     * MAIN thread mode lets the handler call setResult and finish directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayRes event) {
        // Any WxPayRes posted while this screen is registered is treated as success; the event's
        // contents are not checked.
        LogUtils.e("Xpay 收到了微信支付成功的事件消息！");
        ToastUtils.showShort("支付成功！");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops WxPayRes events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
