/*
 * Exposes this fragment to its embedded web page as a JavaScript object named "android". Page
 * scripts use it to share content, start payments, log in or out, open native screens and upload
 * images or videos. Answers go back to the page through quickCallJs on named page functions such
 * as dynamic, fetchInfo, userCallback, payFinished, getUploadImageUrl and getUploadVideoUrl.
 * Fields carry state between calls: useWebBackStack decides how myBack leaves, isNeedRefresh skips
 * one login reload, maxTime limits album video length, and web/share_url hold the last shared link
 * for the share board listener. The activity result launchers are registered in onCreate, the
 * bridge and EventBus subscriptions in onViewCreated, and EventBus is unregistered in onDestroy.
 */
package com.syberix.qifan.ui.AgentWebX;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.tuikit.live.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.SocializeUtils;
import com.syberix.lib_base_code.common_ui.dialog.XChooseFileDialog;
import com.syberix.lib_base_code.common_ui.dialog.XProgressDialog;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.Controller.FanerCommonManager;
import com.syberix.qifan.Controller.PayKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.Xpay.PayRes;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.databean.bus.LoginBusBean;
import com.syberix.qifan.databean.bus.SendSmsSecBusBean;
import com.syberix.qifan.databean.bus.WechatShareBusBean;
import com.syberix.qifan.helper.AliOssRepository;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.camera.XCameraActivity;
import com.syberix.qifan.ui.institution.classroom.ClassroomClockinActivity;
import com.syberix.qifan.ui.institution.classroom.bean.SignBean;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.ui.kj.WaitingForKJActivity;
import com.syberix.qifan.ui.kj.bean.KCBean;
import com.syberix.qifan.ui.kj.extra.ImgDonwloads;
import com.syberix.qifan.ui.theater.LucasShiftActivity;
import com.syberix.qifan.ui.usercenter.depressed.ChoujiangActivity;
import com.syberix.qifan.ui.videopreview.post.PostVideoPreviewActivity;
import com.syberix.qifan.ui.web.ChongzhiActivity;
import com.syberix.qifan.ui.web.HuodongSituationActivity;
import com.syberix.qifan.util.DeviceUtilsWithAgreement;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.MediaHelper;
import com.syberix.qifan.util.XClipboardUtils;
import com.syberix.qifan.util.myview.dialog.JinOkDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * fragment中的injectJs
 * 只有Fragment需要注入自己的addJavaObject
 * */
public class JsAgentWebFragment extends AgentWebFragment {
    //新增参数的傻批方法
    public static JsAgentWebFragment getInstance(Bundle bundle) {
        // Arguments are attached only when a non-null bundle is passed, so a fragment built from
        // null has no arguments bundle at all.
        JsAgentWebFragment jsAgentWebFragment = new JsAgentWebFragment();
        if (bundle != null)
            jsAgentWebFragment.setArguments(bundle);
        return jsAgentWebFragment;
    }

    /**
     * Only delegates to the base fragment, which builds the layout and the mAgentWeb instance used
     * by the rest of this class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here pairs with the unregister in onDestroy. A sticky LoginBusBean posted
        // before this point is delivered right away, which can reload the page as soon as the view
        // exists.
        EventBus.getDefault().register(this);
        // 网页通过window.android调用本类的@JavascriptInterface方法
        if (mAgentWeb != null) {
            // Once "android" is added, every @JavascriptInterface method below becomes callable
            // from page script. If mAgentWeb is null the page gets no bridge and none of these
            // methods can run.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);
        }
    }

    /**
     * The system clipboard and the clip built from share_url, used only by the custom "复制链接"
     * button on the share board.
     */
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Last link passed to share or shareWechat; the copy-link button copies this value, so it must
     * be set before the board opens.
     */
    private String share_url = "";
    /**
     * Set to false by loginSuccess so that the next LoginBusBean event skips its reload once; the
     * event handler then sets it back to true.
     */
    private boolean isNeedRefresh = true;

    /**
     * 返回时是否使用网页自身的返回栈，由网页通过backForwardList设置
     */
    private boolean useWebBackStack = true;

    /**
     * WebView runs JavaScript interface methods on its own background thread, not the main thread,
     * so any method here that touches views must post to the UI thread.
     */
    @JavascriptInterface
    public void backForwardList(final boolean webBackStack) {
        XLogUtils.e("网页要不要用返回栈backForwardList：" + webBackStack);
        // The value persists until the page calls this again, or until a successful payment forces
        // it to false in the PayRes handler.
        useWebBackStack = webBackStack;
    }

    @JavascriptInterface
    public void logout() {
        LogUtils.d("JsAgentWeb", "logout");
        // Logout is handed entirely to FanerCommonManager; this bridge method adds no state of its
        // own.
        FanerCommonManager.getInstance().universalLogout();
    }

    /**
     * true means step back through the page history via the inherited backWebActivity; false
     * closes the hosting activity directly, skipping the page history.
     */
    public void myBack() {
        if (useWebBackStack) {
            backWebActivity();
        } else {
            getActivity().finish();
        }
    }

    @JavascriptInterface
    public void pastboard(final String weixin) {
        //复制到剪贴板
        XClipboardUtils.copyText(weixin);
        // Unlike the copy-link button on the share board, this copies the string passed in by the
        // page, not share_url.
        XToast.showShort("已复制到剪贴板");
    }

