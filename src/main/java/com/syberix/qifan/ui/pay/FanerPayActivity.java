/*
 * Runs a checkout screen for an order passed in by intent. The screen shows either a fixed-price
 * item or an editable recharge amount (good_type 6), applies a coupon to get the payable price,
 * lets the user pick a payment method, and submits the order. onCreate finds the views, then runs
 * initData (click handlers), freshUIInBox (prices) and balanceEvent (server balance and coupon) in
 * that order, because later steps read origin_price set by earlier ones. A pay tap goes through
 * getNet, whose response hands off to PayKnife, opens a password popup that calls getNet again, or
 * shows the server message. lockOrder shows a 15-minute hold countdown, and a PayRes event from
 * EventBus closes or refreshes the page.
 */
package com.syberix.qifan.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.CharKnife;
import com.syberix.qifan.Controller.PayKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.utils.ClickUtils;
import com.syberix.qifan.Xpay.PayRes;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.databean.YHQBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.SetpassActivity;
import com.syberix.qifan.ui.usercenter.MyDiscountActivity;
import com.syberix.qifan.ui.usercenter.MyOrdersActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;
import com.syberix.qifan.util.myview.setpass.popwindow.SelectPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the password popup's listener, so SelectPopupWindow can hand the typed password back
 * through onPopWindowClickListener.
 */
public class FanerPayActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener {

    /**
     * Every handler below dereferences this without a null check, so the screen expects the
     * "orderBean" extra to be present.
     */
    OrderBean orderBean = null;//从上个页面传过来的商品详情
    private TextView tv_inbox_title;
    private ImageView img_head;
    private CheckBox check_weixin;
    private CheckBox check_zhifubao;
    private CheckBox check_account_yue;
    private View view_wx;
    private View view_zhifubao;
    private View view_yue;
    private Button bt_pay;
    private TextView tv_price;
    private TextView tv_balance;
    private RelativeLayout re_youhuiquan;
    private TextView tv_recharge;
    private TextView tv_discount_tag;
    private TextView tv_price_real;
    private TextView tv_youxiaoqi;
    private TextView tv_order_info;
    private TextView tv_xieyi;
    private RelativeLayout re_oder_info;
    private RelativeLayout custom_recharge;
    private RelativeLayout re_agreement;
    private RelativeLayout good_info;
    private EditText et_custom_price;
    private TextView tv_title;
    /**
     * Set while the order is held by the countdown; onBackPressed reads it to decide between a
     * plain finish and routing to the orders list.
     */
    private boolean isOrderLocked = false;
    /**
     * Created only when the server answers status "204" to a balance payment.
     */
    private SelectPopupWindow menuWindow;
    /**
     * Assigned only in the good_type 6 branch of freshUIInBox; the pay button also calls it
     * directly to validate an amount typed while the keyboard is still open.
     */
    private KeyboardUtils.OnSoftInputChangedListener customPriceCheck;
    /**
     * 0 means no method chosen, 1 and 2 are sent to the server without a password, and 3 is
     * balance payment, which needs confirmation and may need a password.
     */
    int payMethod = 1; //默认使用支付宝
    /**
     * Price before any coupon; for a custom recharge it stays 0 until a valid amount is accepted,
     * and it is sent with the balance request.
     */
    private float origin_price = 0.00f; //原价
    /**
     * Payable price after the coupon, kept in step with tv_price_real by showDisCount and the
     * amount check.
     */
    private float real_price = 0.00f; //实付价
    /**
     * Replaced by the coupon in the order, the server's "discount" object, or the picker's result,
     * whichever comes last.
     */
    private YHQBean yhqBean = null;//默认没有优惠券
    /**
     * Raw balance string from the server, compared against the payable price in noticeRecharge.
     */
    private String user_balance;//当前余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls that follow.
        setContentView(R.layout.activity_pay);
        changeStatusBarTextColor(true);
        // Everything later reads this bean, so it is taken from the intent before any view setup.
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");//从上个页面传过来的商品详情

        //注册eventBus监听
        EventBus.getDefault().register(mContext);

