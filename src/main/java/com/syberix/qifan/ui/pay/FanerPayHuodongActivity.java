/*
 * Lets the user pay for an event passed in the launching intent as an ActivityDataBean. onCreate
 * starts a balance request, binds the views, sets the two detail labels, wires the payment-method
 * choice in initData and then fills in the event details. Three checkboxes, each reachable by
 * tapping its row or the box itself, keep at most one method ticked and record the choice in
 * payMethod. The pay button sends that choice through getNet, asking for confirmation first when
 * paying from the balance. A password entered in SelectPopupWindow reaches getNet through
 * onPopWindowClickListener as a lowercase SHA-1 hex string.
 */
package com.syberix.qifan.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.ActivityDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.SetpassActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.checkbox.SmoothCheckBox;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;
import com.syberix.qifan.util.myview.setpass.popwindow.SelectPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Implements SelectPopupWindow.OnPopWindowClickListener so that finished password entry is
 * delivered to onPopWindowClickListener.
 */
public class FanerPayHuodongActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener {


    /**
     * Read once in onCreate and may be null when the extra is missing; freshUIInBox checks for
     * null, but getNet callers read getId() without a check.
     */
    private ActivityDataBean activityDataBean;
    private TextView tv_inbox_title;
    private TextView tv_boxin_course_starttime;
    private TextView tv_boxin_course_tutor;
    private SmoothCheckBox check_weixin;
    private SmoothCheckBox check_zhifubao;
    private SmoothCheckBox check_account_yue;
    private View view_wx;
    private View view_zhifubao;
    private View view_yue;
    private Button bt_pay;
    /**
     * Balance exactly as the server's text field gives it, filled in asynchronously by
     * getNetBalance.
     */
    private String user_balance;
    /**
     * 0 means no method chosen, 1 is the zhifubao box, 2 the weixin box and 3 the account balance;
     * it starts at 2 to match the weixin box being ticked in initData.
     */
    private int payMethod = 2;
    private TextView tv_price;
    private SelectPopupWindow menuWindow;