    @JavascriptInterface
    public void downloadFile(final String downloadPath) {
        //去下载图片
        XLogUtils.d("下载的地址" + downloadPath);
        // The download starts only after storage permission is granted. Any exception from the
        // download is printed and swallowed, so the page gets no failure signal.
        PermissionHelper.requestStorage(() -> {
            try {
                ImgDonwloads.donwloadImg(getActivity(), downloadPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void nativeShare(final String title, final String content, final String thumb, final String url) {
        LogUtils.d("网页调用原生方法：nativeShare All " + title, content, thumb, url);
        // Opens the full share board with WeChat moments, WeChat, QQ, Sina and a copy-link button.
        share(title, content, thumb, url);
    }

    @JavascriptInterface
    public void nativeShareWechat(final String title, final String content, final String thumb, final String url) {
        LogUtils.d("网页调用原生方法：nativeShareWechat " + title, content, thumb, url);
        // Opens a share board limited to the two WeChat targets, with no copy-link button.
        shareWechat(title, content, thumb, url);
    }

    @JavascriptInterface
    public void nativeShareWechatSingleImage(final String imgPath) {
        LogUtils.d("网页调用原生方法：nativeShareWechatSingleImage " + imgPath);
        // Shares one image straight to WeChat without showing a board.
        shareWechatSingleImage(imgPath);
    }


    @JavascriptInterface
    public void pop() {
        // Closes the hosting activity regardless of useWebBackStack.
        getActivity().finish();
    }

    @JavascriptInterface
    public void push(String url) {
        LogUtils.e("网页的push方法推进来的地址：" + url);
        // Opens the URL in a new BaseWebActivity on top, so the current page stays underneath it.
        BaseWebActivity.directStart(getContext(), url);
    }


    @JavascriptInterface
    public void callAndroidExample(final String msg) {
        XToast.showShort("" + msg);
    }

    @JavascriptInterface
    public void show_close_item() {
        // Posted to the UI thread because the bridge call arrives on the WebView's background
        // thread and the navigation item is a view.
        ThreadUtils.runOnUiThread(() -> {
            // The item is relabelled to close and rewired to finish the activity, replacing
            // whatever action it had before; it stays that way for the life of the view.
            x_navigation_item.setText("关闭");
            x_navigation_item.setOnClickListener((view) -> {
                getActivity().finish();
            });
            x_navigation_item.setVisibility(View.VISIBLE);

        });
    }

    @JavascriptInterface
    public void callAndroid(final String url) {
        // Uses the application context through ActivityUtils, so the start does not depend on this
        // fragment still being attached.
        Intent intent = new Intent(Utils.getApp(), ChoujiangActivity.class);
        intent.putExtra("url", url);
        ActivityUtils.startActivity(intent);
    }

    @JavascriptInterface
    public void callWxLaunchMiniProgramShop() {
        //打开小程序商店
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//拉起小程序的类型
        api.sendReq(req);
    }

    @JavascriptInterface
    public void signinCallback(final String msg) {
        // Only the exact string "true" is recorded; any other value is ignored. The cache stores
        // the current time string under the "签到" key.
        if (msg.equals("true")) {
            LogUtils.e("opop", "今日已经签到");
            CacheKnife.INSTANCE.put("签到", TimeUtils.getNowString());
        }
    }

    @JavascriptInterface
    public void showMsg(final String contentStr) {
        // A plain OK dialog; unlike showConfirmDialog, pressing confirm leaves the activity open.
        JinOkDialog commonDialog = new JinOkDialog(getActivity(), contentStr, "确定");
        commonDialog.show();
    }

    @JavascriptInterface
    public void activity2detail(final String msg) {
        // Hands the page-supplied URL to HuodongSituationActivity under the "url" extra.
        Intent intent = new Intent(Utils.getApp(), HuodongSituationActivity.class);
        intent.putExtra("url", msg);
        ActivityUtils.startActivity(intent);
    }

    @JavascriptInterface
    public void showImage(String base64) {
        // Only logs the received string; nothing is decoded or shown.
        LogUtils.e("opop  jiekou", base64);
    }

    /**
     * Signs the current user and sends the result to the page function "dynamic" as one JSON
     * string. If the user is not logged in, it opens LoginActivity with request code 1 instead,
     * and onActivityResult reloads the page when that login returns RESULT_OK.
     */
    @JavascriptInterface
    public void getSign() {//向H5返回数据
        XLogUtils.d("网页调用原生的getSign方法");
        if (LucasUtil.isLogin(Utils.getApp())) {
            // The first ten digits of epoch milliseconds give epoch seconds; for example
            // 1700000000123 becomes "1700000000".
            String timestamp = ("" + TimeUtils.getNowMills()).substring(0, 10);
            UserBean userBean = LucasUtil.getUser(Utils.getApp());
            String sign = "";
            if (LucasUtil.getUser(Utils.getApp()) == null) {
                sign = "false";
            } else {
                // The hashed text is id|first*last%timestamp. For example, user 42 named A B at
                // 1700000000 hashes "42|A*B%1700000000", and the hex digest is then lowercased.
                sign = EncryptUtils.encryptSHA1ToString(userBean.getId() + "|" + userBean.getFirst_name() + "*" + userBean.getLast_name() + "%" + timestamp);
                sign = sign.toLowerCase();
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sign", sign);
            jsonObject.addProperty("version", AppUtils.getAppVersionName());
            // mobile is filled from the user id and is left out when no user object exists, in
            // which case sign is the string "false".
            if (userBean != null) jsonObject.addProperty("mobile", userBean.getId());
            jsonObject.addProperty("timestamp", timestamp);
            XLogUtils.d("网页调用原生的getSign方法" + timestamp);
            // The page must define a global function named dynamic to receive the JSON. The keys
            // are sign, version, the optional mobile, and timestamp.
            mAgentWeb.getJsAccessEntrace().quickCallJs("dynamic", jsonObject.toString());
        } else {
            ActivityUtils.startActivityForResult(getActivity(), LoginActivity.class, 1);
        }
    }

    @JavascriptInterface
    public void go2recharge() {
        LogUtils.e("网页调用go2recharge");
        Intent intent = new Intent(Utils.getApp(), ChongzhiActivity.class);
        // The recharge screen always loads the fixed FanerConstant.RECHARGE address; the page
        // cannot choose it.
        intent.putExtra("url", FanerConstant.RECHARGE);
        ActivityUtils.startActivity(intent);
    }

    @JavascriptInterface
    public void fetchDeviceInfo() {//向H5发送反馈信息
        // Sends the device id and model as two separate arguments to the page function fetchInfo.
        String imie = DeviceUtilsWithAgreement.getUniqueDeviceId();
        String model = DeviceUtils.getModel();
        LogUtils.e("反馈的设备信息", imie, model);
        mAgentWeb.getJsAccessEntrace().quickCallJs("fetchInfo", imie, model);
    }

    @JavascriptInterface
    public void learningVideo(String play_video) {//播放视频接口
        Intent intent = new Intent(Utils.getApp(), VideoInfo2Activity.class);
        // Only the id is set on the bean, so VideoInfo2Activity gets a bean carrying nothing but
        // the id.
        VideoDataBean videoDataBean = new VideoDataBean();
        videoDataBean.setId(play_video);
        intent.putExtra("selectVideoDataBean", videoDataBean);
        ActivityUtils.startActivity(intent);
    }

    @JavascriptInterface
    public void showNavItem(String task_json) {
        SignBean signBean = new Gson().fromJson(task_json, SignBean.class);
    }

    @JavascriptInterface
    public void appVersion() {//向H5发送反馈信息
        LogUtils.e("需要反馈的版本信息");
        // Appending "" turns a null version name into the string "null" rather than passing null
        // to the page.
        mAgentWeb.getJsAccessEntrace().quickCallJs("backVersion", AppUtils.getAppVersionName() + "");
    }

    @JavascriptInterface
    public void userinfo() {//向H5发送反馈信息
        LogUtils.e("北京化工大学绑定");
        // A logged-in user is sent as Gson JSON; otherwise the page receives an empty string,
        // which is how it can tell the two cases apart.
        if (LucasUtil.isLogin()) {
            String usr_json = new Gson().toJson(LucasUtil.getUser());
            LogUtils.e("传递的userinfo：" + usr_json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("userCallback", usr_json);
        } else {
            LogUtils.e("传递的userinfo：" + "null");
            mAgentWeb.getJsAccessEntrace().quickCallJs("userCallback", "");
        }

    }

    @JavascriptInterface
    public void aliPay(String orderInfo) {
        LogUtils.e("阿里pay");
        OrderBean orderBean = new OrderBean();
        // Good type 2009 marks orders started from the web page. The PayRes handler calls
        // payFinished only for this type, so both pay methods must keep the same value.
        orderBean.setGood_type(2009);
        orderBean.setPayMethod("1");
        // The raw order string from the page goes to PayKnife with pay method "1"; the outcome
        // comes back later as a PayRes event.
        PayKnife.INSTANCE.goPay(orderInfo, "1", orderBean);//跳转支付
    }

    @JavascriptInterface
    public void wxPay(String orderInfo) {
        LogUtils.e("微信pay");
        OrderBean orderBean = new OrderBean();
        orderBean.setGood_type(2009);
        orderBean.setPayMethod("2");
        // Same as aliPay except for pay method "2"; the two must stay in step for the PayRes
        // handler to recognise web orders.
        PayKnife.INSTANCE.goPay(orderInfo, "2", orderBean);//跳转支付
    }

    @JavascriptInterface
    public void loginSuccess(String json, String content) {//登录成功的接口
        // Cleared before logging in so that the LoginBusBean event seen next skips its reload; the
        // confirmation dialog below closes the activity anyway.
        isNeedRefresh = false;
        LogUtils.e("loginSuccess" + json);
        FanerCommonManager.getInstance().universalLogin(json);
        showConfirmDialog(content);
    }

    @JavascriptInterface
    public void showConfirmDialog(String content) {
        LogUtils.e("showConfirmDialog");
        // Pressing confirm both dismisses the dialog and finishes the hosting activity.
        JinOkDialog commonDialog = new JinOkDialog(getActivity(), content, "确定") {
            @Override
            public void confirmOk() {
                super.confirmOk();
                getActivity().finish();
            }
        };

        commonDialog.show();
    }

    @JavascriptInterface
    public void slidingCodes() {
        // A sticky post stays stored by EventBus, so a subscriber that registers after this
        // activity finishes still receives it.
        EventBus.getDefault().postSticky(new SendSmsSecBusBean());
        getActivity().finish();
    }

    @JavascriptInterface
    public void wechatShare() {

        // Sticky for the same reason: the receiver may not be registered yet when the page calls
        // this.
        EventBus.getDefault().postSticky(new WechatShareBusBean());
    }

    @JavascriptInterface
    public void play4u(String live_json) {

        XLogUtils.d("发现页的页面接口回调,拿到的live_id：" + live_json);

        Gson gson = new Gson();
        // The page sends live data as JSON and Gson maps it onto LiveDataBean.
        LiveDataBean liveDataBean = gson.fromJson(live_json, LiveDataBean.class);

        // Only type 2 opens LucasShiftActivity; types 1 and 0 and any other value do nothing.
        if (liveDataBean.getType() == 2) {
            Intent intent = new Intent(Utils.getApp(), LucasShiftActivity.class);
            intent.putExtra("LiveDataBean", liveDataBean);
            ActivityUtils.startActivity(intent);
        } else if (liveDataBean.getType() == 1) {
        } else if (liveDataBean.getType() == 0) {

        }

    }

    @JavascriptInterface
    public void applied() {//报考成功的反馈
        LogUtils.e("xuxu  applied的反馈； ");
        getActivity().finish();
    }

    /*
     * 进入考场
     * */
    @JavascriptInterface
    public void examRoom(final String kc_id) {
        LogUtils.e("考场id:" + kc_id);
        // The page-supplied id is wrapped in a KCBean for the waiting screen, and this page is
        // closed right after the new screen starts.
        Intent intent = new Intent(Utils.getApp(), WaitingForKJActivity.class);
        intent.putExtra("KCBean", new KCBean(kc_id));
        ActivityUtils.startActivity(intent);
        getActivity().finish();
    }


    /**
     * 这里要解析回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 is the one getSign uses to start LoginActivity, so a successful login
        // made from there reloads the page.
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 登录回调后传参  1
         * */
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            mAgentWeb.getUrlLoader().reload();// 刷新页面
    }


    /**
     * 根据登录成功刷新首页
     *
     * @param loginBusBean 登录的时间纽线
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBusBean loginBusBean) {
        //收到了登陆的时间纽线
        LogUtils.e("首页收到登陆的时间纽线");
        // Sticky delivery means a login that happened before this fragment registered still
        // triggers one reload. Setting the flag back to true after the check limits the
        // suppression set by loginSuccess to a single event.
        if (isNeedRefresh)
            mAgentWeb.getUrlLoader().reload();// 刷新页面
        isNeedRefresh = true;
    }


    /**
     * Builds a UMWeb from the page's title, description, thumbnail and link, stores it in web and
     * share_url for the board listener, then opens the board with four platforms plus a copy-link
     * button. Those fields must be assigned before open, because the listener reads them when a
     * button is tapped.
     */
    public void share(String title, String content, String thumb, String share_url_full) {
        LogUtils.e("进来了share");
        final ShareBoardConfig config = new ShareBoardConfig();
        PopupWindow.OnDismissListener oDL = new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //关闭分享面板
                LogUtils.w(getTag(), "友盟  ShareBoardConfig  onDismiss:------- ");
            }
        };
        config.setOnDismissListener(oDL);
        // The thumbnail is loaded from the page-given address and scaled down by the share library
        // if it is too large.
        UMImage thumImage = new UMImage(getActivity(), thumb);//网络图片
        thumImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        share_url = share_url_full;
        web = new UMWeb(share_url_full);
        web.setTitle(title);//标题
        web.setThumb(thumImage);  //缩略图
        web.setDescription(content);//描述
        shareAction = new ShareAction(getActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .addButton("复制链接", "复制链接", "copyurl", "copyurl")
                .setShareboardclickCallback(shareBoardlistener)
                .setCallback(umShareListener);
        shareAction.open(config);//添加配置
    }

    /**
     * Shared between share, shareWechat and shareBoardlistener; each new share overwrites it.
     */
    UMWeb web;
    private ShareAction shareAction;

    /**
     * Same flow as share but limited to the two WeChat targets, so the copy-link and Sina branches
     * of the listener are never reached from this board.
     */
    public void shareWechat(String title, String content, String thumb, String share_url_full) {
        LogUtils.e("进来了share");
        final ShareBoardConfig config = new ShareBoardConfig();
        PopupWindow.OnDismissListener oDL = new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //关闭分享面板
                LogUtils.w(getTag(), "友盟  ShareBoardConfig  onDismiss:------- ");
            }
        };
        config.setOnDismissListener(oDL);
        UMImage thumImage = new UMImage(getActivity(), thumb);//网络图片
        thumImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        share_url = share_url_full;
        web = new UMWeb(share_url_full);
        web.setTitle(title);//标题
        web.setThumb(thumImage);  //缩略图
        web.setDescription(content);//描述
        shareAction = new ShareAction(getActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                .setShareboardclickCallback(shareBoardlistener)
                .setCallback(umShareListener);
        shareAction.open(config);//添加配置
    }

    /**
     * Callback for link shares: errors and cancels are only logged, and success is silent.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.e("分享失败的回调", throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e(getTag(), "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };

    /**
     * Runs when a board button is tapped. Custom buttons arrive with a null platform and are
     * matched by keyword; real platforms share the stored web object directly. Sina is shared only
     * when its app is installed, and a toast is shown otherwise.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        /**
         * @param snsPlatform   分享按钮的对象
         * @param share_media 分享平台，自定义按钮时为null
         */
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("复制链接")) {
                    LogUtils.e("xuxu", "  add button       success");
                    cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies share_url, that is, the link given to the most recent share call.
                    mClipData = ClipData.newPlainText("Label", share_url);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("已复制到剪切板");
                }
            } else {
                // Compares the platform's keyword string rather than the enum, so Sina is
                // recognised only by its "sina" keyword.
                if (snsPlatform.mKeyword.equals("sina")) {

                    if (LucasUtil.isSinaInstalled(Utils.getApp())) {
                        new ShareAction(getActivity()).setPlatform(share_media).setCallback(umShareListener)
                                .withMedia(web)//与分享链接一个效果
                                .share();
                    } else {
                        ToastUtils.showShort("没有安装微博app");
                    }

                } else {
                    new ShareAction(getActivity()).setPlatform(share_media).setCallback(umShareListener)
                            .withMedia(web)//与分享链接一个效果
                            .share();
                }
            }
        }

    };

