/*
 * Exposes methods that page JavaScript calls through a WebView bridge, turning them into app
 * navigation, dialogs, EventBus events and replies sent back with quickCallJs on the stored
 * AgentWeb. Bridge calls arrive off the main thread, so the methods that build toasts or dialogs
 * post that work to the deliver handler on the main looper. pop, slidingCodes and go2recharge2
 * cast the Context to a specific activity type, while applied catches a failed cast. taskBean is
 * set only by the three-argument constructor and is read by doHomework.
 */
package com.syberix.qifan.ui.AgentWebX.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.just.agentweb.AgentWeb;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.databean.bus.SendSmsSecBusBean;
import com.syberix.qifan.databean.bus.WechatShareBusBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.live.XLiveManager;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.institution.classroom.ClassroomClockinActivity;
import com.syberix.qifan.ui.institution.classroom.bean.SignBean;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.ui.kj.extra.ImgDonwloads;
import com.syberix.qifan.ui.theater.LiveRecordActivity;
import com.syberix.qifan.ui.usercenter.depressed.BillActivity;
import com.syberix.qifan.ui.usercenter.depressed.ChoujiangActivity;
import com.syberix.qifan.ui.web.ChongzhiActivity;
import com.syberix.qifan.ui.web.HuodongSituationActivity;
import com.syberix.qifan.util.DeviceUtilsWithAgreement;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.XClipboardUtils;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;
import com.syberix.qifan.util.myview.dialog.JinOkDialog;

import org.greenrobot.eventbus.EventBus;

public class AndroidInterface {

    /**
     * Handler on the main looper; posting through it moves UI work from the bridge thread onto the
     * main thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());

    private AgentWeb agent;
    private Context context;

    /**
     * Null when built with the two-argument constructor, in which case doHomework does nothing.
     */
    public TaskBean taskBean;

