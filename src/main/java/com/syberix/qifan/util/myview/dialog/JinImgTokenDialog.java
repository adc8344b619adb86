/*
 * Shows an image captcha before a verification code is sent. On construction it requests a captcha
 * image for the mobile number, decrypts the returned payload and shows it. On submit it sends the
 * typed text with the mobile number and country code for checking. Both requests store their
 * subscription in one disposable field, so only the most recent request is tracked, and cancel()
 * disposes it. Results arrive on the main thread, so callbacks update views directly. ok() and
 * no() are empty hooks for a successful check and for the close icon.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 获取验证码的时候弹出来图形验证码的Dialog
 */
public class JinImgTokenDialog extends Dialog {
    /**
     * Holds the typed captcha text, which is read on submit; it is also the view used to show and
     * hide the soft keyboard.
     */
    private EditText et_img_code;
    private ImageView img_token;
    /**
     * Each request overwrites this reference, and cancel() disposes whatever it holds at that
     * moment.
     */
    private Disposable disposable;
    private Context mContext;

    public JinImgTokenDialog(Context context, String mobile, String country_code) {
        super(context, R.style.custom_dialog_noinput222);
        setContentView(R.layout.dialog_img_tokrn);
        setCancelable(true);
        mContext = context;
        img_token = findViewById(R.id.img_token);
        TextView tv_comlpete = findViewById(R.id.tv_comlpete);
        et_img_code = findViewById(R.id.et_img_code);
        TextView tv_change_img_code = findViewById(R.id.tv_change_img_code);
        // Opens the keyboard right away so the user can type without tapping the field first.
        KeyboardUtils.showSoftInput(et_img_code);

        //请求数据
        getImgVeification(mobile);

        //重新点击，获取验证码图片
        tv_change_img_code.setOnClickListener(v -> getImgVeification(mobile));


        // no() runs before cancel(), so the hook fires before the request is disposed and the
        // keyboard is hidden.
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no();
                cancel();
            }
        });

        tv_comlpete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so text made only of whitespace counts as empty: it shows
                // a toast and makes no network call.
                String img_code = et_img_code.getText().toString().trim();
                if (img_code.equals("")) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                //开始网络请求
                verficvateImgVeification(mobile, img_code, country_code);
            }
        });
    }

    /**
     * 点击关闭时的回调
     */
    public void no() {

    }

    public void ok() {

    }

    /**
     * 获取图形验证码
     *
     * @param mobile
     */
    public void getImgVeification(String mobile) {
        // The request runs on the io scheduler, and both callbacks run on the Android main thread.
        disposable = Network.getUtilApi().get_img_verfication(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json("获取图形验证码", s);
                        JSONObject jsonObject = new JSONObject(s);
                        // The response is a JSON envelope with status, data and message.
                        // LucasUtil.isok judges the status string, and data is itself a JSON
                        // string that is parsed a second time.
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            //这是成功
                            JSONObject object = new JSONObject(jsonObject.optString("data"));
                            String image_ = object.optString("img_token");
                            String salt_ = object.optString("noncestr");
                            // img_token is Base64 DES ciphertext. The noncestr bytes serve as the
                            // key, the transformation is DES/ECB/PKCS7Padding, and no IV is
                            // passed. The decrypted text is itself Base64 PNG data.
                            byte[] result = EncryptUtils.decryptBase64DES(image_.getBytes(), salt_.getBytes(), "DES/ECB/PKCS7Padding", null);
                            String resultStr = new String(result);
                            //开始给图形
                            String base64Head = "data:image/png;base64,";
                            // Prefixing the data URI header lets Glide load the image straight
                            // from the string, with no file or URL involved.
                            String imgUrl = base64Head + resultStr;
                            // Glide is bound to the application context rather than to the dialog.
                            Glide.with(Utils.getApp()).load(imgUrl).into(img_token);
                        } else {
                            //这里失败
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are logged and passed to LucasUtil.upBugly. String.valueOf
                        // turns a null message into "null", so the trim() call does not throw.
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    /**
     * 验证图形验证码
     *
     * @param mobile
     * @param check_img
     * @param area
     */
    public void verficvateImgVeification(String mobile, String check_img, String area) {
        // Sends the mobile number, the typed captcha and the area code; the result is handled on
        // the main thread.
        disposable = Network.getUtilApi().verficvate_img_verfication(mobile, check_img, area)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json("验证图形验证码结果", s);
                        JSONObject object = new JSONObject(s);
                        if (LucasUtil.isok(object.optString("status"))) {
                            ToastUtils.showShort("验证码已发送 ~ ");
                            // On success, ok() runs before cancel(), so the caller's hook fires
                            // before the request is disposed and the dialog closes.
                            ok();
                            cancel();
                        } else if (object.optString("status").equals("408")) {
                            //这里显示返回的新图形验证码
                            JSONObject data = new JSONObject(object.optString("data"));
                            String image_ = data.optString("img_token");
                            String salt_ = data.optString("noncestr");
                            byte[] result = EncryptUtils.decryptBase64DES(image_.getBytes(), salt_.getBytes(), "DES/ECB/PKCS7Padding", null);
                            String resultStr = new String(result);
                            //开始给图形
                            String base64Head = "data:image/png;base64,";
                            String imgUrl = base64Head + resultStr;
                            Glide.with(Utils.getApp()).load(imgUrl).into(img_token);
                            ToastUtils.showShort(object.optString("message"));
                        } else {

                            // Any other status only shows the server message; the image and the
                            // typed text stay as they are.
                            ToastUtils.showShort(object.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

    @Override
    public void cancel() {
        // Disposing before super.cancel() drops a pending response, so its callback cannot set the
        // image or call ok() after the dialog is gone. Paths that call dismiss() directly skip
        // this cleanup.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        KeyboardUtils.hideSoftInput(et_img_code);
        super.cancel();
    }
}
