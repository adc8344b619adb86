/*
 * Runs a password login screen where the user signs in with a phone number and password, or
 * through the Umeng social SDK on the WEIXIN or QQ platform. Every path ends in login(), which
 * posts to the login API and acts on the JSON reply. onCreate reads a stored agreement flag, finds
 * the views, then wires the listeners. The is_allow_protocal field starts from shared preferences,
 * is toggled by img_allow, and is checked at the top of every login() call. A successful reply
 * hands the user JSON to FanerCommonManager and closes the screen, as onResume also does when a
 * session already exists.
 */
package com.syberix.qifan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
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
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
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

public class LoginPWActivity extends BaseActivity {
    CountryCodePicker ccp;
    ImageView ivTitleLeft, ivRememberPwd, img_show_or_hide;
    EditText etPhone, et_pwd;
    TextView tvLogin, tvAgreement, tv_pass_login, tv_agreement, tv_tioakuan;
    LinearLayout llWechat, llQq, llSign;
    RelativeLayout ll_agreement;
    /**
     * Starts as the mainland dialling code and is replaced only by the picker's country-change
     * listener in initClick.
     */
    private String country_code = "86"; // 默认为中国
    private int durationTime = 60 * 1000;

    ImageView img_allow;
    /**
     * Must be true before login() will send anything; on start it is set only when the
     * shared-preferences flag read in initVariables is true.
     */
    private Boolean is_allow_protocal = false;
    /**
     * Persisted through putBooleanInSharedPreferences: once set, the agreement icon starts ticked
     * on later launches, even if the user unticks it in this session.
     */
    private Boolean has_logged_in = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pw);
        this.changeStatusBarTextColor(true);
        // The order matters: initView reads has_logged_in to pre-tick the agreement, and initClick
        // uses the views that initView has found.
        initVariables();
        initView();
        initClick();
        EventBus.getDefault().register(this.mContext);
    }

    private void initVariables() {
        has_logged_in = getBooleanFromSharedPreferences(getString(R.string.has_logged_in));
    }

    private void initView() {
        ccp = findViewById(R.id.ccp);
        // Resetting first gives the default country before initClick sets the language and the
        // preferred list.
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
        // Uses request code 1; onActivityResult matches that code to copy the phone and password
        // that the other screen returns.
        tv_pass_login.setOnClickListener(view -> {
            Intent intent = new Intent(Utils.getApp(), LoginPWModifyActivity.class);
            ActivityUtils.startActivityForResult(this, intent, 1);
        });
        tv_tioakuan = findViewById(R.id.tv_tiaokuan);
        img_show_or_hide = findViewById(R.id.img_show_or_hide);
        ll_agreement = findViewById(R.id.ll_agreement);
        // A caller may pre-fill the phone field through this extra; when it is absent the field
        // stays empty.
        String phone = getIntent().getStringExtra("手机");
        if (phone != null) {
            etPhone.setText(phone);
        }
        if (has_logged_in) {
            is_allow_protocal = true;
            img_allow.setImageResource(R.mipmap.faner_protocal_allow);
        }
    }

    public void initClick() {
        ccp.changeDefaultLanguage(CountryCodePicker.Language.CHINESE_SIMPLIFIED);
        // Puts these regions at the top of the picker list.
        ccp.setCountryPreference("CN,hk,mo,tw"); //将摆放顺序相应修改
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Stores the digits without a plus sign, for example "852" after picking a region
                // with that calling code.
                country_code = ccp.getSelectedCountryCode();
            }
        });
        ccp.setCustomDialogTextProvider(new CountryCodePicker.CustomDialogTextProvider() {
            @Override
            public String getCCPDialogTitle(CountryCodePicker.Language language, String defaultTitle) {
                switch (language) {
                    case ENGLISH:
                        return defaultTitle;
                    case TAMIL:
                        return defaultTitle;
                    case CHINESE_SIMPLIFIED:
                        return "选择国家/地区";
                    default:
                        return defaultTitle;

                }
            }

            @Override
            public String getCCPDialogSearchHintText(CountryCodePicker.Language language, String defaultSearchHintText) {
                switch (language) {
                    case ENGLISH:
                        return defaultSearchHintText;
                    case TAMIL:
                        return defaultSearchHintText;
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
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_pwd.clearFocus();
                KeyboardUtils.hideSoftInput(et_pwd);
                // The checks run in order and stop at the first failure, so an empty phone field
                // is reported even when the password is also empty.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    ToastUtils.showShort("请输入手机号");
                } else if (et_pwd.getText().toString().trim().equals("")) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    ToastUtils.showShort("请输入密码");
                } else if (!(et_pwd.getText().toString().trim().length() >= 8)) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    ToastUtils.showShort("请输入至少8位长度密码");
                } else {
                    // The trimmed password goes in as the third argument, and its SHA-1 digest
                    // goes in as the last. encryptSHA1ToString returns 40 hex characters, which
                    // are lowercased here.
                    login("5", etPhone.getText().toString().trim(), et_pwd.getText().toString().trim(), "", "", "", "", EncryptUtils.encryptSHA1ToString(et_pwd.getText().toString().trim()).toLowerCase());
                }
            }
        });
        img_show_or_hide.setOnClickListener(view -> {
            // The input type is swapped whole instead of only the variation bit, so
            // TYPE_CLASS_TEXT must stay in both branches.
            isPwdShow = !isPwdShow;
            if (isPwdShow) {
                et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                img_show_or_hide.setImageResource(R.mipmap.login_pw_show);
            } else {
                et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                img_show_or_hide.setImageResource(R.mipmap.login_pw_hide);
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
                // This agreement check reads a different store from the is_allow_protocal flag. A
                // third-party login must pass both: this cached "1" here, then the in-screen tick
                // inside login().
                if (!CacheKnife.INSTANCE.get("protocal_v2").equals("1")) {
                    ToastUtils.showShort("未同意《服务协议及隐私协议》，无法进行三方登录。");
                    return;
                }
                // A new authListener is built on each click, before getPlatformInfo, so the
                // callback that arrives matches the platform just chosen.
                initUmeng_weixin();
                mShareAPI = UMShareAPI.get(LoginPWActivity.this);
                mShareAPI.getPlatformInfo(LoginPWActivity.this, SHARE_MEDIA.WEIXIN, authListener);
            }
        });
        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CacheKnife.INSTANCE.get("protocal_v2").equals("1")) {
                    ToastUtils.showShort("未同意《服务协议及隐私协议》，无法进行三方登录。");
                    return;
                }
                initUmeng_qq();
                mShareAPI = UMShareAPI.get(LoginPWActivity.this);
                mShareAPI.getPlatformInfo(LoginPWActivity.this, SHARE_MEDIA.QQ, authListener);
            }
        });

        // Both links open the same AgreementDetails screen; only the "url" extra differs.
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
        img_allow.setOnClickListener(view -> {
            // Ticking writes has_logged_in only the first time. Unticking changes the icon and the
            // in-memory flag but leaves the stored value true.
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

    //存入SharedPreference
    private void putBooleanInSharedPreferences(String key, boolean value) {
        // Both helpers open the same preferences file named by a string resource, in private mode
        // (0), so their keys match.
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                this.getString(R.string.application_shared_preferences), 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // apply() writes to disk in the background, so the call does not block the click handler.
        editor.apply();
    }

    //读取SharedPreference
    private boolean getBooleanFromSharedPreferences(String key) {
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                this.getString(R.string.application_shared_preferences), 0);
        // A key that has never been written reads as false, so a fresh install starts with the
        // agreement unticked.
        return sharedPreferences.getBoolean(key, false);
    }

    //登录API
    public void login(String type, String mobile, String sms_code, String wei_id, String qq_id, String username, String user_pic, String pwd) {
        // The animation shakes the agreement row to draw the eye, and nothing is sent until the
        // user ticks it.
        if (!is_allow_protocal) {
            LucasUtil.tada(ll_agreement).start();
            ToastUtils.showLong("请阅读并同意用户协议和隐私条款~");
            return;
        }
        // The request runs on the io scheduler, and the reply is handled on the main thread so the
        // handlers can touch views and start activities. The result is kept in disposable.
        disposable = Network.getLoginPhoneApi().loginByPwd(type, mobile, sms_code, wei_id, qq_id, username, user_pic, DeviceUtilsWithAgreement.getUniqueDeviceId(), pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody response) throws Exception {
                        // An OkHttp body can be read only once, so the text is kept in data and
                        // parsed from that.
                        String data = response.string();
                        // Reading the status with optString gives "" when the key is missing, so a
                        // reply without status falls through to the message dialog.
                        LogUtils.json(data);
                        JSONObject obj = new JSONObject(data);
                        if (LucasUtil.isok(obj.optString("status"))) {
                            // 001.登录成功 (登录成功则关闭本界面返回之前界面)
                            JSONObject obj_data = new JSONObject(obj.optString("data"));
                            FanerCommonManager.getInstance().universalLogin(obj_data.optString("user"));
                            onBackPressed();
                        } else if (obj.optString("status").equals("305")) {
                            // 002.需要绑定手机号
                            Intent intent = new Intent(mContext, BindPhoneActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("wei_id", wei_id);
                            intent.putExtra("qq_id", qq_id);
                            intent.putExtra("username", username);
                            intent.putExtra("user_pic", user_pic);
                            intent.putExtra("user_pic", user_pic);
                            ActivityUtils.startActivity(intent);

                        } else {
                            // The server's message is shown in a dialog with one confirm button;
                            // an empty message still opens the dialog.
                            String msg = obj.optString("message");
                            new XOkDialog(mContext, msg, "确定") {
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
                        // 003.访问出错
                        LogUtils.e(throwable.getMessage());
                        // Any transport or parsing failure ends up here and shows the same generic
                        // network-failure toast.
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        // String.valueOf turns a null message into the text "null" before trim, so
                        // upBugly always gets a non-null string.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * 微信
     */
    private UMAuthListener authListener;
    /**
     * Refetched in each social click handler just before use.
     */
    private UMShareAPI mShareAPI;

    /**
     * Read and flipped only by the img_show_or_hide click handler; false means the password is
     * masked.
     */
    public boolean isPwdShow = false;

    public void initUmeng_weixin() {

        // Every callback runs on this activity, and only onComplete goes on to call login().
        authListener = new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtils.e("授权开始的回调");
                LogUtils.e("授权开始", platform);
            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtils.e("授权成功的回调");
                Log.w(TAG, "onComplete: 微信登录uid:" + data.get("uid"));
                Log.w(TAG, "onComplete: 微信登录name:" + data.get("name"));
                Log.w(TAG, "onComplete: 微信登录gender:" + data.get("gender"));
                Log.w(TAG, "onComplete: 微信登录iconurl:" + data.get("iconurl"));
                Log.w(TAG, "onComplete: 微信登录openid:" + data.get("openid"));
                // The WEIXIN path sends type "2", an empty mobile and the uid in the wei_id slot.
                // The name and icon URL from the SDK map become the username and user_pic.
                login("2", "", et_pwd.getText().toString().trim(), data.get("uid"), "", data.get("name"), data.get("iconurl"), "");
            }

            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.e("授权失败的回调");
                Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtils.e("授权取消的回调");
                Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * qq
     */
    public void initUmeng_qq() {

        // Same shape as the WEIXIN listener, but with the QQ type and the QQ id slot.
        authListener = new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtils.e("授权开始的回调");
            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtils.e("授权成功的回调");
                Log.w(TAG, "onComplete: qq登录uid:" + data.get("uid"));
                Log.w(TAG, "onComplete: qq登录name:" + data.get("name"));
                Log.w(TAG, "onComplete: qq登录gender:" + data.get("gender"));
                Log.w(TAG, "onComplete: qq登录iconurl:" + data.get("iconurl"));
                Log.w(TAG, "onComplete: qq登录openid:" + data.get("openid"));
                // The QQ path sends type "3", with the uid in the qq_id slot and wei_id left
                // empty. The rest follows the WEIXIN call.
                login("3", "", et_pwd.getText().toString().trim(), "", data.get("uid"), data.get("name"), data.get("iconurl"), "");
            }

            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.e("授权失败的回调");
                Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             */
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
        // Covers the case where a login finished on another screen, such as BindPhoneActivity:
        // when this screen comes back into view, it closes itself.
        if (LucasUtil.isLogin(mContext)) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 注意：调用任意第三方登录均需要加上这段回调；
         */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Both fields are filled only when both extras are present, so the phone and
                // password always come from the same result.
                if (data.getExtras().getString("密码") != null && data.getExtras().getString("手机") != null) {
                    et_pwd.setText(data.getExtras().getString("密码"));
                    etPhone.setText(data.getExtras().getString("手机"));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same object passed to register in onCreate, so the pair stays matched.
        EventBus.getDefault().unregister(this.mContext);
    }

    //在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendSmsSecBusBean sendSmsSecEventBusBean) {
        // Receives the event on the main thread and only logs it; the screen does not change.
        LogUtils.e("收到了成功发送验证码的消息:Login页面");
    }

}
