/*
 * Drives a password-reset screen: the user enters a phone number with a country code, requests an
 * SMS code, then submits a new password that is checked against a character rule and sent as a
 * lowercase SHA-1 hex string. initView binds the widgets, and initClick wires every listener and
 * creates the single resend countdown that getCode and onMessageEvent both start. A success from
 * login returns the phone and password to the caller as the activity result and closes the screen.
 * WeChat and QQ rows fetch platform profile data through UMShareAPI and only log it, with
 * onActivityResult forwarding results so the auth listener gets its callbacks.
 */
package com.syberix.qifan.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.hbb20.CountryCodePicker;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.bus.SendSmsSecBusBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.usercenter.AgreementDetails;
import com.syberix.qifan.util.DeviceUtilsWithAgreement;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginPWModifyActivity extends BaseActivity {
    private UMShareAPI mShareAPI;
    /**
     * Rebuilt by initUmeng_weixin or initUmeng_qq on each tap of a social row, just before it is
     * handed to getPlatformInfo, so it always matches the platform just tapped.
     */
    private UMAuthListener authListener;
    /**
     * One countdown instance, created in initClick and started either after a successful getCode
     * or by the bus event; onDestroy cancels it.
     */
    private TimeCount time;
    private UMAuthListener authListener2;

    ImageView ivTitleLeft;
    EditText etPhone;
    TextView tvGetCode;
    EditText etCode;
    TextView tvLogin;
    TextView tvAgreement;
    LinearLayout llWechat;
    LinearLayout llQq;
    TextView tv_contact;
    LinearLayout llSign;
    ImageView ivRememberPwd;
    CountryCodePicker ccp;
    /**
     * Starts at 86 and is replaced by the picker's listener; getCode sends whatever value is
     * current at the time of the tap.
     */
    private String country_code = "86";
    /**
     * Resend cooldown in milliseconds, 60 seconds.
     */
    private int durationTime = 60000;
    /**
     * Consent starts as given; tapping img_allow flips it, and login refuses to send while it is
     * false.
     */
    private Boolean is_allow_protocal = true;
    private TextView tv_agreement;
    /**
     * Flipped by the eye icon; true means the password field shows its characters.
     */
    public boolean isPwdShow = false;
    private TextView tv_tioakuan;
    ImageView img_allow;
    EditText et_pwd;
    ImageView img_show_or_hide;
    TextView tv_pass_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pw_modify);
        changeStatusBarTextColor(true);
        initView();
        initClick();
        // Registration lets onMessageEvent receive SendSmsSecBusBean posts; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(mContext);
    }

    private void initView() {
        ccp = findViewById(R.id.ccp);
        // Resets to the picker's default country, then hides its flag image so only the code
        // shows.
        ccp.resetToDefaultCountry();
        ccp.getImageViewFlag().setVisibility(View.GONE);
        ivTitleLeft = findViewById(R.id.iv_title_left);
        etPhone = findViewById(R.id.et_phone);
        et_pwd = findViewById(R.id.et_pwd);
        tvLogin = findViewById(R.id.tv_login);
        tvAgreement = findViewById(R.id.tv_agreement);
        llWechat = findViewById(R.id.ll_wechat);
        llQq = findViewById(R.id.ll_qq);
        img_allow = findViewById(R.id.img_allow);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_pass_login = findViewById(R.id.tv_pass_login);
        // Switches to the separate password-login screen without closing this one.
        tv_pass_login.setOnClickListener(view -> {
            ActivityUtils.startActivity(LoginPassWordActivity.class);
        });
        tv_tioakuan = findViewById(R.id.tv_tiaokuan);
        img_show_or_hide = findViewById(R.id.img_show_or_hide);
        tvGetCode = findViewById(R.id.tv_get_code);
        etCode = findViewById(R.id.et_code);
        tv_contact = findViewById(R.id.tv_contact);
    }

    public void initClick() {
        tv_contact.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-55501234"));
            ActivityUtils.startActivity(intent);
        });
        ccp.changeDefaultLanguage(CountryCodePicker.Language.CHINESE_SIMPLIFIED);
        // Puts these regions at the top of the picker list.
        ccp.setCountryPreference("CN,hk,mo,tw");
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Keeps country_code in step with the picker; without this, getCode would keep
                // sending the initial 86.
                country_code = ccp.getSelectedCountryCode();
            }
        });
        // Replaces the dialog title and the search hint only for simplified Chinese; other
        // languages, and the no-result text in every case, fall back to the library defaults.
        ccp.setCustomDialogTextProvider(new CountryCodePicker.CustomDialogTextProvider() {
            @Override
            public String getCCPDialogTitle(CountryCodePicker.Language language, String defaultDialogTitle) {
                switch (language) {
                    case CHINESE_SIMPLIFIED:
                        return "选择国家/地区";
                    default:
                        return defaultDialogTitle;
                }
            }

            @Override
            public String getCCPDialogSearchHintText(CountryCodePicker.Language language, String defaultSearchHintText) {
                switch (language) {
                    case CHINESE_SIMPLIFIED:
                        return "选择国家/地区";
                    default:
                        return defaultSearchHintText;
                }
            }

            @Override
            public String getCCPDialogNoResultACK(CountryCodePicker.Language language, String defaultNoResultACK) {
                return defaultNoResultACK;
            }
        });
        // Built once; ticks every 1000 ms for durationTime, so a restart always counts down from
        // 60 s.
        time = new TimeCount(durationTime, 1000);

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order on the trimmed text: empty first, then a length of 5 to 12
                // inclusive, so an 11-digit number passes and "1234" is rejected.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入手机号");
                } else if (etPhone.getText().toString().trim().length() < 5 || etPhone.getText().toString().trim().length() > 12) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else {
                    // The marker is written to shared preferences before the request so that
                    // onMessageEvent, which reads the same key, starts the countdown only when the
                    // code was requested by this flow.
                    SPUtils.getInstance().put("二维码类别", "修改密码");
                    getCode(country_code, etPhone.getText().toString().trim(), "1");
                }
                // Runs after every branch, so the code field takes focus and opens the keyboard
                // even when validation fails.
                LucasUtil.show_softKeyboard_focus_ed(mContext, etCode);
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus is cleared and the keyboard is hidden on every tap, before any validation.
                et_pwd.clearFocus();
                KeyboardUtils.hideSoftInput(et_pwd);
                // 判断输入是否满足规则 8位以上  大小写字母、数字、特殊字符（至少两种以上）
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    ToastUtils.showShort("请输入手机号");
                } else if (etCode.getText().toString().trim().equals("")) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    ToastUtils.showShort("请输入验证码");
                } else if (et_pwd.getText().toString().trim().equals("")) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    ToastUtils.showShort("请输入密码");
                } else if (et_pwd.getText().toString().trim().length() < 8) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    ToastUtils.showShort("请输入至少8位长度密码");
                } else {
                    // 密码规则：
                    Pattern p = Pattern.compile("^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?!\\W+$)\\S{8,16}$");
                    String pwd = et_pwd.getText().toString().trim();
                    Matcher m = p.matcher(pwd);
                    if (m.matches()) {
                        // The consent check happens inside login, so a password that passes the
                        // rule can still be stopped there.
                        login(EncryptUtils.encryptSHA1ToString(pwd).toLowerCase(),
                                etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                    } else {
                        ToastUtils.showShort("满足 8位以上、大小写字母、数字、特殊字符（至少两种以上）");
                    }
                }
            }
        });
        // 显示或隐藏密码
        img_show_or_hide.setOnClickListener(view -> {
            isPwdShow = !isPwdShow;
            if (isPwdShow) {
                // Changing the input type between the visible and hidden password variations is
                // what reveals or masks the text; the icon is swapped to match.
                et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                img_show_or_hide.setImageResource(R.mipmap.login_pw_show);
            } else {
                et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                img_show_or_hide.setImageResource(R.mipmap.login_pw_hide);
            }
        });

        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be built before getPlatformInfo reads the authListener field,
                // or the previous platform's listener, or null, would be passed.
                initUmeng_weixin();
                mShareAPI = UMShareAPI.get(LoginPWModifyActivity.this);
                mShareAPI.getPlatformInfo(LoginPWModifyActivity.this, SHARE_MEDIA.WEIXIN, authListener);
            }
        });
        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initUmeng_qq();
                mShareAPI = UMShareAPI.get(LoginPWModifyActivity.this);
                mShareAPI.getPlatformInfo(LoginPWModifyActivity.this, SHARE_MEDIA.QQ, authListener);
            }
        });
        tv_agreement.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), AgreementDetails.class);
            intent.putExtra("url", FanerConstant.PROTOCOL);
            ActivityUtils.startActivity(intent);
        });
        tv_tioakuan.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), AgreementDetails.class);
            intent.putExtra("url", FanerConstant.AGREEMENT);
            ActivityUtils.startActivity(intent);
        });
        // The image is chosen from the state before the flip, so it shows the new state: disallow
        // when consent was true.
        img_allow.setOnClickListener(view -> {
            if (is_allow_protocal) {
                img_allow.setImageResource(R.mipmap.faner_protocal_disallow);
            } else {
                img_allow.setImageResource(R.mipmap.faner_protocal_allow);
            }
            is_allow_protocal = !is_allow_protocal;
        });
    }

    /**
     * An inner class so its callbacks can reach tvGetCode; clickability is disabled on every tick
     * and restored at finish.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (tvGetCode != null) {
                tvGetCode.setText("重新发送");
                tvGetCode.setClickable(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the fraction, e.g. 42300 ms left shows "42s".
            if (tvGetCode != null) {
                tvGetCode.setClickable(false);
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    /**
     * 获取验证码接口
     */
    public void getCode(String country_code, String mobile, String action) {
        // The request runs on the io scheduler and its result is handled on the main thread; the
        // subscription is kept in disposable.
        disposable = Network.getUtilApi().getLoginCodeNew(mobile, action, country_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String res = responseBody.string();
                        LogUtils.json("发送验证码", res);
                        JSONObject rootjson = new JSONObject(res);
                        // Three outcomes: a status accepted by LucasUtil.isok starts the
                        // countdown, status "412" opens a web page instead, and anything else
                        // toasts the server's message.
                        if (LucasUtil.isok(rootjson.optString("status"))) {
                            time.start();
                        } else if (rootjson.optString("status").equals("412")) {
                            // The page URL is FANGSHUI with the mobile and area appended as a
                            // query, e.g. "?mobile=12345&area=86".
                            LogUtils.e("xuxu", FanerConstant.FANGSHUI + "?mobile=" + mobile + "&area=" + country_code);
                            Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
                            intent.putExtra("url", FanerConstant.FANGSHUI + "?mobile=" + mobile + "&area=" + country_code);
                            ActivityUtils.startActivity(intent);
                        } else {
                            ToastUtils.showShort(rootjson.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a transport or parse failure the message is logged, a generic toast
                        // is shown and the text goes to LucasUtil.upBugly; String.valueOf turns a
                        // null message into "null" so trim cannot throw.
                        LogUtils.e(throwable.getMessage());
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * 修改密码接口
     */
    public void login(String pwd, String phone_number, String smsCode) {
        // Nothing is sent while consent is off; the user gets a long toast instead.
        if (!is_allow_protocal) {
            ToastUtils.showLong("请阅读用户协议和隐私条款~");
            return;
        }
        // The request carries the hashed password, phone, SMS code and a device id from
        // DeviceUtilsWithAgreement.
        disposable = Network
                .getLoginPhoneApi()
                .pwdModify(pwd, phone_number, smsCode, DeviceUtilsWithAgreement.getUniqueDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String res = responseBody.string();
                        LogUtils.json(res);
                        JSONObject rootjson = new JSONObject(res);
                        // On success the server message is toasted centred, then the result intent
                        // is set and the screen finishes, so the caller receives RESULT_OK.
                        if (LucasUtil.isok(rootjson.optString("status"))) {//密码修改成功
                            String message = rootjson.optString("message");
                            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            ToastUtils.showShort(message);
                            Intent intent = new Intent();
                            // These extras read the input fields again, so the caller gets the
                            // trimmed plain text typed by the user, not the hash that was sent.
                            intent.putExtra("密码",et_pwd.getText().toString().trim());
                            intent.putExtra("手机",etPhone.getText().toString().trim());
                            setResult(RESULT_OK,intent);
                            finish();
                        } else {//密码修改失败
                            String message = rootjson.optString("message");
                            // A failed change shows the server message in a dialog with one
                            // confirm button; the cancel override only delegates to the parent.
                            XOkDialog xOkDialog = new XOkDialog(mContext, message, "确定") {
                                @Override
                                public void cancel() {
                                    super.cancel();
                                }
                            };
                            xOkDialog.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    public void initUmeng_weixin() {
        // The WeChat listener only logs the returned profile fields and toasts on error or cancel;
        // onComplete makes no server call.
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {//授权开始的回调
                LogUtils.e("授权开始的回调");
                LogUtils.e("授权开始", share_media);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {//授权成功的回调
                LogUtils.e("授权成功的回调");
                Log.w(TAG, "onComplete: 微信登录uid:" + data.get("uid"));
                Log.w(TAG, "onComplete: 微信登录name:" + data.get("name"));
                Log.w(TAG, "onComplete: 微信登录gender:" + data.get("gender"));
                Log.w(TAG, "onComplete: 微信登录iconurl:" + data.get("iconurl"));
                Log.w(TAG, "onComplete: 微信登录openid:" + data.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {//授权失败的回调
                LogUtils.e("授权失败的回调");
                Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {//授权取消的回调
                LogUtils.e("授权取消的回调");
                Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
            }
        };
    }

    public void initUmeng_qq() {
        // Same shape as the WeChat listener, with QQ labels in the log; its onStart does not log
        // the platform.
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {//授权开始的回调
                LogUtils.e("授权开始的回调");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {//授权成功的回调
                LogUtils.e("授权成功的回调");
                Log.w(TAG, "onComplete: qq登录uid:" + data.get("uid"));
                Log.w(TAG, "onComplete: qq登录name:" + data.get("name"));
                Log.w(TAG, "onComplete: qq登录gender:" + data.get("gender"));
                Log.w(TAG, "onComplete: qq登录iconurl:" + data.get("iconurl"));
                Log.w(TAG, "onComplete: qq登录openid:" + data.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {//授权失败的回调
                LogUtils.e("授权失败的回调");
                Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {//授权取消的回调
                LogUtils.e("授权取消的回调");
                Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so if a login session already exists the screen backs out at
        // once.
        if (LucasUtil.isLogin(mContext)){
            onBackPressed();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI is what lets the platform result reach authListener after the
        // external login screen returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus delivery to a destroyed screen, and cancelling the timer stops
        // further ticks touching its views.
        EventBus.getDefault().unregister(mContext);
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 获取短信验证码提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendSmsSecBusBean sendSmsSecBusBean) {
        LogUtils.e("收到了成功发送验证码的消息:Login页面");
        // The countdown starts only when the stored marker equals the one written before getCode;
        // with no stored value the default "手机号登录" does not match, so nothing starts.
        if (SPUtils.getInstance().getString("二维码类别", "手机号登录").equals("修改密码")) {
            if (time != null) {
                time.start();
            }
        }
    }
}
