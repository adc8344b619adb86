/*
 * Shows the splash screen and decides where to go from it. If the stored agreement flag is already
 * set, it opens FragmentManagerActivity after 500 ms. Otherwise it shows a non-cancelable
 * AgreementDialog whose buttons either save "1" under "protocal_v2", initialize the app and open
 * the same screen after 200 ms, or save "0" and finish every activity. The "1" saved here is the
 * value UmengHelper.init requires before it starts the Umeng SDK.
 * ServiceManager.checkService(true) runs on every launch, whichever path is taken.
 */
package com.syberix.qifan.ui.welcome;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.MyApplication;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.usercenter.AgreementDetails;
import com.syberix.qifan.umeng.UmengHelper;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.FanerBaseActivity;

public class WelcomeActivity extends FanerBaseActivity {
    /**
     * Kept as a field because AgreementDialog.checkAgreement shows the dialog through this
     * reference, not through itself, so it must be assigned before checkAgreement is called.
     */
    AgreementDialog agreementDialog;
    @Override
    public void beforeView() {
        super.beforeView();
        setTheme(R.style.AppTheme_Splash);
    }

    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void initPrepareMethod() {
        // When agreement was already given, the dialog is skipped and the main screen opens after
        // a 500 ms pause.
        if (CacheKnife.INSTANCE.agreementAgreed()) {
            startToMainPageDelayed(500);
        } else {
            // Assigned before checkAgreement runs, since that method calls agreementDialog.show()
            // on this field and would hit null otherwise.
            agreementDialog = new AgreementDialog(this);
            agreementDialog.checkAgreement();
        }
        // Runs on both branches, so the service check does not wait for the user's answer in the
        // dialog.
        ServiceManager.getInstance().checkService(true);
    }

    @Override
    public void initDoMethod() {

    }

    private void startToMainPageDelayed(long delayMills) {
        // Posts the switch to the UI thread after delayMills ms. finish() removes the splash
        // screen, so Back from the main screen does not return to it.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            Intent activity = new Intent(MyApplication.instance().getApplicationContext(), FragmentManagerActivity.class);
            startActivity(activity);
            finish();
        }, delayMills);
    }

    class AgreementDialog extends Dialog {

        private AgreementDialog(Context context) {
            super(context, R.style.custom_dialog_noinput);
            setContentView(R.layout.dialog_protocal);
            // Back presses cannot close the dialog, so the user has to pick one of the two
            // buttons.
            setCancelable(false);
            Button agree = findViewById(R.id.bt_agree);
            Button disagree = findViewById(R.id.bt_disagree);
            TextView tv_1 = findViewById(R.id.tv_1);
            String str = "欢迎您使用起范儿APP！请充分阅读并理解《用户服务协议》和《隐私政策》，点击按钮代表你已同意前述协议及以下约定。您可随时在\"我-设置\"中进行相关设置和查看协议。";
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
            // The span offsets are fixed character positions in str. 20 to 28 (end exclusive)
            // covers the eight characters of the first bracketed title, and 29 to 35 covers the
            // six of the second. Any edit to the text before or inside them must shift these
            // numbers.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Utils.getApp(), AgreementDetails.class);
                    intent.putExtra("url", FanerConstant.PROTOCOL);
                    // The intent is started from the application object rather than an activity,
                    // which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.instance().startActivity(intent);
                }
            }, 20, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c02c38")), 20, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Utils.getApp(), AgreementDetails.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", FanerConstant.AGREEMENT);
                    MyApplication.instance().startActivity(intent);
                }
            }, 29, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c02c38")), 29, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
            // neither title would open anything.
            tv_1.setMovementMethod(LinkMovementMethod.getInstance());
            tv_1.setText(spannableString);

            agree.setOnClickListener(v -> {
                agree();
                dismiss();
            });

            disagree.setOnClickListener(v -> {
                disagree();
                dismiss();
            });
        }

        private void agree() {
            LogUtils.d("Agreed agreement!");
            // Stores the "1" that UmengHelper.init compares against before it will start the Umeng
            // SDK.
            CacheKnife.INSTANCE.put("protocal_v2", "1");
            MyApplication.instance().initWithAgreementAgreed();
            startToMainPageDelayed(200);
        }

        private void disagree() {
            CacheKnife.INSTANCE.put("protocal_v2", "0");
            // Declining closes every activity in the app's stack, leaving no screen open.
            ActivityUtils.finishAllActivities();
        }

        private void checkAgreement() {
            // Runs before the flag is read again, so the check below sees whatever
            // updatePreferencesToMMKV leaves in the cache.
            LucasUtil.updatePreferencesToMMKV();
            if (CacheKnife.INSTANCE.agreementAgreed()) {
                // If the flag is already set, the dialog is not shown and the push device token is
                // fetched instead.
                UmengHelper.getDeviceToken();
                LogUtils.d("用户协议：同意");
            } else {
                // Both inner branches show the dialog; only their log text differs.
                if(!CacheKnife.INSTANCE.agreementAgreed()){
                    agreementDialog.show();
                    LogUtils.d("用户协议：未同意");
                }else{
                    agreementDialog.show();
                    LogUtils.d("用户协议：首次安装");
                }
            }
        }
    }
}
