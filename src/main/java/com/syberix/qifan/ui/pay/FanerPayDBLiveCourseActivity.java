/*
 * Shows one live course, received as a serialized intent extra, and lets the user buy it with
 * WeChat, Alipay or the account balance. onCreate binds the views, wires the selection listeners
 * in initData and fills the course summary. onResume reloads the balance through getNetBalance,
 * which also shows or hides the recharge hint through noticeRecharge. The pay button sends the
 * course id and the chosen method to getNet. For balance payment the server reply alone completes
 * the purchase; for Alipay and WeChat the returned order data goes on to XPay. The shared field
 * payMethod decides every branch, and each success path sets RESULT_OK and finishes, with WeChat
 * success arriving later as an EventBus WxPayRes event.
 */
package com.syberix.qifan.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 直播间购买课程
 */
public class FanerPayDBLiveCourseActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener {
    /**
     * ------------------该页面 基本元素 --------------------
     */
    private TextView tv_balance, tv_recharge;
    /**
     * Course being bought, read from the "DBLiveCourseBean" extra; the caller must supply it
     * because freshUIInBox reads it at once in onCreate, and its id goes into every charge
     * request.
     */
    DBLiveCourseBean dbLiveCourseBean;
    private Button bt_pay;
    private TextView tv_inbox_title, tv_boxin_changduan, tv_price;
    private SmoothCheckBox check_weixin, check_zhifubao, check_account_yue;
    private View view_wx, view_zhifubao, view_yue;
    private SelectPopupWindow menuWindow;//输入密码控价
    private ImageView img_course_cover;
    // 0 未选择，1 支付宝，2 微信，3 余额
    int payMethod = 2;
    /**
     * Raw balance text from the last balance response; it is kept as a string and only parsed as a
     * number inside noticeRecharge.
     */
    private String user_balance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_db_live_course);
        changeStatusBarTextColor( true);
        Intent in = getIntent();
        dbLiveCourseBean = (DBLiveCourseBean) in.getSerializableExtra("DBLiveCourseBean");
        // Registration lets onMessageEvent receive the WeChat result, which reaches this screen
        // only as an event and never as a return value.
        EventBus.getDefault().register(mContext);
        findViewById(R.id.back_up).setOnClickListener(
                view -> {
                    onBackPressed();

                });
        img_course_cover = findViewById(R.id.img_course_cover);
        tv_inbox_title = findViewById(R.id.tv_inbox_title);
        tv_boxin_changduan = findViewById(R.id.tv_boxin_changduan);
        check_weixin = findViewById(R.id.check_weixin);
        check_zhifubao = findViewById(R.id.check_zhifubao);
        check_account_yue = findViewById(R.id.check_account_yue);
        view_wx = findViewById(R.id.view_wx);
        view_zhifubao = findViewById(R.id.view_zhifubao);
        view_yue = findViewById(R.id.view_yue);
        bt_pay = findViewById(R.id.bt_pay);
        tv_price = findViewById(R.id.tv_price);
        tv_balance = findViewById(R.id.tv_balance);
        tv_recharge = findViewById(R.id.tv_recharge);
        // Recharge link stays hidden until noticeRecharge finds the balance lower than the price.
        tv_recharge.setVisibility(View.GONE);
        initData();
        // Fills tv_price before onResume starts the balance request, whose handler compares the
        // balance against this price text.
        freshUIInBox(dbLiveCourseBean);

    }
    /**
     * Parses the price back out of tv_price by stripping the unit text and currency sign, then
     * compares it with the balance. For example, balance "30" and price text "￥49.9" give 30 <
     * 49.9, so the balance line is replaced with the insufficient message and the recharge link
     * appears. An empty or non-numeric value makes BigDecimal throw; that is caught and only
     * logged, leaving both views unchanged.
     */
    public void noticeRecharge(String user_balance) {
        try {
            BigDecimal b1 = new BigDecimal(user_balance);
            BigDecimal b2 = new BigDecimal(tv_price.getText().toString().trim().replace("银子", "").replace("￥", ""));
            if (b1.compareTo(b2) < 0) {
                // Both balance click handlers match this exact text to decide whether to open the
                // recharge page, so all three strings must stay identical.
                tv_balance.setText("您的账户余额已不足");
                tv_recharge.setVisibility(View.VISIBLE);
            } else {
                tv_recharge.setVisibility(View.GONE);
            }
        }catch (Exception e){
            LogUtils.e("视频付款页面账户余额不足这边出问题了");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the recharge page refreshes the balance and
        // clears or sets the insufficient state.
        getNetBalance();
    }
    public void initData() {
        // Preselects WeChat to match the default payMethod of 2.
        check_weixin.setChecked(true, true);

        /*选择微信*/
        view_wx.setOnClickListener(
                v -> {
                    // Tapping the row toggles its box. Checking it clears the other two boxes;
                    // unchecking it sets payMethod to 0. At most one method is therefore selected,
                    // and 0 means none.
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

        /*选择支付宝*/
        view_zhifubao.setOnClickListener(
                v -> {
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

        /*选择直接余额支付*/
        view_yue.setOnClickListener(
                v -> {
                    // When the balance is known to be too low, the tap opens the recharge page
                    // instead of selecting balance payment, and payMethod keeps its previous
                    // value.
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


        // The boxes repeat their rows' toggle logic, so tapping the box itself or anywhere on its
        // row has the same effect on payMethod.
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

        bt_pay.setOnClickListener(
                view -> {
                    LogUtils.e("支付方式：" + payMethod);
                    // Method 0 only shows a toast. Methods 1 and 2 call getNet at once. Any other
                    // value asks for confirmation first. Each call passes an empty password and
                    // "0" for is_deduction.
                    if (payMethod == 0)
                        ToastUtils.showShort("请选择一种支付方式");
                    else if (payMethod == 1 || payMethod == 2) {
                        getNet(dbLiveCourseBean.getId(), payMethod + "", "", "0");
                    } else {
                        new JinBinaryDialog(this, "确定直接余额支付？", "确定", "取消") {
                            @Override
                            public void ok() {
                                super.ok();
                                // The charge request is sent only after the user confirms; both
                                // buttons dismiss the dialog.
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
    public void freshUIInBox(DBLiveCourseBean dbLiveCourseBean) {
        // Also reads the institution name, so the bean's institution must be set.
        XImageLoader.getInstance().displayImage(img_course_cover, dbLiveCourseBean.getPic_url());
        tv_boxin_changduan.setText(dbLiveCourseBean.getInstitution().getName());
        tv_inbox_title.setText(dbLiveCourseBean.getName());
        // The currency sign added here is stripped again by noticeRecharge before parsing.
        tv_price.setText("￥" + dbLiveCourseBean.getMoney());
    }

    /**
     * 获取支付信息
     */
    public void getNet(String id, String pay_method, String pwd_pay, String is_deduction) {
        LogUtils.e("id", id);
        // Sends the course id, method, password hash and deduction flag, along with the app
        // version name and the platform. The request runs on an IO thread and the reply is handled
        // on the main thread. The subscription is stored in the inherited disposable field, so a
        // later request replaces the reference.
        disposable = Network.getPayCourseApi().getDB123Charge(id, pay_method, pwd_pay, is_deduction, AppUtils.getAppVersionName(), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            String s = responseBody.string();
                            LogUtils.json(s);
                            JSONObject object = new JSONObject(s);
                            // When LucasUtil.isok accepts the status and the method is "3", the
                            // balance has already been charged on the server and the screen
                            // finishes. For other methods, "data" carries the order payload for
                            // XPay. Status "303" shows the message and opens SetpassActivity. Any
                            // other status only shows the message.
                            if (LucasUtil.isok(object.optString("status"))) {
                                if (pay_method.equals("3")) {
                                    ToastUtils.showShort("支付成功！");
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    XPay(object.optString("data").toString(), pay_method);
                                }
                            } else if (object.optString("status").equals("303")) {
                                ToastUtils.showShort(object.optString("message"));
                                ActivityUtils.startActivity(SetpassActivity.class);
                            } else {
                                ToastUtils.showShort(object.optString("message"));
                            }
                        },
                        throwable -> {
                            // String.valueOf turns a null message into the text "null" before
                            // trim, so the error report cannot hit a null reference.
                            Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                            LogUtils.e(throwable.getMessage());
                            LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                        }
                );
    }

    /**
     * 查询账户余额
     */
    public void getNetBalance() {
        // Reads the balance from data.user.balance. optString returns each nested object as JSON
        // text, which is parsed again one level at a time. A reply like
        // {"data":{"user":{"balance":"12.5"}}} yields "12.5", which is shown and then checked
        // against the price. A missing level yields an empty string that JSONObject rejects;
        // RxJava routes that exception to the error handler.
        disposable = Network.getUserBalanceApi().getBalance("Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseBody -> {
                            String s = responseBody.string();
                            LogUtils.json(s);
                            JSONObject object = new JSONObject(s);
                            if (LucasUtil.isok(object.optString("status"))) {
                                JSONObject object1 = new JSONObject(object.optString("data"));
                                JSONObject object2 = new JSONObject(object1.optString("user"));
                                user_balance = object2.optString("balance");
                                tv_balance.setText("您的账户中还有" + user_balance + "银子");
                                noticeRecharge(user_balance);
                            } else {
                                ToastUtils.showShort(object.optString("message"));
                            }
                        },
                        throwable -> {
                            Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                            LogUtils.e(throwable.getMessage());
                            LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                        }
                );
    }

    /**
     * 输入密码后最终结果
     */
    @Override
    public void onPopWindowClickListener(String psw, boolean complete) {
        // Acts only once the password entry is complete. It sends the lowercase SHA-1 hex of the
        // password as pwd_pay, together with the current payMethod.
        if (complete) {
            Log.e("paylog", "onPopWindowClickListener: complete");
            getNet(dbLiveCourseBean.getId(), payMethod + "", EncryptUtils.encryptSHA1ToString(psw).toLowerCase(), "0");
        }
    }

    public void setyPermisson() {
        // Every branch ends by leaving the screen through onBackPressed: both permission
        // callbacks, the decline button, and the case where isGranted returns false.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            new JinBinaryDialog(mContext, "请赋予示例应用摄像头等权限以便届时导师上课", "我看看", "就不给") {
                @Override
                public void ok() {
                    super.ok();

                    PermissionHelper.requestCameraAndStorage(
                            new PermissionHelper.OnPermissionGrantedListener() {
                                @Override
                                public void onPermissionGranted() {
                                    ToastUtils.showShort("获得权限成功，请怀抱惊喜，等待上课时间吧！");
                                    mContext.onBackPressed();
                                }
                            },
                            new PermissionHelper.OnPermissionDeniedListener() {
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

    /**----------------------------  Xpay 支付部分 --------------------------------*/
    public void XPay(String orderInfo, String pay_method) {
        // For "1", Alipay's payV2 blocks until the payment UI returns, so it runs on an IO thread
        // and the result map is handled on the main thread. Its "result" entry is JSON whose
        // alipay_trade_app_pay_response object holds the code. 10000 finishes with RESULT_OK;
        // 20000, 20001 and 40001 show toasts; any other code is only logged. Any pay_method other
        // than "1" or "2" does nothing.
        LogUtils.e("Xpay enter XPay " + " orderInfo:" + orderInfo);
        if (pay_method.equals("1")) {
            disposable =
                    Observable.create(
                            e -> {
                                e.onNext(new PayTask(mContext).payV2(orderInfo, true));
                                e.onComplete();
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    s -> {
                                        LogUtils.e("Xpay " + "支付宝支付结果：" + s.toString());
                                        JSONObject object = new JSONObject((String) ((Map) s).get("result"));
                                        JSONObject object1 = new JSONObject(object.optString("alipay_trade_app_pay_response"));
                                        int code = object1.optInt("code");
                                        if (code == 10000) {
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
                                    e -> LogUtils.e("Xpay " + "error:" + e.getMessage()),
                                    () -> LogUtils.e("支付宝支付完成"));
        } else if (pay_method.equals("2")) {
            // For "2", the order data is parsed into WxPayBean and copied into a PayReq.
            // packageValue is fixed and timeStamp is turned into a string. sendReq runs on a new
            // thread, and the outcome comes back only through onMessageEvent.
            final WxPayBean bean = new Gson().fromJson(orderInfo, WxPayBean.class);
            final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
            iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");

            Runnable payRunnable = () -> {
                PayReq request = new PayReq();
                request.appId = "WX_APP_ID_PLACEHOLDER";
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = bean.getNoncestr();
                request.timeStamp = bean.getTimestamp() + "";
                request.sign = bean.getSign();
                iwxapi.sendReq(request);
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * 接收微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayRes wxPayRes) {
        // Any WxPayRes event is treated as success because its contents are never read; the
        // handler runs on the main thread because of ThreadMode.MAIN.
        LogUtils.e("Xpay 收到了微信支付成功的事件消息！");
        ToastUtils.showShort("支付成功！");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to pair with the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