    private Disposable disposable;
    /**
     * Created in onCreate; shown when a single-image share starts and closed when it succeeds,
     * fails, is cancelled, or the fragment resumes.
     */
    private XProgressDialog xProgressDialog;
    /**
     * Callback for the single-image WeChat share only; unlike umShareListener it drives the
     * progress dialog and toasts every outcome.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(xProgressDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(xProgressDialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(xProgressDialog);
            Toast.makeText(getActivity(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(xProgressDialog);
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("社会化分享：如果用户选择分享后留在其它App，友盟没有相应处理的回调，那么手动结束progressbar");
        // Closing on resume covers the case where the user stays in the other app and no share
        // callback ever arrives; closing an already hidden dialog is harmless here.
        SocializeUtils.safeCloseDialog(xProgressDialog);
    }


    /**
     * The same URL serves as both the image and its thumbnail, and the share goes straight to
     * WeChat without a board, with shareListener reporting the result.
     */
    public void shareWechatSingleImage(String url) {
        LogUtils.d("nativeShareWechatSingleImage", "shareWechatSingleImage");
        UMImage image = new UMImage(getActivity(), url);
        UMImage thumb = new UMImage(getActivity(), url);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(getActivity()).withMedia(image).withText("nothing happened...")
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    /*
     * 得到了网页base中的支付结果 的返回接口
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayRes payRes) {
        LogUtils.e("得到了网页Base中支付结果的返回");
        switch (payRes.getPayResStatus()) {
            case -1:
                break;
            case 0:
                LogUtils.d("支付失败");
                break;
            case 1:
                LogUtils.d("支付成功，回调payFinished");
                //支付成功以后，告诉超链接backStack==false
                backForwardList(false);
                //根据goodType判断回调
                OrderBean orderBean = payRes.getOrderBean();
                // Orders with any other good type get no page callback, so only payments started
                // by aliPay or wxPay reach payFinished.
                if (orderBean.getGood_type() == 2009)
                    mAgentWeb.getJsAccessEntrace().quickCallJs("payFinished", "1");
                break;
            case 2:
                LogUtils.d("支付取消");
                break;
            default:
        }
    }

    /**
     * Set by the camera branch of the cover dialog only when createNewFile makes a new file; read
     * by the imageShotLauncher callback when it uploads.
     */
    private File imageFile = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disposable is disposed only if one exists and is still active; unregistering
        // EventBus here matches the register in onViewCreated.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Activity Result API launchers must be registered before the fragment is started, which is
     * why they are all created in onCreate and only launched later from dialogs.
     */
    private ActivityResultLauncher<String> imageAlbumLauncher;
    private ActivityResultLauncher<Uri> imageShotLauncher;
    ActivityResultLauncher<Intent> videoPreviewLauncher;

    ActivityResultLauncher<String> videoAlbumLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handles the return from PostVideoPreviewActivity. On RESULT_OK it reads the uploaded
        // URL, shows a toast if it is empty, and otherwise passes it to the page. Other result
        // codes are ignored.
        videoPreviewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Finish场景
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                // requireNonNull throws if the activity returns RESULT_OK without a data intent.
                String uploadedPath = Objects.requireNonNull(data).getStringExtra("VIDEO_UPLOADED_URL_FROM_SERVER");
                if (uploadedPath.equals("")) {
                    ToastUtils.showShort("还未上传视频！");
                } else {
                    LogUtils.d("从Preview返回的Url " + uploadedPath);
                    getUploadVideoUrl(uploadedPath);
                }
            }
        });

        // 注册拍摄封面的Launcher
        imageShotLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                if (result) {
                    LogUtils.d("拍摄封面成功！");
                    /**
                     *  封面拍摄成功，上传封面imageFile到OSS，成功后把地址回调给网页
                     */
                    AliOssRepository.getInstance().initOSS(()
                            -> AliOssRepository.getInstance().upload(imageFile,
                            "oay/dyyy/img",
                            (ossKey, uploadedPath) -> {
                                ToastUtils.showShort("封面上传成功！");
                                LogUtils.d("封面上传的路径: " + uploadedPath);
                                getUploadImageUrl(uploadedPath);
                            },
                            (ossKey, uploadedPath) -> ToastUtils.showShort("封面上传失败！请重试！")));

                } else {
                    LogUtils.d("封面拍摄失败！");
                }
            }
        });

        /**
         * 相册选择的视频，URI转本地File后上传
         */
        videoAlbumLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri == null) {
                ToastUtils.showLong("还未选择视频！");
                return;
            }
            // 视频时长判断，读不出时长时为 -1
            Long videoDuration = MediaHelper.INSTANCE.getVideoDuration(getActivity(), uri);
            // Milliseconds become whole seconds; for example 125400 ms gives 125 s. An unreadable
            // duration becomes -1.
            long videoPlayingTime = videoDuration == null ? -1 : videoDuration / 1000;
            LogUtils.d("相册视频时长： " + videoPlayingTime + "s");
            // The check is skipped when maxTime is -1. With maxTime 210, 5 s and 240 s are
            // rejected and 125 s passes; a -1 duration is also rejected because it is under 10.
            if (maxTime != -1 && (videoPlayingTime < 10 || videoPlayingTime > maxTime)) {
                ToastUtils.showLong("视频时长不满足条件，请在00:10 ~ 03:30分钟内！");
                return;
            }

            File videoFile = UriUtils.uri2File(uri);
            // A local dialog, separate from the field of the same name, dismissed in both the
            // success and failure callbacks.
            XProgressDialog xProgressDialog = new XProgressDialog(getActivity());
            xProgressDialog.show();
            AliOssRepository.getInstance().initOSS(
                    () -> AliOssRepository.getInstance().upload(videoFile, "oay/dyyy/img", (ossKey, uploadedPath) -> {
                                xProgressDialog.dismiss();
                                ToastUtils.showShort("相册视频上传成功！");
                                LogUtils.d("相册视频上传的路径: " + uploadedPath);
                                getUploadVideoUrl(uploadedPath);
                            },
                            (ossKey, uploadedPath) -> {
                                xProgressDialog.dismiss();
                                ToastUtils.showShort("相册视频上传失败！请重试！");
                            }));

        });

        // Album cover pick: a null URI means the user backed out; otherwise the file is uploaded
        // and its address goes to the page's getUploadImageUrl.
        imageAlbumLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri result) {
                LogUtils.d("封面上传", result);
                if (result == null) {
                    ToastUtils.showShort("还未选择封面");
                } else {
                    File coverFile = UriUtils.uri2File(result);
                    AliOssRepository.getInstance().initOSS(
                            () -> AliOssRepository.getInstance().upload(coverFile, "oay/dyyy/img", (ossKey, uploadedPath) -> {
                                        ToastUtils.showShort("封面上传成功！");
                                        LogUtils.d("封面上传的路径: " + uploadedPath);
                                        getUploadImageUrl(uploadedPath);
                                    },
                                    (ossKey, uploadedPath) -> ToastUtils.showShort("封面上传失败！请重试！")));
                }

            }
        });

        // Created after the launchers; shareListener and onResume use this field.
        xProgressDialog = new XProgressDialog(getContext());

    }


    /**
     * Decides which upload dialog to show. Both camera and external-storage read permission must
     * already be granted; otherwise an explanation dialog asks for them and, on grant, runs the
     * same dispatch. A denial does nothing.
     */
    @JavascriptInterface
    public void uploadFile(String params) {
        LogUtils.d("JsAgentWebFragment：uploadFile " + params);
        //有了这个权限代表有相机和存储权限
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // A plain substring check runs first, so any params text containing
            // "getUploadImageUrl", even inside JSON, takes the image path.
            if (params.contains("getUploadImageUrl")) {
                uploadSplashImageInner("getUploadImageUrl");
            } else if (params.contains("type")) {
                Gson gson = new Gson();
                // Expects JSON such as {"type":2,"max_time":210}; type 1 opens the cover dialog,
                // type 2 sets both the recorder limit and maxTime before opening the album video
                // dialog, and other types do nothing.
                JsParams jsParams = gson.fromJson(params, JsParams.class);
                LogUtils.d("uploadFile: type 1 拍摄图片|相册图片， type 2 录制视频|相册视频. type: " + jsParams.type);

                switch (jsParams.type) {
                    case 1:
                        uploadSplashImageInner("getUploadImageUrl");
                        break;
                    case 2:
                        TUIKit.getConfigs().getGeneralConfig().setVideoRecordMaxTime(jsParams.max_time);
                        maxTime = jsParams.max_time;
                        uploadVideoFromAlbum();
                        break;
                }
            }
        } else {
            // Shown only when a permission is missing; the positive button requests camera and
            // storage together.
            new AlertDialog.Builder(getContext(), R.style.TUILiveDialogTheme)
                    .setTitle("相册、相机、存储权限授权提示")
                    .setMessage("为了发现社区发帖、设置您的头像、录制发现社区的视频、拍照并保存文件、从文件读取上传图片等功能，需要访问您的相册、拍摄照片和录制权限，您如果拒绝开启，将无法使用上述功能。")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            PermissionHelper.requestCameraAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                                @Override
                                public void onPermissionGranted() {
                                    if (params.contains("getUploadImageUrl")) {
                                        uploadSplashImageInner("getUploadImageUrl");
                                    } else if (params.contains("type")) {
                                        Gson gson = new Gson();
                                        JsParams jsParams = gson.fromJson(params, JsParams.class);
                                        LogUtils.d("uploadFile: type 1 拍摄图片|相册图片， type 2 录制视频|相册视频. type: " + jsParams.type);

                                        switch (jsParams.type) {
                                            case 1:

                                                uploadSplashImageInner("getUploadImageUrl");
                                                break;
                                            case 2:
                                                TUIKit.getConfigs().getGeneralConfig().setVideoRecordMaxTime(jsParams.max_time);
                                                maxTime = jsParams.max_time;
                                                uploadVideoFromAlbum();
                                                break;
                                        }
                                    }
                                }
                            }, new PermissionHelper.OnPermissionDeniedListener() {
                                @Override
                                public void onPermissionDenied() {

                                }
                            });
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();

        }
    }

    /**
     * Gson fills these by field name from the page's JSON; a missing key leaves the field at 0.
     */
    class JsParams {
        int type;
        int max_time;
    }


    /**
     * 选择相册视频的dialog
     */
    private void uploadVideoFromAlbum() {
        // Posted to the UI thread because this is reached from a bridge method running on the
        // WebView's background thread.
        ThreadUtils.runOnUiThread(() -> videoUploadDialogAlbum().commonSetAndShow());
    }

    // 把上传后的封面地址回调给网页
    public void getUploadImageUrl(String url) {
        // The page must define a global getUploadImageUrl function to receive the address.
        mAgentWeb.getJsAccessEntrace().quickCallJs("getUploadImageUrl", url);
    }

    // 请求相机权限并弹出选择封面的dialog
    private void uploadSplashImageInner(String interfaceName) {
        LogUtils.e("网页调用原生方法：uploadSplashImageInner", interfaceName);

        String[] permissions = {Manifest.permission.CAMERA};
        // Asks for camera permission with request code 0, then shows the dialog at once without
        // waiting for the answer.
        PermissionUtils.checkAndRequestMorePermissions(getContext(), permissions, 0);
        ThreadUtils.runOnUiThread(() -> snapshotUploadDialog().commonSetAndShow());
    }

    /**
     * The left button shoots a new cover with the camera, and the right button picks one from the
     * album; both end in getUploadImageUrl through their launchers.
     */
    private XChooseFileDialog snapshotUploadDialog() {
        return new XChooseFileDialog(getActivity(), "相机", R.mipmap.dakuicamera, "相册", R.mipmap.dakuifile) {
            @Override
            public void onLeftButtonClick() {
                super.onLeftButtonClick();
                // 创建一个代表封面存放位置的文件imageFile
                File recordImageFile = FileUtils.getFileByPath(String.format("%s/image_%s.png", "/storage/emulated/0/Android/data/com.syberix.qifan/files/image", com.syberix.qifan.util.fanerutil.Utils.Companion.getCurrentDateAndTimeInFormatted()));
                try {
                    FileUtils.createOrExistsDir(recordImageFile.getParentFile());
                    if (recordImageFile.createNewFile()) {
                        imageFile = recordImageFile;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an I/O error the camera is not launched, so the page gets no callback.
                    return;
                }
                // The camera writes into this file's URI, and imageShotLauncher uploads it from
                // imageFile when shooting succeeds.
                imageShotLauncher.launch(UriUtils.file2Uri(recordImageFile));
            }

            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();
                // 先选择相册，再上传到OSS
                imageAlbumLauncher.launch("image/*");
            }
        };
    }

    /**
     * Both branches show the record-or-preview video dialog. The max_time branch also sets the
     * recorder's maximum length after the dialog is shown, but leaves the maxTime field unchanged.
     */
    @JavascriptInterface
    public void uploadFileApp(String param) {
        LogUtils.d("JsAgentWebFragment：uploadFileApp, params: " + param);
        if (param.contains("getUploadVideoUrl")) {
            uploadVideoInner("getUploadVideoUrl");
        } else if (param.contains("max_time")) {
            uploadVideoInner("getUploadVideoUrl");
            JsParams jsParams = new Gson().fromJson(param, JsParams.class);
            LogUtils.d("JsAgentWebFragment: uploadFileApp, max_time: " + jsParams.max_time);
            TUIKit.getConfigs().getGeneralConfig().setVideoRecordMaxTime(jsParams.max_time);
        }
    }

    // 把上传后的视频地址回调给网页
    public void getUploadVideoUrl(String url) {
        // The page must define a global getUploadVideoUrl function; every video path, whether
        // preview, album or camera, ends here.
        mAgentWeb.getJsAccessEntrace().quickCallJs("getUploadVideoUrl", url);
    }

    private void uploadVideoInner(String interfaceName) {
        LogUtils.e("网页调用原生方法：uploadVideoInner", interfaceName);
        videoUploadDialog().commonSetAndShow();
    }

    /**
     * Written only by uploadFile type 2 and read only by the album duration check.
     */
    private int maxTime = -1; // 网页传入的视频最大时长（秒），-1表示不限制

    /**
     * 录制视频的方法，左相机右文件
     *
     * @return dialog的三件套
     */
    private XChooseFileDialog videoUploadDialog() {
        return new XChooseFileDialog(getActivity(), "相机", R.mipmap.dakuicamera, "文件", R.mipmap.dakuifile) {
            @Override
            public void onLeftButtonClick() {
                super.onLeftButtonClick();
                PermissionHelper.requestMicroPhoneAndCameraAndStorage(() -> {
                    Intent intent = new Intent(getContext(), XCameraActivity.class);
                    intent.putExtra("camera_type", 258);
                    // The callback is stored in a static field before the activity starts, so
                    // XCameraActivity can reach it; each new recording replaces the one set
                    // before.
                    XCameraActivity.mCallBack = new IUIKitCallBack() {

                        @Override
                        public void onSuccess(Object data) {
                            Intent intent = (Intent) data;
                            String imagePath = intent.getStringExtra("camera_image_path");
                            String videoPath = intent.getStringExtra("camera_video_path");
                            int width = intent.getIntExtra("image_width", 0);
                            int height = intent.getIntExtra("image_height", 0);
                            long duration = intent.getLongExtra("video_time", 0);
                            LogUtils.d("Video save: " + videoPath);
                            XProgressDialog xProgressDialog = new XProgressDialog(getActivity());
                            xProgressDialog.show();
                            // Only the video path is used; the image path, size and duration read
                            // above do not affect the upload.
                            File videoFile = FileUtils.getFileByPath(videoPath);
                            AliOssRepository.getInstance().initOSS(
                                    () -> AliOssRepository.getInstance().upload(videoFile, "oay/dyyy/video", (ossKey, uploadedPath) -> {
                                                ToastUtils.showShort("录像上传成功！");
                                                xProgressDialog.dismiss();
                                                getUploadVideoUrl(uploadedPath);
                                            },
                                            (ossKey, uploadedPath) -> {
                                                xProgressDialog.dismiss();
                                                ToastUtils.showShort("录像上传失败！请重试！");
                                            }));
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            ToastUtils.showShort("视频录制失败");
                            LogUtils.d("XCameraActivity errCode: " + errCode);
                            LogUtils.d("XCameraActivity errMsg: " + errMsg);
                        }
                    };
                    getContext().startActivity(intent);
                }, () -> ToastUtils.showShort("请允许录制及存储权限！"));


            }

            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();


                PermissionHelper.requestStorage(() -> {
                    Intent intent = new Intent(getContext(), PostVideoPreviewActivity.class);
                    // Tells the preview screen which OSS folder to upload into; it returns the
                    // final URL under VIDEO_UPLOADED_URL_FROM_SERVER.
                    intent.putExtra("VIDEO_UPLOAD_TO_SERVER_PATH_IN_BUCKET", "oay/dyyy/video");
                    videoPreviewLauncher.launch(intent);
                });
            }
        };
    }

    /**
     * Same camera branch as videoUploadDialog but without a progress dialog. The right button
     * picks a video from the album through videoAlbumLauncher, where the maxTime check applies.
     */
    private XChooseFileDialog videoUploadDialogAlbum() {
        return new XChooseFileDialog(getActivity(), "相机", R.mipmap.dakuicamera, "文件", R.mipmap.dakuifile) {
            @Override
            public void onLeftButtonClick() {
                super.onLeftButtonClick();
                PermissionHelper.requestMicroPhoneAndCameraAndStorage(() -> {
                    Intent intent = new Intent(getContext(), XCameraActivity.class);
                    intent.putExtra("camera_type", 258);
                    XCameraActivity.mCallBack = new IUIKitCallBack() {

                        @Override
                        public void onSuccess(Object data) {
                            Intent intent = (Intent) data;
                            String imagePath = intent.getStringExtra("camera_image_path");
                            String videoPath = intent.getStringExtra("camera_video_path");
                            int width = intent.getIntExtra("image_width", 0);
                            int height = intent.getIntExtra("image_height", 0);
                            long duration = intent.getLongExtra("video_time", 0);
                            LogUtils.d("Video save: " + videoPath);
                            File videoFile = FileUtils.getFileByPath(videoPath);
                            AliOssRepository.getInstance().initOSS(
                                    () -> AliOssRepository.getInstance().upload(videoFile, "oay/dyyy/video", (ossKey, uploadedPath) -> {
                                                ToastUtils.showShort("录像上传成功！");
                                                getUploadVideoUrl(uploadedPath);
                                            },
                                            (ossKey, uploadedPath) -> ToastUtils.showShort("录像上传失败！请重试！")));
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            ToastUtils.showShort("视频录制失败");
                            LogUtils.d("XCameraActivity errCode: " + errCode);
                            LogUtils.d("XCameraActivity errMsg: " + errMsg);
                        }
                    };
                    getContext().startActivity(intent);
                }, () -> ToastUtils.showShort("请允许录制及存储权限！"));
            }

            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();
                PermissionHelper.requestStorage(() -> {
                    videoAlbumLauncher.launch("video/*");
                });
            }
        };
    }

    @JavascriptInterface
    public void doHomework() {
        // Reads the "task" object passed in the fragment arguments and opens the clock-in screen
        // only when one is present.
        TaskBean taskBean = (TaskBean) getArguments().getSerializable("task");
        if (taskBean != null) {
            Intent intent = new Intent(Utils.getApp(), ClassroomClockinActivity.class);
            intent.putExtra("task", taskBean);
            ActivityUtils.startActivity(intent);
        }
    }

}
