/*
 * Binds a phone number after a sign-in of the kind given in the "type" extra, sending the wei_id,
 * qq_id, username and user_pic extras along with the phone and SMS code the user enters. The
 * get-code button validates the number and calls getCode. A success status from getCode, or a
 * SendSmsSecBusBean event from EventBus, starts TimeCount, a 60-second countdown that locks the
 * button. The login button calls login, which on success passes the returned user JSON to
 * FanerCommonManager and leaves the screen. The EventBus registration in onCreate is paired with
 * unregistration, and the countdown with cancellation, in onDestroy.
 */
package com.syberix.qifan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.hbb20.CountryCodePicker;
import com.syberix.qifan.Controller.FanerCommonManager;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.bus.SendSmsSecBusBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.util.DeviceUtilsWithAgreement;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {

    CountryCodePicker ccp;//这是国家区号
    /**
     * Stays "86" until the user picks another country in ccp; it is sent as the area parameter of
     * getCode.
     */
    private String country_code = "86";
    /**
     * Created in initClick and shared by getCode's success path and onMessageEvent, so both start
     * the same countdown.
     */
    private TimeCount time;
    /**
     * 60 seconds in milliseconds; with the 1000 ms tick the button label counts down one second at
     * a time.
     */
    private int durationTime = 60 * 1000;

    EditText etPhone;
    EditText etCode;
    TextView tvGetCode;
    TextView tvLogin;
    TextView tvAgreement;
    ImageView ivRememberPwd;

    /**
     * Filled from intent extras in onCreate; getStringExtra yields null for absent keys, so these
     * can be null.
     */
    String login_type = "";
    String wei_id = "";
    String qq_id = "";
    String username = "";
    String user_pic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        changeStatusBarTextColor(true);//修改状态栏字体颜色

        login_type = getIntent().getStringExtra("type");
        wei_id = getIntent().getStringExtra("wei_id");
        qq_id = getIntent().getStringExtra("qq_id");
        username = getIntent().getStringExtra("username");
        user_pic = getIntent().getStringExtra("user_pic");


        ImageView back_up = findViewById(R.id.back_up);
        back_up.setOnClickListener(v -> {
            this.onBackPressed();
        });
        ccp = findViewById(R.id.ccp);
        // Resets to the default country and hides the flag image, leaving only the code visible.
        ccp.resetToDefaultCountry();
        ccp.getImageViewFlag().setVisibility(View.GONE);//去掉国旗
        initView();
        initClick();
        // Registered after initClick, so time already exists when onMessageEvent can first run;
        // onDestroy must unregister the same object.
        EventBus.getDefault().register(mContext);
    }

    private void initView() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_pwd);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvLogin = findViewById(R.id.tv_login);
        tvAgreement = findViewById(R.id.tv_agreement);
    }

    public void initClick() {
        ccp.changeDefaultLanguage(CountryCodePicker.Language.CHINESE_SIMPLIFIED);
        // These countries are listed first in the picker dialog.
        ccp.setCountryPreference("CN,hk,mo,tw");
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                country_code = ccp.getSelectedCountryCode();
            }
        });
        // For Simplified Chinese, both the dialog title and the search hint are replaced by the
        // same text; other languages keep the library's default text, and the no-result message is
        // always the default.
        ccp.setCustomDialogTextProvider(new CountryCodePicker.CustomDialogTextProvider() {
            @Override
            public String getCCPDialogTitle(CountryCodePicker.Language language, String defaultText) {
                switch (language) {
                    case CHINESE_SIMPLIFIED:
                        return "选择国家/地区";
                    default:
                        return defaultText;
                }
            }

            @Override
            public String getCCPDialogSearchHintText(CountryCodePicker.Language language, String searchHintText) {
                switch (language) {
                    case CHINESE_SIMPLIFIED:
                        return "选择国家/地区";
                    default:
                        return searchHintText;
                }
            }

            @Override
            public String getCCPDialogNoResultACK(CountryCodePicker.Language language, String acknowledgement) {
                return acknowledgement;
            }
        });

        time = new TimeCount(durationTime, 1000);//60秒，1秒
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, empty first and then RegexUtils.isMobileSimple; only a
                // number passing both triggers getCode, with "1" as the ajax flag.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入手机号");
                } else if (!RegexUtils.isMobileSimple(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else {
                    getCode(country_code, etPhone.getText().toString().trim(), "1");
                }
                // Runs whatever the validation outcome, so focus moves to the code field even
                // after an error toast.
                LucasUtil.show_softKeyboard_focus_ed(mContext, etCode);
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here, not phone format; null extras are turned into ""
                // so the request never carries null for them.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入手机号");
                } else if (etCode.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入验证码");
                } else {
                    login(login_type, etPhone.getText().toString().trim(), etCode.getText().toString().trim(), wei_id == null ? "" : wei_id, qq_id == null ? "" : qq_id, username == null ? "" : username, user_pic == null ? "" : user_pic);
                }

            }
        });
    }

    /**
     * Sends the SMS request on the io scheduler and handles the reply on the main thread; the
     * subscription replaces whatever disposable held before.
     */
    public void getCode(String area, String mobile, String ajax) {
        //发送验证码接口
        disposable = Network.getUtilApi().getLoginCodeNew(mobile, ajax, area).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body can be read only once, so it is kept as a string for both
                        // logging and parsing.
                        String s = responseBody.string();
                        LogUtils.json("发送验证码", s);
                        JSONObject dataObj = new JSONObject(s);
                        // The status decides the branch: an ok status starts the countdown; "412"
                        // opens the FANGSHUI page in CommonH5Activity; anything else shows the
                        // server message. optString returns "" when status is missing, so such a
                        // reply cannot match "412".
                        if (LucasUtil.isok(dataObj.optString("status"))) {
                            //开始倒计时
                            time.start();
                        } else if (dataObj.optString("status").equals("412")) {
                            LogUtils.e("xuxu", FanerConstant.FANGSHUI + "?mobile=" + mobile + "&area=" + area);
                            Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
                            // The page receives the number and area as query parameters; for area
                            // 86 the URL ends with "&area=86".
                            intent.putExtra("url", FanerConstant.FANGSHUI + "?mobile=" + mobile + "&area=" + area);
                            ActivityUtils.startActivity(intent);
                        } else {
                            ToastUtils.showShort(dataObj.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        // String.valueOf turns a null message into "null", so trim cannot throw
                        // here.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    /**
     * Adds the device id from DeviceUtilsWithAgreement to the user's fields and posts them; the
     * reply is handled on the main thread.
     */
    public void login(String type, String mobile, String sms_code, String wei_id, String qq_id, String username, String user_pic) {
        disposable = Network.getLoginPhoneApi()
                .login(type, mobile, sms_code, wei_id, qq_id, username, user_pic, DeviceUtilsWithAgreement.getUniqueDeviceId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        LogUtils.json(json);
                        JSONObject object = new JSONObject(json);
                        boolean isok = LucasUtil.isok(object.optString("status"));
                        //存储数据
                        if (isok) {
                            // The data field is read as a string and parsed again; only its user
                            // entry is passed on, and the screen is closed right after.
                            JSONObject data = new JSONObject(object.optString("data"));
                            FanerCommonManager.getInstance().universalLogin(data.optString("user"));
                            onBackPressed();
                        } else if (object.optString("status").equals("305")) {
                            Intent intent = new Intent(mContext, BindPhoneActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("wei_id", wei_id);
                            intent.putExtra("qq_id", qq_id);
                            intent.putExtra("username", username);
                            intent.putExtra("user_pic", user_pic);
                            ActivityUtils.startActivity(intent);
                        } else {
                            ToastUtils.showShort(object.optString("message"));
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
     * Adds nothing beyond the superclass handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Delivered on the main thread whenever a SendSmsSecBusBean is posted, so a code sent from
     * elsewhere starts the same countdown; the null check covers an event arriving before
     * initClick has created the timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendSmsSecBusBean SendSmsSecBusBean) {
        LogUtils.e("收到了成功发送验证码的消息：绑定页面");
        if (time != null) {
            time.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
        if (time != null) {
            time.cancel();
        }
    }


    /**
     * Inner class, so it reaches tvGetCode directly; onTick locks the button and shows the
     * remaining seconds, and onFinish unlocks it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {//参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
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
            // Integer division drops the fraction: 59400 ms left shows "59s", and below 1000 ms it
            // shows "0s" until onFinish.
            if (tvGetCode != null) {
                // The button is locked again on every tick; only onFinish makes it clickable, with
                // the resend label.
                tvGetCode.setClickable(false);
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
