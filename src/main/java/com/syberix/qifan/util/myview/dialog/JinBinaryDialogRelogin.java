/*
 * Session-expired prompt kept as one shared dialog bound to the current top activity. The first
 * getInstance call loads SingletonHolder, which builds the dialog through create(). Later calls
 * rebuild it when the top activity has changed and the old dialog is not showing. Both buttons of
 * the built dialog remove the stored user's push alias, write -1 over the cached user and clear
 * web cookies; the no button also opens LoginActivity.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.just.agentweb.AgentWebConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.util.LucasUtil;

@SuppressWarnings("ALL")
public class JinBinaryDialogRelogin extends Dialog {
    public JinBinaryDialogRelogin(Context context, String msg, String yesMsg, String noMsg) {
        super(context, R.style.custom_dialog_noinput);
        setContentView(R.layout.dialog_binary);
        // Not cancelable, so the prompt can only be closed through its buttons.
        setCancelable(false);

        TextView dialog_title_tv = (TextView) findViewById(R.id.dialog_title_tv);
        TextView ok_tv = (TextView) findViewById(R.id.ok_tv);
        TextView cance_tv = (TextView) findViewById(R.id.cancel_tv);

        dialog_title_tv.setText(msg);
        cance_tv.setText(noMsg);
        ok_tv.setText(yesMsg);

        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                no();
                cancel();
            }
        });

        findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ok();
                cancel();
            }
        });
    }


    /**
     * 用静态内部类持有单例，实例在内部类首次加载时创建
     */
    public static class SingletonHolder {
        // 静态初始化器，由JVM来保证线程安全
        public static JinBinaryDialogRelogin jinBinaryDialogRelogin =
                create(ActivityUtils.getTopActivity());
    }

    // 按给定页面创建弹窗实例
    private static JinBinaryDialogRelogin create(Activity activity) {
        // The anonymous subclass supplies the logout steps. The third argument labels ok_tv and
        // the fourth labels cancel_tv, so the no() path sits under the 登录 label and is the one
        // that opens login.
        JinBinaryDialogRelogin dialog =
                new JinBinaryDialogRelogin(activity,
                        "登录信息过期请重新登录？", "取消", "登录") {
                    @Override
                    public void ok() {
                        super.ok();
                        //1 取消订阅 这里还要解绑
                        PushAgent.getInstance(Utils.getApp()).deleteAlias(LucasUtil.getUser(Utils.getApp()).getId(), "umpush", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                LogUtils.e("ReloginDialog", "onMessage: 移除alias成功" + isSuccess + message);
                            }
                        });
                        //2 清除缓存的用户信息
                        CacheKnife.INSTANCE.put("user", "-1");
                        //去除所有的cookie
                        AgentWebConfig.removeAllCookies();
                        // Closes the dialog here. The click handler's following cancel() then
                        // finds it already dismissed.
                        this.dismiss();
                    }

                    @Override
                    public void no() {
                        //1 取消订阅 这里还要解绑
                        PushAgent.getInstance(Utils.getApp()).deleteAlias(LucasUtil.getUser(Utils.getApp()).getId(), "umpush", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                LogUtils.e("ReloginDialog", "onMessage: 移除alias成功" + isSuccess + message);
                            }
                        });
                        //2 清除缓存的用户信息
                        CacheKnife.INSTANCE.put("user", "-1");
                        //去除所有的cookie
                        AgentWebConfig.removeAllCookies();
                        //3 跳转登录页，启动登录页
                        this.dismiss();
                        // Login is started after dismiss, so the prompt is closed before the new
                        // screen opens.
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                };
        // getInstance compares this owner activity against the current top activity.
        dialog.setOwnerActivity(activity);
        return dialog;
    }

    // 返回单例
    public static JinBinaryDialogRelogin getInstance() {
        Activity top = ActivityUtils.getTopActivity();
        // The first access here runs SingletonHolder's initializer, which builds the dialog for
        // whichever activity is on top at that moment.
        JinBinaryDialogRelogin dialog = SingletonHolder.jinBinaryDialogRelogin;
        // Rebuilds only when there is a top activity, it differs from the owner, and the old
        // dialog is not on screen. For example, if the dialog was built on activity A and the user
        // is now on B with it hidden, a new dialog owned by B replaces it. If it is still showing
        // on A, A's dialog is returned.
        if (top != null && top != dialog.getOwnerActivity() && !dialog.isShowing()) {
            SingletonHolder.jinBinaryDialogRelogin = create(top);
        }
        return SingletonHolder.jinBinaryDialogRelogin;
    }


    /**
     * Empty base hooks called by the button listeners; create() overrides both.
     */
    public void ok() {
    }

    public void no() {
    }
}
