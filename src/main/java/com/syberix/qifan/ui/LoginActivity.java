/*
 * Runs a login screen that signs a user in either by phone number plus SMS code or through WeChat
 * or QQ authorization via the Umeng social SDK. Click handlers check the input and then call
 * getCode or login. Each of these sends a request through Network on an IO thread and reads the
 * JSON reply on the main thread, where the "status" field chooses between success, opening another
 * screen, or showing the server message. A TimeCount countdown locks the get-code button for 60
 * seconds; getCode starts it directly, and a SendSmsSecBusBean event received over EventBus can
 * also start it. The agreement checkbox state is_allow_protocal must be true before login sends
 * anything, and its first acceptance is saved to SharedPreferences so later launches start with
 * the box checked.
 */
package com.syberix.qifan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.Controller.FanerCommonManager;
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

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    CountryCodePicker ccp;
    ImageView ivTitleLeft;
    EditText etPhone;
    EditText etCode;
    TextView tvGetCode;
    TextView tvLogin;
    TextView tvAgreement;
    LinearLayout llWechat;
    LinearLayout llQq;
    ImageView img_allow;

    /**
     * Dial code without a plus sign, sent with SMS code requests; it stays "86" until the picker
     * reports a country change.
     */
    private String country_code = "86";

    /**
     * Passed to getPlatformInfo; initUmeng_weixin or initUmeng_qq replaces it right before each
     * authorization so the callback sends the matching login type.
     */
    private UMAuthListener authListener;
    private UMAuthListener authListener2;
    private UMShareAPI mShareAPI;

    /**
     * Countdown length in milliseconds; with the 1000 ms interval set in initClick the button
     * shows whole seconds from about 60 down.
     */
    private int durationTime = 60000;

    TextView tv_pass_login;
    /**
     * Agreement checkbox state; it starts false and initView sets it true when the stored
     * has_logged_in flag is set.
     */
    private Boolean is_allow_protocal = false;

    private RelativeLayout ll_agreement;

    private TextView tv_agreement;

    private TextView tv_tioakuan;

    /**
     * Copy of the stored flag under the has_logged_in string key; in this class it becomes true
     * the first time the agreement box is checked, not on a successful login.
     */
    private boolean has_logged_in;

    ImageView ivRememberPwd;


    /**
     * Order matters: initVariables must run before initView, which reads has_logged_in to
     * pre-check the box, and initClick needs the views found by initView. The EventBus
     * registration is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        changeStatusBarTextColor(true);

        initVariables();
        initView();
        initClick();
        EventBus.getDefault().register(mContext);
    }


    private void initVariables() {
        // The read defaults to false, so a first run starts with the agreement box unchecked.
        has_logged_in = getBooleanFromSharedPreferences(getString(R.string.has_logged_in));
    }


    private void initView() {
        ccp = findViewById(R.id.ccp);
        ccp.resetToDefaultCountry();
        ccp.getImageViewFlag().setVisibility(View.GONE);
        ivTitleLeft = findViewById(R.id.iv_title_left);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_pwd);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvLogin = findViewById(R.id.tv_login);
        tvAgreement = findViewById(R.id.tv_agreement);

        llWechat = findViewById(R.id.ll_wechat);
        llQq = findViewById(R.id.ll_qq);
        img_allow = findViewById(R.id.img_allow);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_pass_login = findViewById(R.id.tv_pass_login);
        // Opens the password login screen and passes the current trimmed phone text, possibly
        // empty, under the "手机" extra.
        tv_pass_login.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), LoginPWActivity.class);
            intent.putExtra("手机", etPhone.getText().toString().trim());
            startActivity(intent);
        });
        tv_tioakuan = findViewById(R.id.tv_tiaokuan);
        ll_agreement = findViewById(R.id.ll_agreement);

        // A stored flag pre-checks the box so the user need not tick it on every launch.
        if (has_logged_in) {
            is_allow_protocal = true;
            img_allow.setImageResource(R.mipmap.faner_protocal_allow);
        }
    }

    public void initClick() {
        //默认语言设为简体中文
        ccp.changeDefaultLanguage(CountryCodePicker.Language.CHINESE_SIMPLIFIED);
        //设置显示特定的国家列表
        ccp.setCountryPreference("CN,hk,mo,tw");
        // Keeps country_code in step with the picker's selection.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                country_code = ccp.getSelectedCountryCode();
            }
        });
        // Only simplified Chinese gets a custom dialog title and search hint; other languages, and
        // the no-result text in every language, keep the picker's default text.
        ccp.setCustomDialogTextProvider(new CountryCodePicker.CustomDialogTextProvider() {
            @Override
            public String getCCPDialogTitle(CountryCodePicker.Language language, String defaultValue) {
                String txt = defaultValue;
                switch (language) {
                    case CHINESE_SIMPLIFIED: {
                        txt = "选择国家/地区";
                        break;
                    }
                }
                return txt;
            }

            @Override
            public String getCCPDialogSearchHintText(CountryCodePicker.Language language, String defaultValue) {
                String txt = defaultValue;
                switch (language) {
                    case CHINESE_SIMPLIFIED: {
                        txt = "选择国家/地区";
                        break;
                    }
                }
                return txt;
            }

            @Override
            public String getCCPDialogNoResultACK(CountryCodePicker.Language language, String defaultValue) {
                return defaultValue;
            }
        });
        // The timer is created once here; getCode and onMessageEvent both start this same
        // instance, so it must exist before either can run.
        time = new TimeCount(durationTime, 1000);

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone shows a prompt, and a trimmed length outside 5 to 12 characters
                // shows a format error; for example "13800138000" (11 characters) passes and
                // requests a code with type "1".
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入手机号");
                } else if (etPhone.getText().toString().trim().length() < 5 ||
                        etPhone.getText().toString().trim().length() > 12) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else {
                    getCode(country_code, etPhone.getText().toString().trim(), "1");
                }
                // Runs in every branch, so the code field gets focus and the keyboard even when
                // validation failed.
                LucasUtil.show_softKeyboard_focus_ed(mContext, etCode);
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that both fields are non-empty; unlike the get-code button, no
                // length check is done here.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入手机号");
                } else if (etCode.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入验证码");
                } else {
                    // onMessageEvent starts the countdown only while this preference equals
                    // "手机号登录".
                    SPUtils.getInstance().put("二维码类别", "手机号登录");
                    KeyboardUtils.hideSoftInput(etCode);
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    // Login type "1" is phone login; the WeChat id, QQ id, name and avatar
                    // arguments are left empty.
                    login("1", etPhone.getText().toString().trim(), etCode.getText().toString().trim(), "", "", "", "");
                }
            }
        });

        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Third-party login first needs the cached "protocal_v2" value to equal "1";
                // login() then also checks is_allow_protocal, so both must hold before a request
                // is sent.
                if (!CacheKnife.INSTANCE.get("protocal_v2").equals("1")) {
                    ToastUtils.showShort("未同意《服务协议及隐私协议》，无法进行三方登录。");
                    return;
                }


                // Must run before getPlatformInfo because it replaces authListener; without it, a
                // listener left over from an earlier QQ tap would send login type "3".
                initUmeng_weixin();
                mShareAPI = UMShareAPI.get(LoginActivity.this);
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
            }
        });

        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!CacheKnife.INSTANCE.get("protocal_v2").equals("1")) {
                    ToastUtils.showShort("未同意《服务协议及隐私协议》，无法进行三方登录。");
                    return;
                }


                // Rebuilds authListener for QQ so the callback calls login with type "3".
                initUmeng_qq();
                mShareAPI = UMShareAPI.get(LoginActivity.this);
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
            }
        });

        // Both agreement links open AgreementDetails, differing only in the "url" extra.
        tv_agreement.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), AgreementDetails.class);
            intent.putExtra("url", FanerConstant.PROTOCOL);
            startActivity(intent);
        });
        tv_tioakuan.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), AgreementDetails.class);
            intent.putExtra("url", FanerConstant.AGREEMENT);
            startActivity(intent);
        });
        // Checking the box the first time saves the flag; unchecking it later does not clear the
        // stored value, so the next launch starts checked again.
        img_allow.setOnClickListener(view -> {
            is_allow_protocal = !is_allow_protocal;

            if (is_allow_protocal) {
                if (!has_logged_in) {
                    has_logged_in = true;
                    putBooleanInSharedPreferences(getString(R.string.has_logged_in), true);
                }
                img_allow.setImageResource(R.mipmap.faner_protocal_allow);

            } else {
                img_allow.setImageResource(R.mipmap.faner_protocal_disallow);
            }
        });
    }

    /**
     * 向sharedPreferences的文件中，以key和value的键值对保存数据
     */
    private void putBooleanInSharedPreferences(String key, boolean val) {

        //获取sharedPreferences的实例对象
        SharedPreferences sharedPreferences = this.getSharedPreferences(this.getString(R.string.application_shared_preferences), Context.MODE_PRIVATE);

        //通过editor实例，向键值对中添加数据
        SharedPreferences.Editor editor = sharedPreferences.edit();

        //向file文件的key对应的键值对中添加boolean类型的值
        editor.putBoolean(key, val);

        //异步提交数据
        editor.apply();
    }

    /**
     * Returns false when the key has never been written.
     */
    private boolean getBooleanFromSharedPreferences(String key) {
        //获取sharedPreferences的实例对象
        SharedPreferences sharedPreferences = this.getSharedPreferences(this.getString(R.string.application_shared_preferences), Context.MODE_PRIVATE);

        //获取file文件中key对应的键值对
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * The type argument is passed through unchanged; this class only uses "1". The returned
     * subscription is kept in disposable.
     */
    public void getCode(String country_code, String phone, String type) {
        disposable = Network.getUtilApi().getLoginCodeNew(phone, type, country_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // An exception thrown inside this consumer, such as a JSONException for a
                        // body that is not JSON, goes to the error consumer below and shows the
                        // network failure toast.
                        String s = responseBody.string();
                        LogUtils.json("发送验证码", s);
                        JSONObject object = new JSONObject(s);
                        if (LucasUtil.isok(object.optString("status"))) {
                            time.start();
                        } else if (object.optString("status").equals("412")) {
                            LogUtils.e("xuxu", FanerConstant.FANGSHUI + "?mobile=" + phone + "&area=" + country_code);
                            Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
                            intent.putExtra("url", FanerConstant.FANGSHUI + "?mobile=" + phone + "&area=" + country_code);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(object.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        // String.valueOf turns a null message into "null" so trim() cannot throw.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * login_type is "1" for phone, "2" for WeChat and "3" for QQ, as the callers show. While the
     * agreement box is unchecked, no request is sent: the agreement row is shaken and a toast is
     * shown.
     */
    public void login(String login_type, String mobile, String sms_code, String wei_id, String qq_id, String username, String user_pic) {
        if (!is_allow_protocal) {
            LucasUtil.tada(ll_agreement).start();
            ToastUtils.showLong("请阅读并同意用户协议和隐私条款~");
            return;
        }
        // The device id from DeviceUtilsWithAgreement is sent with every login type.
        disposable = Network.getLoginPhoneApi().login(login_type, mobile, sms_code, wei_id, qq_id, username, user_pic, DeviceUtilsWithAgreement.getUniqueDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json(s);

                        JSONObject object = new JSONObject(s);

                        if (LucasUtil.isok(object.optString("status"))) {
                            // optString returns a nested object as its JSON text, so parsing again
                            // works whether "data" is an object or a JSON string; a missing "data"
                            // gives "", which throws and ends in the error consumer.
                            JSONObject object1 = new JSONObject(object.optString("data"));
                            FanerCommonManager.getInstance().universalLogin(object1.optString("user"));
                            // Closes this screen after universalLogin has stored the user.
                            onBackPressed();
                        } else if (object.optString("status").equals("305")) {
                            Intent intent = new Intent(mContext, BindPhoneActivity.class);
                            intent.putExtra("type", login_type);
                            intent.putExtra("wei_id", wei_id);
                            intent.putExtra("qq_id", qq_id);
                            intent.putExtra("username", username);
                            intent.putExtra("user_pic", user_pic);
                            intent.putExtra("user_pic", user_pic);
                            ActivityUtils.startActivity(intent);
                        } else {
                            String message = object.optString("message");
                            // Any other status shows the server message in a dialog with one
                            // confirm button.
                            new XOkDialog(mContext, message, "确定") {
                                @Override
                                public void cancel() {
                                    super.cancel();
                                }
                            }.show();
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

    /**
     * 微信登录
     */
    public void initUmeng_weixin() {
        // On success the WeChat uid becomes wei_id and the name and iconurl become username and
        // user_pic; mobile is empty and the code field text is still passed.
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtils.e("授权开始的回调");
                LogUtils.e("授权开始", platform);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtils.e("授权成功的回调");
                //获取相关授权信息
                Log.w(TAG, "onComplete: 微信登录uid:" + data.get("uid"));
                Log.w(TAG, "onComplete: 微信登录name:" + data.get("name"));
                Log.w(TAG, "onComplete: 微信登录gender:" + data.get("gender"));
                Log.w(TAG, "onComplete: 微信登录iconurl:" + data.get("iconurl"));
                Log.w(TAG, "onComplete: 微信登录openid:" + data.get("openid"));
                // Missing keys in the data map give null, which is passed to login unchanged.
                login("2", "", etCode.getText().toString().trim(), data.get("uid"), "", data.get("name"), data.get("iconurl"));

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.e("授权失败的回调");
                Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtils.e("授权取消的回调");
                Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * QQ登录
     */
    public void initUmeng_qq() {
        // Same flow as the WeChat listener, but the uid becomes qq_id and the login type is "3".
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtils.e("授权开始的回调");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtils.e("授权成功的回调");
                Log.w(TAG, "onComplete: qq登录uid:" + data.get("uid"));
                Log.w(TAG, "onComplete: qq登录name:" + data.get("name"));
                Log.w(TAG, "onComplete: qq登录gender:" + data.get("gender"));
                Log.w(TAG, "onComplete: qq登录iconurl:" + data.get("iconurl"));
                Log.w(TAG, "onComplete: qq登录openid:" + data.get("openid"));
                login("3", "", etCode.getText().toString().trim(), "", data.get("uid"), data.get("name"), data.get("iconurl"));

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.e("授权失败的回调");
                Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtils.e("授权取消的回调");
                Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LucasUtil.isLogin(mContext)) {
            onBackPressed();
        }
    }

    /**
     * 回传结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng authorization flow needs this activity result forwarded to UMShareAPI before
        // it can call back into authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private TimeCount time;

    /**
     * Locks the get-code button while it counts down and unlocks it with "重新发送" when finished; the
     * null checks guard against views that were never found.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (tvGetCode != null) {
                tvGetCode.setText("重新发送");
                tvGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetCode != null) {
                tvGetCode.setClickable(false);
                // Integer division shows whole seconds, for example 42500 ms left gives "42s".
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
        EventBus.getDefault().unregister(mContext);

    }

    /**
     * 收到发短信验证码的广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendSmsSecBusBean sendSmsSecBusBean) {
        LogUtils.e("收到了成功发送验证码的消息:Login页面");

        // The default "手机号登录" means the countdown also starts when the preference was never
        // written.
        String s = SPUtils.getInstance().getString("二维码类别", "手机号登录");
        if (s.equals("手机号登录")) {
            if (time != null) {
                time.start();
            }
        }
    }
}