        // Back arrow shares onBackPressed so a held order gets the same routing as the system back
        // key.
        ImageView img_back = findViewById(R.id.back_up);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_head = findViewById(R.id.img_head);
        tv_inbox_title = findViewById(R.id.tv_inbox_title);
        check_weixin = findViewById(R.id.check_weixin);
        check_zhifubao = findViewById(R.id.check_zhifubao);
        check_account_yue = findViewById(R.id.check_account_yue);
        view_wx = findViewById(R.id.view_wx);
        view_zhifubao = findViewById(R.id.view_zhifubao);
        view_yue = findViewById(R.id.view_yue);
        bt_pay = findViewById(R.id.bt_pay);
        tv_price = findViewById(R.id.tv_price);
        tv_balance = findViewById(R.id.tv_balance);
        re_youhuiquan = findViewById(R.id.re_youhuiquan);
        tv_recharge = findViewById(R.id.tv_recharge);
        // Hidden until noticeRecharge finds the balance below the payable price.
        tv_recharge.setVisibility(View.GONE);
        tv_discount_tag = findViewById(R.id.tv_discount_tag);
        tv_price_real = findViewById(R.id.tv_price_real);
        tv_youxiaoqi = findViewById(R.id.tv_youxiaoqi);
        tv_order_info = findViewById(R.id.tv_order_info);
        tv_xieyi = findViewById(R.id.tv_xieyi);
        // Adds the underline flag to the agreement link's paint.
        tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        re_oder_info = findViewById(R.id.re_oder_info);
        custom_recharge = findViewById(R.id.custom_recharge);
        re_agreement = findViewById(R.id.re_agreement);
        good_info = findViewById(R.id.good_info);
        et_custom_price = findViewById(R.id.et_custom_price);
        tv_title = findViewById(R.id.tv_title);
        // Listeners first, then prices, then the network call; balanceEvent sends origin_price,
        // which freshUIInBox has just set.
        initData();
        freshUIInBox(orderBean);
        balanceEvent();
    }

    /**
     * Picks the balance request: an order with status 1 is already held, so the countdown is
     * resumed and its oid is sent; any other order uses the plain request.
     */
    public void balanceEvent(){
        if (orderBean!=null){
            if (orderBean.getStatus()==1){
                isOrderLocked = true;
                // Called before the balance request so the remaining time is computed from the
                // order's own start_time.
                lockOrder();
                getNetBalance(orderBean.getOid());
            }else {
                getNetBalance();//获取账户余额
            }
        }else {
            getNetBalance();//获取账户余额
        }
    }

    /**
     * Turns the balance check into UI: e.g. balance "50" against a shown "60.00银子" strips the
     * suffix to 60.00, finds 50 < 60, writes the shortage text and shows tv_recharge. A
     * non-numeric value on either side is caught and logged, leaving the views unchanged.
     */
    public void noticeRecharge(String user_balance) {
        try {
            BigDecimal bb1 = new BigDecimal(user_balance);
            // Reads the price back from the label rather than real_price, so the label must hold a
            // number followed only by the 银子 suffix.
            BigDecimal bb2 = new BigDecimal(tv_price_real.getText().toString().trim().replace("银子", ""));
            if (bb1.compareTo(bb2) < 0) {
                tv_balance.setText("您的账户余额已不足");
                tv_recharge.setVisibility(View.VISIBLE);
            } else {
                tv_recharge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.e("视频付款页面账户余额不足这边出问题了");
        }

    }

    /**
     * PayKnife is a shared singleton, so the order check runs against the order it stored in
     * goPay, not against this page's bean.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //微信支付恢复页面后，请求查询支付情况
        if (PayKnife.INSTANCE.getPAY_METHOD().equals("2") && !PayKnife.INSTANCE.getIS_WX_PAY_RES().get()) {
            // Runs only while method "2" is recorded and its result flag is still false, so
            // returning to the page after a result has arrived does not check again.
            PayKnife.INSTANCE.checkOrder(PayKnife.INSTANCE.getOrderBean());
        }
    }


    /**
     * Installs every click handler; it runs before freshUIInBox, so these lambdas read
     * origin_price and yhqBean at tap time, not at setup.
     */
    public void initData() {

        // Opens the agreement page at FanerConstant.RULE with "9" appended.
        tv_xieyi.setOnClickListener(v -> {
            BaseWebActivity.directStart(mContext,FanerConstant.RULE+"9");
        });

            // Request code 1 here is the one onActivityResult matches; the picker gets the goods
            // type, current price and current coupon so it can filter and preselect.
            re_youhuiquan.setOnClickListener(v -> {
                Intent intent = new Intent(this, MyDiscountActivity.class);
                intent.putExtra("优惠券页面类型", 1);
                intent.putExtra("good_typed", orderBean.getGood_type());
                intent.putExtra("money", origin_price);
                intent.putExtra("优惠券", yhqBean);
                ActivityUtils.startActivityForResult(this, intent, 1);
            });

            //页面刚开始时，设置支付宝支付为默认
            check_zhifubao.setChecked(true);
            // Because a tap on the already-selected option returns early, each tap selects this
            // method and clears the other two boxes; the else branch resets payMethod to 0 only if
            // the flip leaves the box unchecked.
            view_zhifubao.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payMethod == 1) return;//选中状态了就别点了
                    check_zhifubao.setChecked(!check_zhifubao.isChecked());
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

            // Same toggle rule as the previous option, for method 2.
            view_wx.setOnClickListener(v -> {
                if (payMethod == 2) return;//选中状态了就别点了
                check_weixin.setChecked(!check_weixin.isChecked());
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

            // When the balance is short, a tap opens the balance web page (or login when not
            // signed in) instead of selecting balance payment.
            view_yue.setOnClickListener(v -> {
                // Matches the exact text noticeRecharge writes; if either string changes, this
                // redirect stops firing.
                if (tv_balance.getText().toString().trim().equals("您的账户余额已不足")) {
                    if (LucasUtil.isLogin()) {
                        Intent intent = new Intent(this, BaseWebActivity.class);
                        intent.putExtra("url_key", FanerConstant.BALANCE_FRAGMENT_URL);
                        ActivityUtils.startActivity(intent);
                    } else {
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                    return;
                }
                // Same toggle rule as the other two options, for method 3.
                if (payMethod == 3) return;//选中状态了就别点了
                check_account_yue.setChecked(!check_account_yue.isChecked());
                if (check_account_yue.isChecked()) {
                    payMethod = 3;
                    check_weixin.setChecked(false);
                    check_zhifubao.setChecked(false);
                } else {
                    payMethod = 0;
                    check_weixin.setChecked(false);
                    check_zhifubao.setChecked(false);
                }
            });

            // Validates the amount, then sends methods 1 and 2 straight to getNet and asks for
            // confirmation before a balance payment.
            bt_pay.setOnClickListener(v -> {
                // The fast-click check is keyed by the button id, so repeated taps within
                // ClickUtils' window show a toast and send nothing.
                if (ClickUtils.isFastClick(bt_pay.getId())) {
                    XToast.showShort("您点的太快了，请稍后再试~");
                    return;
                }
                // Only a new custom recharge (no oid yet) is validated; a returning order has its
                // amount fixed by freshUIInBox.
                if (orderBean.getGood_type() == 6) {
                    if (orderBean.getOid() == null && et_custom_price.getText().toString().trim().length() < 1) {
                        XToast.showShort("请输入充值金额~");
                        return;
                    }
                    // The field counts as accepted only when it equals the integer form of
                    // origin_price, e.g. "300" after origin_price became 300.0.
                    if (orderBean.getOid() == null && !et_custom_price.getText().toString().trim().equals("" + (int) origin_price)) {
                        KeyboardUtils.hideSoftInput(this);
                        // Height 0 makes the listener treat the keyboard as closed, so the amount
                        // is checked and priced now.
                        customPriceCheck.onSoftInputChanged(0);//键盘未收起时也先校验金额
                        // If the check rejected the input it cleared the field, so the comparison
                        // fails and the tap is dropped; e.g. "250" fails the hundreds rule.
                        if (!et_custom_price.getText().toString().trim().equals("" + (int) origin_price)) return;
                    }
                }
                // Logs the selected method before dispatching on it.
                LogUtils.e("支付方式：" + payMethod);
                // 0 means the user deselected every option, so nothing is sent.
                if (payMethod == 0) {
                    ToastUtils.showShort("请选择一种支付方式");
                } else if (payMethod == 1 || payMethod == 2) {
                    //去支付，无需输入密码
                    getNet(orderBean.getGood_id(), payMethod + "", "", "0");
                } else {
                    // Confirmation comes first; the request goes out with an empty password, and a
                    // "204" reply then opens the password popup.
                    new JinBinaryDialog(FanerPayActivity.this, "确定直接余额支付？", "确定", "取消") {
                        @Override
                        public void ok() {
                            super.ok();
                            // Sends the request before closing the dialog; payMethod is read at
                            // that moment.
                            getNet(orderBean.getGood_id(), payMethod + "", "", "0");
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

    /**
     * Fills the screen for one of two modes: a custom recharge (good_type 6) with an editable
     * amount and no balance option, or a fixed item with image, title, intro and price.
     */
    public void freshUIInBox(OrderBean orderBean) {
        if (orderBean.getGood_type() == 6) {
            re_agreement.setVisibility(View.VISIBLE);
            custom_recharge.setVisibility(View.VISIBLE);
            good_info.setVisibility(View.GONE);
            // Balance payment is hidden for recharges, so only methods 1 and 2 can be picked
            // there.
            view_yue.setVisibility(View.GONE);
            // A coupon carried in with the order is applied at once; getNetBalance later returns
            // early for this case so the server's coupon does not replace it.
            if (orderBean.getYhqBean() != null) {
                tv_title.setText("充值优惠");
                yhqBean = orderBean.getYhqBean();
                showDisCount(yhqBean);
            }
            // An order that already has an oid keeps its server amounts, and disabling the field
            // also turns off the keyboard-close check, which runs only while the field is enabled.
            if (orderBean.getOid() != null) {//是二次进入充值信息
                // Amount strings are parsed with Float.parseFloat, so a non-numeric amount throws
                // here.
                origin_price = Float.parseFloat(orderBean.getAmount());
                et_custom_price.setText("" + origin_price);
                et_custom_price.setEnabled(false);

                // The total comes from the server as-is, not recomputed from the coupon.
                real_price = Float.parseFloat(orderBean.getTotal_amount());
                tv_price_real.setText(LucasUtil.getFloat(real_price) + "银子");
            }

            // The custom amount is checked and priced when the soft keyboard closes (height < 1)
            // or pay is tapped, and only while the field is still editable.
            customPriceCheck = new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    // Height below 1 is taken as the keyboard being closed; a disabled field
                    // (fixed order) is never rechecked.
                    if (height < 1 && et_custom_price.isEnabled()) {
                        String input = et_custom_price.getText().toString().trim();
                        // An empty field is left alone here; the pay button reports it separately.
                        if (input.length() > 0) {
                            // Accepts a nonzero leading digit followed by a number ending in "00":
                            // "100" and "1200" pass, while "50", "150" and "0100" fail.
                            if (Pattern.matches("^[1-9]\\d{0,}[0][0]$", input)) {
                                // A coupon with a minimum spend rejects smaller amounts, e.g.
                                // input 100 with fullnumber 200 shows the minimum and clears the
                                // field, leaving origin_price unchanged.
                                if (yhqBean != null && Float.parseFloat(input) < yhqBean.getCoupon().getFullnumber()) {//金额不够了
                                    XToast.showLong("实付满" + yhqBean.getCoupon().getFullnumber() + "元可用");
                                    et_custom_price.clearFocus();
                                    et_custom_price.setText("");
                                } else {//金额符合标准
                                    // Only a valid amount updates origin_price, which getNet later
                                    // sends as the recharge sum.
                                    origin_price = Float.parseFloat(input);
                                    if (yhqBean != null) {
                                        // Same pricing rules as showDisCount, but applied without
                                        // its flag and goods-type checks.
                                        if (yhqBean.getCoupon().getDtype() == 3) {//折扣券
                                            // Rebate is a percentage, e.g. 300 with rebate 85
                                            // gives 300 × 0.85 = 255.
                                            real_price = origin_price * (yhqBean.getCoupon().getRebate() / 100f);
                                            tv_price_real.setText(LucasUtil.getFloat(real_price) + "银子");
                                        } else {//抵扣金额
                                            // Rebate is a flat amount, e.g. 300 with rebate 20
                                            // gives 280.
                                            real_price = origin_price - yhqBean.getCoupon().getRebate();
                                            tv_price_real.setText(LucasUtil.getFloat(real_price) + "银子");
                                        }
                                    } else {
                                        // Without a coupon the payable price is the entered
                                        // amount.
                                        real_price = origin_price;
                                        tv_price_real.setText(LucasUtil.getFloat(real_price) + "银子");
                                    }
                                }
                            } else {
                                // Clearing the field makes the pay button's equality check fail,
                                // so an invalid amount can't be submitted.
                                XToast.showLong("请输入合规，整百充值~");
                                et_custom_price.setText("");
                            }

                        }
                    }
                }
            };
            // Registered once per freshUIInBox call in the recharge branch.
            KeyboardUtils.registerSoftInputChangedListener(this, customPriceCheck);

        } else {
            // INVISIBLE rather than GONE keeps the agreement row's space in the layout.
            re_agreement.setVisibility(View.INVISIBLE);
            custom_recharge.setVisibility(View.GONE);
            good_info.setVisibility(View.VISIBLE);
            view_yue.setVisibility(View.VISIBLE);
            // Fixed items show their own image, name, intro and list price.
            LucasUtil.loadImage(orderBean.getImg(), img_head);
            tv_inbox_title.setText(orderBean.getName());
            tv_youxiaoqi.setText(orderBean.getIntro());
            tv_price.setText(orderBean.getAmount() + "银子");

            // Any coupon is applied later by showDisCount on top of this value.
            origin_price = Float.parseFloat(orderBean.getAmount());
            // An empty total means the server has not priced the order yet, so the list price is
            // used.
            if (orderBean.getTotal_amount().equals("")) {
                real_price = Float.parseFloat(orderBean.getAmount());
                tv_price_real.setText(LucasUtil.getFloat(real_price) + "银子");
            } else {
                // The server total is shown exactly as sent, without LucasUtil.getFloat
                // formatting.
                real_price = Float.parseFloat(orderBean.getTotal_amount());
                tv_price_real.setText(orderBean.getTotal_amount() + "银子");
            }
        }
    }


    /**
     * Submits the order with the chosen method, an optional SHA1 password and the deduction flag,
     * choosing the endpoint by good_type. Every endpoint also gets the app version, platform,
     * coupon id (or "") and an order id from getOrderId, so a retry reuses the existing order.
     */
    public void getNet(String object_id, String pay_method, String pwd_pay, String is_deduction) {
        // Recorded on the bean before the request so PayKnife.goPay and later checks see which
        // method was used.
        orderBean.setPayMethod(pay_method);
        Observable<ResponseBody> observable = null;
        switch (orderBean.getGood_type()) {
            case 1://充值
                MobclickAgent.onEvent(mContext, "121_module_buy");//友盟 埋点
                observable = Network.getPayCourseApi().getCharge(object_id, pay_method, pwd_pay, is_deduction, AppUtils.getAppVersionName(), "android", yhqBean == null ? "" : yhqBean.getId(), getOrderId(orderBean));
                break;
            case 2://123
                observable = Network.getPayCourseApi().post123Pay(object_id, pay_method, pwd_pay, is_deduction, AppUtils.getAppVersionName(), "android", yhqBean == null ? "" : yhqBean.getId(), getOrderId(orderBean));
                break;
            case 3://视频
                observable = Network.getPayCourseApi().postVideoPay(object_id, pay_method, pwd_pay, is_deduction, AppUtils.getAppVersionName(), "android", yhqBean == null ? "" : yhqBean.getId(), getOrderId(orderBean));
                break;
            case 4://直播
                // Live orders send the bean's id rather than the object_id argument.
                observable = Network.getPayCourseApi().postLivePay(orderBean.getId(), pay_method, pwd_pay, is_deduction, AppUtils.getAppVersionName(), "android", yhqBean == null ? "" : yhqBean.getId(), getOrderId(orderBean));
                break;
            case 6://自定义金额充值
                // Recharges send the amount, not a goods id; the int cast drops the fraction, e.g.
                // 300.0 becomes "300".
                observable = Network.getPayCourseApi().postRechargePaySum("" + (int) origin_price, pay_method, pwd_pay, is_deduction, AppUtils.getAppVersionName(), "android", yhqBean == null ? "" : yhqBean.getId(), getOrderId(orderBean));
                break;
        }
        // The request runs on the io scheduler and the response is handled on the main thread,
        // because it touches views.
        disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(final ResponseBody responseBody) throws Exception {
                        // The body can be read only once, so it is kept in json for logging and
                        // parsing.
                        final String json = responseBody.string();
                        LogUtils.json(json);
                        JSONObject jsonObject = new JSONObject(json);
                        // Success marks the coupon as used, freezes the amount field, starts the
                        // hold countdown and passes the server's data to PayKnife.
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            // Status 2 is posted on EventBus so other screens listening for
                            // YHQBean can update the coupon.
                            if (yhqBean != null) {
                                yhqBean.setStatus(2);//变成已使用
                                EventBus.getDefault().post(yhqBean);//通知优惠券状态变更
                            }

                            // Freezes the amount so the submitted sum can't be edited while
                            // payment is in progress.
                            if (et_custom_price != null) {
                                et_custom_price.setFocusable(false);
                                et_custom_price.setClickable(false);
                            }

                            // Runs before goPay; lockOrder returns early when PayKnife already has
                            // an order id, so a countdown that is already running is not
                            // restarted.
                            lockOrder();//修改占用状态
                            PayKnife.INSTANCE.goPay(jsonObject.optString("data"), pay_method, orderBean);
                        } else if (jsonObject.optString("status").equals("204")) {//余额支付需输入支付密码
                            // This page is both host and listener, so the entered password comes
                            // back through onPopWindowClickListener.
                            menuWindow = new SelectPopupWindow(FanerPayActivity.this, FanerPayActivity.this);
                            menuWindow.showAtLocation(bt_pay, Gravity.BOTTOM, 0, 0);
                        } else if (!jsonObject.optString("status").equals("204")) {
                            if (jsonObject.optString("status").equals("303")) {
                                ToastUtils.showShort(jsonObject.optString("message"));
                                ActivityUtils.startActivity(SetpassActivity.class);
                            } else
                                ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any transport or parsing failure ends here: a toast, a log entry and a
                        // report through LucasUtil.upBugly.
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into "null", so trim() cannot fail.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });

    }

    /**
     * 获取余额详情
     */
    public void getNetBalance() {
        // A recharge that came with its own coupon skips the request, which would otherwise
        // overwrite yhqBean with the server's discount.
        if (orderBean != null && orderBean.getGood_type() == 6 && orderBean.getYhqBean() != null) {
            return;
        }
        // Sends the current origin_price, so it must run after freshUIInBox; for a new recharge
        // that value is 0.
        disposable = Network.getUserBalanceApi().getBalance("Android", orderBean.getGood_type() + "", origin_price).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(final ResponseBody responseBody) throws Exception {
                        final String json = responseBody.string();
                        LogUtils.json(json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            // data arrives as a JSON string inside the envelope and is parsed a
                            // second time.
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            user_balance = data.optString("balance");
                            tv_balance.setText("您的账户中还有" + user_balance + "银子");
                            noticeRecharge(user_balance);
                            // The server's discount replaces any coupon held so far; a missing
                            // discount field becomes null, which showDisCount shows as no coupon.
                            yhqBean = new Gson().fromJson(data.optString("discount"), YHQBean.class);//可用优惠总览
                            showDisCount(yhqBean);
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
     * Same flow as the plain balance request, but passes the held order's oid and has no early
     * return for recharges.
     */
    public void getNetBalance(String oid) {
        // Uses the same parameters as the plain request, with the oid appended.
        disposable = Network.getUserBalanceApi().getBalance("Android", orderBean.getGood_type() + "", origin_price, oid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(final ResponseBody responseBody) throws Exception {
                        final String json = responseBody.string();
                        LogUtils.json(json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            JSONObject data = new JSONObject(jsonObject.optString("data"));
                            user_balance = data.optString("balance");
                            tv_balance.setText("您的账户中还有" + user_balance + "银子");
                            noticeRecharge(user_balance);
                            yhqBean = new Gson().fromJson(data.optString("discount"), YHQBean.class);//可用优惠总览
                            showDisCount(yhqBean);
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
     * 输入密码支付窗口的回调，接受数据和支付密码正确与否
     *
     * @param psw      输入的支付密码
     * @param complete 密码是否输入完成
     */
    @Override
    public void onPopWindowClickListener(String psw, boolean complete) {
        // The popup reports each keystroke; only a completed password triggers the request.
        if (complete) {
            Log.e("jinjin", "onPopWindowClickListener");
            //调用支付接口，需要SHA1加密密码
            getNet(orderBean.getGood_id(), payMethod + "", EncryptUtils.encryptSHA1ToString(psw).toLowerCase(), "0");
        }

    }

    /**
     * 监听支付的返回结果
     *
     * @param payRes 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayRes payRes) {
        // Only status 1 (success) is handled; other statuses are ignored.
        if (payRes.getPayResStatus() == 1) {
            LogUtils.e("Xpay 收到了支付成功的事件消息！");
            LogUtils.e("Xpay 收到了支付成功的事件消息！" + payRes.getOrderBean().getGood_type());
            LogUtils.e("Xpay 收到了支付成功的事件消息！" + orderBean.getGood_type());
            // A recharge paid from this page opens the balance page and closes; a recharge paid
            // elsewhere only refreshes this page's balance, so the user can go on paying.
            if (payRes.getOrderBean().getGood_type() == 6) {
                if (orderBean.getGood_type() == 6) {
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    intent.putExtra("url_key", FanerConstant.BALANCE_FRAGMENT_URL);
                    ActivityUtils.startActivity(intent);
                    finish();
                } else {
                    // Re-runs the balance request so noticeRecharge and the balance option reflect
                    // the new funds.
                    balanceEvent();
                }
            } else {
                // -1 is Activity.RESULT_OK, which tells the caller the purchase went through.
                ToastUtils.showShort("支付成功！");
                setResult(-1);
                finish();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears PayKnife's shared payment state so a later pay screen does not pick up this
        // order.
        PayKnife.INSTANCE.destroy();
        EventBus.getDefault().unregister(this);//取消eventBus监听
        // Stops the countdown so its interval no longer updates views after the screen is
        // destroyed.
        if (disposableCountDown!=null&&!disposableCountDown.isDisposed()) disposableCountDown.dispose();
    }



    /**
     * Shows the coupon tag and payable price. A null coupon resets the label to origin_price; a
     * percentage coupon (dtype 3) applies only when its flag is 1 or 2 and its goods type matches
     * the order; a flat coupon (dtype 2) always applies. Any other case leaves the price
     * unchanged.
     */
    public void showDisCount(YHQBean yhqBean) {
        if (yhqBean == null) {
            tv_discount_tag.setText("不选用优惠券");
            tv_discount_tag.setTextColor(Color.parseColor("#999999"));
            // Only the label is reset; real_price keeps whatever an earlier coupon set.
            tv_price_real.setText(LucasUtil.getFloat(origin_price) + "银子");
        } else {
            if (yhqBean.getCoupon().getDtype() == 3) {//折扣券
                if ((yhqBean.getFlag() == 1 || yhqBean.getFlag() == 2) && yhqBean.getCoupon().getGood_type() == orderBean.getGood_type()) {//券适用于当前商品类型
                    // Rebate is shown in tenths, e.g. 85 becomes "8.5折".
                    tv_discount_tag.setText((yhqBean.getCoupon().getRebate() / 10f) + "折");
                    tv_discount_tag.setTextColor(Color.parseColor("#C02C38"));
                    // e.g. origin 200 with rebate 85 gives 200 × 0.85 = 170.
                    real_price = origin_price * (yhqBean.getCoupon().getRebate() / 100f);
                    tv_price_real.setText(LucasUtil.getFloat(real_price) + "银子");
                }
            } else if (yhqBean.getCoupon().getDtype() == 2) {//抵扣金额
                tv_discount_tag.setText(yhqBean.getCoupon().getRebate() + "银子");
                tv_discount_tag.setTextColor(Color.parseColor("#C02C38"));
                // e.g. origin 200 with rebate 20 gives 180.
                real_price = origin_price - yhqBean.getCoupon().getRebate();
                tv_price_real.setText(LucasUtil.getFloat(real_price) + "银子");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断优惠券页面是否已经选择了
        if (requestCode == 1 && resultCode == -1) {
            LogUtils.e("收到选择的优惠券");
            // The result is taken from data; this local is not read.
            YHQBean yhq = new YHQBean();
            // A result with no data keeps the current coupon.
            if (data != null) {
                // A null extra clears the coupon, which showDisCount shows as no coupon.
                yhqBean = (YHQBean) data.getSerializableExtra("优惠券");
                showDisCount(yhqBean);
            }
        }
    }

    /**
     * Holds the one-second countdown; it is replaced on each lockOrder call and disposed when time
     * runs out or the screen is destroyed.
     */
    private Disposable disposableCountDown;

    /**
     * Marks the order as held: hides coupon changes and shows a countdown that, at zero, unlocks
     * the page and clears PayKnife's order id.
     */
    public void lockOrder() {
        // A new hold always starts at 15 minutes.
        int maxTime = 15 * 60;//还剩下多少秒
        if (orderBean!=null&&orderBean.getStatus()==1){//已占用的订单，按开始时间计算剩余时间
            // A held order resumes from its start_time, e.g. start_time 1000 s with the clock at
            // 1300 s leaves 1000 + 900 - 1300 = 600 s; a start more than 15 minutes ago gives a
            // value ≤ 0, and the first tick unlocks.
            maxTime = (int) (orderBean.getStart_time() + 15 * 60 - TimeUtils.getNowMills() / 1000);
        }
        // Returns after the remaining time is computed but before any view change, so an order
        // already known to PayKnife keeps its existing countdown.
        if (!PayKnife.INSTANCE.getPAY_ORDER_ID().equals("")) {//如果有订单了，就不重新开启新的订单
            return;
        }
        // Disposes any earlier countdown so two timers never write the same label.
        if (disposableCountDown!=null&&!disposableCountDown.isDisposed()) disposableCountDown.dispose();

        isOrderLocked = true;
        re_oder_info.setVisibility(View.VISIBLE);
        // Coupons can't be changed while the order is held.
        re_youhuiquan.setEnabled(false);

        // Copied into a final local for use inside the lambda.
        final int totalTime = maxTime;
        // The interval emits 0, 1, 2 … on the main thread, the first tick one second after
        // subscription.
        disposableCountDown = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(second -> {
            // e.g. with 600 s, tick 0 shows 600 and tick 600 reaches 0 and unlocks.
            int time_update = totalTime - Integer.parseInt(String.valueOf(second));
            if (time_update > 0) {
                // The label is built from the remaining time as formatted by LucasUtil.secToTime.
                String pay_order_id = "请于" + LucasUtil.secToTime(time_update) + "内完成支付，过后订单将自动取消";
                // Characters 2 through 7 (the time part) are recolored in the same red as the
                // coupon tag.
                tv_order_info.setText(CharKnife.INSTANCE.setCharColor(pay_order_id, Color.parseColor("#C02C38"),2,7));
            } else {//更新为0的时候，复原
                re_oder_info.setVisibility(View.GONE);
                re_youhuiquan.setEnabled(true);
                isOrderLocked = false;
                // Clearing the shared id lets the next lockOrder call start a fresh countdown.
                PayKnife.INSTANCE.setPayOrderId("");
                if (disposableCountDown!=null&&!disposableCountDown.isDisposed()) disposableCountDown.dispose();
            }
        });
    }


    /**
     * A held order sends the user to the orders list instead of back to the caller, unless that
     * list already sits at index 1 of ActivityUtils' activity list.
     */
    @Override
    public void onBackPressed() {
        if (isOrderLocked){
            List<Activity> activityList = ActivityUtils.getActivityList();
            // Matches by class-name substring, so any activity whose local class name contains
            // "MyOrdersActivity" counts.
            if (activityList.size()>1&&activityList.get(1).getLocalClassName().contains("MyOrdersActivity")){
                super.onBackPressed();
            }else {
                // Opens the orders list before finishing, so the held order stays visible to the
                // user.
                ActivityUtils.startActivity(MyOrdersActivity.class);
                finish();
            }

        }else {
            // 0 is Activity.RESULT_CANCELED, which tells the caller nothing was bought.
            setResult(0);
            finish();
        }
    }

    /**
     * Picks the order id to submit: PayKnife's current id first, then the bean's oid, else "". A
     * retry or second entry therefore reuses the existing order.
     */
    public String getOrderId(OrderBean orderBean) {
        // The null check guards the shared singleton's value, which is read twice here.
        if (PayKnife.INSTANCE.getPAY_ORDER_ID() != null && PayKnife.INSTANCE.getPAY_ORDER_ID().length() > 0) {
            return PayKnife.INSTANCE.getPAY_ORDER_ID();
        }
        if (orderBean.getOid() != null && orderBean.getOid().length() > 0) {
            return orderBean.getOid();
        }
        // An empty id makes the server treat the request as a new order.
        return "";
    }

}
