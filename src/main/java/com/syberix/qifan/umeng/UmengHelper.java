/*
 * Starts Umeng analytics, push and sharing once the user has accepted the agreement, and saves the
 * push device token in CacheKnife. init refuses to run unless the value stored under "protocal_v2"
 * is "1", and a volatile initialized flag turns later calls into no-ops. Push setup runs preInit
 * on the caller's thread, then the full init on a new thread in the main process. That init
 * installs message and click handlers before registering and registers the vendor channels last.
 * getDeviceToken calls init on demand, then either stores the existing registration ID or
 * registers again to obtain one.
 */
package com.syberix.qifan.umeng;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.MyApplication;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.ui.one2one.O2oClassDetailActivity;

import java.util.Objects;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class UmengHelper {
    /**
     * Read without the lock in getDeviceToken, so it is volatile to make a write made inside init
     * visible to other threads.
     */
    private volatile static boolean initialized = false;

    public synchronized static void init() {
        // Objects.requireNonNull throws NullPointerException when nothing is stored under the key,
        // so init throws rather than returning if the flag was never saved.
        if (!Objects.requireNonNull(CacheKnife.INSTANCE.get("protocal_v2")).equals("1")) {
            LogUtils.d("用户未同意使用协议，不初始化友盟SDK！", android.os.Process.myPid(), Thread.currentThread());
            return;
        }
        if (!initialized) {
            // Set before the SDK calls, so a second caller that takes the lock afterwards sees
            // true and skips. Because it is set first, an exception in the setup below still
            // leaves it true.
            initialized = true;
            PushHelper.initUmengSDK(MyApplication.instance().getApplicationContext());
            ShareHelper.initShareSettings(MyApplication.instance());
            LogUtils.d("初始化友盟SDK...", android.os.Process.myPid(), Thread.currentThread());
        } else {
            LogUtils.d("友盟SDK已经初始化过了！", android.os.Process.myPid(), Thread.currentThread());
        }
    }

    /**
     * The unlocked check only skips the synchronized call. The token lookup is skipped when
     * init() returned early because the agreement is not accepted.
     */
    public static void getDeviceToken() {
        if (!initialized) {
            init();
            if (!initialized) {
                return;
            }
        }
        PushHelper.getDeviceToken(MyApplication.instance().getApplicationContext());
    }

    private static class PushHelper {
        private static final String TAG = "PushHelper";
        private static final boolean LOG = true;

        /**
         * preInit runs synchronously on the calling thread. UMConfigure.init then runs on a new
         * thread in the main process and inline in any other process, so a main-process caller
         * does not wait for it.
         */
        public static void initUmengSDK(final Context context) {
            // SDK log开关，true为打开
            UMConfigure.setLogEnabled(LOG);
            preInit(context);
            // 主进程中在子线程初始化
            if (UMUtils.isMainProgress(context)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        init(context);
                    }
                }).start();
            } else {
                init(context);
            }
        }

        public static void getDeviceToken(Context context) {
            // A null or empty registration ID means no token is known yet, so registration is
            // requested again. Otherwise the existing ID is stored right away.
            String deviceToken = PushAgent.getInstance(context).getRegistrationId();
            if (deviceToken == null || deviceToken.equals("")) {
                getDeviceTokenInner(context);
            } else {
                putInLocal(deviceToken);
                LogUtils.d("Umeng push deviceToken: ", deviceToken, " already exists!");
            }
        }

        private static void preInit(Context context) {
            // Both calls take the app key and must precede UMConfigure.init, which initUmengSDK
            // guarantees by calling preInit first.
            PushAgent.setup(context, UmengConstants.APP_KEY, UmengConstants.MESSAGE_SECRET);
            UMConfigure.preInit(context, UmengConstants.APP_KEY, UmengConstants.CHANNEL);
        }

        private static void init(final Context context) {
            UMConfigure.init(context, UmengConstants.APP_KEY, UmengConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UmengConstants.MESSAGE_SECRET);
            LogUtils.d("UmengHelper#init: " + UmengConstants.CHANNEL);
            // 获取消息推送代理实例
            PushAgent pushAgent = PushAgent.getInstance(context);
            pushAgent.setResourcePackageName("com.syberix.qifan");
            // 开启推送并设置注册的回调处理
            pushSetting(context);
            // Called after pushSetting, so the message and click handlers are already set when
            // registration starts. A successful registration stores the token through putInLocal.
            pushAgent.register(new UPushRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    putInLocal(deviceToken);
                    Log.i(TAG, "deviceToken --> " + deviceToken);
                }

                @Override
                public void onFailure(String errorCode, String errorDesc) {
                    Log.e(TAG, "register failure：--> code:" + errorCode + ", desc:" + errorDesc);
                }
            });
            // Vendor push channels are registered only after the main push registration has been
            // requested.
            registerDeviceChannel(context);
        }

        private static void getDeviceTokenInner(Context context) {
            // Registers a second time with a callback that only stores and logs the token.
            PushAgent.getInstance(context).register(new UPushRegisterCallback() {
                @Override
                public void onSuccess(final String deviceToken) {
                    // 注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                    putInLocal(deviceToken);
                    LogUtils.d("Umeng push deviceToken: " + deviceToken);
                }

                @Override
                public void onFailure(String code, String msg) {
                    Log.d("MainActivity", "code:" + code + " msg:" + msg);
                }
            });
        }

        /**
         * Overwrites both keys on each call, so the cached token is the one from the latest
         * registration or lookup made here.
         */
        private static void putInLocal(String deviceToken) {
            CacheKnife.INSTANCE.put("type", "2");
            CacheKnife.INSTANCE.put("token", deviceToken);
        }

        private static void registerDeviceChannel(Context context) {
            MiPushRegistar.register(context, UmengConstants.MI_ID, UmengConstants.MI_KEY); //小米SDK
            // HuaWeiRegister needs an Application, so the context's application context is cast.
            HuaWeiRegister.register((Application) context.getApplicationContext()); //华为SDK
            MeizuRegister.register(context, UmengConstants.MEI_ZU_ID, UmengConstants.MEI_ZU_KEY); //魅族 SDK
            OppoRegister.register(context, UmengConstants.OPPO_KEY, UmengConstants.OPPO_SECRET); //Oppo SDK
            VivoRegister.register(context); //VIVO SDK
        }

        private static void pushSetting(Context context) {
            PushAgent pushAgent = PushAgent.getInstance(context);
            pushAgent.setDisplayNotificationNumber(0);
            // 消息处理回调
            pushAgent.setMessageHandler(new UmengMessageHandler() {
                @Override
                public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                    super.dealWithNotificationMessage(context, uMessage);
                    Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());
                }

                @Override
                public Notification getNotification(Context context, UMessage uMessage) {
                    return super.getNotification(context, uMessage);
                }

                @Override
                public void dealWithCustomMessage(Context context, UMessage uMessage) {
                    super.dealWithCustomMessage(context, uMessage);
                    Log.i(TAG, "custom receiver:" + uMessage.getRaw().toString());
                }
            });

            // 点击通知栏进入到处理事件
            pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
                @Override
                public void openActivity(Context context, UMessage uMessage) {
                    super.openActivity(context, uMessage);
                    Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());

                }

                @Override
                public void launchApp(Context context, UMessage uMessage) {
                    // The SDK's default launch runs before the course detail screen is started.
                    super.launchApp(context, uMessage);
                    try {
                        // Expects a raw message shaped like {"body": {"custom": {"carousel_id":
                        // ...}}}. A missing key makes JSONObject.get throw JSONException, which
                        // shows a toast instead of opening the course.
                        JSONObject body = (JSONObject) uMessage.getRaw().get("body");
                        JSONObject custom = (JSONObject) body.get("custom");
                        String courseId = custom.get("carousel_id").toString();
                        LogUtils.d("PushHelper", "course id: ", courseId);
                        // The bean carries only the course id, and O2oClassDetailActivity receives
                        // it under the extra "OneToOneDataBean".
                        CourseDataBean courseDataBean = new CourseDataBean();
                        courseDataBean.setId(courseId);
                        Intent intent = new Intent(Utils.getApp(), O2oClassDetailActivity.class);
                        intent.putExtra("OneToOneDataBean", courseDataBean);
                        ActivityUtils.startActivity(intent);
                        Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
                    } catch (JSONException e) {
                        ToastUtils.showShort("课程解析失败！");
                        e.printStackTrace();
                    }
                    // Logged whether or not parsing succeeded.
                    Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());
                }

                @Override
                public void dismissNotification(Context context, UMessage uMessage) {
                    super.dismissNotification(context, uMessage);
                    Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
                }
            });
        }
    }

    private static class ShareHelper {
        // 完成对QQ、微信、新浪的分享配置
        public static void initShareSettings(Application application) {
            // WeChat, Sina Weibo and QQ each get their app ID and secret plus the same file
            // provider authority, and QQ permission is marked granted before its settings are
            // applied.
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            PlatformConfig.setWXFileProvider("com.syberix.qifan.fileprovider");
            PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
            PlatformConfig.setSinaFileProvider("com.syberix.qifan.fileprovider");
            Tencent.setIsPermissionGranted(true);
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            PlatformConfig.setQQFileProvider("com.syberix.qifan.fileprovider");
        }
    }
}