    public AndroidInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }


    public AndroidInterface(AgentWeb agent, Context context, TaskBean taskBean) {
        this.agent = agent;
        this.context = context;
        this.taskBean = taskBean;
    }

    @JavascriptInterface
    public void callAndroidExample(final String msg) {
        // The toast runs on the main thread through deliver, while the log after it records the
        // bridge thread, so the two logged threads differ.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                Log.i("Info", "main Thread:" + Thread.currentThread());
                Toast.makeText(context.getApplicationContext(), msg + "", Toast.LENGTH_LONG).show();
            }
        });
        Log.i("Info", "Thread:" + Thread.currentThread());
    }


    /**
     * 关闭活动
     * */
    @JavascriptInterface
    public void pop() {
        ((Activity) context).finish();
    }

    /**
     * 新开h5端页面
     */
    @JavascriptInterface
    public void callAndroid(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(Utils.getApp(), ChoujiangActivity.class);
                intent.putExtra("url", msg);
                ActivityUtils.startActivity(intent);
            }
        });
    }


    /**
     * 签到回调
     */

    @JavascriptInterface
    public void signinCallback(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Only the exact string true records the sign-in time; any other value, including
                // other casing, changes nothing, and a null msg throws inside the posted runnable.
                if (msg.equals("true")) {

                    LogUtils.e("opop", "今日已经签到");
                    CacheKnife.INSTANCE.put("签到", TimeUtils.getNowString());
                }
            }
        });
    }




    /**
     * 显示对话框
     */


    @JavascriptInterface
    public void showMsg(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {

                // Created inside the posted runnable because dialogs must be built on the main
                // thread.
                final JinOkDialog dialog = new JinOkDialog(context, msg, "确定");
                dialog.show();

            }
        });
    }

    /**
     * 进入本地的web 活动详情
     */
    @JavascriptInterface
    public void activity2detail(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(Utils.getApp(), HuodongSituationActivity.class);
                intent.putExtra("url", msg);
                ActivityUtils.startActivity(intent);
            }
        });
    }


    @JavascriptInterface
    public void showImage(String recieve_str) {

        LogUtils.e("opop  jiekou", recieve_str);
    }

    /**
     * 向js发送签名验证
     */
    @JavascriptInterface
    public void getSign() {

        XLogUtils.e("999 LAKHTSKLDRTIJDRTJKLERLKJTFJKGERJKLJKLLEJKRGERLJKTERKLJ");
        if ( LucasUtil.isLogin(Utils.getApp()) ) {
            // Millisecond clock as text. Its first ten characters give whole seconds for a
            // 13-digit value, e.g. 1234567890123 becomes 1234567890.
            String times = "" + TimeUtils.getNowMills();
            String method = "dynamic";
            String time = times.substring(0, 10);
            UserBean bean = LucasUtil.getUser(Utils.getApp());
            // The signature is the lower-case SHA-1 hex of id|first*last%seconds, e.g. id 5, names
            // A and B and time 1234567890 hash 5|A*B%1234567890. The literal false is sent when
            // getUser returns null.
            String sign = LucasUtil.getUser(Utils.getApp()) == null ? "false" :
                    EncryptUtils.encryptSHA1ToString(bean.getId() + "|" + bean.getFirst_name() + "*" + bean.getLast_name() + "%" + time).toLowerCase();

            // The JSON text goes as the single argument to the page function named by method.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sign", sign);
            jsonObject.addProperty("version", AppUtils.getAppVersionName());
            jsonObject.addProperty("mobile", bean == null ? null : bean.getId());
            jsonObject.addProperty("timestamp", time);


            XLogUtils.e("999 LAKHTSKLDRTIJDRTJKLERLKJTFJKGERJKLJKLLEJKRGERLJKTERKLJ",jsonObject.toString());
            agent.getJsAccessEntrace().quickCallJs(method, jsonObject.toString());   //logined

        } else {        //需要登录

            // When the user is not logged in, no reply reaches the page and the login screen opens
            // instead.
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }


    @JavascriptInterface
    public void getUid() {
        if (LucasUtil.isLogin(Utils.getApp())) {
            UserBean bean = LucasUtil.getUser(Utils.getApp());
            agent.getJsAccessEntrace().quickCallJs("getUid", bean.getId());
        } else {        //需要登录
            // Logged-out users get 0, so the page receives a reply in both cases.
            agent.getJsAccessEntrace().quickCallJs("getUid", String.valueOf(0));
        }
    }

    /**
     * 充值
     */

    @JavascriptInterface
    public void go2recharge() {
        Intent intent = new Intent(Utils.getApp(), ChongzhiActivity.class);
        intent.putExtra("url", FanerConstant.RECHARGE);
        ActivityUtils.startActivity(intent);
    }


    /**
     * Shows a two-button channel dialog on the main thread and forwards the choice to getNet, so
     * the host context must be a BillActivity. The id loses its first and last character, e.g.
     * "42" with quotes becomes 42, and it must be at least two characters long.
     */
    @JavascriptInterface
    public void go2recharge2(final String recharge_id) {
        LogUtils.e("充值的第二次返回", recharge_id);
        deliver.post(() -> {
        JinBinaryDialog dialog = new JinBinaryDialog(context, "请选择充值渠道", "微信", "支付宝") {
            @Override
            public void ok() {
                // ok requests channel 2 and no requests channel 1, and each closes the dialog
                // afterwards.
                super.ok();

                ((BillActivity) context).getNet(recharge_id.substring(1, recharge_id.length() - 1), "2");
                dismiss();
            }

            @Override
            public void no() {
                super.no();

                ((BillActivity) context).getNet(recharge_id.substring(1, recharge_id.length() - 1), "1");
                dismiss();
            }
        };
        dialog.show();
        });
    }


    /**
     * 当前手机信息
     */
    @JavascriptInterface
    public void fetchDeviceInfo() {

        // Device id and model go as two separate arguments to the page function fetchInfo.
        String ud = DeviceUtilsWithAgreement.getUniqueDeviceId();
        String device_model = DeviceUtils.getModel();
        LogUtils.e("反馈的设备信息", ud, device_model);
        agent.getJsAccessEntrace().quickCallJs("fetchInfo", ud, device_model);

    }


    @JavascriptInterface
    public void learningVideo(String video_id) {

        Intent intent = new Intent(context, VideoInfo2Activity.class);

        // Only the id is set, so VideoInfo2Activity receives an otherwise empty bean.
        VideoDataBean bean = new VideoDataBean();

        bean.setId(video_id);

        intent.putExtra("selectVideoDataBean", bean);
        ActivityUtils.startActivity(intent);

    }


    @JavascriptInterface
    public void applied() {        //报名成功
        LogUtils.e("xuxu  applied的反馈； ");

        // Marks a CommonH5Activity host to exit at once; with another host type the cast throws,
        // and the error is logged and ignored.
        try {
            ((CommonH5Activity) context).setExitAtOnce(true);
        } catch (Exception e) {
            LogUtils.e("context转为activity时失败" + e.getMessage());
        }

    }


    @JavascriptInterface
    public void doHomework() {        //跳往答题
        if (taskBean != null) {
            Intent intent = new Intent(Utils.getApp(), ClassroomClockinActivity.class);

            intent.putExtra("task", taskBean);

            ActivityUtils.startActivity(intent);
        }

    }


    @JavascriptInterface
    public void showNavItem(String task_info) {


        SignBean signBean = new Gson().fromJson(task_info, SignBean.class);


    }



    @JavascriptInterface
    public void appVersion() {        //app版本


        LogUtils.e("需要反馈的版本信息");

        // Concatenation with an empty string always yields text, so a null version name is sent as
        // null in letters.
        agent.getJsAccessEntrace().quickCallJs("backVersion", "" + AppUtils.getAppVersionName());

    }


    @JavascriptInterface
    public void slidingCodes() {      //滑动验证码
        // Posted sticky before the host Activity finishes, so a subscriber that registers after
        // this screen closes still receives it.
        EventBus.getDefault().postSticky(new SendSmsSecBusBean());

        ((Activity) context).finish();
    }


    @JavascriptInterface
    public void wechatShare() {

        // Sticky, so the latest share event stays available to subscribers that register later.
        EventBus.getDefault().postSticky(new WechatShareBusBean());

    }

    /**
     *
     * 直播 型 直播
     *
     * */
    @JavascriptInterface
    public void live4u(String liveBean) {

        XLogUtils.d("发现页的页面接口回调,拿到的live_id：" + liveBean);
        // Gson maps the JSON onto LiveDataBean. Type 3 opens the replay screen without a login
        // check; any other type needs a login before enterRoom.
        LiveDataBean bean = new Gson().fromJson(liveBean, LiveDataBean.class);

        if (bean.getType() == 3) {       //直播回放

            Intent intent = new Intent(Utils.getApp(), LiveRecordActivity.class);
            intent.putExtra("data", bean);

            ActivityUtils.startActivity(intent);
        } else {
            if (LucasUtil.isLogin()) {
                XLiveManager.enterRoom(bean);      //进房
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        }


    }


    /**
     *
     * 播放
     *
     * */
    @JavascriptInterface
    public void play4u(String liveBean) {

        XLogUtils.d("发现页的页面接口回调,拿到的live_id：" + liveBean);
        // Same routing as live4u, but keyed on play_type instead of type.
        LiveDataBean bean = new Gson().fromJson(liveBean, LiveDataBean.class);

        if (bean.getPlay_type() == 3) {       //直播回放

            Intent intent = new Intent(Utils.getApp(), LiveRecordActivity.class);
            intent.putExtra("data", bean);

            ActivityUtils.startActivity(intent);
        } else {
            if (LucasUtil.isLogin()) {
                XLiveManager.enterRoom(bean);      //进房
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        }

    }


    /**
     *        js接口到app内部直接进行跳转 webfragment
     * */
    @JavascriptInterface
    public void push(String fullUrl) {        //跳往H5
        LogUtils.e("网页的push方法推进来的地址："+fullUrl);
        // Opens a new BaseWebActivity in direct mode, so the URL loads in DirectWebFragment and
        // skips the URL-based fragment routing.
        BaseWebActivity.directStart(context,fullUrl);
    }


    /**
     * 粘贴板粘贴
     *
     * @param weixin 微信号
     */
    @JavascriptInterface
    public void pastboard(String weixin) {
        XClipboardUtils.copyText(weixin);
        XToast.showShort("已复制到剪贴板");

    }

    /**
     * 下载文件
     */
    @JavascriptInterface
    public void downloadFile(String filePath) {
        XLogUtils.d("下载的地址" +filePath);

        // The download runs in the callback given to requestStorage, and any exception it throws
        // is printed, not reported to the page.
        PermissionHelper.requestStorage( () ->{
            try {ImgDonwloads.donwloadImg(context,filePath); } catch (Exception e) { e.printStackTrace();}
        });
    }





}
