/*
 * Lets the logged-in user set a six-digit payment password after confirming a verification code
 * sent to their stored mobile number. The phone field is pre-filled and locked, and the country
 * picker supplies the dialing prefix kept in country_code. Tapping the get-code label calls
 * getCode, which starts the TimeCount countdown only when the server reports success. Tapping
 * complete validates the three fields and calls getSetpss, which leaves the screen on success.
 * Both requests run on the IO scheduler and deliver their results on the main thread.
 */
package com.syberix.qifan.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hbb20.CountryCodePicker;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SetpassActivity extends BaseActivity {
    private EditText et_phone;
    private ImageView img_clear;
    private TextView tv_get_code ;
    private EditText et_pass;
    private ImageView img_openeye;
    private TextView tv_complete;
    /**
     * Locks the get-code label for a minute after a code is sent; it is created once in onCreate
     * and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Sixty seconds in milliseconds: 1000 * 60 = 60000.
     */
    private int durationTime = 1000 * 60;
    /**
     * Visibility toggle for the password field: true means the next eye tap masks the text, false
     * means it reveals it.
     */
    private Boolean flag = true;
    private EditText et_code;
    /**
     * Dialing prefix sent with the code request; it starts as "86" and changes only when the
     * picker's country-change listener fires.
     */
    private String country_code="86";
    CountryCodePicker ccp;

    private TextView tvBack;
    private ImageView backUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpass);
        changeStatusBarTextColor(true);
        ccp = findViewById(R.id.ccp);
        ccp.resetToDefaultCountry();
        ccp.getImageViewFlag().setVisibility(View.GONE);

        backUp = findViewById(R.id.back_up);
        backUp.setOnClickListener(v -> onBackPressed());

        tvBack = findViewById(R.id.tv_back);
        tvBack.setOnClickListener(v -> onBackPressed());
        et_phone=(EditText)findViewById(R.id.et_phone);
        img_clear=(ImageView)findViewById(R.id.img_clear);
        tv_get_code =(TextView)findViewById(R.id.tv_get_code);
        et_pass=(EditText)findViewById(R.id.et_pass);
        img_openeye=(ImageView)findViewById(R.id.img_openeye);
        tv_complete=(TextView)findViewById(R.id.tv_complete);
        et_code=(EditText)findViewById(R.id.et_pwd);

        // Fills in the number from the stored user and makes the field non-focusable, so it cannot
        // be typed into; the clear button can still empty it, after which a code request is
        // refused as empty.
        et_phone.setText(LucasUtil.getUser(mContext).getMobile());
        et_phone.setClickable(false);
        et_phone.setFocusable(false);
        // Ticks every 1000 ms over durationTime; it is started only by a successful getCode
        // response.
        time = new TimeCount(durationTime, 1000);

        img_clear.setOnClickListener((View v) -> {
            et_phone.setText("");
        });
        ccp.changeDefaultLanguage(CountryCodePicker.Language.CHINESE_SIMPLIFIED);
        ccp.setCountryPreference("CN,hk,mo,tw");
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                country_code=ccp.getSelectedCountryCode();
            }
        });

        // Uses a fixed Chinese string for the dialog title and search hint when the picker
        // language is simplified Chinese; every other language, including the explicit English and
        // Italian cases, keeps the library default.
        ccp.setCustomDialogTextProvider(new CountryCodePicker.CustomDialogTextProvider() {
            @Override
            public String getCCPDialogTitle(CountryCodePicker.Language language, String defaultTitle) {
                switch (language){
                    case ENGLISH:{
                        return defaultTitle;
                    }
                    case ITALIAN:{
                        return defaultTitle;
                    }
                    case CHINESE_SIMPLIFIED:{
                        return "选择国家/地区";
                    }
                    default:{
                        return defaultTitle;
                    }
                }
            }

            @Override
            public String getCCPDialogSearchHintText(CountryCodePicker.Language language, String defaultSearchHintText) {
                switch (language){
                    case ENGLISH:{
                        return defaultSearchHintText;
                    }
                    case ITALIAN:{
                        return defaultSearchHintText;
                    }
                    case CHINESE_SIMPLIFIED:{
                        return "选择国家/地区";
                    }
                    default:{
                        return defaultSearchHintText;
                    }
                }
            }

            @Override
            public String getCCPDialogNoResultACK(CountryCodePicker.Language language, String defaultNoResultACK) {
                return defaultNoResultACK;
            }
        });

        // Checks run in order: an empty number first, then RegexUtils' simple mobile pattern, and
        // only then is a code requested. The same pattern applies whatever country is selected,
        // and the trimmed text is what gets sent.
        tv_get_code.setOnClickListener((View v)->{
            if (et_phone.getText().toString().trim().equals("")){
                ToastUtils.showShort("请输入手机号");
            }else if (!RegexUtils.isMobileSimple(et_phone.getText().toString().trim())){
                ToastUtils.showShort("请输入正确的手机号");
            }else {
                //正常获取验证码逻辑
                getCode(country_code,et_phone.getText().toString().trim());
            }

        });

        // Each tap swaps the masking and the eye icon, then puts the cursor at the end of the
        // text; flag flips in both branches, so taps alternate.
        img_openeye.setOnClickListener((View v) -> {
            if (flag){
                img_openeye.setImageResource(R.mipmap.eyeclose);
                et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                et_pass.setSelection(et_pass.getText().toString().trim().length());
                flag = !flag;
            }else {
                //明文密码
                img_openeye.setImageResource(R.mipmap.eyeopen);
                et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                et_pass.setSelection(et_pass.getText().toString().trim().length());
                flag = !flag;
            }
        });

        // All three fields must be non-empty after trimming, and the password must be exactly six
        // characters; for example "12345" is rejected and "123456" goes on to getSetpss. Only the
        // length is checked.
        tv_complete.setOnClickListener((View v)->{
            String phone =et_phone.getText().toString().trim();
            String code =et_code.getText().toString().trim();
            String pass = et_pass.getText().toString().trim();
            if(phone.equals("")||code.equals("")||pass.equals("")){
                ToastUtils.showShort("请填充完整！");
            }else if (pass.length()!=6){
                ToastUtils.showShort("请输入6位密码！");
            }else {
                //设置支付密码
                getSetpss(phone,code,pass);
            }

        });
    }

    /**
     * 获取焦点，弹出软键盘
     */
    @Override
    protected void onResume()  {
        super.onResume();
        LucasUtil.show_softKeyboard_focus_ed(this,et_code);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from firing after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Drives the get-code label. Each tick disables it and shows whole seconds left; for example,
     * 42300 ms remaining shows "42s" because of integer division. On finish the label shows the
     * resend text and becomes clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (tv_get_code != null) {
                tv_get_code.setText("重新发送");
                tv_get_code.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_get_code != null) {
                tv_get_code.setClickable(false);
                tv_get_code.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }

    /**
     * Sends phone, the country prefix in code, and the fixed value "3" as the second argument. The
     * body is parsed as JSON: a status accepted by LucasUtil.isok starts the countdown, and any
     * other status toasts the server's message field. Network or parse failures reach the error
     * consumer, which logs, toasts and reports the message. The subscription is stored in the
     * inherited disposable field and replaces any earlier one.
     */
    public void getCode(String code, String phone) {
        disposable = Network.getLoginCodeApi().getLoginCode(phone,"3",code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        String result = body.string();
                        LogUtils.json(result);
                        JSONObject object = new JSONObject(result);
                        if (LucasUtil.isok(object.optString("status"))) {
                            time.start();
                        } else {
                            ToastUtils.showShort(object.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        Toast.makeText(mContext, "获得验证码网络请求失败！", Toast.LENGTH_SHORT).show();
                        // String.valueOf turns a null message into the text "null", so trim cannot
                        // throw.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());


                    }
                });
    }

    /**
     * Sends the phone number, the code and the lowercase hex SHA-1 of the password rather than its
     * raw text. An accepted status toasts success and goes back; any other status toasts the
     * server message. The success, failure and error paths all hide the inherited progress
     * handler.
     */
    public void getSetpss(String phone,String VerificationCode,String pwd){
        disposable = Network.getSetpassApi().setpass(phone,VerificationCode,
                EncryptUtils.encryptSHA1ToString(pwd).toLowerCase())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        String result = body.string();
                        LogUtils.json(result);
                        JSONObject object = new JSONObject(result);
                        if (LucasUtil.isok(object.optString("status"))) {
                            ToastUtils.showShort("设置成功！");
                            onBackPressed();
                        } else {
                            ToastUtils.showShort(object.optString("message"));
                        }
                        mProgressBarHandler.hide();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(mContext, "设置支付密码网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        mProgressBarHandler.hide();
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());

                    }
                });
    }
}
