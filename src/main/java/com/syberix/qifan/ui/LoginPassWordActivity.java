/*
 * Lets a user sign in with an account and password. The login button checks that both fields are
 * non-empty, hashes the password and passes it with device details to login. login posts them
 * through the network API and parses the reply on the main thread. On success the user object from
 * the reply's data is handed to FanerCommonManager and the screen closes; on a rejected status the
 * server message is shown in a dialog. onResume also closes the screen whenever LucasUtil reports
 * the user as logged in.
 */
package com.syberix.qifan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.qifan.Controller.FanerCommonManager;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.DeviceUtilsWithAgreement;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class LoginPassWordActivity extends BaseActivity {


    ImageView ivTitleLeft;
    EditText etPhone;


    TextView tvGetCode;
    EditText et_code;
    Button tvLogin;
    Button tv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password);
        changeStatusBarTextColor(true);
        initView();
        initClick();

    }

    /**
     * Binds the layout's views to the fields; et_code is bound to the et_pwd view and holds the
     * password. Must run before initClick, which attaches listeners to these fields.
     */
    private void initView() {
        ivTitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        et_code = (EditText) findViewById(R.id.et_pwd);
        tvLogin = (Button) findViewById(R.id.tv_login);
        tv_back=(Button) findViewById(R.id.tv_back);
        tv_back.setOnClickListener(v -> onBackPressed());


    }


    public void initClick() {
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank or whitespace-only input stops here with a toast, so login never runs with
                // an empty account or password.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入账号");
                    return;
                }

                if (et_code.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                // The password is sent as a lowercase SHA-1 hex digest
                login(etPhone.getText().toString().trim(), EncryptUtils.encryptSHA1ToString(et_code.getText().toString().trim()).toLowerCase(),
                        "1", DeviceUtilsWithAgreement.getUniqueDeviceId(), DeviceUtils.getModel() + " " + DeviceUtils.getManufacturer());

            }
        });
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, so the callbacks can touch
     * views; the subscription is kept in the inherited disposable field. An exception thrown
     * inside the success callback, such as a JSONException from a malformed reply, is routed by
     * RxJava to the error consumer and ends as the network-failure toast.
     */
    public void login(String mobile, String password, String devices, String devices_id, String devices_name) {
        disposable = Network.getUtilApi().loginPassword(mobile, password, devices, devices_id, devices_name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {

                // The body is read once into a string, then logged and parsed.
                String s = responseBody.string();
                LogUtils.json(s);
                JSONObject jsonObject = new JSONObject(s);
                if (LucasUtil.isok(jsonObject.optString("status"))) {
                    // data holds a JSON object that is re-read from its string form, and only its
                    // user entry is passed on.
                    JSONObject jsonObject2 = new JSONObject(jsonObject.optString("data"));
                    FanerCommonManager.getInstance().universalLogin(jsonObject2.optString("user"));
                    // Leaving comes after universalLogin, so the user data has been handed over
                    // before the screen closes.
                    onBackPressed();
                } else {

                    String error = jsonObject.optString("message");

                    // The dialog overrides cancel only to call the parent, so dismissing it just
                    // closes the dialog and leaves the screen open for another try.
                    XOkDialog xOkDialog = new XOkDialog(mContext, error, "确定") {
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
                // String.valueOf turns a null message into the text "null", so trim cannot throw.
                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen while already logged in closes it at once.
        if(LucasUtil.isLogin(mContext)){
            onBackPressed();
        }
    }
}