    private ImageView img_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitypay);
        changeStatusBarTextColor(true);

        // Returns null when the intent carries no extra under this key.
        activityDataBean = (ActivityDataBean) getIntent().getSerializableExtra("ActivityDataBean");


        // Runs before any view is bound, which is fine because its callback only writes
        // user_balance or shows a toast.
        getNetBalance();

        ImageView back = (ImageView)findViewById(R.id.back_up);
        back.setOnClickListener(view -> onBackPressed());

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

        bt_pay = (Button) findViewById(R.id.bt_pay);
        tv_price = (TextView) findViewById(R.id.tv_price);
        TextView tv_youxiaoqi = (TextView) findViewById(R.id.tv_youxiaoqi);

        // Reuses the shared payment layout, relabelling its fields as event time and event
        // location.
        tv_youxiaoqi.setText("活动时间：");

        TextView tv_boxin_course_tutor_tag = (TextView) findViewById(R.id.tv_boxin_course_tutor_tag);
        tv_boxin_course_tutor_tag.setText("活动地点：");

        // Must come after every findViewById above, because initData and freshUIInBox both use the
        // bound fields.
        initData();
        freshUIInBox(activityDataBean);
    }


    public void initData() {

        // Ticked at start so the screen agrees with the default payMethod of 2.
        check_weixin.setChecked(true,true);

        // Each row flips its own box and then clears the other two, so at most one stays ticked;
        // unticking the current choice leaves payMethod at 0.
        view_wx.setOnClickListener(view -> {
            check_weixin.setChecked(!check_weixin.isChecked(), true);

            // For example, with weixin ticked, a tap unticks it, payMethod becomes 0 and the pay
            // button only shows the "choose a method" toast.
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
        });

        // Clicks on the boxes themselves repeat the same logic as their rows, so a tap on either
        // gives the same state.
        check_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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

        bt_pay.setOnClickListener(view -> {
            LogUtils.e("支付方式：" + payMethod);

            // 0 stops here; 1 and 2 are sent at once with an empty password; any other value,
            // which from these listeners can only be 3, goes through the confirmation dialog.
            if (payMethod == 0) {
                ToastUtils.showShort("请选择一种支付方式");
            } else if (payMethod == 1 || payMethod == 2) {
                getNet(activityDataBean.getId(), payMethod + "", "", "0");
            } else {
                // Balance payment asks for confirmation first; ok sends the request with an empty
                // password and closes the dialog, and no only closes it.
                JinBinaryDialog jinBinaryDialog = new JinBinaryDialog(this, "确定直接余额支付？", "确定", "取消") {
                    @Override
                    public void ok() {
                        super.ok();
                        getNet(activityDataBean.getId(), payMethod + "", "", "0");
                        dismiss();
                    }

                    @Override
                    public void no() {
                        super.no();
                        dismiss();
                    }
                };
                jinBinaryDialog.show();
            }
        });
    }

    /**
     * Does nothing when the bean is null, which leaves the layout's default texts in place.
     */
    public void freshUIInBox(ActivityDataBean activityDataBean) {
        if(activityDataBean!=null){
            LucasUtil.loadImage(activityDataBean.getImg(),img_head);
            tv_boxin_course_tutor.setText(activityDataBean.getAddress());

            tv_boxin_course_starttime.setText(activityDataBean.getTime());
            tv_inbox_title.setText(activityDataBean.getName());
            // Appends the yuan unit to the price.
            tv_price.setText(activityDataBean.getPrice()+"元");
        }
    }

    /**
     * is_deduction is "0" from every caller here; the app version name and the fixed platform
     * string "android" go along with each request.
     */
    public void getNet(String courses, String pay_method, String pwd_pay, String is_deduction) {
        LogUtils.e("cour", courses);
        disposable = Network.getPayCourseApi().postActivityPay(courses, pay_method, pwd_pay, is_deduction, AppUtils.getAppVersionName(), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body can be read only once, so its text is kept in s for logging and
                        // parsing; a parse exception thrown here ends in the error consumer below.
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject object = new JSONObject(s);
                        if (LucasUtil.isok(object.optString("status"))) {
                            // A success toast, RESULT_OK and finish happen only for balance
                            // payment ("3"); a successful reply for methods 1 or 2 causes nothing
                            // in this branch.
                            if(pay_method.equals("3")){
                                ToastUtils.showShort("支付成功！");
                                setResult(RESULT_OK);
                                finish();
                            }
                        } else if (object.optString("status").equals("303")) {
                            ToastUtils.showShort(object.optString("message"));
                            ActivityUtils.startActivity(SetpassActivity.class);
                        } else {
                            // Any other status shows the server's message and leaves the screen
                            // open for another try.
                            ToastUtils.showShort(object.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // mContext is inherited from BaseActivity.
                        Toast.makeText(mContext, "支付网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into the text "null", so trim()
                        // cannot fail on it.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    //获取余额
    public void getNetBalance() {
        // Stored in the same inherited disposable field that getNet also writes to.
        disposable = Network.getUserBalanceApi().getBalance("Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json(s);
                        JSONObject object = new JSONObject(s);
                        if (LucasUtil.isok(object.optString("status"))) {
                            // data and user are read as strings and parsed again; when either is
                            // missing, optString returns an empty string, the JSONObject
                            // constructor throws, and the error consumer reports a failed balance
                            // request.
                            JSONObject dataObject = new JSONObject(object.optString("data"));
                            JSONObject user = new JSONObject(dataObject.optString("user"));
                            user_balance = user.optString("balance");
                        } else {
                            ToastUtils.showShort(object.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(mContext, "余额网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    //密码输入完成后的回调
    @Override
    public void onPopWindowClickListener(String psw, boolean complete) {
        // Called while the password is still being typed too; only a finished entry sends the
        // request, using the current payMethod, and incomplete calls are ignored.
        if (complete) {
            getNet(activityDataBean.getId(), payMethod + "", EncryptUtils.encryptSHA1ToString(psw).toLowerCase(), "0");
        }
    }
}
